/*
 * Exercises the chat service and the chat screens with Bob signed into the app and Alice as a
 * separate XMPP connection that the test drives. Alice's messages reach the app through the chat
 * server, and a packet listener collects everything the app sends her in toAlice. setUp starts the
 * backend, creates both users, signs Bob in, sets a process id and marks the guide as seen.
 * tearDown destroys the service if a test started it and disconnects Alice. Most checks wait on
 * the service's background work with AppDriver.waitFor, then read either the screens' texts or the
 * rows MessageDbHelper stored.
 */
package com.cynofen.wetogether.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.net.BindException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ChatServer;
import backend.Store;

import com.cynofen.wetogether.AppDriver;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.model.ChatCommand;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.ChatActivity;
import com.cynofen.wetogether.ui.ConversationActivity;
import com.cynofen.wetogether.ui.HDMapActivity;

/** J21, J22 and the chat service: user B (Bob) runs the app, user A (Alice) is a plain chat client in the test. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * Only Alice gets a nickname, which her profile screen and the group test's conversation texts
	 * show.
	 */
	Store.User alice, bob;
	XMPPConnection a;
	/**
	 * The Smack listener thread fills this list while the test thread reads it, hence a
	 * copy-on-write list.
	 */
	final List<Message> toAlice = new CopyOnWriteArrayList<Message>();
	/**
	 * Null until a test calls startService; tearDown destroys it only when set.
	 */
	ServiceController<TogetherService> service;

	@Before
	public void setUp() throws Exception {
		AppDriver.startBackend();
		alice = AppDriver.server.store.addUser("alice@example.com", Store.md5("secretA".getBytes()));
		alice.nickname = "Alice";
		bob = AppDriver.server.store.addUser("bob@example.com", Store.md5("secretB".getBytes()));
		// Makes Bob the app's logged-in user with his password secretB.
		AppDriver.signIn(bob, "secretB");
		AppState.processId = 1234;
		RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
		a = alice();
		// The filter passes only Message packets, so every packet cast here is a Message.
		a.addPacketListener(p -> toAlice.add((Message) p), new PacketTypeFilter(Message.class));
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
		a.disconnect();
	}

	XMPPConnection alice() throws Exception {
		// Opens a new connection as Alice; the restart test calls it again to reach the restarted
		// server.
		return AppDriver.chatClient(alice.uid, "secretA");
	}

	/** Starts the service as AppState.startChatService does; screens that bind it get its binder. */
	void startService() {
		// The controller is kept so the test can reach the running service and destroy it in
		// tearDown.
		service = AppDriver.startService();
	}

	void send(String to, String body) {
		// Type chat marks a one-to-one message; the group test sends through the same method to a
		// broadcast address.
		Message m = new Message(to, Message.Type.chat);
		m.setBody(body);
		a.sendPacket(m);
	}

	/** Taps a row of the conversation list and opens the chat it starts (its controller, to close it later). */
	ActivityController<ChatActivity> open(Activity conversations, int row) {
		ListView list = conversations.findViewById(R.id.lvConversation);
		// The row index is passed as both position and id; the click makes the conversation screen
		// start ChatActivity, whose intent is taken from the application's queue and built into a
		// live activity.
		list.performItemClick(list.getChildAt(row), row, row);
		ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		// settle lets the chat load its history before the caller reads it.
		AppDriver.settle();
		return chat;
	}

	/** The first shown view with that id among the rows of a list. */
	static View shown(ListView list, int id) {
		// A row may contain the id but hide it, so only a visible view counts; null when no row
		// shows one.
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i).findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		return null;
	}

	void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Moves the main looper's clock on by 300 ms so posts delayed by the click run, then
		// settle drains what remains.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		AppDriver.settle();
	}

	@Test
	public void conversationListShowsUnreadOpensAndDeletes() throws Exception {
		// Sent before the service exists, so the server holds the message until the service logs
		// in.
		send(bob.uid + "@chat.example", "hello B");
		startService();
		// Bob was offline: the message comes at login, and as no screen is current the service notifies.
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// One notification for the one waiting message.
		AppDriver.waitFor(() -> shadowOf(nm).size() == 1);

		Activity conversations = AppDriver.launch(ConversationActivity.class);
		List<String> texts = AppDriver.texts(conversations);
		// The "1" is the unread count shown beside the conversation.
		assertTrue(texts.toString(), texts.contains("hello B") && texts.contains("1"));
		send(bob.uid + "@chat.example", "are you there?");
		AppDriver.waitFor(() -> AppDriver.texts(conversations).contains("are you there?"));
		// The second message raises the unread count to 2 while the list is on screen.
		assertTrue(AppDriver.texts(conversations).contains("2"));

		ActivityController<ChatActivity> chat = open(conversations, 0);
		texts = AppDriver.texts(chat.get());
		assertTrue(texts.toString(), texts.contains("hello B") && texts.contains("are you there?"));
		((EditText) chat.get().findViewById(R.id.etInput)).setText("yes, here");
		click(chat.get(), R.id.btnSend);
		AppDriver.waitFor(() -> toAlice.size() == 1);
		assertEquals("yes, here", toAlice.get(0).getBody());
		// The part before @ in the sender address is Bob's uid, so the reply left as Bob.
		assertEquals(bob.uid, toAlice.get(0).getFrom().split("@")[0]);
		// Offline, a message is neither sent nor kept: a toast says so and the text stays in the box.
		service.get().disconnect();
		EditText input = chat.get().findViewById(R.id.etInput);
		input.setText("still there?");
		click(chat.get(), R.id.btnSend);
		assertEquals("Sending failed", ShadowToast.getTextOfLatestToast());
		assertEquals("still there?", input.getText().toString());
		click(chat.get(), R.id.btnNavBack);
		// The chat was built by hand in open, so the test drives its lifecycle to destroyed
		// itself.
		chat.pause().stop().destroy();

		Activity again = AppDriver.launch(ConversationActivity.class);
		texts = AppDriver.texts(again);
		// Opening the chat cleared the unread count, and the conversation now shows Bob's reply as
		// its latest message.
		assertTrue(texts.toString(), texts.contains("yes, here") && !texts.contains("2"));
		ListView list = again.findViewById(R.id.lvConversation);
		// Long-pressing row 0 and choosing item 0 of the dialog deletes that conversation.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AppDriver.settle();
		assertFalse(AppDriver.texts(again).contains("yes, here"));
		// Deleting removes both the session row and the personal messages stored under the
		// "*person*" key built from Alice's uid.
		assertTrue(MessageDbHelper.getInstance().getSessions(bob.uid).isEmpty());
		assertTrue(MessageDbHelper.getInstance().getPersonalMessages("*person*" + alice.uid, bob.uid, 0, 7).isEmpty());
	}

	@Test
	public void chatPagesHistoryAndSendsEmojiAndLocation() throws Exception {
		startService();
		// Nine messages, two more than the seven the chat shows at first, so pulling the history
		// down has older rows to load.
		for (int i = 0; i < 9; i++) {
			send(bob.uid + "@chat.example", "m" + i);
		}
		// Waits until all nine are stored for Alice's conversation before the chat is opened.
		AppDriver.waitFor(() -> MessageDbHelper.getInstance().getPersonalMessages("*person*" + alice.uid, bob.uid, 0, 20).size() == 9);
		ActivityController<ChatActivity> controller = open(AppDriver.launch(ConversationActivity.class), 0);
		ChatActivity chat = controller.get();
		// The newest 7 first; pulling the list down shows the 2 older ones.
		List<String> texts = AppDriver.texts(chat);
		// The seven newest are m2 to m8, so m2 is shown and m1 is not.
		assertTrue(texts.toString(), texts.contains("m2") && !texts.contains("m1"));
		ListView history = chat.findViewById(R.id.lvChat);
		long now = SystemClock.uptimeMillis();
		// A down at y 10 followed 50 ms later by a move to y 200 is a 190-pixel pull down the
		// list, which loads the two older rows.
		history.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		history.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
		AppDriver.settle();
		texts = AppDriver.texts(chat);
		assertTrue(texts.toString(), texts.contains("m0") && texts.contains("m1"));

		click(chat, R.id.btnEmotion);
		GridView emotions = chat.findViewById(R.id.gridEmotion);
		// Kept to compare with a second chat's emotion grid at the end.
		int emotionCount = emotions.getAdapter().getCount();
		emotions.performItemClick(emotions.getChildAt(0), 0, 0);
		click(chat, R.id.btnSend);
		AppDriver.waitFor(() -> toAlice.size() == 1);
		// The first emotion is sent as its text code.
		assertEquals("[smile]", toAlice.get(0).getBody());

		// More → location: the map screen picks the place (the location stand-in's fix) and the chat sends it.
		click(chat, R.id.btnMore);
		GridView more = chat.findViewById(R.id.gridSendMore);
		more.performItemClick(more.getChildAt(0), 0, 0);
		// The chat starts the map for a result; the next line takes the same start off the
		// application's queue so later getNextStartedActivity calls see only new starts.
		ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity map = Robolectric.buildActivity(HDMapActivity.class, pick.intent).setup().get();
		click(map, R.id.btnNavFinish);
		// Hands the map's result code and intent back to the chat as the system would.
		shadowOf(chat).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		AppDriver.waitFor(() -> toAlice.size() == 2);
		// The location goes out as a command in the message body and is parsed back here.
		ChatCommand location = new ChatCommand(toAlice.get(1).getBody());
		assertEquals(ChatCommand.TYPE_LOCATION, location.getType());
		// The coordinates are compared as the strings ChatCommand returns.
		assertEquals("116.404", location.getLongitude());
		assertEquals("39.915", location.getLatitude());
		// Outside touch mode the list keeps its place: scroll to the newest row as a finger would. Tapping the sent
		// location opens the map at its point; tapping Alice's avatar opens her profile.
		history.setSelection(history.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// The right-hand image is the location Bob sent.
		shown(history, R.id.ivImageRight).performClick();
		Intent point = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HDMapActivity.class.getName(), point.getComponent().getClassName());
		// Opening the map at a point passes type 2 and the sent coordinates.
		assertEquals(2, point.getIntExtra("type", 0));
		assertEquals(116.404, point.getDoubleExtra("longitude", 0), 1e-9);
		shown(history, R.id.ivAvatarLeft).performClick();
		// The avatar tap starts a profile screen whose texts include the nickname set in setUp.
		assertTrue(AppDriver.texts(AppDriver.follow(chat)).contains("Alice"));
		controller.pause().stop().destroy();
		Activity conversations = AppDriver.launch(ConversationActivity.class);
		texts = AppDriver.texts(conversations);
		// A location message appears in the conversation list as "Location".
		assertTrue(texts.toString(), texts.contains("Location"));
		// A second chat offers the same emotions, each once.
		GridView again = open(conversations, 0).get().findViewById(R.id.gridEmotion);
		// An equal count shows the emotions were not added to the grid a second time.
		assertEquals(emotionCount, again.getAdapter().getCount());
	}

	@Test
	public void groupMessageReachesMemberWithActivityTitle() throws Exception {
		Store store = AppDriver.server.store;
		// Alice owns the activity and Bob joins it, both with the current time in seconds, so
		// group messages for it reach Bob.
		Store.Activity picnic = store.addActivity(alice.uid, System.currentTimeMillis() / 1000);
		picnic.subject = "Picnic";
		store.join(picnic, bob.uid, System.currentTimeMillis() / 1000);
		startService();
		// Bob is in his chat with Alice when the group's first message comes and its activity is fetched.
		send(bob.uid + "@chat.example", "hello B");
		AppDriver.waitFor(() -> MessageDbHelper.getInstance().getSession("*person*" + alice.uid) != null);
		// A snapshot of the personal session taken before the group message arrives, to compare
		// after Bob answers.
		ChatRecord before = MessageDbHelper.getInstance().getSession("*person*" + alice.uid);
		ActivityController<ChatActivity> personal = open(AppDriver.launch(ConversationActivity.class), 0);
		// Group messages are addressed to the activity id at the broadcast domain.
		send(picnic.aid + "@broadcast.chat.example", "meet at noon");
		AppDriver.waitFor(() -> {
			ChatRecord group = MessageDbHelper.getInstance().getSession("*group*" + picnic.aid);
			// The group gets its name only after the app fetches the activity, so waiting for
			// "Picnic" waits for that fetch.
			return group != null && group.getGroupName().equals("Picnic");
		});
		AppDriver.settle();
		// The group's title and end time stay with the group: the chat with Alice, saved when Bob answers, keeps its own.
		((EditText) personal.get().findViewById(R.id.etInput)).setText("ok");
		click(personal.get(), R.id.btnSend);
		personal.pause().stop().destroy();
		ChatRecord after = MessageDbHelper.getInstance().getSession("*person*" + alice.uid);
		// Group name and title are joined so one assertion checks that both are unchanged.
		assertEquals(before.getGroupName() + " " + before.getTitle(), after.getGroupName() + " " + after.getTitle());

		Activity conversations = AppDriver.launch(ConversationActivity.class);
		List<String> texts = AppDriver.texts(conversations);
		// The "1" is the group's unread count.
		assertTrue(texts.toString(), texts.containsAll(List.of("Picnic", "meet at noon", "1")));
		ActivityController<ChatActivity> group = open(conversations, 1);
		texts = AppDriver.texts(group.get());
		assertTrue(texts.toString(), texts.contains("Picnic") && texts.contains("meet at noon"));
		((EditText) group.get().findViewById(R.id.etInput)).setText("see you");
		click(group.get(), R.id.btnSend);
		AppDriver.waitFor(() -> toAlice.size() == 2);
		assertEquals("see you", toAlice.get(1).getBody());
		// Group replies carry the activity id as their subject and reach Alice as a member.
		assertEquals(picnic.aid, toAlice.get(1).getSubject());
		group.pause().stop().destroy();
	}

	@Test
	public void serviceLogsInAgainAfterServerRestart() throws Exception {
		startService();
		// Stopping the chat server drops the service's connection.
		AppDriver.chat.stop();
		AppDriver.waitFor(() -> !service.get().isLoggedIn());
		// The fixed port may be taken a moment by another test run: wait for it.
		for (long end = System.currentTimeMillis() + 300000; ; Thread.sleep(200)) {
			try {
				AppDriver.chat = ChatServer.start(ChatServer.PORT, AppDriver.server.store);
				break;
			} catch (BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
			}
		}
		// Gives the service up to 40 seconds to log in again, polling every 100 ms; the assertion
		// below reports the outcome.
		for (long end = System.currentTimeMillis() + 40000; !service.get().isLoggedIn() && System.currentTimeMillis() < end; ) {
			Thread.sleep(100);
		}
		assertTrue(service.get().isLoggedIn());
		// The listener stays: a message sent after the restart is stored.
		a = alice();
		send(bob.uid + "@chat.example", "still there?");
		// A stored session for Alice shows the service still handles incoming messages after
		// logging in again.
		AppDriver.waitFor(() -> MessageDbHelper.getInstance().getSession("*person*" + alice.uid) != null);
	}
}
