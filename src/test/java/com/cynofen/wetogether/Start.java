package com.cynofen.wetogether;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.cynofen.wetogether.ui.HomeActivity;

/**
 * Starts the app: the backend replacement runs, the launcher activity of the manifest starts (with every screen it
 * opens), the texts on screen are printed and a screenshot is saved. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		AppDriver.startBackend();
		// The launch also opens every screen started from HomeActivity, so the one printed may be
		// a later screen.
		Activity screen = AppDriver.launch(HomeActivity.class);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : AppDriver.texts(screen)) {
			System.out.println("  " + text);
		}
		// The path is relative to the working directory of the test run.
		File png = new File("target/start.png");
		AppDriver.screenshot(screen, png);
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
