/*
 * Starts the photo source chosen in the profile's photo dialog: index 0 launches the camera and
 * index 1 a gallery pick with a square crop, while other indices do nothing. Both paths clear the
 * activity's bitmap and delete any earlier temp.jpg in AppState's upload directory, then direct
 * the new picture to that same path. Results return to the activity under request code 3 for the
 * camera and 2 for the gallery.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;

import java.io.File;

class ProfilePhotoDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: // 拍摄照片
                try {
                    // Cleared first so no earlier picture stays on the activity while a new one is
                    // taken.
                    this.activity.bitmap = null;

                    String newFileName = AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";
                    Logger.info("MineProfileActivity", "相机图片缓存地址:" + newFileName);
                    AppState.INSTANCE.deleteFile(newFileName, false);

                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    String status = Environment.getExternalStorageState();
                    // An output path is set only when external storage is mounted; otherwise the
                    // camera starts without one. A failure while creating the folder is only
                    // logged.
                    if (status.equals(Environment.MEDIA_MOUNTED)) {
                        try {
                            File dir = new File(AppState.INSTANCE.uploadDir);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(newFileName)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.error("MineProfileActivity", "从相机获取图片错误：" + e.getMessage());
                        }
                    }
                    // Any exception while preparing or launching is caught below and logged, and
                    // the dialog is dismissed either way.
                    this.activity.startActivityForResult(intent, 3);
                } catch (Exception e) {
                    Log.e("error.myinfo", "btnCamera##" + e.toString());
                }
                dialog.dismiss();
                break;
                
            case 1: // 图片文件
                try {
                    this.activity.bitmap = null;

                    String newFileName = AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";
                    AppState.INSTANCE.deleteFile(newFileName, false);

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Asks the picker to crop to a 1:1 aspect at 80 by 80 pixels.
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 80);
                    intent.putExtra("outputY", 80);
                    File dir = new File(AppState.INSTANCE.uploadDir);
                    // Creates the upload folder when it is not yet a directory, so the crop output
                    // path can be written.
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(newFileName)));
                    this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.HintChooseGallery)), 2);
                } catch (Exception e) {
                    Log.e("error.myinfo", "btnMyfile##" + e.toString());
                }
                dialog.dismiss();
                break;
                
            default:
                break;
        }        
    }
    
    ProfilePhotoDialogListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
