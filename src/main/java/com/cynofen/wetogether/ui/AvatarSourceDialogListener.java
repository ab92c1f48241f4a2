/*
 * Handles the camera-or-album choice from the avatar dialog. It clears the activity's bitmap,
 * deletes any old temp.jpg in the upload folder, and starts a capture or pick intent whose result
 * ImproveProfileActivity receives. Index 0 launches the camera with request code 3, and index 1
 * launches an image picker with cropping and request code 2. Both point their output at the same
 * temp.jpg path. Any other index does nothing and leaves the dialog open.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.cynofen.wetogether.common.AppState;

import java.io.File;

class AvatarSourceDialogListener implements DialogInterface.OnClickListener
{
    final ImproveProfileActivity activity;
    AvatarSourceDialogListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which)
        {
            case 0:
                try
                {
                    // Clearing bitmap and deleting temp.jpg first means a cancelled capture leaves
                    // no image from an earlier pick behind.
                    activity.bitmap=null;
                    String filename=AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";
                    AppState.INSTANCE.deleteFile(filename,false);

                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    String status = Environment.getExternalStorageState();
                    // The output file is set only when external storage is mounted. Otherwise the
                    // camera intent starts without EXTRA_OUTPUT.
                    if (status.equals(Environment.MEDIA_MOUNTED))
                    {
                        try
                        {
                            File dir=new File(AppState.INSTANCE.uploadDir);
                            if (!dir.exists())
                                dir.mkdirs();

                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(filename)));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                    // Any failure up to and including the launch is logged, and the dialog is
                    // still dismissed below.
                    activity.startActivityForResult(intent, 3);
                }
                catch (Exception e)
                {
                    Log.e("error.myinfo", "btnCamera##" + e.toString());
                }
                dialog.dismiss();
                break;
            case 1:
                try
                {
                    activity.bitmap=null;
                    String filename=AppState.INSTANCE.uploadDir + File.separator + "temp.jpg";

                    AppState.INSTANCE.deleteFile(filename,false);

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    intent.setType("image/*");

                    intent.putExtra("crop", "true");
                    // aspectX aspectY 是宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // outputX outputY 是裁剪图片宽高
                    intent.putExtra("outputX", 80);
                    intent.putExtra("outputY", 80);


                    File dir=new File(AppState.INSTANCE.uploadDir);
                    // The folder is created before EXTRA_OUTPUT points into it. Unlike the camera
                    // branch's exists check, isDirectory also tries mkdirs when a plain file holds
                    // that name.
                    if (!dir.isDirectory())
                        dir.mkdirs();


                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filename)));
                    // The chooser lets the user pick the gallery app. Request code 2 keeps this
                    // result apart from the camera's code 3.
                    activity.startActivityForResult(Intent.createChooser(intent, "请选择相册"), 2);
                }
                catch (Exception e)
                {
                    Log.e("error.myinfo", "btnMyfile##" + e.toString());
                }
                dialog.dismiss();
                break;

            default:
                break;
        }

    }
}
