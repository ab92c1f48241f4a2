/*
 * Runs a one-to-one or group chat screen over XMPP. initView reads the session record from the
 * launching intent and resolves the local and peer JIDs; initData builds the views and shows
 * stored history in pages of 7. Text or location bodies go out through a Smack Chat taken from the
 * bound TogetherService, and each sent message is also written to the local database and added to
 * the list adapter. onActivityResult handles the location picker and a camera, crop and image
 * round trip through temp.jpg in the app cache directory, leaving a downsampled JPEG in
 * imageBytes. Emotion drawables and their names sit in static collections that every instance
 * shares.
 */
package com.cynofen.wetogether.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.ConnectionManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.cropimage.CropImage;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.model.ChatCommand;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.model.GroupMessage;
import com.cynofen.wetogether.model.PersonalMessage;
import com.cynofen.wetogether.service.TogetherService;
import com.cynofen.wetogether.ui.chat.ChatListAdapter;
import com.cynofen.wetogether.ui.chat.ImageListAdapter;
import com.cynofen.wetogether.ui.chat.MenuAdapter;
import com.cynofen.wetogether.widget.DropDownListView;
import com.cynofen.wetogether.widget.KeyBoardDetectLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseInputActivity {
	/**
	 * Full JID of the other side, set in initView: the normal domain is appended for a personal
	 * session and the broadcast domain for a group.
	 */
	private String peerJid;
	private String myJid;
	private DropDownListView messageList;
	private Button sendButton;
	private Button attachButton;
	private TextView titleView;
	private SessionUser currentUser;
	private User contact;
	/**
	 * Stays null until openChatSession finds both a service and a chat manager.
	 */
	private Chat chat = null;
	ChatListAdapter chatAdapter;
	/**
	 * Checked by bindTogetherService and unbindTogetherService so the service is not bound twice
	 * or unbound when not bound.
	 */
	boolean serviceBound = false;
	/**
	 * Cleared once a history page comes back with fewer than 7 records.
	 */
	boolean hasMoreHistory = true;
	ChatRecord sessionInfo;
	ViewGroup loadingView;

	EditText inputText;
	Button emotionButton;
	RelativeLayout bottomBar;
	private GridView emotionGrid;
	private ImageListAdapter emotionAdapter;
	private Button backButton;
	/**
	 * Static, so every ChatActivity shares one copy. emotionIds and emotionNames are parallel
	 * lists in drawable-field order, and emotionMap maps each text name to its drawable id for the
	 * chat adapter.
	 */
	static List emotionIds = new ArrayList();
	static List emotionNames = new ArrayList();
	private static HashMap emotionMap = new HashMap();
	private KeyBoardDetectLayout keyboardLayout;
	TogetherService togetherService = null;

	/**
	 * Member map for a group session; it is left null for personal sessions.
	 */
	HashMap groupMembers;

	private ServerApi messageStore;
	private ServiceConnection serviceConnection = new ChatServiceConnection(
			this);
	/**
	 * Stops a second registration: onCreate registers first, so the onResume that follows does
	 * nothing.
	 */
	private boolean receiverRegistered = false;

	private ChatBroadcastReceiver messageReceiver;
	private ChatManager chatManager;
	/**
	 * Holds JPEG bytes of the last chosen picture, but only when the compressed size is under
	 * 1048576 bytes.
	 */
	private byte[] imageBytes;
	private Button backspaceButton;
	private GridView attachGrid;
	/**
	 * Set after a successful send so that onPause writes the session record back.
	 */
	boolean messageSent = false;
	Bitmap pendingImage;
	ViewGroup photoPanel;

	/**
	 * Reads the whole asset into a string, returning null on any IOException. The bytes are
	 * decoded once, as UTF-8, after the whole asset is read.
	 */
	public static String readAsset(Context context,
			String filename) {
		try {
			InputStream is = context.getAssets().open(filename);

			byte[] buffer = new byte[1024];

			ByteArrayOutputStream content = new ByteArrayOutputStream();
			// Reads until read returns 0 or -1. The chunks are collected and decoded together so a
			// multi-byte UTF-8 character is never split across two buffers.
			while (true) {
				int length = is.read(buffer);
				if (length > 0) {
					content.write(buffer, 0, length);
				} else {
					break;
				}
			}
			is.close();

			String text = content.toString("UTF-8");
			return text;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void sendLocation(double longitude, double latitude) {
		String content = ChatCommand.buildLocationCommand(
				String.valueOf(longitude), String.valueOf(latitude));
		sendMessage(content, 2);
	}

	/**
	 * Fills the three collections with every drawable whose field name starts with "emotion_",
	 * paired with the text stored under that same name in emotion.json. The lists are appended to,
	 * so callers fill empty ones.
	 */
	public static void loadEmotions(Context context, List emotionIds,
			List emotionNames, HashMap emotionMap) {
		String jsonText = readAsset(context, "emotion.json");
		if (jsonText != null) {
			try {
				JSONObject json = new JSONObject(jsonText);
				// Reflection over the generated drawable id class picks up every emotion image
				// without a hand-kept list.
				Field[] fields = R.drawable.class
						.getDeclaredFields();
				for (Field field : fields) {
					String name = field.getName();
					if (name.startsWith("emotion_")) {
						// The field is static, so the object passed to getInt is ignored.
						int emotionId = field.getInt(R.drawable.class);
						// A drawable with no matching key in the JSON throws JSONException and
						// ends the loop, but entries added before it stay in the collections.
						String emotionName = json.getString(name);
						emotionIds.add(emotionId);
						emotionNames.add(emotionName);
						emotionMap.put(emotionName, emotionId);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Content type 1 is typed text and 2 is a location command. A message that does not go out
	 * (no connection, or the send fails) is neither stored nor shown: a toast says so and the typed
	 * text stays in the box.
	 */
	private void sendMessage(String content, int contentType) {
		Message message = new Message();
		message.setFrom(myJid);
		message.setTo(peerJid);
		message.setBody(content);
		// chat is only set once the service is bound and a chat session is open, so
		// early sends take the else branch.
		if (chat != null && togetherService.isConnected()) {
			try {
				Logger.debug("ChatActivity", "发送消息 to:" + peerJid);
				Logger.debug("ChatActivity", "内容：" + message.getBody());
				chat.sendMessage(message);
			} catch (XMPPException e) {
				e.printStackTrace();
				AppState.INSTANCE.showToast(getString(R.string.SendFailure));
				return;
			}
		} else {
			Logger.debug("ChatActivity", "chat null");
			AppState.INSTANCE.showToast(getString(R.string.SendFailure));
			return;
		}

		// Type 0 is a personal session and 1 a group. For any other type the message is still sent
		// and the input cleared, but nothing is stored or shown.
		switch (sessionInfo.getType()) {
		case 0:
			PersonalMessage person = new PersonalMessage(message);
			person.setSenderId(currentUser.getUid());
			person.setDisplayName(currentUser.getDisplayName());
			person.setAvatar(currentUser.getUidValue());
			person.setIoType(1);
			person.setContentType(contentType);
			person.setStatus(1);
			person.setNickname(sessionInfo.getTargetName());
			person.setName(sessionInfo.getTargetId());
			MessageDbHelper.getInstance().insertPersonalMessage(person);
			chatAdapter.addMessage(person);
			break;
		case 1:
			GroupMessage group = new GroupMessage(message);
			group.setSenderId(currentUser.getUid());
			group.setDisplayName(currentUser.getDisplayName());
			group.setAvatar(currentUser.getUidValue());
			group.setIoType(1);
			group.setContentType(contentType);
			group.setStatus(1);
			group.setGroupId(sessionInfo.getTargetId());
			group.setGroupTitle(sessionInfo.getGroupName());
			group.setName(sessionInfo.getTargetId());
			group.setNickname(sessionInfo.getTargetName());
			MessageDbHelper.getInstance().insertGroupMessage(group);
			chatAdapter.addMessage(group);
			break;
		}

		// Scrolls to the end so the new message is in view.
		messageList.setSelection(chatAdapter.getCount());

		inputText.getText().clear();
		// The last body is kept on the session so onPause can save it as the session's preview
		// content.
		sessionInfo.setContent(message.getBody());
		messageSent = true;

	}

	@Override
	public void initView() {
		messageStore = new ServerApi();
		// The emotion collections are static: fill them only once.
		if (emotionIds.isEmpty())
			ChatActivity.loadEmotions(this, emotionIds, emotionNames, emotionMap);
		currentUser = AppState.INSTANCE.querySession();
		sessionInfo = (ChatRecord) this.getIntent().getExtras()
				.getSerializable("session");
		// The local JID is built from the current user's uid value.
		myJid = ConnectionManager.appendDomain(currentUser.getUidValue());
		if (sessionInfo.getType() == 0) {
			peerJid = ConnectionManager.appendDomain(sessionInfo
					.getPlainTargetName());
			contact = MessageDbHelper.getInstance().getUser(
					sessionInfo.getPlainTargetName());
			// The session title is replaced only when the stored contact exists and its avatar
			// value is non-empty.
			if (contact != null && !StringUtil.isEmpty(contact.getAvatar())) {
				sessionInfo.setTitle(contact.getAvatar());
			}
		} else if (sessionInfo.getType() == 1) {
			peerJid = ConnectionManager.appendBroadcastDomain(sessionInfo
					.getPlainTargetName());
			// Members are looked up by the plain target name, while the activity record is looked
			// up by the full target name.
			groupMembers = MessageDbHelper.getInstance().getActivityMembers(
					sessionInfo.getPlainTargetName());
			HuoDong group = MessageDbHelper.getInstance().getActivity(
					sessionInfo.getTargetName());
			if (group != null && !StringUtil.isEmpty(group.getEndTime())) {
				sessionInfo.setTitle(group.getEndTime());
			}
		}

		Logger.debug("ChatActivity", "发送至:" + peerJid + " sname:"
				+ sessionInfo.getTargetName() + " noprefix:"
				+ sessionInfo.getPlainTargetName());
	}

	@Override
	public void initData() {
		// Uses sessionInfo, contact, groupMembers and the emotion collections, which initView sets
		// up, so initView must run first.
		this.setContentView(R.layout.chat_layout);
		messageList = (DropDownListView) findViewById(R.id.lvChat);
		chatAdapter = new ChatListAdapter(this, emotionMap,
				sessionInfo.getType());
		messageList.setAdapter(chatAdapter);

		loadingView = (ViewGroup) findViewById(R.id.layoutLoading);
		sendButton = (Button) findViewById(R.id.btnSend);

		inputText = (EditText) findViewById(R.id.etInput);
		emotionButton = (Button) findViewById(R.id.btnEmotion);
		bottomBar = (RelativeLayout) findViewById(R.id.layoutEmotion);
		emotionGrid = (GridView) findViewById(R.id.gridEmotion);
		emotionAdapter = new ImageListAdapter(this, emotionIds);
		emotionGrid.setAdapter(emotionAdapter);
		backspaceButton = (Button) findViewById(R.id.btnBackFace);

		keyboardLayout = (KeyBoardDetectLayout) findViewById(R.id.rootLayout);
		backButton = (Button) findViewById(R.id.btnNavBack);
		titleView = (TextView) findViewById(R.id.title);

		attachButton = (Button) findViewById(R.id.btnMore);
		if (sessionInfo.getType() == 1) {
			titleView.setText(sessionInfo.getGroupName());
		} else {
			titleView.setText(sessionInfo.getDisplayName());
		}

		attachGrid = (GridView) findViewById(R.id.gridSendMore);
		MenuAdapter adapter = new MenuAdapter(this);
		attachGrid.setAdapter(adapter);

		photoPanel = (ViewGroup) findViewById(R.id.layoutSendMore);

		// Must come after chatAdapter is created, because it hands the peer or the member map to
		// the adapter.
		refreshHeader();

		// refresh=true loads the newest page from offset 0.
		loadHistory(true);
	}

	@Override
	public void initListeners() {

		// Each listener gets this activity so it can reach the fields and methods here.
		attachButton.setOnClickListener(new PanelToggleClickListener(this));

		keyboardLayout.setKeyboardStateListener(new KeyboardStateListener(this));

		sendButton.setOnClickListener(new SendClickListener(this));

		emotionButton.setOnClickListener(new EmojiButtonClickListener(this));

		backspaceButton.setOnClickListener(new BackspaceClickListener(this));

		emotionGrid.setOnItemClickListener(new EmojiItemClickListener(this));

		messageList.setOnTouchListener(new HidePanelsTouchListener(this));

		messageList.setOnDropDownListener(new ChatVisibilityListener(this));

		backButton.setOnClickListener(new ChatBackListener(this));

		attachGrid.setOnItemClickListener(new AttachMenuItemClickListener(this));
	}

	final void sendTypedText() {
		// Input is trimmed, so a box holding only spaces sends nothing.
		String typedText = inputText.getText().toString().trim();
		if (typedText != null && !"".equals(typedText)) {
			sendMessage(typedText, 1);
		}
	}

	/**
	 * 加载历史消息 加载到adapter中去
	 * */
	public void loadHistory(boolean refresh) {
		// With refresh the query always starts at 0. Otherwise it skips the messages already held:
		// with 14 messages loaded, offset is 14 and up to 7 more are fetched.
		int offset = 0;
		if (!refresh && chatAdapter.getMessageCount() >= 1) {
			offset = chatAdapter.getMessageCount();
		}
		// The row count before loading sets the scroll position afterwards. For example, 14 rows
		// growing to 21 selects position 7.
		int beforeCount = chatAdapter.getCount();
		List records = null;
		if (sessionInfo.getType() == 0) {
			Logger.debug("ChatActivity", "查询聊天记录:" + sessionInfo.getTargetName());
			records = MessageDbHelper.getInstance().getPersonalMessages(
					sessionInfo.getTargetName(), currentUser.getUidValue(), offset,
					7);
		} else if (sessionInfo.getType() == 1) {
			records = MessageDbHelper.getInstance().getGroupMessages(sessionInfo.getTargetName(),
					currentUser.getUidValue(), offset, 7);
		}

		if (records != null) {
			// A short page means the database has no older records, so later pulls are not
			// expected to find more.
			if (records.size() < 7) {
				hasMoreHistory = false;
			}
			chatAdapter.setMessages(records);
			messageList.setSelection(chatAdapter.getCount() - beforeCount);
			// The loading view is hidden only when a query ran; a session of any other type leaves
			// it visible.
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Result code -1 is Activity.RESULT_OK, and request code 3 is the location picker. A NaN
	 * default marks a missing coordinate.
	 */
	public void handleLocationResult(int requestCode, int resultCode,
			Intent data) {
		// 判断是否成功
		if (resultCode == -1) {
			// 处理请求码
			switch (requestCode) {
			case 3:
				Logger.debug("ChatActivity", "onActivityResult");
				// 获取intent返回的数据
				String addr = data.getStringExtra("addr");
				double lon = data.getDoubleExtra("lon", Double.NaN);
				double lat = data.getDoubleExtra("lat", Double.NaN);
				Logger.debug("ChatActivity", "addr => " + addr + " longitude => "
						+ lon + " latitude => " + lat);
				// Both coordinates must be present; a result missing either is dropped without a
				// message.
				if (!Double.isNaN(lon) && !Double.isNaN(lat)) {
					sendLocation(lon, lat);
				}
				break;
			default:
				break;
			}
		}
	}

	public void bindTogetherService() {
		if (!serviceBound) {
			Intent service = new Intent(this, TogetherService.class);
			// Binds through the application context; unbindTogetherService uses the same context,
			// which unbinding needs.
			getApplicationContext().bindService(service, serviceConnection,
					Context.BIND_AUTO_CREATE);
		}
	}

	public void unbindTogetherService() {
		if (serviceBound) {
			getApplicationContext().unbindService(serviceConnection);
		}
	}

	public void createHandler() {
		handler = new ChatMessageHandler(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the location handler first, then to the image handling below, which
		// picks by request code.
		handleLocationResult(requestCode, resultCode, data);
		try {
			String imagePath = AppState.INSTANCE.cacheDir + File.separator
					+ "temp.jpg";
			// Code 90 follows a camera capture to temp.jpg. It opens CropImage for a 1:1 crop at
			// 80 by 80, and that result comes back as code 88.
			if (requestCode == 90) {
				photoPanel.setVisibility(View.GONE);
				File picture = new File(imagePath);

				if (picture.exists()) {
					try {
						Logger.debug("ChatActivity", "截图界面跳转，请求相机数据返回");
						Intent intent = new Intent(this, CropImage.class);
						intent.putExtra("image-path", imagePath);
						intent.putExtra("scale", true);
						intent.putExtra("crop", "true");
						// aspectX aspectY 是宽高的比例
						intent.putExtra("aspectX", 1);
						intent.putExtra("aspectY", 1);
						// outputX,outputY 是剪裁图片的宽高
						intent.putExtra("outputX", 80);
						intent.putExtra("outputY", 80);
						startActivityForResult(intent, 88);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
						Logger.debug("ChatActivity",
								"截图截面跳转异常，没有找到相机类，跳转到截图界面");
						// If CropImage cannot be started, the platform crop action is tried with
						// the same sizes and asks for the bitmap in the returned data.
						Intent cropIntent = new Intent(
								"com.android.camera.action.CROP");
						cropIntent.setDataAndType(Uri.fromFile(picture),
								"image/*");
						cropIntent.putExtra("crop", "true");
						cropIntent.putExtra("aspectX", 1);
						cropIntent.putExtra("aspectY", 1);
						cropIntent.putExtra("outputX", 80);
						cropIntent.putExtra("outputY", 80);
						cropIntent.putExtra("return-data", true);
						startActivityForResult(cropIntent, 88);
					}
				}
			} else if (requestCode == 88) {
				photoPanel.setVisibility(View.GONE);
				File picture = new File(imagePath);
				if (picture.exists()) {
					// With external storage mounted the picture is decoded from temp.jpg.
					// Otherwise the bitmap comes from the "data" extra, and with neither the
					// method returns.
					if (Environment.getExternalStorageState().equals(
							android.os.Environment.MEDIA_MOUNTED)) {
						try {
							Logger.debug("ChatActivity", "相机跳转返回，存在临时图片，开始解析");
							BitmapFactory.Options options = new BitmapFactory.Options();
							// The first decode only reads the dimensions. calculateSampleSize
							// turns them into inSampleSize, and the second decode loads the
							// reduced bitmap.
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(imagePath, options);
							int sampleSize = AppState.INSTANCE
									.calculateSampleSize(options, -1, 14400);
							options.inSampleSize = sampleSize;
							options.inJustDecodeBounds = false;
							pendingImage = BitmapFactory.decodeFile(
									imagePath, options);

						} catch (Exception e) {
							e.printStackTrace();
						} catch (OutOfMemoryError o) {
							o.printStackTrace();
						}
					} else if (data != null && data.getExtras() != null) {
						pendingImage = (Bitmap) data.getExtras().get("data");
					} else {
						return;
					}

					ByteArrayOutputStream bos = null;
					try {
						Logger.debug("ChatActivity", "解压缩图片");
						bos = new ByteArrayOutputStream(1024);

						// If decoding failed, pendingImage is null and compress throws. The catch
						// below takes it, and the finally still deletes the temp file.
						pendingImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						byte[] bytes = bos.toByteArray();
						// Above 5242880 bytes the picture is rejected with a toast. From 1048576
						// to 5242880 bytes a toast is shown and imageBytes is left unchanged. For
						// example, 2000000 bytes gives a toast and no stored bytes; only a size
						// under 1048576 is kept.
						if (bytes.length <= 5242880) {
							if (bytes.length >= 1048576) {
								Toast.makeText(this,
										"图片大于1M，可能会消耗很多流量",
										Toast.LENGTH_LONG).show();
							} else {
								imageBytes = bytes;
							}
						} else {
							Toast.makeText(this,
									"上传图片不能大于1M",
									Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (bos != null) {
								bos.close();
							}
							// 删除临时文件
							AppState.INSTANCE
									.deleteFile(imagePath, true);
						} catch (IOException e) {
							Log.e("error.record", "onActivityResult"
									+ "2##" + e.toString());
						}
					}
				}
			} else if (requestCode == 89) {
				// Code 89 decodes temp.jpg in the same way, but without first checking that the
				// file exists.
				photoPanel.setVisibility(View.GONE);
				if (Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(imagePath, options);
						int sampleSize = AppState.INSTANCE
								.calculateSampleSize(options, -1, 14400);
						options.inSampleSize = sampleSize;
						options.inJustDecodeBounds = false;
						pendingImage = BitmapFactory.decodeFile(imagePath,
								options);

					} catch (Exception e) {
						e.printStackTrace();
					} catch (OutOfMemoryError o) {
						o.printStackTrace();
					}

				} else if (data != null && data.getExtras() != null) {
					pendingImage = (Bitmap) data.getExtras().get("data");
				} else {
					return;
				}

				// Unlike the code-88 branch, a failed decode skips compression and temp-file
				// deletion.
				if (pendingImage != null) {
					ByteArrayOutputStream bos = null;
					try {
						bos = new ByteArrayOutputStream(1024);
						pendingImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						byte[] bytes = bos.toByteArray();

						if (bytes.length <= 5242880) {
							if (bytes.length >= 1048576) {
								Toast.makeText(this,
										"上传图片大于1M",
										Toast.LENGTH_LONG).show();
							} else {
								imageBytes = bytes;
							}
						} else {
							Toast.makeText(this,
									"图片超过1M",
									Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (bos != null) {
								bos.close();
							}
							// 删除临时文件
							AppState.INSTANCE
									.deleteFile(imagePath, true);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			}
		} catch (Exception e) {
			Log.e("error.myinfo", "onActivityResult" + "##"
					+ e.toString());
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the handler exists before the receiver is registered, and the service is
		// bound last.
		createHandler();
		registerMessageReceiver();
		bindTogetherService();
	}

	@Override
	protected void onDestroy() {
		unbindTogetherService();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (messageSent) {
			Logger.debug("ChatActivity", "更新会话:"
					+ sessionInfo.getDisplayName() + " sname:"
					+ sessionInfo.getPlainTargetName());
			// Status 0 and the current time are written only when this visit sent something.
			sessionInfo.setStatus(0);
			sessionInfo.setTime(new Date().getTime());
			MessageDbHelper.getInstance().updateSession(sessionInfo);
		}
		// The receiver is dropped on every pause and registered again in onResume.
		unregisterMessageReceiver();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerMessageReceiver();
	}

	public void openChatSession() {
		if (togetherService != null) {
			chatManager = togetherService.getChatManager();
			if (chatManager != null) {
				Logger.debug("ChatActivity", "sendToJID");
				// No message listener is attached to this Chat object.
				chat = chatManager.createChat(peerJid,
						null);
			}
		}
	}

	public void refreshHeader() {
		// Reads the type field directly; any type other than 0 or 1 leaves the adapter unchanged.
		switch (sessionInfo.type) {
		case 0:
			// 刷新头部
			chatAdapter.setPeer(contact);
			break;
		case 1:
			chatAdapter.setGroupMembers(groupMembers);
			break;
		}
	}

	public void hideKeyboard() {
		// Both the focused view and its window token must exist before the soft keyboard can be
		// hidden.
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void registerMessageReceiver() {
		// 注册
		if (!receiverRegistered) {
			Logger.debug("ChatActivity", "注册监听");
			// Listens for four actions. The receiver object is created once and reused on each
			// registration.
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.xbcolcy.wetogether.new_message_in_coming");
			filter.addAction("con.xbcolcy.wetogether.connection_successful");
			filter.addAction("com.xbcolcy.wetogether.cysession_changed");
			filter.addAction("com.xbcocly.wetogether.cyhdmember_changed");
			if (messageReceiver == null) {
				messageReceiver = new ChatBroadcastReceiver(this);
			}
			registerReceiver(messageReceiver, filter);
			receiverRegistered = true;
		}
	}

	public void unregisterMessageReceiver() {
		// Clears the flag and unregisters whenever a receiver object exists.
		if (messageReceiver != null) {
			Logger.debug("ChatActivity", "取消监听");
			receiverRegistered = false;
			unregisterReceiver(messageReceiver);
		}
	}

}
