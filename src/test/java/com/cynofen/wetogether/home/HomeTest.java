/*
 * Robolectric tests that drive HomeActivity, and the filter, post and map screens it opens,
 * against an in-process backend whose Store the tests seed and inspect directly. setUp starts the
 * backend, adds the host and me, fixes the device location through a system property and sets the
 * isGuide flag before any screen is built. start() logs me in through ServerApi and saves that
 * session in AppDatabase before building Home, so most tests open straight on the list; one test
 * logs in through the login screen instead. Child screens' results are handed back by hand with
 * receiveResult, and touches, drags and dialog choices are simulated by the static helpers.
 */
package com.cynofen.wetogether.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONException;

import com.cynofen.wetogether.AppDriver;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.ui.HDMapActivity;
import com.cynofen.wetogether.ui.HomeActivity;
import com.cynofen.wetogether.widget.PullToRefreshListView;

import backend.Store;

/** Jobs J6-J9: browse the activities near the user, filter them, post one with a place picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The backend's data, written directly to seed the server and read afterwards to check what
	 * the app sent.
	 */
	Store store;
	Store.User host;
	Store.User me;
	/**
	 * Seconds since the epoch, taken once per test instance and used for activity dates and
	 * posting times.
	 */
	long now = System.currentTimeMillis() / 1000;

	@Before
	public void setUp() throws Exception {
		// The backend must be running before its store is read on the next line.
		AppDriver.startBackend();
		store = AppDriver.server.store;
		// Stored passwords are MD5 digests of the plain text, so start() and the login screen must
		// send "secret1" in the same form.
		host = store.addUser("host@mail.example", Store.md5("secret2".getBytes()));
		host.nickname = "Host";
		me = store.addUser("me@mail.org", Store.md5("secret1".getBytes()));
		// Every distance and map position below is measured from this point, and browseNearby
		// checks that it reaches the server as my lat and lon.
		System.setProperty("wetogether.location", "39.915,116.404");
		// commit() writes synchronously, so the flag is in place before any activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
	}

	/** J6: the list near the user with distance, type and counts; pull up for more, pull down to reload; cached for the next start. */
	@Test
	public void browseNearby() {
		// 25 activities, 0.001 degrees of latitude apart, start just north of me; the first page
		// holds 20, which leaves 5 for the next page.
		for (int i = 0; i < 25; i++) {
			post(host, 2, 3, "Near " + i, 39.916 + i * 0.001, now + 86400);
		}
		ActivityController<HomeActivity> home = start();
		ListView list = list(home.get());
		assertEquals(20, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("Near 0", text(row, R.id.tvSubject));
		// Near 0 lies 39.916 - 39.915 = 0.001 degrees of latitude away, and one degree is about
		// 111 km, so the row reads 111.
		assertEquals("111", text(row, R.id.tvDistance));
		// The label shown here comes from type 2 and category 3 as passed to post() above.
		assertEquals("Your Treat Movies", text(row, R.id.tvCategory));
		// One member, the host, out of the limit of 5 that post() sets.
		assertEquals("1/5", text(row, R.id.tvMemberCount));
		assertEquals("Host", text(row, R.id.tvUsername));
		assertEquals(39.915, me.lat, 1e-9);
		assertEquals(116.404, me.lon, 1e-9);
		// The category list has been cached locally by the time the first page is shown.
		assertEquals(8, CategoryAll.loadCached().getCategories().size());

		// Selecting the last loaded row puts the list at its end, so the upward drag below counts
		// as a pull for more.
		list.setSelection(19);
		AppDriver.settle();
		pull(home.get(), -400);
		AppDriver.waitFor(() -> list.getAdapter().getCount() == 25);
		assertEquals("Near 24", text(row(list, 24), R.id.tvSubject));

		// Fresh sits exactly at my position, so it comes first when the list is reloaded nearest
		// first, as the rows above are ordered.
		Store.Activity fresh = post(host, 1, 1, "Fresh", 39.915, now + 86400);
		list.setSelection(0);
		AppDriver.settle();
		pull(home.get(), 400);
		// A pull from the top replaces the list with a fresh first page of 20 instead of adding to
		// the 25 rows already loaded.
		AppDriver.waitFor(() -> list.getAdapter().getCount() == 20 && "Fresh".equals(text(row(list, 0), R.id.tvSubject)));

		// Fresh is removed from the server after this screen is destroyed, so a new Home can show
		// it only from the locally cached list.
		home.pause().stop().destroy();
		store.activities.remove(fresh.aid);
		HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AppDriver.settle();
		assertEquals("Fresh", text(row(list(next), 0), R.id.tvSubject));
	}

	/** J7: treat type, category and one day narrow the list; Home reloads with them. */
	@Test
	public void filter() {
		// Now plus two days, plus one hour, gives the moment Match is held; the filter below then
		// picks that calendar day.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 2);
		long at = day.getTimeInMillis() / 1000 + 3600;
		post(host, 2, 3, "Match", 39.915, at);
		// Three days later than Match, so it falls outside the one-day filter.
		post(host, 2, 3, "Later", 39.915, at + 3 * 86400);
		// Same day and category as Match, but a different treat type.
		post(host, 1, 3, "Other type", 39.915, at);
		// Same day and type as Match, but a different category.
		post(host, 2, 1, "Other category", 39.915, at);
		ActivityController<HomeActivity> home = start();
		ListView list = list(home.get());
		assertEquals(4, list.getAdapter().getCount());

		home.get().findViewById(R.id.btnSelect).performClick();
		Activity filter = AppDriver.follow(home.get());
		// Home is paused as the filter screen covers it; back() later resumes it.
		home.pause();
		filter.findViewById(R.id.btnCostType).performClick();
		// Together with category row 4 and the day picked below, these choices must leave only
		// Match, posted with type 2 and category 3.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		ListView categories = (ListView) filter.findViewById(R.id.listView);
		categories.performItemClick(null, 4, 4);
		((RadioButton) filter.findViewById(R.id.rdTime2)).setChecked(true);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		filter.findViewById(R.id.btnNavFinish).performClick();
		// Delivers the filter's result to Home and resumes it, which reloads the list with the new
		// conditions.
		back(home, filter);
		AppDriver.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Match", text(row(list, 0), R.id.tvSubject));
	}

	/** J8, J9: post an activity with a place picked on the map; the form refuses what is missing or wrong on the way. */
	@Test
	public void postActivity() {
		// Far lies about 0.6 degrees north of me, so the list is not empty when start() waits, and
		// it stays behind Football at the end.
		post(host, 1, 1, "Far", 40.5, now + 86400);
		ActivityController<HomeActivity> home = start();
		home.get().findViewById(R.id.btnPostActi).performClick();
		Activity post = AppDriver.follow(home.get());
		// Home is paused and stopped while the post form covers it, and restarted at the end of
		// the test.
		home.pause().stop();
		View submit = post.findViewById(R.id.btnNavFinish);
		// Each submit shows a toast for the first missing or wrong field, in the order subject,
		// content, member limit, place.
		submit.performClick();
		assertEquals(post.getString(R.string.ErrorActivitySubjectEmpty), ShadowToast.getTextOfLatestToast());
		type(post, R.id.editSubject, "Football");
		submit.performClick();
		assertEquals(post.getString(R.string.ErrorActivityContentEmpty), ShadowToast.getTextOfLatestToast());
		type(post, R.id.editContent, "Five a side");
		// An empty value, 1 and 1000 each bring the same hint, while 6 is accepted, so the allowed
		// member range lies between 1 and 1000.
		for (String limit : new String[] {"", "1", "1000"}) {
			type(post, R.id.editCount, limit);
			submit.performClick();
			assertEquals(post.getString(R.string.HintActivityMemberLimit), ShadowToast.getTextOfLatestToast());
		}
		type(post, R.id.editCount, "6");
		submit.performClick();
		assertEquals(post.getString(R.string.ErrorActivityPlayceEmpty), ShadowToast.getTextOfLatestToast());

		post.findViewById(R.id.tvType).performClick();
		// Item 1 of the type dialog ends up as type 2 on the server, and item 2 of the category
		// dialog as category 3, shown as Movies.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		post.findViewById(R.id.tvActiCategory).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("Movies", text(post.getWindow().getDecorView(), R.id.tvActiCategory));
		Calendar when = Calendar.getInstance();
		// Yesterday is refused with a toast and leaves the shown date as it was.
		String before = text(post.getWindow().getDecorView(), R.id.tvActiDate);
		when.add(Calendar.DATE, -1);
		pickDate(post, when);
		assertEquals(post.getString(R.string.ErrorTimeSelect), ShadowToast.getTextOfLatestToast());
		assertEquals(before, text(post.getWindow().getDecorView(), R.id.tvActiDate));
		// -1 + 3 moves the day to two days from now.
		when.add(Calendar.DATE, 3);
		pickDate(post, when);
		// Confirming a day opens a time picker, read back as the latest dialog.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(18, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		when.set(Calendar.HOUR_OF_DAY, 18);
		when.set(Calendar.MINUTE, 30);
		// The form shows the picked day and time as yyyy-MM-dd HH:mm.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(when.getTime()), text(post.getWindow().getDecorView(), R.id.tvActiDate));

		Activity map = openMap(post);
		View mapView = map.findViewById(R.id.bdmapview);
		// A drag of 100 px to the left from the map's centre moves the shown position east, so its
		// longitude rises above 116.41 while the latitude stays near 39.915.
		int x = mapView.getWidth() / 2, y = mapView.getHeight() / 2;
		touch(mapView, MotionEvent.ACTION_DOWN, x, y);
		touch(mapView, MotionEvent.ACTION_MOVE, x - 100, y);
		touch(mapView, MotionEvent.ACTION_UP, x - 100, y);
		// Waits until the label leaves the start position that openMap waited for.
		AppDriver.waitFor(() -> !"39.91500, 116.40400".equals(text(map.getWindow().getDecorView(), R.id.tvLocation)));
		String address = text(map.getWindow().getDecorView(), R.id.tvLocation);
		assertTrue(address, address.matches("39\\.91\\d+, 116\\.41\\d+"));
		confirmPlace(post, map);
		assertEquals(address, text(post.getWindow().getDecorView(), R.id.tvPosition));

		type(post, R.id.editPhone, "13812345678");
		submit.performClick();
		AppDriver.waitFor(post::isFinishing);
		// The text of the last toast is used as the key into store.activities, the same map keyed
		// by aid in browseNearby.
		Store.Activity posted = store.activities.get(ShadowToast.getTextOfLatestToast());
		assertEquals("Football|Five a side|2|3|6|13812345678|" + address, posted.subject + "|" + posted.content + "|" + posted.type + "|"
				+ posted.acid + "|" + posted.limit + "|" + posted.phone + "|" + posted.address);
		// Compared in whole minutes: posted.date is in seconds and the calendar in milliseconds,
		// so integer division by 60 and 60000 drops the seconds.
		assertEquals(when.getTimeInMillis() / 60000, posted.date / 60);
		// The drag was horizontal, so the latitude stays within 0.001 of mine.
		assertEquals(39.915, posted.lat, 1e-3);
		assertTrue(posted.lon > 116.41);

		// Coming back to the front reloads Home, which now holds Far and Football, with Football
		// first as the nearer one.
		home.restart().resume();
		ListView list = list(home.get());
		AppDriver.waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Football", text(row(list, 0), R.id.tvSubject));
	}

	/** J8: unfinished activities, known from the login or posted here, count (finished ones don't): a fourth is refused. */
	@Test
	public void fourthUnfinishedActivityRefused() {
		// Two of my activities still to come count toward the limit; the one held two days ago is
		// finished and does not.
		post(me, 1, 1, "Mine 0", 39.915, now + 86400);
		post(me, 1, 1, "Mine 1", 39.915, now + 86400);
		post(me, 1, 1, "Over", 39.915, now - 2 * 86400);
		// With no saved session, launching Home leads to the login screen, whose fields are filled
		// next.
		Activity login = AppDriver.launch(HomeActivity.class);
		type(login, R.id.editUsername, "me@mail.org");
		type(login, R.id.editPassword, "secret1");
		login.findViewById(R.id.btnLogin).performClick();
		AppDriver.waitFor(login::isFinishing);
		Activity home = AppDriver.follow(login);
		home.findViewById(R.id.btnPostActi).performClick();
		Activity post = AppDriver.follow(home);
		type(post, R.id.editSubject, "Third");
		type(post, R.id.editContent, "Still allowed");
		type(post, R.id.editCount, "2");
		// The place is confirmed at my own position without moving the map.
		confirmPlace(post, openMap(post));
		post.findViewById(R.id.btnNavFinish).performClick();
		AppDriver.waitFor(post::isFinishing);
		// Three seeded activities plus Third make four on the server.
		assertEquals(4, store.activities.size());

		home.findViewById(R.id.btnPostActi).performClick();
		Activity again = AppDriver.follow(home);
		// The empty form is refused with the limit message, not the missing-subject one, so the
		// limit is checked before the fields.
		again.findViewById(R.id.btnNavFinish).performClick();
		assertEquals(again.getString(R.string.ErrorPostActivityLimit), ShadowToast.getTextOfLatestToast());
	}

	/** Inserts an activity by the user on the server. */
	Store.Activity post(Store.User owner, int type, int acid, String subject, double lat, long date) {
		// Every field not passed to addActivity is set here by hand.
		Store.Activity a = store.addActivity(owner.uid, now);
		a.type = String.valueOf(type);
		a.acid = String.valueOf(acid);
		a.subject = subject;
		a.content = "About " + subject;
		a.address = "Street";
		a.lat = lat;
		// All activities share my longitude, so their distances depend on latitude alone.
		a.lon = 116.404;
		a.date = date;
		a.limit = 5;
		a.postdate = String.valueOf(now);
		a.phone = "";
		return a;
	}

	/** Starts the app for a user who logged in before (the session saved as LoginTask saves it) and waits for the first page. */
	ActivityController<HomeActivity> start() {
		try {
			// The server gets the MD5 digest of the password, while the plain password is put back
			// on the session before it is stored.
			SessionUser user = new ServerApi().loginByEmail("me@mail.org", Store.md5("secret1".getBytes()), Build.BRAND, "100", DateUtils.getUdid());
			user.setPassword("secret1");
			new AppDatabase(RuntimeEnvironment.getApplication()).saveSession(user);
		} catch (JSONException e) {
			// Rethrown as an AssertionError so the calling test fails with the cause without
			// declaring JSONException.
			throw new AssertionError(e);
		}
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// Lets delayed work scheduled during startup run before the wait for rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Waits for at least one row, so each test that calls start() must put an activity on the
		// server first.
		AppDriver.waitFor(() -> list(home.get()).getAdapter().getCount() > 0);
		return home;
	}

	/** Taps the place of the post form and waits for the map to show the address of the user's position. */
	static Activity openMap(Activity post) {
		post.findViewById(R.id.tvPosition).performClick();
		Activity map = AppDriver.follow(post);
		// The map opens centred on my position, shown with five decimals.
		AppDriver.waitFor(() -> "39.91500, 116.40400".equals(text(map.getWindow().getDecorView(), R.id.tvLocation)));
		return map;
	}

	/**
	 * Confirms the place on the map and hands its result to the post form, as if it came back from
	 * the HDMapActivity the form started.
	 */
	static void confirmPlace(Activity post, Activity map) {
		map.findViewById(R.id.btnNavFinish).performClick();
		// The intent names HDMapActivity so Robolectric can match it to the form's
		// startActivityForResult call and its request code.
		shadowOf(post).receiveResult(new Intent(post, HDMapActivity.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
	}

	/** Returns from a screen opened for a result to Home, as Android does. */
	static void back(ActivityController<HomeActivity> home, Activity child) {
		// The intent names the child's class so Robolectric can match it to the request Home
		// started the child with.
		shadowOf(home.get()).receiveResult(new Intent(home.get(), child.getClass()), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		// Home is resumed after it gets the result, the same order Android uses.
		home.resume();
	}

	/**
	 * Sets the text directly, with no key events.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void touch(View view, int action, int x, int y) {
		// Each event gets the same down and event time; x and y are relative to the view.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Opens the date picker of the post form and sets the day. */
	static void pickDate(Activity post, Calendar day) {
		post.findViewById(R.id.tvActiDate).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the picker's callback update the form before the caller reads it.
		AppDriver.settle();
	}

	static ListView list(Activity home) {
		// The rows live in the ListView wrapped by the pull-to-refresh widget.
		return ((PullToRefreshListView) home.findViewById(R.id.lvActivity)).getRefreshableView();
	}

	static View row(ListView list, int position) {
		// A null convertView makes the adapter build a new row each time, so the texts reflect its
		// current data.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Drags the list by dy pixels (down > 0: from the top; up < 0: at the end). */
	static void pull(Activity home, int dy) {
		View view = home.findViewById(R.id.lvActivity);
		// The drag starts halfway down the list, near its left edge.
		int y = view.getHeight() / 2;
		touch(view, MotionEvent.ACTION_DOWN, 10, y);
		// A short first step of 20 px in the drag's direction, then the full distance, so the
		// widget sees the gesture begin before the long move.
		touch(view, MotionEvent.ACTION_MOVE, 10, y + Integer.signum(dy) * 20);
		touch(view, MotionEvent.ACTION_MOVE, 10, y + dy);
		touch(view, MotionEvent.ACTION_UP, 10, y + dy);
	}
}
