package com.cynofen.wetogether;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONException;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Md5Util;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.HDDetailActivity;
import com.cynofen.wetogether.ui.HomeActivity;
import com.cynofen.wetogether.widget.MyLocationView;

import backend.ApiServer;
import backend.ChatServer;
import backend.Store;

/** Runs the app as a user would: the backend replacement, the screens it opens one after another, their texts. */
public class AppDriver {

	public static ApiServer server;
	public static ChatServer chat;

	/**
	 * Starts the backend replacement (HTTP and chat, a fresh store each call), points the app at it, and gives the app
	 * a fresh install's state: Robolectric keeps one process for all tests, so the app's static state is reset here.
	 */
	public static ApiServer startBackend() throws Exception {
		// The previous test's servers are stopped so their ports and stores do not carry over.
		if (server != null) {
			server.stop();
		}
		if (chat != null) {
			chat.stop();
		}
		// Port 0 lets the system pick a free port; the app is pointed at it below.
		server = ApiServer.start(0);
		// The chat port is fixed: wait (up to 5 min) while another test run holds it.
		for (long end = System.currentTimeMillis() + 300000; ; sleep(500)) {
			try {
				chat = ChatServer.start(ChatServer.PORT, server.store);
				break;
			} catch (java.net.BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
			}
		}
		System.setProperty("wetogether.server", "localhost:" + server.getPort());
		// Each test starts with the location stand-in's own position and no cached lists.
		System.clearProperty("wetogether.location");
		// The app's singletons and statics survive between tests in the shared process, so each
		// one is cleared here.
		FileCache.deleteRecursive(new File(AppState.INSTANCE.cacheDir));
		AppState.INSTANCE.session = null;
		Collections.fill(AppState.INSTANCE.activityInstances, null);
		HomeActivity.needRefresh = false;
		HDDetailActivity.participants = null;
		MyLocationView.popupOverlay = null;
		// With the cached instances cleared, the next getInstance opens the database anew instead
		// of reusing one bound to an earlier test.
		ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
		ReflectionHelpers.setStaticField(MessageDbHelper.class, "instance", null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return server;
	}

	/** Logs the user in as LoginTask does: the server's answer, with the typed password, saved and set as the session. */
	public static SessionUser signIn(Store.User user, String password) throws JSONException {
		// The password goes to the server as the MD5 hex of its bytes, as the login screen sends
		// it.
		SessionUser session = new ServerApi().loginByUserId(user.uid, Md5Util.md5Hex(password.getBytes()), Build.BRAND, "100", DateUtils.getUdid());
		// The plain password is kept on the session after the server's answer.
		session.setPassword(password);
		AppDatabase.getInstance().saveSession(session);
		AppState.INSTANCE.setSession(session);
		return session;
	}

	/** Runs TogetherService as the device does once the app starts it: logged in, and handed to the screens that bind it. */
	public static ServiceController<TogetherService> startService() {
		ServiceController<TogetherService> service = Robolectric.buildService(TogetherService.class).create();
		// Binding to TogetherService hands out this instance's binder, so screens reach the
		// service running here rather than a new one.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), TogetherService.class), service.get().onBind(null));
		// Returns only once the service has logged in to chat, or fails after 10 seconds.
		waitFor(service.get()::isLoggedIn);
		return service;
	}

	/** Another user's plain chat client, logged in to the chat replacement. */
	public static XMPPConnection chatClient(String uid, String password) throws XMPPException {
		ConnectionConfiguration config = new ConnectionConfiguration("localhost", ChatServer.PORT);
		// Without reconnection, a client whose server stopped does not keep retrying into later
		// tests.
		config.setReconnectionAllowed(false);
		XMPPConnection c = new XMPPConnection(config);
		c.connect();
		c.login(uid, password);
		return c;
	}

	/** Starts the given screen, then every screen it opens, and returns the one on top. */
	public static Activity launch(Class<? extends Activity> screen) {
		// A device gives each process a pid; Robolectric's is 0 until set (AppState.processId takes 0 as "not started").
		ShadowProcess.setPid(1234);
		return follow(open(Robolectric.buildActivity(screen)));
	}

	/** The screens opened here that are not paused yet: Android pauses the screen on top before it opens the next. */
	private static final Map<Activity, ActivityController<? extends Activity>> running = new HashMap<>();

	private static Activity open(ActivityController<? extends Activity> controller) {
		// setup() takes the screen through create, start and resume; it is kept here until it is
		// paused.
		running.put(controller.setup().get(), controller);
		return controller.get();
	}

	/** Opens each screen that was started since, in order, and returns the last one (or the given one). */
	public static Activity follow(Activity top) {
		settle();
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			// Intents with no component, such as a chooser, open no screen here and are dropped.
			if (next.getComponent() == null) {
				continue;
			}
			try {
				Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				// Each screen is paused once, just before the next one opens over it.
				if (running.containsKey(top)) {
					running.remove(top).pause();
				}
				// Built from the started intent, so its extras reach the new screen.
				top = open(Robolectric.buildActivity(cls, next));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			settle();
		}
		return top;
	}

	/** Runs the main looper until it has been idle a while, letting background tasks finish. */
	public static void settle() {
		// Ten idle rounds 30 ms apart, about 300 ms, let background work post its results back and
		// have them run.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(30);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (up to 10 s) until the condition holds, running the main looper meanwhile. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			sleep(20);
		}
		// The looper runs again after the condition holds, so work posted with the result also
		// finishes.
		settle();
	}

	/** The texts of the visible text views, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A hidden or gone view skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				out.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Draws the screen into a PNG (real text under the NATIVE graphics mode). */
	public static void screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// At least 1 by 1, as a bitmap of size zero cannot be made before layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// The interrupt flag is set again so the caller can still see it.
			Thread.currentThread().interrupt();
		}
	}
}
