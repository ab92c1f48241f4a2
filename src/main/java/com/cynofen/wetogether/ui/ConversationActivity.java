/*
 * Lists the user's chat sessions and keeps the list current. onCreate runs initData (session
 * store, image loader, avatar display options), then initView (layout and adapter), then
 * initListeners, which needs the ListView that initView binds. Each onResume reloads the sessions
 * for the current uid from the message database and registers the new-message receiver. onPause
 * unregisters that receiver, so incoming-message broadcasts reach this screen only while it is in
 * the foreground.
 */
package com.cynofen.wetogether.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.DateFormatter;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.model.ChatRecord;

import java.util.ArrayList;
import java.util.List;

public class ConversationActivity extends BaseActivity {
	private ListView listView;
	ConversationAdapter adapter;
	List<ChatRecord> conversations;
	private MessageDbHelper conversationStore;
	DateFormatter conversationHelper;
	private NewMessageReceiver newMessageReceiver;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	ImageLoadingListener loadListener = new AvatarLoadListener(this);

	public void initData() {
		conversationHelper = new DateFormatter();

		conversationStore = new MessageDbHelper(this);
		conversations = new ArrayList();
		imageLoader = FileCacheManager.getInstance().getImageLoader();
		// 图片缓存显示设置
		displayOptions = FileCacheManager.getInstance().buildDisplayOptions(
				R.drawable.user_avatar, R.drawable.user_avatar,
				R.drawable.user_avatar, true, true);
	}

	public void initView() {
		setContentView(R.layout.conversation);
		listView = ((ListView) findViewById(R.id.lvConversation));

		// The adapter is given the activity rather than a list; refreshConversations replaces the
		// conversations field and then calls notifyDataSetChanged.
		adapter = new ConversationAdapter(this, this);
		listView.setAdapter(adapter);

	}

	public void initListeners() {
		listView.setOnItemClickListener(new ConversationItemClickListener(this));
		listView.setOnItemLongClickListener(new ConversationItemLongClickListener(this));
	}

	public void refreshConversations() {
		SessionUser session = AppState.INSTANCE.getSession(this);
		// Sessions are looked up by the uid of the current session user.
		List rawConversations = this.conversationStore
				.getSessions(session.getUidValue());

		// The result replaces the field outright rather than being merged, so entries from the
		// previous load are dropped.
		this.conversations = rawConversations;

		this.adapter.notifyDataSetChanged();
	}

	public void registerMessageReceiver() {
		IntentFilter filter = new IntentFilter(
				"com.xbcolcy.wetogether.new_message_in_coming");
		// The receiver is created once and reused, so onPause unregisters the same instance that
		// was registered.
		if (this.newMessageReceiver == null) {
			this.newMessageReceiver = new NewMessageReceiver(this);
		}
		registerReceiver(this.newMessageReceiver, filter);
	}

	public void unregisterMessageReceiver() {
		// Only null is checked; the field stays set after unregistering, so the next register call
		// reuses the instance.
		if (this.newMessageReceiver != null)
			unregisterReceiver(this.newMessageReceiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
		initListeners();
		registerMessageReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		unregisterMessageReceiver();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Reloading on every resume picks up sessions saved while the screen was paused.
		refreshConversations();

		registerMessageReceiver();
		super.onResume();
	}
}
