package com.cynofen.wetogether.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.a.a.b.d_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCacheManager {
	private com.a.a.b.g imageLoader;
	private com.a.a.a.a.b.c fileNameGenerator;
	private static FileCacheManager instance;

	private FileCacheManager() {
	}

	/**
	 * The (int) cast binds to 50 alone; the product is 52,428,800.
	 */
	public static com.a.a.b.h buildConfig(Context context) {
		return new com.a.a.b.j(context)
				.a(4)
				.b(4)
				.a()
				.a(new com.a.a.a.a.b.c())
				.a(com.a.a.b.a.j.LIFO)
				.c((int) 50 * 1024 * 1024).b();
	}

	/**
	 * The first call creates the instance; later calls return the same one.
	 */
	public static FileCacheManager getInstance() {
		if (instance == null) {
			instance = new FileCacheManager();
		}
		return instance;
	}

	public static com.a.a.b.a.d newLoadingListener() {
		return new ImageLoadListener();
	}

	public d_2 buildDisplayOptions(int emptyResId,
			int errorResId, int unknownErrorResId, boolean cacheInMemory,
			boolean cacheOnDisk) {
		return new com.a.a.b.f().a(emptyResId)
				.b(errorResId).c(unknownErrorResId).a(cacheInMemory)
				.b(cacheOnDisk).a(Bitmap.Config.RGB_565).a();
	}

	/**
	 * saveBitmap and getLocalImagePath both name files through here, so they agree on a URL's file
	 * name.
	 */
	public String generateFileName(String imageUri) {
		if (fileNameGenerator == null) {
			fileNameGenerator = new com.a.a.a.a.b.c();
		}
		return fileNameGenerator.a(imageUri);
	}

	/**
	 * Does nothing unless external storage is mounted. Creates imageDir when needed and never
	 * overwrites an existing file. Errors are printed and swallowed.
	 */
	public void saveBitmap(String imageUrl, String imageDir, Bitmap bitmap) {
		String fileName = generateFileName(imageUrl);

		if (!isSdCardMounted()) {
			Logger.log("ImageUtil", "SD卡不存在");
		} else {
			File imgDir = new File(imageDir);
			if (!isExistingFile(imageDir)) {
				Logger.log("ImageUtil", "路径不存在");
				imgDir.mkdirs();
			}
			boolean _has = hasSavedImage(fileName, imageDir);
			if (_has) {
				Logger.log("ImageUtil", "图片已经存在，不需要保存");
			} else {
				try {
					Logger.log("ImageUtil", "保存图片");
					FileOutputStream fos = new FileOutputStream(imageDir
							+ File.separator + fileName);
					// JPEG at quality 100; JPEG has no alpha channel, so any transparency is lost.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
					Logger.log("ImageUtil", "保存图片完成");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	public boolean hasSavedImage(String fileName, String Dir) {
		boolean result = false;
		try {
			// '/' here and File.separator in saveBitmap are the same on Android.
			if (new File(Dir + '/' + fileName).exists()) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	public com.a.a.b.g getImageLoader() {
		if (imageLoader == null) {
			imageLoader = com.a.a.b.g.a();
		}
		return imageLoader;
	}

	/**
	 * 获取本地图片路径
	 */
	public String getLocalImagePath(String imageUrl, String imageDir) {
		if (isSdCardMounted() && !StringUtil.isEmpty(imageUrl)) {
			String fileName = generateFileName(imageUrl);
			boolean _has = hasSavedImage(fileName, imageDir);
			if (_has) {
				StringBuilder builder = new StringBuilder(120);
				builder.append("file://").append(imageDir).append(File.separator)
						.append(fileName);
				Logger.log("ImageUtil", "本地文件存在:" + builder.toString());
				return builder.toString();
			}
		}
		Logger.log("ImageUtil", "该文件本地不存在");
		return imageUrl;
	}

	public boolean isExistingFile(String filePath) {
		return new File(filePath).exists();
	}

	public boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
