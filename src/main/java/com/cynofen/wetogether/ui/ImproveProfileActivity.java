/*
 * Collects profile details for a new account before it is saved: nickname, gender, birthday and an
 * optional avatar photo. initView must run before initData, because initData fills the views from
 * the userInfo and calendar that initView builds from the email and password extras. The avatar
 * goes through onActivityResult in two paths. One path takes a photo (request 3), crops it
 * (request 1) and checks its size. The other path takes a picture directly (request 2) and checks
 * its size. An image that passes the check is kept in imageBytes, and imageSelected is set for the
 * listeners that save the profile.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.Md5Util;
import com.cynofen.wetogether.cropimage.CropImage;
import com.cynofen.wetogether.database.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class ImproveProfileActivity extends BaseInputActivity {
	@Override
	public void initView() {
		
		// Both extras are required. A missing bundle, or a null password, fails here or at
		// getBytes below.
		Bundle bundle = getIntent().getExtras();
		email = bundle.getString("email");
		password = bundle.getString("password");
		Logger.log(TAG,"email:"+email);
		friendStore = new AppDatabase(this);
		userInfo=new SessionUser();
		userInfo.setEmail(email);
		userInfo.setPassword(password);
		// The login password is stored as the MD5 hex digest of the plain password's bytes, next
		// to the plain value.
		userInfo.setLoginPassword(Md5Util.md5Hex(password.getBytes()));
		calendar=DateUtils.parseDate(userInfo.getBirthday());
		apiClient=new ServerApi();
	}
	private ViewGroup rootView;
	private Button backButton;
	private Button saveButton;
	EditText  nicknameEdit;
	RadioButton maleRadio;
	private RadioButton femaleRadio;
	TextView  birthdayView;
	private ImageView avatarView;
	SessionUser userInfo;
	AppDatabase friendStore;
	ServerApi apiClient;
	/**
	 * The checked state comes from userInfo.getSex(): 1 checks male and clears female, and any
	 * other value checks female.
	 */
	public void updateGender(int sex){
		if(userInfo.getSex()==1){
			femaleRadio.setChecked(false);
			maleRadio.setChecked(true);
		}
		else{
			femaleRadio.setChecked(true);
			maleRadio.setChecked(false);
		}
	}
	private DatePickerDialog datePickerDialog;
	public void showDatePicker(){
		// The dialog is built once and seeded from calendar. Later calls reuse it, so it reopens
		// on the date last picked in it, not on a fresh read of calendar.
		if (datePickerDialog==null) {
			datePickerDialog = new DatePickerDialog(this, 
					new BirthdayDateSetListener(this), 
				calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		}
		datePickerDialog.show();
	}
	Calendar calendar;
	public final String TAG="ImproveProfileActivity";
	String email;
	private String password;
	@Override
	public void initData() {
	
		setContentView(R.layout.improve_profile);
		
		rootView=(ViewGroup) findViewById(R.id.rootLayout);
		backButton=(Button) findViewById(R.id.btnNavBack);
		saveButton=(Button) findViewById(R.id.save);
		
		avatarView=(ImageView) findViewById(R.id.ivAvatar);
		nicknameEdit=(EditText) findViewById(R.id.editNickname);
		maleRadio=(RadioButton) findViewById(R.id.radioMale);
		femaleRadio=(RadioButton) findViewById(R.id.radioFemale);
		birthdayView=(TextView) findViewById(R.id.tvBirthday);
		// The nickname field starts with the account's uid value, not a separate nickname.
		nicknameEdit.setText(userInfo.getUidValue());
		birthdayView.setText(userInfo.getBirthday());
		updateGender(userInfo.getSex());
	}

	@Override
	public void initListeners() {
	
		backButton.setOnClickListener(new ProfileSkipListener(this));
	    saveButton.setOnClickListener(new ProfileSaveClickListener(this));
	    avatarView.setOnClickListener(new AvatarPickButtonListener(this));
		maleRadio.setOnClickListener(new SexToggleListener(this));
		femaleRadio.setOnClickListener(new SexSwitchListener(this));
		birthdayView.setOnClickListener(new BirthdayClickListener(this));
	}
	
	/**
	 * Built at construction time with this activity, so the listener exists before any view is
	 * bound.
	 */
	DialogInterface.OnClickListener clickListener = 
			new AvatarSourceDialogListener(this);

	/**
	 * Filled only by onActivityResult. imageBytes and imageSelected change together, and only when
	 * the compressed image passes the size check.
	 */
	Bitmap bitmap;
	byte imageBytes[];
	boolean imageSelected=false;
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every branch shares this one temp file under the app's upload directory. The crop and
		// photo branches delete it when they finish, whether or not the image is accepted.
		final String tmpImage = AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";
		try {
			// The photo is written to tmpImage, and it is then sent for a square 80x80 crop whose
			// result comes back as request 1.
			if(requestCode==3){ //启动裁剪
				File fp = new File(tmpImage);
				if (fp.exists()) {
					try {
						Intent intent = new Intent(ImproveProfileActivity.this, CropImage.class);
		            	intent.putExtra("image-path", tmpImage);
		            	intent.putExtra("scale", true);
		            	intent.putExtra("aspectX", 1);
		            	intent.putExtra("aspectY", 1);
		            	intent.putExtra("outputX", 80);
		            	intent.putExtra("outputY", 80);
		            	startActivityForResult(intent, 1);
					} catch (ActivityNotFoundException nfe) {
    					nfe.printStackTrace();

    		            Intent intent = new Intent("com.android.camera.action.CROP");
    		            intent.setDataAndType(Uri.fromFile(fp), "image/*");
    		            intent.putExtra("crop", "true");
    		            intent.putExtra("aspectX", 1); 
    		            intent.putExtra("aspectY", 1);
    		            intent.putExtra("outputX", 80);
    		            intent.putExtra("outputY", 80);
    		            intent.putExtra("return-data", true);
    		            startActivityForResult(intent, 1);
    				}
				}				
			}
			if (requestCode==1) {//裁剪返回
				File file=new File(tmpImage);
				// A cancelled crop drops the photo.
				if (resultCode != RESULT_OK) {
					file.delete();
				}
				if (!file.exists()) {
					return;
				}
				// With storage mounted, the file is read in two passes. The first pass gets only
				// the bounds, which go to calculateSampleSize with a target of 120*120 = 14400
				// pixels, and the second pass decodes at that sample size. Otherwise the bitmap
				// comes from the intent's "data" extra.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(tmpImage, options);
						options.inSampleSize=AppState.INSTANCE.calculateSampleSize(options,-1, 120*120);
						options.inJustDecodeBounds = false;
						bitmap = BitmapFactory.decodeFile(tmpImage, options);
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}
				else{
					if (data==null || data.getExtras()==null) {
						return;
					}
					bitmap=(Bitmap) data.getExtras().get("data");
				}	
				
				// If decoding failed and bitmap is null, compress throws, and the catch below logs
				// it. The finally block still deletes the temp file.
				ByteArrayOutputStream out = null;
				try {
					out = new ByteArrayOutputStream(1024);
					//压缩图片
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					byte[] byteb = out.toByteArray();
					// Limits are 5*1024*1024 = 5,242,880 and 1024*1024 = 1,048,576 bytes. For
					// example, 600,000 bytes is accepted, 2,000,000 only shows a toast, and
					// 6,000,000 shows the other toast. Only images under 1 MiB are kept.
					if(byteb.length>1024*1024*5){  //不得大于5M
						Toast.makeText(this, "上传图片不能大于1M", Toast.LENGTH_LONG).show();
					}
					else if(byteb.length>=1024*1024){
						Toast.makeText(this, "图片大于1M，可能会消耗很多流量", Toast.LENGTH_LONG).show();
					}
					else{
						imageBytes=byteb;
						avatarView.setImageBitmap(bitmap);
						imageSelected=true;
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					try {
						if (out != null) {
							out.close();
						}
						AppState.INSTANCE.deleteFile(tmpImage,true);
					} catch (IOException e) {
						Log.e("error.record", "onActivityResult2##"+e.toString());
					}
				}			
			}
			
			//照片
			if (requestCode==2) {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(tmpImage, options);
						options.inSampleSize=AppState.INSTANCE.calculateSampleSize(options,-1, 120*120);
						options.inJustDecodeBounds = false;
						bitmap = BitmapFactory.decodeFile(tmpImage, options);
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}
				else{
					if (data==null || data.getExtras()==null ) {
						return;
					}
					bitmap=(Bitmap) data.getExtras().get("data");
				}	
				
				if (bitmap!=null) {
					ByteArrayOutputStream out=null;
					try {
						out =  new ByteArrayOutputStream(1024);
						//压缩图片
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						byte[] byteb = out.toByteArray();
						// Same thresholds as above: only a JPEG under 1,048,576 bytes is stored.
						// Both larger bands only warn.
						if(byteb.length>1024*1024*5){
							Toast.makeText(this, "图片超过1M",
									Toast.LENGTH_SHORT).show();
						}
						else if(byteb.length>=1024*1024){
							Toast.makeText(this, "上传图片大于1M", Toast.LENGTH_LONG)
							.show();
						}
						else{
							imageBytes=byteb;
							avatarView.setImageBitmap(bitmap);
							imageSelected=true;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					} finally{
						try {
							if(out!=null)
								out.close();
							AppState.INSTANCE.deleteFile(tmpImage,true);
						} catch (IOException e) {
							e.printStackTrace();
						}								
					}				
				}
				
			}
		} catch (Exception e) {
			Log.e("error.myinfo", "onActivityResult##"+e.toString());
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
	
	
}
