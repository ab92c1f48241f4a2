package com.cynofen.wetogether.cropimage;

import java.io.FileOutputStream;
import java.io.IOException;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.Logger;

/**
 * Crops the image at the extra "image-path" to the centred part of aspect aspectX:aspectY, scaled to
 * outputX x outputY (not enlarged when "scale" is false), and shows it. Save writes it back over
 * image-path as JPEG and returns RESULT_OK with the bitmap as "data"; discard returns
 * RESULT_CANCELED and leaves the file as it was.
 */
public class CropImage extends Activity implements View.OnClickListener {

	private String imagePath;
	private Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropimage);
		Intent intent = getIntent();
		imagePath = intent.getStringExtra("image-path");
		// A missing extra reads as 0. Crop and scale only act on values above 0, so zeros keep the
		// full image at its decoded size.
		cropped = crop(imagePath, intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0),
				intent.getIntExtra("outputX", 0), intent.getIntExtra("outputY", 0),
				intent.getBooleanExtra("scale", true));
		if (cropped == null) {
			Logger.error("CropImage", "无法读取图片:" + imagePath);
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		((ImageView) findViewById(R.id.image)).setImageBitmap(cropped);
		findViewById(R.id.save).setOnClickListener(this);
		findViewById(R.id.discard).setOnClickListener(this);
	}

	static Bitmap crop(String path, int aspectX, int aspectY, int outputX, int outputY, boolean scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass reads only outWidth and outHeight. For an unreadable file they are -1, the
		// loop ends at once and the second decode returns null.
		BitmapFactory.decodeFile(path, options);
		// Large photos are decoded at a power-of-two fraction so the longer side stays near 1024.
		options.inSampleSize = 1;
		// Example: a 4000-wide photo gives 4000/2 = 2000 ≥ 1024, then 4000/4 = 1000 < 1024, so
		// inSampleSize is 2 and it decodes at 2000 wide.
		while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1024) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap source = BitmapFactory.decodeFile(path, options);
		if (source == null) {
			return null;
		}
		int width = source.getWidth();
		int height = source.getHeight();
		if (aspectX > 0 && aspectY > 0) {
			// Cross-multiplying avoids fractional ratios. Example: 2000x1500 at 1:1 gives width
			// 1500.
			if (width * aspectY > height * aspectX) {
				width = height * aspectX / aspectY;
			} else {
				height = width * aspectY / aspectX;
			}
		}
		// The offsets centre the crop. In the example above the x offset is (2000 - 1500) / 2 =
		// 250.
		Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
				(source.getHeight() - height) / 2, width, height);
		// Only outputX is checked against the crop. The result takes outputX x outputY exactly,
		// even if that changes the aspect.
		if (outputX > 0 && outputY > 0 && (scale || outputX < width)) {
			result = Bitmap.createScaledBitmap(result, outputX, outputY, true);
		}
		return result;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.save) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(imagePath);
				cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} catch (IOException e) {
				Logger.error("CropImage", "保存图片失败:" + e.toString());
				setResult(RESULT_CANCELED);
				finish();
				return;
			} finally {
				// Closing in finally runs on both the success and the failure path.
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			setResult(RESULT_OK, new Intent().putExtra("data", cropped));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
