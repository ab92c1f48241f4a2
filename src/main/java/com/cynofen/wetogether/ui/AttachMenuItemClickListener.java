/*
 * Handles taps on the chat attach menu by the tapped item's view id: id 2 opens an image picker
 * that asks for an 80 by 80 square crop, id 3 opens the camera, and id 4 hands off to AppState
 * with fixed arguments. The picker and the camera both write to temp.jpg in AppState's upload
 * directory and report back to ChatActivity under request codes 89 and 90, so the activity's
 * result handling must use that same path. Both clear the activity's pendingImage first, and any
 * other id does nothing.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;

import java.io.File;

class AttachMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;

    AttachMenuItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dispatches on the clicked view's id rather than the list position, so the menu's item
        // views must carry these ids.
        switch(view.getId()) {
            case 2:
                Logger.info("ChatActivity", "call gallery");

                try {
                    // Cleared before launching, so until a result arrives the activity holds no
                    // pending image from an earlier attach.
                    this.activity.pendingImage = null;
                    String tempPath = String.valueOf(AppState.INSTANCE.uploadDir) + File.separator + "temp.jpg";
                    // Removes any earlier temp.jpg, so no stale file from a previous attach stays
                    // at the path the picker writes to.
                    AppState.INSTANCE.deleteFile(tempPath, false);
                    Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    pickIntent.setType("image/*");
                    // These extras ask the picking app to crop to a 1:1 aspect and scale the
                    // result to 80 by 80 pixels.
                    pickIntent.putExtra("crop", "true");
                    pickIntent.putExtra("aspectX", 1);
                    pickIntent.putExtra("aspectY", 1);
                    pickIntent.putExtra("outputX", 80);
                    pickIntent.putExtra("outputY", 80);
                    File uploadDir = new File(AppState.INSTANCE.uploadDir);
                    // The output folder must exist before the picker writes temp.jpg into it.
                    if(!uploadDir.isDirectory()) {
                        uploadDir.mkdirs();
                    }

                    pickIntent.putExtra("output", Uri.fromFile(new File(tempPath)));
                    this.activity.startActivityForResult(Intent.createChooser(pickIntent, "请选择相册"), 89);
                } catch (Exception e) {
                    Log.e("error.myinfo", "btnMyfile##" + e.toString());
                }
                break;
            case 3:
                try {
                    this.activity.pendingImage = null;
                    String tempPath = String.valueOf(AppState.INSTANCE.uploadDir) + File.separator + "temp.jpg";
                    Logger.info("ChatActivity", "相机图片缓存地址:" + tempPath);
                    AppState.INSTANCE.deleteFile(tempPath, false);
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Only direct the camera output to a file when external storage is available
                    if(Environment.getExternalStorageState().equals("mounted")) {
                        try {
                            File uploadDir = new File(AppState.INSTANCE.uploadDir);
                            if(!uploadDir.exists()) {
                                uploadDir.mkdirs();
                            }

                            captureIntent.putExtra("output", Uri.fromFile(new File(tempPath)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.error("ChatActivity", "从相机获取图片错误：" + e.getMessage());
                        }
                    }

                    // The capture intent starts whether or not an output file was set above.
                    this.activity.startActivityForResult(captureIntent, 90);
                } catch (Exception e) {
                    Log.e("error.myinfo", "btnCamera##" + e.toString());
                }

                Logger.info("ChatActivity", "call camera");
                break;
            case 4:
                Logger.info("ChatActivity", "call gallery");
                AppState.INSTANCE.startActivityForResult(11, (Bundle)null, 3);
        }

    }
}
