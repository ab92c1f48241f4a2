/*
 * Robolectric tests for the Mine tab and the screens reached from it, run against an in-process
 * backend whose Store they seed and inspect, with me signed in through AppDriver.signIn. Screens
 * open one another; the helpers follow the next started screen, tap a row, feed a finished
 * screen's result back to its opener and call onResume by reflection so the opener reloads. Each
 * test checks both what a screen shows, as the texts AppDriver collects, and what reached the
 * Store and the local AppDatabase. One test starts TogetherService and a chat client for Bob;
 * tearDown disconnects the service only when a test has set it.
 */
package com.cynofen.wetogether.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;
import com.cynofen.wetogether.AppDriver;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.data.model.UserProfile;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.ChatActivity;
import com.cynofen.wetogether.ui.HDDetailActivity;
import com.cynofen.wetogether.ui.HomeActivity;
import com.cynofen.wetogether.ui.MineActivity;
import com.cynofen.wetogether.ui.UserDetailActivity;
import com.cynofen.wetogether.widget.PullToRefreshListView;

/** J16-J20, J23: the Mine tab's rows, my activities, my profile and its editors, another user's profile, friends and blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

	Store store;
	/**
	 * me is signed in during setUp; bob is the other user whose activities and profile the tests
	 * visit.
	 */
	Store.User me, bob;
	/**
	 * Set only by the test that starts the service, hence the null check in tearDown.
	 */
	ServiceController<TogetherService> service;

	@Before
	public void setUp() throws Exception {
		AppState.processId = 1;
		AppDriver.startBackend();
		// Activity latitudes below are chosen relative to this position, and the list in
		// myActivities is ordered by distance from it.
		System.setProperty("wetogether.location", "39.9,116.4");
		store = AppDriver.server.store;
		// These fields are read back on the profile screen: sex 1 shows as Male and city 2 as 广州.
		me = user("me@example.com", "Me");
		me.signature = "Hi all";
		me.work = "baker";
		me.interests = "chess";
		me.birthday = "1990-05-06";
		me.sex = "1";
		me.cityid = "2";
		bob = user("bob@example.com", "Bob");
		// Signs in with the plain password; user() stored the MD5 digest of the same word.
		AppDriver.signIn(me, "secret");
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.get().disconnect();
		}
	}

	Store.User user(String email, String nickname) {
		// The password bytes are taken as UTF-8 explicitly, so the digest does not depend on the
		// platform's default charset.
		Store.User u = store.addUser(email, Store.md5("secret".getBytes(StandardCharsets.UTF_8)));
		u.nickname = nickname;
		return u;
	}

	Store.Activity activity(Store.User owner, String subject, double lat) {
		Store.Activity a = store.addActivity(owner.uid, 1000);
		a.subject = subject;
		a.content = subject + " together";
		a.lat = lat;
		a.lon = 116.4;
		a.limit = 9;
		// One day ahead, so the activity has not happened yet.
		a.date = System.currentTimeMillis() / 1000 + 86400;
		return a;
	}

	/** Taps a row of the Mine tab (Mine first comes to the front) and returns the screen it opens. */
	static Activity row(Activity mine, int row) {
		// The Mine screen may have been covered by another one, so it comes to the front before
		// the tap.
		resume(mine);
		mine.findViewById(row).performClick();
		return AppDriver.follow(mine);
	}

	/** The screen comes back to the front, as after the one above it closes. */
	static void resume(Activity screen) {
		// onResume is protected, so it is called by reflection; only the activity's own method
		// runs, with no full lifecycle change.
		ReflectionHelpers.callInstanceMethod(screen, "onResume");
	}

	/** The finished screen's result goes back to the one that opened it, which comes to the front. */
	static void back(Activity child, Activity parent) {
		// The child must have finished, so the result it set is final.
		assertTrue(child.isFinishing());
		// The child's own intent lets Robolectric match the result to the request the parent made.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		resume(parent);
		// Lets the work started by onActivityResult and onResume run.
		AppDriver.settle();
	}

	static ListView list(Activity screen, int id) {
		View v = screen.findViewById(id);
		// Some screens wrap their list in a pull-to-refresh widget and others use a plain
		// ListView.
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	static boolean shows(Activity screen, String text) {
		// True only when one of the screen's texts equals the string exactly.
		return AppDriver.texts(screen).contains(text);
	}

	/** J16: the activities I host and joined, nearest first; a pull at the end loads the next page; a row opens its detail. */
	@Test
	public void myActivities() {
		for (int i = 0; i < 20; i++) {
			store.join(activity(bob, "Far " + i, 41 + i * 0.1), me.uid, 1000);
		}
		store.join(activity(bob, "Swim", 40), me.uid, 1000);
		activity(me, "Hike", 39.91);
		// Carl's activity is closest of all but neither hosted nor joined by me, so it must not
		// appear.
		activity(user("carl@example.com", "Carl"), "Not mine", 39.9);
		Activity huodong = row(AppDriver.launch(MineActivity.class), R.id.layoutMineHuoDong);
		ListView lv = list(huodong, R.id.lvHuoDong);
		AppDriver.waitFor(() -> lv.getAdapter().getCount() == 20);
		List<String> texts = AppDriver.texts(huodong);
		// Hike is nearer than Swim, so it must come first.
		assertTrue(texts.toString(), texts.indexOf("Hike") >= 0 && texts.indexOf("Hike") < texts.indexOf("Swim"));

		// Selecting the last loaded row puts the list at its end, so the drag below counts as a
		// pull for more.
		lv.setSelection(19);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		PullToRefreshListView ptr = (PullToRefreshListView) huodong.findViewById(R.id.lvHuoDong);
		long t = SystemClock.uptimeMillis();
		// An upward drag of 300 px at x 100: down at 400, a short move to 350, then to 100 and up.
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, 400 }, { MotionEvent.ACTION_MOVE, 350 }, { MotionEvent.ACTION_MOVE, 100 },
				{ MotionEvent.ACTION_UP, 100 } }) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
		}
		// The next page brings the two farthest rows, Far 18 and Far 19.
		AppDriver.waitFor(() -> lv.getAdapter().getCount() == 22);

		// Row 0 is Hike, and the detail screen gets it as the huodong extra, whose getDetail is
		// compared with the subject.
		lv.performItemClick(null, 0, 0);
		Intent detail = shadowOf(huodong).getNextStartedActivity();
		assertEquals(HDDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("Hike", ((com.cynofen.wetogether.data.model.HuoDong) detail.getSerializableExtra("huodong")).getDetail());
	}

	/** Types into a field editor opened from a row of my profile, saves, comes back to the profile and waits while it is saved. */
	static void edit(Activity profile, int row, int box, String before, String text) {
		profile.findViewById(row).performClick();
		Activity editor = AppDriver.follow(profile);
		EditText field = (EditText) editor.findViewById(box);
		// The editor opens filled with the current value.
		assertEquals(before, field.getText().toString());
		field.setText(text);
		editor.findViewById(R.id.btnNavFinish).performClick();
		back(editor, profile);
		// The static dialog field is null once the saving dialog is closed, so the save has
		// finished before the next edit.
		AppDriver.waitFor(() -> LoadingDialog.dialog == null);
	}

	/** J23: my profile shows the server's fields; each is changed from its editor, picker or chooser, saved on the server and kept. */
	@Test
	public void myProfile() throws Exception {
		Activity mine = AppDriver.launch(MineActivity.class);
		Activity profile = row(mine, R.id.layoutMineProfile);
		// Age in whole years from the birthday to today, so it grows by one on each 6 May.
		int age = Period.between(LocalDate.of(1990, 5, 6), LocalDate.now()).getYears();
		assertEquals(List.of("Back", "My profile", me.uid, "Credit", "0 pts", "Avatar", "Nickname", "Me", "Signature", "Hi all", "Sex", "Male",
				"Age (birthday)", String.valueOf(age), "Area", "广州", "Work", "baker", "Interests", "chess"), AppDriver.texts(profile));

		edit(profile, R.id.layoutNicname, R.id.etSingleLine, "Me", "Neo");
		edit(profile, R.id.layoutSignature, R.id.etMultiLine3, "Hi all", "Hello");
		edit(profile, R.id.layoutWork, R.id.etSingleLine, "baker", "pilot");
		edit(profile, R.id.layoutInterest, R.id.etMultiLine3, "chess", "go");
		// Saves are checked on the server copy of me; the last edit reaching it marks the end of
		// the four.
		AppDriver.waitFor(() -> "go".equals(me.interests));

		profile.findViewById(R.id.layoutSex).performClick();
		// Item 1 is stored as sex 2, shown as Female below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		AppDriver.waitFor(() -> "2".equals(me.sex));

		profile.findViewById(R.id.layoutAge).performClick();
		DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at zero, so month 1 is February and the birthday is saved as
		// 2000-02-03.
		dates.updateDate(2000, 1, 3);
		dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> "2000-02-03".equals(me.birthday));

		profile.findViewById(R.id.layoutArea).performClick();
		Activity chooser = AppDriver.follow(profile);
		assertEquals(List.of("Back", "省份", "北京", "广东", "浙江"), AppDriver.texts(chooser));
		// Position 2 is the third province, 浙江, whose cities 杭州 and 宁波 the chooser then lists.
		list(chooser, R.id.lvArea).performItemClick(null, 2, 2);
		// Gives the chooser time to swap in the city list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(List.of("Back", "城市", "杭州", "宁波"), AppDriver.texts(chooser));
		// Position 1 is 宁波, saved on the server with city id 6.
		list(chooser, R.id.lvArea).performItemClick(null, 1, 1);
		back(chooser, profile);
		AppDriver.waitFor(() -> "6".equals(me.cityid) && "宁波".equals(me.city));

		// A picture from the gallery (which crops it), then photos from the camera, cropped by CropImage; each is
		// uploaded but the one whose crop is discarded.
		for (int step = 0; step < 3; step++) {
			profile.findViewById(R.id.layoutAvatar).performClick();
			// Step 0 picks dialog item 1, the gallery; steps 1 and 2 pick item 0, the camera.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(step == 0 ? 1 : 0);
			Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
			// The picture the picker would have made is written to temp.jpg, 200, 300 and then 400
			// px wide, so each step gives a different image.
			try (FileOutputStream out = new FileOutputStream(new File(AppState.INSTANCE.uploadDir, "temp.jpg"))) {
				Bitmap.createBitmap(200 + 100 * step, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			// Counts taken before the result so the checks below see only what this step adds.
			int toasts = ShadowToast.shownToastCount();
			int uploads = store.uploads.size();
			// The result intent is empty, so the picture reaches the app only through temp.jpg
			// written above.
			shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent());
			if (step > 0) {
				// Camera photos go through the crop screen; step 1 discards the crop and step 2
				// saves it.
				Activity crop = AppDriver.follow(profile);
				crop.findViewById(step == 1 ? R.id.discard : R.id.save).performClick();
				back(crop, profile);
			}
			if (step == 1) {
				// Any upload the discarded crop started has run once the tasks' queue gets to this one.
				CountDownLatch queued = new CountDownLatch(1);
				// Runs after every task queued before it; await blocks the test until then, and
				// settle runs any main-thread callbacks they posted.
				AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
				queued.await();
				AppDriver.settle();
				assertEquals(uploads, store.uploads.size());
				continue;
			}
			AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
			assertEquals("Avatar uploaded", ShadowToast.getTextOfLatestToast());
			// The upload's key is the part of the avatar URL after its last slash, without the
			// URL's final character.
			assertTrue(store.uploads.containsKey(me.avatar.substring(me.avatar.lastIndexOf('/') + 1, me.avatar.length() - 1)));
		}

		// Age from the birthday set above, 2000-02-03.
		int newAge = Period.between(LocalDate.of(2000, 2, 3), LocalDate.now()).getYears();
		List<String> shown = List.of("Back", "My profile", me.uid, "Credit", "0 pts", "Avatar", "Nickname", "Neo", "Signature", "Hello", "Sex", "Female",
				"Age (birthday)", String.valueOf(newAge), "Area", "宁波", "Work", "pilot", "Interests", "go");
		assertEquals(shown, AppDriver.texts(profile));
		assertEquals(List.of("Neo", "Hello", "pilot", "go"), List.of(me.nickname, me.signature, me.work, me.interests));

		// Left and opened again, with the session read back from the database as on a new start.
		profile.findViewById(R.id.btnNavBack).performClick();
		// With the session cleared, opening the profile again must read it from the database.
		AppState.INSTANCE.session = null;
		Activity again = row(mine, R.id.layoutMineProfile);
		assertEquals(shown, AppDriver.texts(again));
		// The session read back keeps the avatar URL the server holds.
		assertEquals(me.avatar, AppState.INSTANCE.session.getAvatar());
	}

	static boolean gone(Activity screen, int id) {
		// Only GONE counts; an invisible view that still takes space does not.
		return screen.findViewById(id).getVisibility() == View.GONE;
	}

	/** J17, J18: the host's profile from an activity's detail shows the server's fields and city name; add as friend, then remove; say hello. */
	@Test
	public void hostProfileAddAndRemoveFriend() throws Exception {
		bob.signature = "Swims daily";
		bob.work = "coach";
		bob.interests = "sea";
		// City id 5 is shown as 杭州 on Bob's profile.
		bob.cityid = "5";
		bob.birthday = "1980-01-01";
		bob.sex = "2";
		// Bob's Swim, joined by me, is the only activity, so Home lists a single row.
		store.join(activity(bob, "Swim", 39.91), me.uid, 1000);
		// The service is needed for chat; it stays in the field so tearDown disconnects it.
		service = AppDriver.startService();
		// The isGuide flag is set before Home launches.
		RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
		Activity home = AppDriver.launch(HomeActivity.class);
		// Lets Home's delayed startup work run before the wait for rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AppDriver.waitFor(() -> list(home, R.id.lvActivity).getAdapter().getCount() == 1);
		list(home, R.id.lvActivity).performItemClick(null, 0, 0);
		Activity detail = AppDriver.follow(home);
		AppDriver.waitFor(() -> shows(detail, "Bob"));
		detail.findViewById(R.id.layoutHost).performClick();
		Activity user = AppDriver.follow(detail);
		AppDriver.waitFor(() -> shows(user, "Add friend"));
		int age = Period.between(LocalDate.of(1980, 1, 1), LocalDate.now()).getYears();
		List<String> texts = AppDriver.texts(user);
		// The profile shows Bob's fields with labels, and the numeric city id is shown by name.
		assertTrue(texts.toString(), texts.containsAll(List.of("Bob", age + " years credit 1", "CYNOFEN_ID:" + bob.uid, "Signature:Swims daily",
				"Activities:1", "No-shows:0", "Area:杭州", "Work:coach", "Interests:sea", "Blacklist")));

		// The same row toggles between adding and removing the friend.
		user.findViewById(R.id.layoutAddFriend).performClick();
		AppDriver.waitFor(() -> shows(user, "Remove friend"));
		// The friend is added on the server, not on the blacklist.
		assertFalse(me.friends.get(bob.uid).black);
		// The new friend is also saved in the local database.
		assertEquals(bob.uid, ((UserProfile) AppDatabase.getInstance().queryFriends(me.uid).get(0)).getUid());

		user.findViewById(R.id.layoutAddFriend).performClick();
		AppDriver.waitFor(() -> shows(user, "Add friend"));
		assertTrue(me.friends.isEmpty());
		assertTrue(AppDatabase.getInstance().queryFriends(me.uid).isEmpty());

		// Say hello: the chat with Bob opens under his name with his message, and a text sent there reaches him.
		XMPPConnection b = AppDriver.chatClient(bob.uid, "secret");
		// A thread-safe list, as the packet listener may add to it while the test thread reads it.
		List<Message> toBob = new CopyOnWriteArrayList<Message>();
		b.addPacketListener(p -> toBob.add((Message) p), new PacketTypeFilter(Message.class));
		// Addressed to me's user id on the chat domain.
		Message hi = new Message(me.uid + "@chat.example", Message.Type.chat);
		hi.setBody("hi, coming to swim?");
		b.sendPacket(hi);
		// Bob's message is stored as a session keyed by *person* plus his user id before Say hello
		// is tapped.
		AppDriver.waitFor(() -> MessageDbHelper.getInstance().getSession("*person*" + bob.uid) != null);
		user.findViewById(R.id.layoutSayHi).performClick();
		Activity chat = AppDriver.follow(user);
		assertTrue(chat instanceof ChatActivity);
		texts = AppDriver.texts(chat);
		assertTrue(texts.toString(), texts.contains("Bob") && texts.contains("hi, coming to swim?"));
		((EditText) chat.findViewById(R.id.etInput)).setText("yes, at noon");
		chat.findViewById(R.id.btnSend).performClick();
		// Waits for my reply to reach Bob's connection.
		AppDriver.waitFor(() -> toBob.size() == 1);
		assertEquals("yes, at noon", toBob.get(0).getBody());
		b.disconnect();
	}

	/** J20: my friends from the server (kept locally with their note names); a row opens that user's profile, a friend there. */
	@Test
	public void friendsList() {
		Store.User carl = user("carl@example.com", "Carl");
		// Bob is a friend with the note name Bobby; Carl is on the blacklist, so the friends list
		// shows only Bob.
		store.setFriend(me, bob.uid, "Bobby", false);
		store.setFriend(me, carl.uid, "Carl", true);
		Activity friends = row(AppDriver.launch(MineActivity.class), R.id.layoutFriends);
		AppDriver.waitFor(() -> list(friends, R.id.lvFriends).getAdapter().getCount() == 1);
		assertTrue(shows(friends, "Bob"));
		// The local row keeps the note name in its region field.
		assertEquals("Bobby", ((UserProfile) AppDatabase.getInstance().queryFriends(me.uid).get(0)).getRegion());

		list(friends, R.id.lvFriends).performItemClick(null, 0, 0);
		Activity user = AppDriver.follow(friends);
		assertTrue(user instanceof UserDetailActivity);
		AppDriver.waitFor(() -> shows(user, "Remove friend"));
		assertTrue(shows(user, "CYNOFEN_ID:" + bob.uid));
	}

	/** J19, J20: my blacklist; that user's profile offers only unblocking; unblock, then block again. */
	@Test
	public void blacklistUnblockAndBlock() {
		Store.User carl = user("carl@example.com", "Carl");
		// Carl is blacklisted, so he is the only row on the blacklist screen.
		store.setFriend(me, carl.uid, "Carl", true);
		Activity black = row(AppDriver.launch(MineActivity.class), R.id.layoutBlacklist);
		AppDriver.waitFor(() -> list(black, R.id.lvFriends).getAdapter().getCount() == 1);
		assertTrue(shows(black, "Carl"));

		list(black, R.id.lvFriends).performItemClick(null, 0, 0);
		Activity user = AppDriver.follow(black);
		AppDriver.waitFor(() -> shows(user, "Remove from blacklist"));
		// A blocked user's profile offers neither adding as friend nor saying hello.
		assertTrue(gone(user, R.id.layoutAddFriend) && gone(user, R.id.layoutSayHi));

		// The same row toggles; unblocking removes the relation on the server altogether, as the
		// empty friends map shows.
		user.findViewById(R.id.layoutPullBlack).performClick();
		AppDriver.waitFor(() -> shows(user, "Blacklist"));
		assertTrue(me.friends.isEmpty());
		assertFalse(gone(user, R.id.layoutAddFriend) || gone(user, R.id.layoutSayHi));

		user.findViewById(R.id.layoutPullBlack).performClick();
		AppDriver.waitFor(() -> shows(user, "Remove from blacklist"));
		assertTrue(me.friends.get(carl.uid).black);
		assertTrue(gone(user, R.id.layoutAddFriend) && gone(user, R.id.layoutSayHi));
		// The block is also saved locally and returned by the blacklist query.
		assertEquals(carl.uid, ((UserProfile) AppDatabase.getInstance().queryBlacklist(me.uid).get(0)).getUid());
	}

	/** Issue 4: a friend row written through FriendDao reads back field for field. */
	@Test
	public void friendRowReadsBack() {
		// The uid 7 belongs to the friend, and login uid 42 to the user who owns the row.
		UserProfile friend = new UserProfile();
		friend.setUid("7");
		friend.setScore("1");
		friend.setAvatar("http://image.app.example/a.jpgs");
		friend.setLevel("3");
		friend.setNickname("Dee");
		friend.setRegion("Dee D");
		friend.setSex("2");
		friend.setLastLogin("Sings");
		friend.setLoginUid("42");
		AppDatabase.getInstance().saveFriend(friend);
		// A row saved with these fields comes back from queryBlacklist and not from queryFriends
		// for login 42.
		assertTrue(AppDatabase.getInstance().queryFriends("42").isEmpty());
		UserProfile back = (UserProfile) AppDatabase.getInstance().queryBlacklist("42").get(0);
		// Score and sex come back as Integers 1 and 2 while the other fields stay strings; List.of
		// equality compares types, so "1" would not match 1.
		assertEquals(List.of("7", 1, "http://image.app.example/a.jpgs", "3", "Dee", "Dee D", 2, "Sings", "42"), List.of(back.getUid(), back.getScore(),
				back.getAvatar(), back.getLevel(), back.getNickname(), back.getRegion(), back.getSex(), back.getLastLogin(), back.getLoginUid()));
	}
}
