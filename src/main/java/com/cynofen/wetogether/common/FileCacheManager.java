package com.cynofen.wetogether.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCacheManager {
	private ImageLoader imageLoader;
	private Md5FileNameGenerator fileNameGenerator;
	private static FileCacheManager instance;

	private FileCacheManager() {
	}

	public static ImageLoaderConfiguration buildConfig(Context context) {
		// Four loader threads take the newest request first and keep one cached size per image in
		// memory. The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes.
		return new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(4)
				.threadPriority(4)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheSize(50 * 1024 * 1024).build();
	}

	public static FileCacheManager getInstance() {
		if (instance == null) {
			instance = new FileCacheManager();
		}
		return instance;
	}

	public static ImageLoadingListener newLoadingListener() {
		return new ImageLoadListener();
	}

	public DisplayImageOptions buildDisplayOptions(int emptyResId,
			int errorResId, int unknownErrorResId, boolean cacheInMemory,
			boolean cacheOnDisk) {
		// Placeholders map in order: emptyResId while loading, errorResId for an empty URI, and
		// unknownErrorResId on failure. RGB_565 stores two bytes per pixel with no alpha.
		return new DisplayImageOptions.Builder().showImageOnLoading(emptyResId)
				.showImageForEmptyUri(errorResId).showImageOnFail(unknownErrorResId).cacheInMemory(cacheInMemory)
				.cacheOnDisk(cacheOnDisk).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public String generateFileName(String imageUri) {
		if (fileNameGenerator == null) {
			fileNameGenerator = new Md5FileNameGenerator();
		}
		return fileNameGenerator.generate(imageUri);
	}

	public void saveBitmap(String imageUrl, String imageDir, Bitmap bitmap) {
		String fileName = generateFileName(imageUrl);

		// Nothing is written when external storage is not mounted; the method only logs.
		if (!isSdCardMounted()) {
			Logger.log("ImageUtil", "SD卡不存在");
		} else {
			File imgDir = new File(imageDir);
			if (!isExistingFile(imageDir)) {
				Logger.log("ImageUtil", "路径不存在");
				imgDir.mkdirs();
			}
			// An existing file with the same name is never overwritten, so the first bitmap saved
			// for a URL stays.
			boolean _has = hasSavedImage(fileName, imageDir);
			if (_has) {
				Logger.log("ImageUtil", "图片已经存在，不需要保存");
			} else {
				try {
					Logger.log("ImageUtil", "保存图片");
					try (FileOutputStream fos = new FileOutputStream(imageDir
							+ File.separator + fileName)) {
						// Quality 100 is the highest JPEG setting. The try-with-resources closes
						// the stream even if compress throws.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
					}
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

	public boolean hasSavedImage(String fileName, String dir) {
		boolean result = false;
		try {
			if (new File(dir + '/' + fileName).exists()) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	public ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
		}
		return imageLoader;
	}

	/**
	 * 获取本地图片路径
	 */
	public String getLocalImagePath(String imageUrl, String imageDir) {
		// A local path is built only when storage is mounted and the URL is non-empty. Otherwise
		// the original URL comes back as passed, null included.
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
