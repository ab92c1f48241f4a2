/*
 * Robolectric tests walk one activity's detail screen against AppDriver's local backend: seeing
 * it, joining and leaving, cancelling and finishing it, its place and route on the map, and its
 * participant list. setUp adds three users and Hanna's Football activity to the Store; each test
 * then shapes more store data before home() signs a user in, clears the file cache, waits for
 * Home's list and starts the chat service as that user. online() logs another user into the chat
 * server and keeps the messages it gets, so the tests can see what the app sent. tearDown destroys
 * the service and closes that connection.
 */
package com.cynofen.wetogether.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import backend.ChatServer;
import backend.Store;
import com.cynofen.wetogether.AppDriver;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.widget.PullToRefreshListView;

/** J10-J15: one activity seen, joined and left, cancelled or finished, its place and route, its participants. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

	Store store;
	Store.User host, guest, third;
	Store.Activity football;
	/**
	 * Replaced on each call to home(), so it always runs as the user last signed in.
	 */
	ServiceController<TogetherService> service;
	/**
	 * Set only by online(); null in tests that watch no other device.
	 */
	XMPPConnection other;
	/**
	 * Filled by the chat connection's listener while the test polls its size, hence a list that
	 * tolerates concurrent reads and writes.
	 */
	final List<Message> received = new CopyOnWriteArrayList<>();

	@Before
	public void setUp() throws Exception {
		// The guide flag is saved before anything is launched.
		RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
		AppDriver.startBackend();
		// The user's own location. Football at 39.91,116.41 is 1.40 km from it, as the detail
		// shows, and the map expects to centre on it as 39900000,116400000.
		System.setProperty("wetogether.location", "39.9,116.4");
		store = AppDriver.server.store;
		host = user("hanna@example.com", "Hanna");
		guest = user("gus@example.com", "Gus");
		third = user("tom@example.com", "Tom");
		// Starts a day (86400 s) from now, so it is still open to joining.
		football = activity("Football", 86400);
	}

	@After
	public void tearDown() {
		// Not every test starts a service or connects another device, hence the null checks.
		if (service != null) {
			service.destroy();
		}
		if (other != null) {
			other.disconnect();
		}
	}

	Store.User user(String email, String nickname) {
		// Stores the md5 of "secret" in UTF-8; home() and online() log in with that clear
		// password.
		Store.User u = store.addUser(email, Store.md5("secret".getBytes(StandardCharsets.UTF_8)));
		u.nickname = nickname;
		return u;
	}

	/** Hanna's activity at 39.91,116.41 (1.4 km from the user), starting the given seconds from now. */
	Store.Activity activity(String subject, long fromNow) {
		// Created at time 1000, the same value as postdate below.
		Store.Activity a = store.addActivity(host.uid, 1000);
		a.type = "1";
		a.acid = "2";
		a.subject = subject;
		a.content = "Kick about";
		a.address = "City Park";
		a.lat = 39.91;
		a.lon = 116.41;
		// With the host counted as a member, the detail shows (1/3).
		a.limit = 3;
		a.phone = "555-0100";
		a.postdate = "1000";
		// Dates are seconds since the epoch.
		a.date = System.currentTimeMillis() / 1000 + fromNow;
		return a;
	}

	/** Logs in as LoginTask does and opens Home with its list loaded; the chat service runs as this user. */
	HomeActivity home(Store.User u) throws Exception {
		// participants signs in twice, so the previous user's service is destroyed first and only
		// one runs.
		if (service != null) {
			service.destroy();
		}
		AppDriver.signIn(u, "secret");
		// Clearing the file cache makes Home load from the server rather than the previous user's
		// cached list.
		FileCache.deleteRecursive(new File(AppState.INSTANCE.cacheDir));
		HomeActivity home = (HomeActivity) AppDriver.launch(HomeActivity.class);
		// Runs delayed posts on the main looper, then waits until the list has at least one row.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AppDriver.waitFor(() -> list(home).getAdapter().getCount() > 0);
		// Started after the sign-in, so the chat service runs as this user.
		service = AppDriver.startService();
		return home;
	}

	static ListView list(HomeActivity home) {
		return (ListView) ((PullToRefreshListView) home.findViewById(R.id.lvActivity)).getRefreshableView();
	}

	/** Taps the activity with this subject in Home's list and returns the detail screen. */
	static HDDetailActivity open(HomeActivity home, String subject) {
		ListView lv = list(home);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Matches each row's HuoDong getDetail() with the subject; the click passes a null
			// view and uses the index as both position and id.
			if (subject.equals(((HuoDong) lv.getAdapter().getItem(i)).getDetail())) {
				lv.performItemClick(null, i, i);
				return (HDDetailActivity) AppDriver.follow(home);
			}
		}
		// Lists the screen's texts, to show which subjects were there instead.
		throw new AssertionError("no " + subject + " in " + AppDriver.texts(home));
	}

	/** Home comes back to the front (onRestart) and reloads its list when asked to. */
	static void back(HomeActivity home, int rows) {
		Instrumentation instrumentation = new Instrumentation();
		// The framework callbacks are called in the order restart, start, resume, as when the
		// screen returns to the front; rows is the exact count expected afterwards, e.g. 1 once
		// Football is cancelled.
		instrumentation.callActivityOnRestart(home);
		instrumentation.callActivityOnStart(home);
		instrumentation.callActivityOnResume(home);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AppDriver.waitFor(() -> list(home).getAdapter().getCount() == rows);
	}

	/** Another user's device on the chat server, keeping the messages it receives. */
	void online(Store.User u) throws Exception {
		other = new XMPPConnection(new ConnectionConfiguration("localhost", ChatServer.PORT));
		other.connect();
		other.login(u.uid, "secret");
		// The filter passes only Message packets, so the cast in the listener holds.
		other.addPacketListener(p -> received.add((Message) p), new PacketTypeFilter(Message.class));
	}

	/** Clicks an item of the action list that rises from the bottom. */
	static void action(int id) {
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Checks that the item is visible in the pop-up before clicking it, then settles so the
		// item's work runs.
		assertTrue(shown(menu, id));
		menu.findViewById(id).performClick();
		AppDriver.settle();
	}

	static boolean shown(Activity screen, int id) {
		return shown(screen.getWindow().getDecorView(), id);
	}

	/** The view and all its parents are visible. */
	static boolean shown(View root, int id) {
		View v = root.findViewById(id);
		// Walks up the parents while each is VISIBLE; passing above the root leaves null, meaning
		// the whole chain is visible.
		while (v != null && v.getVisibility() == View.VISIBLE) {
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		}
		return v == null;
	}

	static View row(ListView list, String name) {
		// Looks only at rows laid out as children, matched by their tvUsername text.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvUsername)).getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + name);
	}

	static void clickRow(ListView list, String name) {
		View row = row(list, name);
		// Uses the child index as the position, which matches the adapter position while the first
		// row is at the top.
		int i = list.indexOfChild(row);
		list.performItemClick(row, i, i);
	}

	static String centre(DetailMapActivity map) {
		// Converts the view's centre pixel to a map point; its E6 integers are joined by a comma,
		// e.g. 39.91,116.41 gives "39910000,116410000".
		GeoPoint p = map.mapView.getProjection().fromPixels(map.mapView.getWidth() / 2, map.mapView.getHeight() / 2);
		return p.getLatitudeE6() + "," + p.getLongitudeE6();
	}

	static void tap(View v, int x, int y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down and an up at the same point, 50 ms apart, form a tap.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** J10: a stranger sees the details and may join an open activity, not a finished one; the header opens the host. */
	@Test
	public void seeActivity() throws Exception {
		// Chess with status "2" is the finished case, where Join must be hidden.
		activity("Chess", 86400).status = "2";
		HomeActivity home = home(guest);
		HDDetailActivity detail = open(home, "Football");
		// football.date is in seconds, so it is multiplied by 1000 for Date.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(football.date * 1000));
		// Every text on the screen in order: "1.40km" follows from the user's location set in
		// setUp, and "(1/3)" counts the host against a limit of 3.
		assertEquals(List.of("Back", "Activity", "Hanna", "Credit:2", "Activities:2", "No-shows:0", "Football", "Kick about",
				"My Treat Food", date, "City Park", "1.40km", "555-0100", "Members", "(1/3)", "Join"), AppDriver.texts(detail));
		// A user who is not the host gets no manage button.
		assertFalse(shown(detail, R.id.btnNavRight));

		detail.findViewById(R.id.layoutHost).performClick();
		Activity profile = AppDriver.follow(detail);
		assertTrue(profile instanceof UserDetailActivity);
		assertEquals(host.uid, profile.getIntent().getStringExtra("uid"));

		HDDetailActivity chess = open(home, "Chess");
		assertTrue(AppDriver.texts(chess).contains("Chess"));
		assertFalse(shown(chess, R.id.btnLayoutJoin));
		assertFalse(shown(chess, R.id.btnNavRight));
	}

	/** J11, J12: Gus joins (the group hears it), is a member on the screens, leaves again; a full activity refuses. */
	@Test
	public void joinAndLeave() throws Exception {
		// With a limit of 2 and Tom joined, Tennis already holds two members once the host is
		// counted, so it is full.
		Store.Activity tennis = activity("Tennis", 86400);
		tennis.limit = 2;
		store.join(tennis, third.uid, 1000);
		// Hanna comes online before Gus acts, so her device receives the group message.
		online(host);
		HomeActivity home = home(guest);
		HDDetailActivity detail = open(home, "Football");
		detail.findViewById(R.id.btnLayoutJoin).performClick();
		AppDriver.waitFor(() -> received.size() == 1);
		assertTrue(received.get(0).getBody().contains("Gus joined the activity"));
		// The message's subject is the activity's aid.
		assertEquals(football.aid, received.get(0).getSubject());
		assertTrue(store.member(football, guest.uid) != null);
		assertFalse(shown(detail, R.id.btnLayoutJoin));
		assertTrue(shown(detail, R.id.btnLayoutQuit) && shown(detail, R.id.btnLayoutJoinGroup));
		detail.findViewById(R.id.layoutJoinMember).performClick();
		Activity members = AppDriver.follow(detail);
		assertTrue(AppDriver.texts(members).containsAll(List.of("Hanna", "Gus")));
		// Both screens are closed so that open() starts again from Home.
		members.finish();
		detail.finish();

		detail = open(home, "Football");
		// The host and Gus now count against the limit of 3.
		assertTrue(AppDriver.texts(detail).contains("(2/3)"));
		assertTrue(shown(detail, R.id.btnLayoutQuit));
		detail.findViewById(R.id.btnLayoutQuit).performClick();
		AppDriver.waitFor(() -> received.size() == 2);
		assertTrue(received.get(1).getBody().contains("Gus quit the activity"));
		assertNull(store.member(football, guest.uid));
		assertTrue(shown(detail, R.id.btnLayoutJoin));
		assertFalse(shown(detail, R.id.btnLayoutQuit));

		HDDetailActivity full = open(home, "Tennis");
		full.findViewById(R.id.btnLayoutJoin).performClick();
		AppDriver.settle();
		assertEquals("the activity is full", ShadowToast.getTextOfLatestToast());
		// The refused join left the two members, host and Tom.
		assertEquals(2, tennis.members.size());
		assertTrue(shown(full, R.id.btnLayoutJoin));
	}

	/** J13: Hanna cancels Football (it leaves the list, Gus is told) and finishes Tennis (no more managing). */
	@Test
	public void cancelAndFinish() throws Exception {
		// A second activity, so Home still has one row after Football is cancelled.
		Store.Activity tennis = activity("Tennis", 86400);
		store.join(football, guest.uid, 1000);
		// Gus comes online to receive the cancel notice.
		online(guest);
		HomeActivity home = home(host);
		HDDetailActivity detail = open(home, "Football");
		assertTrue(shown(detail, R.id.btnNavRight) && shown(detail, R.id.btnLayoutJoinGroup));
		assertFalse(shown(detail, R.id.btnLayoutJoin) || shown(detail, R.id.btnLayoutQuit));
		detail.findViewById(R.id.btnNavRight).performClick();
		// The first item of the manage pop-up cancels the activity.
		action(R.id.btn1);
		AppDriver.waitFor(detail::isFinishing);
		AppDriver.waitFor(() -> received.size() == 1);
		// The notice goes to Gus alone, at his uid on the chat domain.
		assertEquals(guest.uid + "@chat.example", received.get(0).getTo());
		// The body holds Hanna's nickname directly followed by the subject.
		assertTrue(received.get(0).getBody().contains("HannaFootball"));
		assertFalse(store.activities.containsKey(football.aid));
		back(home, 1);

		detail = open(home, "Tennis");
		detail.findViewById(R.id.btnNavRight).performClick();
		// The second item finishes the activity; the test waits until the store shows status "2".
		action(R.id.btn2);
		AppDriver.waitFor(() -> "2".equals(tennis.status));
		AppDriver.settle();
		assertFalse(shown(detail, R.id.btnNavRight));
		detail.finish();
		back(home, 1);
		// Tennis, the only row, now shows the completed status icon.
		ImageView icon = list(home).getChildAt(0).findViewById(R.id.ivActivityStatus);
		assertEquals(R.drawable.activity_status_complete, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertFalse(shown(open(home, "Tennis"), R.id.btnNavRight));
	}

	/** J14: the place screen shows the user, recentres on the marker, whose pop-up draws the driving route there. */
	@Test
	public void placeAndRoute() throws Exception {
		HomeActivity home = home(guest);
		HDDetailActivity detail = open(home, "Football");
		// Runs twice, so a second opening of the place screen behaves like the first.
		for (int visit = 0; visit < 2; visit++) {
			detail.findViewById(R.id.layoutPosition).performClick();
			DetailMapActivity map = (DetailMapActivity) AppDriver.follow(detail);
			// The first overlay is the user's location, and the map is centred on the user.
			assertTrue(map.mapView.getOverlays().get(0) instanceof LocationOverlay);
			assertEquals("39900000,116400000", centre(map));
			// This button switches to the activity's marker and centres on it.
			map.findViewById(R.id.btnActiLocation).performClick();
			assertTrue(map.mapView.getOverlays().get(0) instanceof MarkerOverlay);
			assertEquals("39910000,116410000", centre(map));
			// Tapping the centre, where the marker is, adds its pop-up as the map's only child
			// view.
			tap(map.mapView, map.mapView.getWidth() / 2, map.mapView.getHeight() / 2);
			assertEquals(1, map.mapView.getChildCount());
			// Clicking the pop-up puts a route overlay first, from the user's point to the
			// activity's point.
			map.mapView.getChildAt(0).performClick();
			AppDriver.settle();
			RouteOverlay route = (RouteOverlay) map.mapView.getOverlays().get(0);
			assertEquals("39900000,116400000", route.mRoute.get(0).getLatitudeE6() + "," + route.mRoute.get(0).getLongitudeE6());
			assertEquals("39910000,116410000", route.mRoute.get(1).getLatitudeE6() + "," + route.mRoute.get(1).getLongitudeE6());
			map.findViewById(R.id.btnMyLocation).performClick();
			AppDriver.settle();
			assertEquals("39900000,116400000", centre(map));
			map.findViewById(R.id.btnNavBack).performClick();
			assertTrue(map.isFinishing());
		}
		// Opened without its activity, the screen closes at once.
		ActivityController<DetailMapActivity> bare = Robolectric.buildActivity(DetailMapActivity.class).create();
		assertTrue(bare.get().isFinishing());
		bare.destroy();
	}

	/** J15: after the activity Hanna removes Tom and marks Gus attended; Gus marks Hanna absent; nobody marks himself. */
	@Test
	public void participants() throws Exception {
		// Started an hour (3600 s) ago, so the activity is over and its members can be managed and
		// marked.
		football.date = System.currentTimeMillis() / 1000 - 3600;
		store.join(football, guest.uid, 1000);
		store.join(football, third.uid, 1000);
		// Gus is 0.01° of longitude east of the user's 39.9,116.4: 0.01 × 111.3 km × cos 39.9° ≈
		// 854 m, the distance his row shows.
		guest.lat = 39.9;
		guest.lon = 116.41;
		HomeActivity home = home(host);
		HDDetailActivity detail = open(home, "Football");
		detail.findViewById(R.id.layoutJoinMember).performClick();
		JoinMemberActivity members = (JoinMemberActivity) AppDriver.follow(detail);
		ListView list = members.findViewById(R.id.list);
		assertEquals("0.0m", ((TextView) row(list, "Hanna").findViewById(R.id.tvDistance)).getText().toString());
		assertEquals("854.0m", ((TextView) row(list, "Gus").findViewById(R.id.tvDistance)).getText().toString());
		clickRow(list, "Gus");
		Activity profile = AppDriver.follow(members);
		assertTrue(profile instanceof UserDetailActivity);
		profile.finish();

		members.findViewById(R.id.btnNavRight).performClick();
		// The second pop-up item puts the list in removal mode, which offers no remove button on
		// the host's own row.
		action(R.id.btn2);
		assertFalse(shown(row(list, "Hanna"), R.id.btnManager));
		row(list, "Tom").findViewById(R.id.btnManager).performClick();
		AppDriver.settle();
		assertNull(store.member(football, third.uid));
		// Only Hanna and Gus remain in the list after Tom is removed.
		assertEquals(2, list.getChildCount());

		members.findViewById(R.id.btnNavRight).performClick();
		// The third item puts the list in marking mode; clicking one's own row brings up a message
		// dialog instead.
		action(R.id.btn3);
		clickRow(list, "Hanna");
		assertEquals("不能评价自己", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickRow(list, "Gus");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		// The positive button marks Gus as attended, stored as "1", and his row then shows the
		// evaluated icon.
		assertEquals("1", store.member(football, guest.uid).mark);
		assertTrue(shown(row(list, "Gus"), R.id.ivEvaluate));

		// Signs in again as Gus, which replaces the service and clears the cache.
		home = home(guest);
		detail = open(home, "Football");
		detail.findViewById(R.id.layoutJoinMember).performClick();
		members = (JoinMemberActivity) AppDriver.follow(detail);
		list = members.findViewById(R.id.list);
		members.findViewById(R.id.btnNavRight).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// A member who is not the host gets no removal item in the pop-up.
		assertFalse(shown(menu, R.id.btn2));
		action(R.id.btn3);
		clickRow(list, "Gus");
		assertEquals("不能评价自己", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		clickRow(list, "Hanna");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Gus's neutral button records "2" for the host, kept under Gus's uid in hostMarks.
		confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppDriver.settle();
		assertEquals("2", football.hostMarks.get(guest.uid));
	}
}
