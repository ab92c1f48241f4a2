/*
 * Robolectric tests drive the Settings tab and the checks Home runs at its start, against the
 * local backend that AppDriver starts. setUp adds the user ann to the Store, marks the guide as
 * seen in the "system" preferences and saves her session, so every test begins signed in.
 * settings() launches Home and follows the tab click, tap checks a row's label before clicking it,
 * and started() and dialogAfter read what the shadows recorded. Tests steer the server's replies
 * by writing properties on store.seed, or fields of Store objects, before the app asks for them.
 */
package com.cynofen.wetogether.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

import org.jivesoftware.smack.packet.Message;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import com.cynofen.wetogether.AppDriver;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.HomeActivity;
import com.cynofen.wetogether.ui.LoginActivity;
import com.cynofen.wetogether.ui.NotificationSettingActivity;
import com.cynofen.wetogether.ui.SettingActivity;

/** Jobs J24-J31 and the logout rows of J5: the Settings tab and the update check at Home's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Shared application: its shadow records started activities and service bindings, and the
	 * preferences written through it are the ones the screens read.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Backend data the app's requests are answered from; tests change it directly to shape the
	 * server's replies.
	 */
	Store store;
	/**
	 * The signed-in user in every test; her uid and email are what feedback expects the server to
	 * receive, and her uid addresses the chat messages.
	 */
	Store.User ann;

	@Before
	public void setUp() throws Exception {
		AppDriver.startBackend();
		store = AppDriver.server.store;
		ann = store.addUser("ann@mail.example", Store.md5("secret1".getBytes()));
		// Written with commit, so the flag is on disk before any screen is launched.
		app.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
		// Runs after addUser, so the saved session belongs to a user the server knows.
		signIn();
	}

	/** Saves the session as LoginTask does after a login on this device. */
	void signIn() throws Exception {
		// The clear password must be the one whose md5 setUp stored; declineMandatoryUpdate calls
		// this again after the app has logged out.
		AppDriver.signIn(ann, "secret1");
	}

	/**
	 * Sets the version the server reports, all as strings. serverVersion("1.1", "101", "0") is an
	 * optional update that checkForUpdate expects to be offered, while ("1.0", "100", "0") draws
	 * no offer.
	 */
	void serverVersion(String name, String vid, String mandatory) {
		store.seed.setProperty("version.name", name);
		store.seed.setProperty("version.vid", vid);
		store.seed.setProperty("version.mustupdate", mandatory);
	}

	/** Starts the app at Home and opens the Settings tab. */
	Activity settings() {
		Activity home = AppDriver.launch(HomeActivity.class);
		home.findViewById(R.id.btnTab4).performClick();
		// Returns the screen the tab click started, the Settings activity.
		return AppDriver.follow(home);
	}

	/** Checks a Settings row's label, then taps it. */
	static void tap(Activity settings, int row, int label) {
		// Each row is a ViewGroup whose first child is the label TextView, so the label check
		// fails before a wrong row is clicked.
		ViewGroup view = settings.findViewById(row);
		assertEquals(settings.getString(label), ((TextView) view.getChildAt(0)).getText().toString());
		view.performClick();
	}

	Intent started() {
		// Pops the next intent from the shadow's queue, so each call consumes one; it is null when
		// nothing was started since the last call, which checkForUpdate relies on.
		return shadowOf(app).getNextStartedActivity();
	}

	static AlertDialog dialogAfter(AlertDialog previous) {
		// The shadow keeps returning the last dialog even after it is dismissed, so this waits for
		// a different object: null waits for the first dialog, and the last one seen waits for a
		// fresh one.
		AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** J24: a newer version is offered at Home's start and from the Settings row; the same version is not. */
	@Test
	public void checkForUpdate() {
		serverVersion("1.1", "101", "0");
		Activity home = AppDriver.launch(HomeActivity.class);
		// No tap is needed; the offer appears on its own at Home's start.
		AlertDialog offer = dialogAfter(null);
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		Intent market = started();
		assertEquals("market://search?q=WeTogether", market.getDataString());
		assertEquals("com.android.vending", market.getComponent().getPackageName());
		// Accepting the offer also stores the offered version in the local database.
		assertEquals("1.1", AppDatabase.getInstance().queryVersion().getVersion());

		home.findViewById(R.id.btnTab4).performClick();
		Activity settings = AppDriver.follow(home);
		tap(settings, R.id.layoutUpdate, R.string.CheckUpdate);
		AlertDialog again = dialogAfter(offer);
		// The second offer comes from the Settings row and carries the version hint message.
		assertEquals(settings.getString(R.string.HintVersionMessage), shadowOf(again).getMessage());
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.settle();
		// Declining an optional update starts nothing and keeps the session.
		assertNull(started());
		assertNotNull(AppState.INSTANCE.session);

		// With the server at the app's own version, the check finishes once the loading dialog is
		// gone, and the latest dialog is still the declined one, so no new offer was shown.
		serverVersion("1.0", "100", "0");
		tap(settings, R.id.layoutUpdate, R.string.CheckUpdate);
		AppDriver.waitFor(() -> LoadingDialog.dialog == null);
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}

	/** J5 forced: declining a mandatory update, at Home's start or from the Settings row, logs out. */
	@Test
	public void declineMandatoryUpdate() throws Exception {
		// Name and vid are those that draw no offer in checkForUpdate, yet with the mandatory flag
		// "1" the test expects a dialog that cannot be cancelled.
		serverVersion("1.0", "100", "1");
		Activity home = AppDriver.launch(HomeActivity.class);
		AlertDialog mandatory = dialogAfter(null);
		assertFalse(shadowOf(mandatory).isCancelable());
		mandatory.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppDriver.follow(home) instanceof LoginActivity);
		// After the forced logout, the stored session reports an incomplete profile.
		assertTrue(AppDatabase.getInstance().querySession().isProfileIncomplete());

		// The mandatory flag is off during the launch, so Home's start shows no offer; it is
		// switched on only once Settings is open, so the offer comes from the row.
		serverVersion("1.0", "100", "0");
		signIn();
		Activity settings = settings();
		serverVersion("1.0", "100", "1");
		tap(settings, R.id.layoutUpdate, R.string.CheckUpdate);
		AlertDialog again = dialogAfter(mandatory);
		assertFalse(shadowOf(again).isCancelable());
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppDriver.follow(settings) instanceof LoginActivity);
		assertNull(AppState.INSTANCE.session);
	}

	/** J5 forced: a login on another device logs this one out at Home's start. */
	@Test
	public void loginOnOtherDevice() {
		// Giving ann a different device id on the server is what Home's start treats as a login on
		// another device.
		ann.udid = "another-device";
		Activity top = AppDriver.launch(HomeActivity.class);
		AppDriver.waitFor(() -> ShadowToast.showedToast(app.getString(R.string.HintLoginOnOtherDevice)));
		assertTrue(AppDriver.follow(top) instanceof LoginActivity);
		assertTrue(AppDatabase.getInstance().querySession().isProfileIncomplete());
		// The logout happens without any dialog, so no update offer was shown first.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** J5: the Log out row clears the session and opens the login screen. */
	@Test
	public void logoutRow() {
		Activity settings = settings();
		tap(settings, R.id.layoutLoginOut, R.string.Logout);
		// Settings finishes itself as well as starting the login screen.
		assertTrue(settings.isFinishing());
		assertTrue(AppDriver.follow(settings) instanceof LoginActivity);
		assertNull(AppState.INSTANCE.session);
		assertTrue(AppDatabase.getInstance().querySession().isProfileIncomplete());
	}

	/** J25: the share board gets the app's text and picture. */
	@Test
	public void share() {
		Activity settings = settings();
		tap(settings, R.id.layoutShare, R.string.Share);
		Intent board = started();
		assertEquals(Intent.ACTION_CHOOSER, board.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT.
		Intent send = board.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(settings.getString(R.string.shareContent), send.getStringExtra(Intent.EXTRA_TEXT));
		// The picture is addressed as a resource URI built from the package name and the
		// drawable's id.
		assertEquals(Uri.parse("android.resource://com.cynofen.wetogether/" + R.drawable.share_image), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNotNull(settings.getDrawable(R.drawable.share_image));
	}

	/** J26: the store page opens in the market, or the app says there is no store. */
	@Test
	public void storePage() {
		Activity settings = settings();
		tap(settings, R.id.layoutRating, R.string.Scoring);
		assertEquals("market://search?q=WeTogether", started().getDataString());
		// From here on, the shadow refuses intents that no activity resolves, so the second tap
		// finds no market app and the app shows its failure toast.
		shadowOf(app).checkActivities(true);
		tap(settings, R.id.layoutRating, R.string.Scoring);
		assertEquals(settings.getString(R.string.ScoreFailure), ShadowToast.getTextOfLatestToast());
	}

	/** J27: clearing the cache drops the cached lists, and Home reloads when it comes back. */
	@Test
	public void clearCache() {
		// Storage is marked mounted before anything reads the cache directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Puts the user at the same point as the activities that addActivity creates.
		System.setProperty("wetogether.location", "39.915,116.404");
		// Cached lists live in the "huodong" folder; it is deleted first so the files checked at
		// 222 come from this run.
		File lists = new File(AppState.INSTANCE.cacheDir, "huodong");
		FileCache.deleteRecursive(lists);
		addActivity("Picnic");
		// Built through a controller, so the test itself can stop Home and later restart and
		// resume it.
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		AppDriver.waitFor(() -> rows(home.get()) == 1);
		assertTrue(lists.list().length > 0);

		home.get().findViewById(R.id.btnTab4).performClick();
		Activity settings = AppDriver.follow(home.get());
		// Home is stopped before the cache is cleared, so its return goes through restart and
		// resume, like a user coming back.
		home.pause().stop();
		tap(settings, R.id.layoutClearCache, R.string.ClearCache);
		assertFalse(lists.exists());
		// Advances the main looper one second so delayed posts, such as closing the loading
		// dialog, run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(LoadingDialog.dialog);

		// The second activity exists only on the server; Home can show two rows only by reloading.
		addActivity("Concert");
		settings.findViewById(R.id.btnTab1).performClick();
		// The tab's intent targets HomeActivity; the test brings back the existing controller
		// instead of building a new one.
		assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
		home.restart().resume();
		AppDriver.waitFor(() -> rows(home.get()) == 2);
	}

	/**
	 * Adds one of ann's activities at the location clearCache sets, starting a day (86400 s) from
	 * now; all times are in seconds, and postdate is the date as text.
	 */
	void addActivity(String subject) {
		Store.Activity a = store.addActivity(ann.uid, System.currentTimeMillis() / 1000);
		a.type = "1";
		a.acid = "1";
		a.subject = subject;
		a.content = subject;
		a.address = "Park";
		a.phone = "";
		a.lat = 39.915;
		a.lon = 116.404;
		a.date = System.currentTimeMillis() / 1000 + 86400;
		a.limit = 5;
		a.postdate = String.valueOf(a.date);
	}

	static int rows(HomeActivity home) {
		// The refresh widget wraps the real ListView, whose adapter count is the number of rows.
		ListView list = (ListView) ((com.cynofen.wetogether.widget.PullToRefreshListView) home.findViewById(R.id.lvActivity)).getRefreshableView();
		return list.getAdapter().getCount();
	}

	/** J28: the switches are saved, reach the bound service and decide the notification of a message that arrives with no screen current. */
	@Test
	public void notificationSettings() {
		// The service is only created; the test drives it by calling onMessage directly.
		ServiceController<TogetherService> service = Robolectric.buildService(TogetherService.class).create();
		// Registers this service's binder, so the screens' bindService reaches this very instance
		// and the test can read its switch fields.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TogetherService.class), service.get().onBind(null));
		SharedPreferences prefs = app.getSharedPreferences("notification", Context.MODE_PRIVATE);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only bob's uid is used, as the sender of the messages.
		String bob = store.addUser("bob@mail.example", "x").uid;
		AppDriver.launch(HomeActivity.class).findViewById(R.id.btnTab4).performClick();
		// Built from the intent the tab click started, so the test holds the controller it needs
		// for pause and resume.
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, started()).setup();

		ActivityController<NotificationSettingActivity> screen = openNotificationSettings(settings);
		CheckBox sound = screen.get().findViewById(R.id.checkSound);
		assertTrue(sound.isChecked());
		sound.performClick();
		assertFalse(prefs.getBoolean("key_sound", true));
		assertFalse(service.get().soundEnabled);
		// With the screen destroyed no screen is current, so the incoming message is shown as a
		// notification.
		screen.pause().stop().destroy();
		service.get().onMessage(message(bob, "Hello"));
		Notification shown = shadowOf(manager).getNotification(1);
		// The defaults hold vibrate and lights but not DEFAULT_SOUND, because sound was switched
		// off.
		assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, shown.defaults);

		// Cleared so that the size check at the end counts only new notifications.
		manager.cancelAll();
		// Pausing and resuming brings the Settings screen back to the front before the switches
		// screen is reopened.
		settings.pause().resume();
		screen = openNotificationSettings(settings);
		// The reopened screen reads the saved false.
		assertFalse(((CheckBox) screen.get().findViewById(R.id.checkSound)).isChecked());
		((CheckBox) screen.get().findViewById(R.id.checkNotification)).performClick();
		assertFalse(service.get().notificationEnabled);
		screen.pause().stop().destroy();
		service.get().onMessage(message(bob, "Again"));
		// With notifications off, the next message posts nothing.
		assertEquals(0, shadowOf(manager).size());
		service.destroy();
	}

	ActivityController<NotificationSettingActivity> openNotificationSettings(ActivityController<SettingActivity> settings) {
		tap(settings.get(), R.id.layoutNotificationSetting, R.string.Notification);
		ActivityController<NotificationSettingActivity> screen = Robolectric.buildActivity(NotificationSettingActivity.class, started()).setup();
		// Lets the screen's queued work on the main looper run before the test clicks its boxes.
		AppDriver.settle();
		return screen;
	}

	Message message(String from, String body) {
		// Addressed to ann's uid on the chat domain; the sender carries bob's uid and a resource,
		// in the form a chat server delivers.
		Message message = new Message(ann.uid + "@chat.example", Message.Type.chat);
		message.setFrom(from + "@chat.example/phone");
		message.setBody(body);
		return message;
	}

	/** J29: feedback goes to the server with the user's id and e-mail and is thanked; empty text sends nothing. */
	@Test
	public void feedback() {
		Activity settings = settings();
		tap(settings, R.id.layoutFeedBack, R.string.FeedBack);
		Activity feedback = AppDriver.follow(settings);
		// Sending with empty text stores nothing on the server.
		feedback.findViewById(R.id.btnNavFinish).performClick();
		AppDriver.settle();
		assertTrue(store.feedback.isEmpty());

		((TextView) feedback.findViewById(R.id.etMultiLine3)).setText("More filters please");
		feedback.findViewById(R.id.btnNavFinish).performClick();
		// The screen closes once the server has accepted the text.
		AppDriver.waitFor(feedback::isFinishing);
		// Each stored feedback is a map keyed by the request's parameter names.
		assertEquals(ann.uid, store.feedback.get(0).get("userID"));
		assertEquals(ann.email, store.feedback.get(0).get("email"));
		assertEquals("More filters please", store.feedback.get(0).get("content"));
		assertEquals(feedback.getString(R.string.FeedBackSuccess), ShadowToast.getTextOfLatestToast());
	}

	/** J30: About shows the version, loads the agreement and versions pages, opens the website; Back closes a page first. */
	@Test
	public void about() {
		// The US locale selects the pages with the _en suffix.
		Locale.setDefault(Locale.US);
		Activity settings = settings();
		tap(settings, R.id.layoutAbout, R.string.About);
		Activity about = AppDriver.follow(settings);
		// The screen appends the app's version, 1.0.0, to the label.
		assertEquals(about.getString(R.string.VersionInfo) + " 1.0.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
		WebView web = about.findViewById(R.id.web);
		about.findViewById(R.id.tvPolicy).performClick();
		assertEquals("http://www.app.example/agreement_en.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		// Back first hides the open page and leaves About running.
		about.findViewById(R.id.btnNavBack).performClick();
		assertEquals(View.GONE, web.getVisibility());
		assertFalse(about.isFinishing());
		about.findViewById(R.id.btnVersionInfo).performClick();
		assertEquals("http://updates.example/versions_en.html", shadowOf(web).getLastLoadedUrl());
		about.findViewById(R.id.btnOfficalWeb).performClick();
		assertEquals("http://site.example", started().getDataString());
		// The first Back hides the versions page, the second closes About.
		about.findViewById(R.id.btnNavBack).performClick();
		about.findViewById(R.id.btnNavBack).performClick();
		assertTrue(about.isFinishing());
	}

	/** J31: Help loads the help page in the user's language. */
	@Test
	public void help() {
		// In a Chinese locale the help page has no _en suffix.
		Locale.setDefault(Locale.CHINA);
		try {
			Activity settings = settings();
			tap(settings, R.id.layoutHelp, R.string.Help);
			Activity help = AppDriver.follow(settings);
			assertEquals("http://app.example/help.html", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
			help.findViewById(R.id.btnNavBack).performClick();
			assertTrue(help.isFinishing());
		} finally {
			// Restores the US default even when an assertion fails, so later tests don't inherit
			// the Chinese locale.
			Locale.setDefault(Locale.US);
		}
	}
}
