/*
 * Shows the session user's profile and lets each field and the avatar be edited. initView creates
 * the server API, local database and image loader, initData fills the views from the SessionUser,
 * and initListeners attaches one click listener to each editable row. Edited values come back
 * through onActivityResult. For request codes 10, 11, 14, 15 and 16, handleResult records the code
 * in the requestCode field and passes the value to a ProfileUpdateTask. Codes 3 (camera) and 1
 * (crop) turn the shared temp.jpg into a bitmap, and so does code 2. That bitmap is
 * JPEG-compressed and size-checked, and it is uploaded by AvatarUploadTask through the bitmap and
 * imageBytes fields.
 */
package com.cynofen.wetogether.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.SimpleItem;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.cropimage.CropImage;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.database.CityDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class MineProfileActivity extends BaseInputActivity
{
	ServerApi profileRequest;
	SessionUser user;
	AppDatabase profileLoader;
	
	ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    
    ImageView previewView;
    
    private TextView userIdView;
    TextView ageView;
    private ImageView avatarView;
    
    TextView nicknameView;
    TextView signatureView;
    TextView sexView;
    TextView creditView;
    TextView areaView;
    TextView workView;
    TextView interestView;
    
    private LinearLayout creditRow;
    private LinearLayout avatarRow;
    private LinearLayout nicknameRow;
    private LinearLayout signatureRow;
    private LinearLayout sexRow;
    private LinearLayout ageRow;
    private LinearLayout areaRow;
    private LinearLayout workRow;
    private LinearLayout interestRow;
    
    private Button backButton;
    
    /**
     * Holds the request code of the last accepted edit. It is written just before each
     * ProfileUpdateTask starts, and the task receives only the new value.
     */
    int requestCode;
    /**
     * The last decoded avatar bitmap. It stays set after an upload, and a later decode failure can
     * leave the earlier bitmap in place.
     */
    Bitmap bitmap;
	/**
	 * JPEG bytes of the accepted avatar, assigned only when their size is under 1 MiB and just
	 * before AvatarUploadTask runs.
	 */
	byte[] imageBytes;
	Calendar calendar;
    
    DialogInterface.OnClickListener photoDialogListener = new ProfilePhotoDialogListener(this);
	
	@Override
	public void initView()
	{
		this.profileRequest = new ServerApi();
		this.user = AppState.INSTANCE.querySession();
		this.profileLoader = new AppDatabase(this);
		
		this.imageLoader = FileCacheManager.getInstance().getImageLoader();
		// The same default avatar drawable is passed for each of the three image states, so
		// loading, empty and failed loads all show it.
		this.displayOptions = FileCacheManager.getInstance().buildDisplayOptions(R.drawable.user_avatar, R.drawable.user_avatar, R.drawable.user_avatar, true, true);
	}
	
	protected void handleResult(int requestCode, int resultCode, Intent data)
	{
	    // -1 is Activity.RESULT_OK. Cancelled results, and results without an Intent, are ignored
	    // here.
	    if(resultCode == -1 && data != null)
        {
            Bundle extras = data.getExtras();
            if(extras != null)
            {
            	// requestCode is stored before the switch, so it is updated even when the returned
            	// value turns out empty and no task starts.
            	this.requestCode = requestCode;
                switch(requestCode)
                {
                // Nickname result (the log labels it as such). Null or empty strings are dropped,
                // so a cleared field never reaches the server.
                case 10:
                    String result13 = extras.getString("result");
                    Logger.log("MineProfileActivity", (new StringBuilder("更改后昵称:")).append(result13).toString());
                    if(!StringUtil.isEmpty(result13))
                    	new ProfileUpdateTask(this).execute(result13);
                    break;

                case 11:
                    String result14 = extras.getString("result");
                    if(!StringUtil.isEmpty(result14))
                        new ProfileUpdateTask(this).execute(result14);
                    break;

                // This editor returns a SimpleItem rather than a string, so it is read with
                // getSerializable and only checked for null.
                case 14:
                    SimpleItem result17 = (SimpleItem)extras.getSerializable("result");
                    if(result17 != null)
                        new ProfileUpdateTask(this).execute(result17);
                    break;

                case 15:
                    String result18 = extras.getString("result");
                    if(!StringUtil.isEmpty(result18))
                        new ProfileUpdateTask(this).execute(result18);
                    break;

                case 16:
                    String result19 = extras.getString("result");
                    if(!StringUtil.isEmpty(result19))
                        new ProfileUpdateTask(this).execute(result19);
                    break;

                // Image codes 1, 2 and 3 fall through here and are handled in onActivityResult.
                default:
                    break;
                }
            }
        }
	}
	
	@Override
	public void initData()
	{	
		setContentView(R.layout.mineprofile);
	    this.userIdView = (TextView)findViewById(R.id.tvUserID);
	    this.ageView = (TextView)findViewById(R.id.tvAge);
	    this.avatarView = (ImageView)findViewById(R.id.ivAvatar);
	    
	    this.nicknameView =(TextView)findViewById(R.id.tvNickname);
	    this.signatureView = (TextView)findViewById(R.id.tvSignature);
	    this.sexView = (TextView)findViewById(R.id.tvSex);
	    this.creditView = (TextView)findViewById(R.id.tvCredit);
	    this.areaView = (TextView)findViewById(R.id.tvArea);
	    this.workView = (TextView)findViewById(R.id.tvWork);
	    this.interestView = (TextView)findViewById(R.id.tvInterest);
	    
	    this.creditRow = (LinearLayout)findViewById(R.id.layoutCredit);
	    this.avatarRow = (LinearLayout)findViewById(R.id.layoutAvatar);
	    this.nicknameRow = (LinearLayout)findViewById(R.id.layoutNicname);
	    this.signatureRow = (LinearLayout)findViewById(R.id.layoutSignature);
	    this.sexRow = (LinearLayout)findViewById(R.id.layoutSex);
	    this.ageRow = (LinearLayout)findViewById(R.id.layoutAge);
	    this.areaRow = (LinearLayout)findViewById(R.id.layoutArea);
	    this.workRow = (LinearLayout)findViewById(R.id.layoutWork);
	    this.interestRow = (LinearLayout)findViewById(R.id.layoutInterest);
	    this.backButton = (Button)findViewById(R.id.btnNavBack);	    
	    this.previewView = (ImageView)findViewById(R.id.ivFullScreenImage);


	    
		userIdView.setText(this.user.getUidText());//用户id 姓名
		ageView.setText(String.valueOf(this.user.getAge()));//年龄
		nicknameView.setText(this.user.getDisplayName());//昵称
		signatureView.setText(this.user.getSignature());//签名
		// Only a value of exactly 1 shows Male; 0 or any other value shows Female.
		if(this.user.getSex() == 1) { //性别
			sexView.setText(getString(R.string.Male));
		} else {
			sexView.setText(getString(R.string.Female));
		}
		// The credit score number is followed by the score-unit string.
		creditView.setText(this.user.getNetScore()+getString(R.string.fenshu));//信用
		// The login answer carries only the city id; its name comes from the city database.
		SimpleItem city = new CityDatabase(this).queryCity(this.user.getCityId());
		areaView.setText(city != null ? city.getName() : this.user.getCityName());//地点(地理位置)
		workView.setText(this.user.getWork());//工作
		interestView.setText(this.user.getInterests());//兴趣
		// Resolves the avatar to a path in the app image directory; the display options show the
		// default avatar while it loads or if it fails.
		String firstImagePath = FileCacheManager.getInstance().getLocalImagePath(this.user.getAvatar(), AppState.INSTANCE.imageDir);
		this.imageLoader.displayImage(firstImagePath, this.avatarView, this.displayOptions);
	}
	
	@Override
	public void initListeners()
	{
		// Tapping the avatar shows the full-screen preview, and tapping the preview hides it
		// again; onKeyDown also closes it on back.
		this.avatarView.setOnClickListener(new ProfileAvatarShowListener(this));
		this.previewView.setOnClickListener(new ProfileAvatarHideListener(this));
		this.avatarRow.setOnClickListener(new ProfilePhotoClickListener(this));
		this.backButton.setOnClickListener(new ProfileCloseListener(this));
	    this.nicknameRow.setOnClickListener(new ProfileNicknameEditListener(this));    
	    this.signatureRow.setOnClickListener(new ProfileSignatureEditListener(this));
	    this.sexRow.setOnClickListener(new ProfileGenderClickListener(this));
	    this.ageRow.setOnClickListener(new ProfileBirthdayClickListener(this));
	    this.areaRow.setOnClickListener(new ProfileCityClickListener(this));
	    this.workRow.setOnClickListener(new ProfileWorkEditListener(this));
	    this.interestRow.setOnClickListener(new ProfileInterestEditListener(this));
	    
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// handleResult runs for every result first; the image branches below are independent of it
		// and check requestCode again.
		handleResult(requestCode, resultCode, data);
			try{
				// The camera, crop and code-2 branches all share this temp file path.
				String sdCardFile = AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";
				
			    // Code 3 means the camera has returned. If its photo file exists, a square 80x80
			    // crop is started with request code 1, which routes the cropped result to the
			    // branch below.
			    if(requestCode == 3)
			    {
			        File tempFile = new File(sdCardFile);
			        if(tempFile.exists()) {
			        	try {
			        		Logger.log("MineProfileActivity", "截图界面跳转，请求相机数据返回");
			        		Intent mintent = new Intent(this, CropImage.class);
							mintent.putExtra("image-path", sdCardFile);
							mintent.putExtra("scale", true); 
							mintent.putExtra("aspectX", 1);  
							mintent.putExtra("aspectY", 1);  
							mintent.putExtra("outputX", 80);  
							mintent.putExtra("outputY", 80);
							startActivityForResult(mintent, 1);
			        	} catch(ActivityNotFoundException e) {
			        		e.printStackTrace();
			        		Logger.log("MineProfileActivity", "截图截面跳转异常，没有找到相机类，跳转到截图界面");
			        		// If the in-app CropImage activity cannot be started, this falls back
			        		// to the system crop intent with the same 1:1, 80x80 settings.
			        		// return-data asks for the bitmap in the result extras.
			        		Intent intent = new Intent("com.android.camera.action.CROP");
			                intent.setDataAndType(Uri.fromFile(tempFile), "image/*");
			                intent.putExtra("crop", "true");
			                intent.putExtra("aspectX", 1);
			                intent.putExtra("aspectY", 1);
			                intent.putExtra("outputX", 80);
			                intent.putExtra("outputY", 80);                
			                intent.putExtra("return-data", true);			                
			                startActivityForResult(intent, 1);
			        	}
					}
			    } else if(requestCode == 1) {
			    	File tempFile = new File(sdCardFile);
			    	// A cancelled crop drops the photo.
			    	if(resultCode != RESULT_OK)
			    		tempFile.delete();
                	if(tempFile.exists()) {
                		// "mounted" is the value of Environment.MEDIA_MOUNTED.
                		if(Environment.getExternalStorageState().equals("mounted")) {
							try {
								Logger.log("MineProfileActivity", "相机跳转返回，存在临时图片，开始解析");
								
								BitmapFactory.Options option = new BitmapFactory.Options();
					            // This is a two-pass decode. The first pass reads only the image
					            // bounds, AppState derives a sample size from them, and the second
					            // pass loads a reduced bitmap.
					            option.inJustDecodeBounds = true;
					            
					            BitmapFactory.decodeFile(sdCardFile, option);
					            int scale = AppState.INSTANCE.calculateSampleSize(option, -1, 14400);
					            option.inSampleSize = scale;
					            option.inJustDecodeBounds = false;
								bitmap = BitmapFactory.decodeFile(sdCardFile, option);
							} catch(Exception e) {
								e.printStackTrace();
							} catch(OutOfMemoryError reason) {
								reason.printStackTrace();
							}
						} else {
							// Without mounted storage, the bitmap comes from the crop result's
							// "data" extra. If that is absent, the method returns before the
							// finally block below, so the temp file is not deleted.
							if (data != null && data.getExtras() != null) {
								bitmap = (Bitmap)data.getExtras().get("data");						
							} else {
								return;
							}					
						}
                		ByteArrayOutputStream bos = null;
                		try {
                			Logger.log("MineProfileActivity", "解压缩图片");
                			
                			bos = new ByteArrayOutputStream(1024);
                			// Quality 100 gives the largest JPEG, and its byte length decides
                			// acceptance. If bitmap is null, this throws NullPointerException,
                			// which the catch logs, and the temp file is still removed in finally.
                			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                			byte buf[] = bos.toByteArray();
                			// 0x500000 is 5 MiB and 0x100000 is 1 MiB. An 800 KB result is
                			// uploaded, a 2 MB result shows the large-image hint without
                			// uploading, and a 6 MB result shows the limit hint.
                			if(buf.length <= 0x500000) {
                				if(buf.length >= 0x100000) {
                					Toast.makeText(this, getString(R.string.HintLargeImage), Toast.LENGTH_LONG).show();
                				} else {
                					this.imageBytes = buf;
                					this.avatarView.setImageBitmap(this.bitmap);
                					new AvatarUploadTask(this).execute(new Void[0]);
                				}
							} else {
								Toast.makeText(this, getString(R.string.HintLargeImageLimit), Toast.LENGTH_LONG).show();
							}
                		} catch(Exception e) {
                			e.printStackTrace();
                		} finally {
                			try{
	                			if (bos != null)
	                				bos.close();
	                    		// The temp photo is removed whether or not the image was accepted,
	                    		// so the next capture starts fresh.
	                    		AppState.INSTANCE.deleteFile(sdCardFile, true);
	                    	}catch (IOException e) {
	                    		Log.e("error.record", "onActivityResult2##" + e.toString());
	                    	}
                		}
                	}
			    }
			    else
			    if(requestCode == 2)
			    {
			    	// Unlike the crop branch, this branch checks neither resultCode nor whether
			    	// the file exists. BitmapFactory.decodeFile returns null for a missing or
			    	// unreadable file.
			    	String emulated_storage_target = AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";
			    	if(Environment.getExternalStorageState().equals("mounted"))
                    {
			    		try{
	                        BitmapFactory.Options option = new BitmapFactory.Options();
				            option.inJustDecodeBounds = true;
				            
				            BitmapFactory.decodeFile(emulated_storage_target, option);
				            int scale = AppState.INSTANCE.calculateSampleSize(option, -1, 14400);
				            option.inSampleSize = scale;
				            option.inJustDecodeBounds = false;
	                        bitmap = BitmapFactory.decodeFile(emulated_storage_target, option);
			    		} catch(Exception e) {
			    			e.printStackTrace();
			    		} catch(OutOfMemoryError reason) {
			    			reason.printStackTrace();
			    		}
                    } else {
                    	if(data != null && data.getExtras() != null) {
		                	bitmap = (Bitmap)data.getExtras().get("data");
		                } else {
		                    return;
		                }
                    }
			    	
			    	// The null check skips compression when no bitmap is available, and then the
			    	// temp file is not deleted here.
			    	if(bitmap != null) {
			    		ByteArrayOutputStream bos = null;;
			    		try {
			    			bos = new ByteArrayOutputStream(1024);
            				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            				byte buf[] = bos.toByteArray();
            				if(buf.length <= 0x500000) {
            					if(buf.length >= 0x100000) {
            						Toast.makeText(this, getString(R.string.HintLargeImage), Toast.LENGTH_LONG).show();
            					} else {
            						this.imageBytes = buf;
            						this.avatarView.setImageBitmap(this.bitmap);
            						new AvatarUploadTask(this).execute(new Void[0]);
            					}
							} else {
								// The size rules match the crop branch, except that the over-limit
								// hint uses the short toast duration.
								Toast.makeText(this, getString(R.string.HintLargeImageLimit), Toast.LENGTH_SHORT).show();
							}
			    		} catch(Exception e) {
                			e.printStackTrace();
                		} finally {
                			try{
	                			if (bos != null)
	                				bos.close();
	                			AppState.INSTANCE.deleteFile(emulated_storage_target, true);
                			} catch (IOException e) {
                				e.printStackTrace();
                			}
                		}
                    }
			    }
			} catch(Exception er) {
				// Any exception escaping the branches above is logged and swallowed, so the screen
				// stays open.
				Log.e("error.myinfo", "onActivityResult##"+er.toString());
			} catch(OutOfMemoryError reason) {
				reason.printStackTrace();
			}

    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        boolean consumed = true;
        // 4 is KeyEvent.KEYCODE_BACK and 0 is View.VISIBLE. While the preview is showing, back
        // only hides it and reports the key as consumed.
        if(keyCode == 4 && this.previewView.getVisibility() == 0) {
        	this.previewView.setVisibility(View.GONE);
        } else {
        	consumed = super.onKeyDown(keyCode, event);
        }
        
        return consumed;
    }


}
