/*
 * Drives the app's account screens end to end under Robolectric, against the backend replacement
 * that AppDriver starts. Each test checks what the screens show and what ends up in the backend
 * store and the local session database. setUp resets the shared AppState values, starts the
 * backend and seeds one registered user, ann, so each test begins with one known account. The
 * private helpers type into fields, submit the login form and mark the guide as already seen.
 * AppDriver.follow returns the screen the last action started, or the same screen when nothing new
 * opened, and the assertions compare those screens by identity.
 */
package com.cynofen.wetogether.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import com.cynofen.wetogether.AppDriver;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.ConversationActivity;
import com.cynofen.wetogether.ui.GuideActivity;
import com.cynofen.wetogether.ui.HomeActivity;
import com.cynofen.wetogether.ui.ImproveProfileActivity;
import com.cynofen.wetogether.ui.LoginActivity;
import com.cynofen.wetogether.ui.MineActivity;
import com.cynofen.wetogether.ui.RegisterActivity;
import com.cynofen.wetogether.ui.SettingActivity;

/** J1-J5 and J32: a new user's first start, register, guide, log in and out, forgotten password, tabs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The one account present before each test, with password secret1; tests log in with either
	 * its email or its uid.
	 */
	private Store.User ann;

	@Before
	public void setUp() throws Exception {
		// Both values are static state the app reads; setting them to zero gives each test the
		// same starting values.
		AppState.INSTANCE.currentIndex = 0;
		AppState.processId = 0;
		AppDriver.startBackend();
		// The store is given a hash of the password built with Store.md5, not the text itself.
		ann = AppDriver.server.store.addUser("ann@example.com", Store.md5("secret1".getBytes()));
	}

	@Test
	public void registerWithGalleryAvatarThenGuideLeadsHome() throws Exception {
		// Without a session, launching Home lands on the login screen, which is why the result is
		// named login.
		Activity login = AppDriver.launch(HomeActivity.class);
		login.findViewById(R.id.btnRegister).performClick();
		Activity register = AppDriver.follow(login);
		assertTrue(register instanceof RegisterActivity);
		type(register, R.id.editEmail, "ann@example.com");
		type(register, R.id.editPassword, "secret2");
		register.findViewById(R.id.btnNavFinish).performClick();
		// The agreement box is still unchecked, so submitting is refused with a toast and no new
		// screen.
		assertEquals("Please accept the user agreement", ShadowToast.getTextOfLatestToast());
		((EditText) register.findViewById(R.id.editEmail)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The Done action on the email field submits as the button does; follow returning the same
		// instance shows nothing was started.
		assertTrue(AppDriver.follow(register) == register);
		assertEquals("Please accept the user agreement", ShadowToast.getTextOfLatestToast());
		((CheckBox) register.findViewById(R.id.checkAgreePolicy)).setChecked(true);
		register.findViewById(R.id.btnNavFinish).performClick();
		assertTrue(AppDriver.follow(register) == register);
		// ann's email was added to the store in setUp, so the server refuses this registration.
		assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
		type(register, R.id.editEmail, "bob@example.com");
		register.findViewById(R.id.btnNavFinish).performClick();
		// A fresh email is accepted and registration moves on to completing the profile.
		Activity profile = AppDriver.follow(register);
		assertTrue(profile instanceof ImproveProfileActivity);

		type(profile, R.id.editNickname, "Bob");
		profile.findViewById(R.id.radioMale).performClick();
		profile.findViewById(R.id.tvBirthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 4 is May and the stored birthday below reads
		// 1990-05-17.
		picker.updateDate(1990, 4, 17);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		// Avatar from the gallery: the picker (asked to crop) writes the picture where the intent says.
		profile.findViewById(R.id.ivAvatar).performClick();
		// Item 1 of the avatar source dialog is the gallery choice; the app then starts a chooser
		// and waits for a result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
		// The picker's own intent sits inside the chooser as EXTRA_INTENT, and its EXTRA_OUTPUT
		// uri names the file the app reads back.
		Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Bitmap picture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3366cc);
		// The test does the picker's part by writing an 80x80 JPEG to that path before it delivers
		// RESULT_OK.
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Delivering the result for the chooser intent makes the profile screen pick up the
		// written file as its avatar.
		shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent());
		profile.findViewById(R.id.save).performClick();
		Activity guide = AppDriver.follow(profile);

		Store.User bob = AppDriver.server.store.userByEmail("bob@example.com");
		// Sex 1 follows from the radioMale click, and the birthday from the picker's 1990, 4, 17.
		assertEquals("Bob 1 1990-05-17", bob.nickname + " " + bob.sex + " " + bob.birthday);
		assertTrue(Store.passwordOk(bob, "secret2"));
		// The store is fresh, so its only upload key is the avatar just sent.
		String upload = AppDriver.server.store.uploads.keySet().iterator().next();
		SessionUser session = new AppDatabase(guide).querySession();
		assertEquals(bob.uid + " bob@example.com", session.getUid() + " " + session.getEmail());
		// The session's avatar ends with the upload key plus an "s", and the backend user holds
		// the same string.
		assertTrue(session.getAvatar().endsWith("/" + upload + "s"));
		assertEquals(session.getAvatar(), bob.avatar);

		// First run: the guide's three pages, the start button on the last one leads home.
		assertTrue(guide instanceof GuideActivity);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// Steps through pages 1 and 2 as a user would, settling the main looper after each change,
		// before the finish button is tapped.
		pager.setCurrentItem(1);
		AppDriver.settle();
		pager.setCurrentItem(2);
		AppDriver.settle();
		guide.findViewById(R.id.btnFinish).performClick();
		assertTrue(AppDriver.follow(guide) instanceof HomeActivity);
		// Finishing the guide stores isGuide in the "system" preferences, the same flag guideSeen
		// writes directly in the other tests.
		assertTrue(guide.getSharedPreferences("system", Context.MODE_PRIVATE).getBoolean("isGuide", false));
	}

	@Test
	public void freshStartShowsLoginThenLogInByEmailLogOutAndLogInById() {
		// With the guide marked as seen, a successful login goes straight to Home.
		guideSeen();
		Activity login = AppDriver.launch(HomeActivity.class);
		assertTrue(login instanceof LoginActivity);
		assertEquals("[Log in, Register, Forgot password?]", AppDriver.texts(login).toString());

		Activity home = logIn(login, "ann@example.com", "secret1");
		assertTrue(home instanceof HomeActivity);
		// Logging in stores ann's server uid in the local session table.
		assertEquals(ann.uid, new AppDatabase(home).querySession().getUid());

		home.findViewById(R.id.btnTab4).performClick();
		Activity settings = AppDriver.follow(home);
		// Logging out from Settings opens login, finishes Settings, stops TogetherService and
		// leaves the stored session marked incomplete.
		settings.findViewById(R.id.layoutLoginOut).performClick();
		login = AppDriver.follow(settings);
		assertTrue(login instanceof LoginActivity);
		assertTrue(settings.isFinishing());
		assertEquals(TogetherService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertTrue(new AppDatabase(login).querySession().isProfileIncomplete());

		// The account field also accepts the uid in place of the email.
		assertTrue(logIn(login, ann.uid, "secret1") instanceof HomeActivity);
		assertEquals("ann@example.com", AppState.INSTANCE.session.getEmail());
	}

	@Test
	public void loginShowsTheServersOrTheAppsMessageAndBackLeaves() {
		Activity login = AppDriver.launch(HomeActivity.class);
		// Each row is account, password and expected toast: the server's reply for a wrong
		// password, then the app's own messages for a malformed account and for a five-character
		// password.
		String[][] cases = {
				{ "ann@example.com", "wrong12", "wrong password" },
				{ "ann@example", "secret1", "Enter a valid email or ID" },
				{ ann.uid, "abc12", "The password needs at least 6 characters" } };
		for (String[] c : cases) {
			// A failed login keeps the login screen current, so follow hands back the same
			// instance.
			assertTrue(logIn(login, c[0], c[1]) == login);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// Pointing the wetogether.server property at localhost port 1 makes the connection itself
		// fail.
		System.setProperty("wetogether.server", "localhost:1");
		assertTrue(logIn(login, "ann@example.com", "secret1") == login);
		// The app's network-failure toast is shown instead of a server message, and the session
		// stays incomplete.
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		assertTrue(AppState.INSTANCE.session.isProfileIncomplete());
		// Back on the login screen finishes it and kills the app's own process, which
		// ShadowProcess records instead of exiting.
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(login.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void forgottenPasswordAnswersKnownAndUnknownEmails() {
		Activity login = AppDriver.launch(HomeActivity.class);
		login.findViewById(R.id.tvForgetPsw).performClick();
		Activity forget = AppDriver.follow(login);
		type(forget, R.id.editRegisterEmail, "ann@example.com");
		forget.findViewById(R.id.btnNavFinish).performClick();
		// The reset request completes in the background, so the test polls for the toast instead
		// of asserting at once.
		AppDriver.waitFor(() -> "A new password was sent to your email".equals(ShadowToast.getTextOfLatestToast()));
		// The store records each email that was sent a new password.
		assertEquals("[ann@example.com]", AppDriver.server.store.resets.toString());
		type(forget, R.id.editRegisterEmail, "nobody@example.com");
		forget.findViewById(R.id.btnNavFinish).performClick();
		AppDriver.waitFor(() -> "No account uses this email".equals(ShadowToast.getTextOfLatestToast()));
		// The unknown email adds no entry, so the list still holds one.
		assertEquals(1, AppDriver.server.store.resets.size());
	}

	@Test
	public void tabsSwitchScreensAndBackOnATabLeavesTheApp() {
		guideSeen();
		Activity home = logIn(AppDriver.launch(HomeActivity.class), "ann@example.com", "secret1");
		Activity screen = home;
		// Paired arrays: tab i, tapped on the screen the previous tab opened, must open
		// screens[i].
		int[] tabs = { R.id.btnTab2, R.id.btnTab3, R.id.btnTab4 };
		Class<?>[] screens = { ConversationActivity.class, MineActivity.class, SettingActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			screen.findViewById(tabs[i]).performClick();
			screen = AppDriver.follow(screen);
			assertEquals(screens[i], screen.getClass());
		}
		// Home's tab brings the running Home to the front.
		screen.findViewById(R.id.btnTab1).performClick();
		// Home is already running, so its tab reuses it with REORDER_TO_FRONT instead of starting
		// a new Home.
		Intent toHome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
		assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		// Back on the Settings tab finishes the first four tracked activities (Home and the three
		// tab screens) and kills the process.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		for (Object tab : AppState.INSTANCE.activityInstances.subList(0, 4)) {
			assertTrue(((Activity) tab).isFinishing());
		}
		assertTrue(home.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Fills the account and password, taps login and returns the next screen, or the login screen
	 * itself when login fails.
	 */
	private static Activity logIn(Activity login, String account, String password) {
		type(login, R.id.editUsername, account);
		type(login, R.id.editPassword, password);
		login.findViewById(R.id.btnLogin).performClick();
		return AppDriver.follow(login);
	}

	/**
	 * Only sets the text; no key events or editor actions are sent.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void guideSeen() {
		// commit writes synchronously, so the next launched activity already sees the flag.
		RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
	}
}
