/*
 * Stores and reads text cache files under AppState.INSTANCE.cacheDir, optionally inside a named
 * subdirectory, and derives file names by MD5-hashing joined strings. Writers create the folder
 * first and only log failures. Readers return null when a file is missing, too old or unreadable,
 * so callers treat null as a cache miss.
 */
package com.cynofen.wetogether.cache;

import android.os.Environment;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileUtil;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.Md5Util;
import com.cynofen.wetogether.common.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FileCache {

	
	/**
	 * 读取默认文件夹下的缓存文件
	 * @param filter	超时
	 */
	public static String readCache(String fileName, long filter ){
		return readCacheInDir(fileName, filter, null);
	}
	
	//生成key
	public static String buildCacheKey(String callback, String ... strs){
		// Each part is followed by "-", so ("a","b") hashes "a-b-"; a non-null callback is then
		// added after a dot, giving "<md5>.callback".
		StringBuilder sb = new StringBuilder();
		if(strs != null){
			for(String str : strs){
				sb.append(str);
				sb.append("-");
			}
		}
		String cacheKey = Md5Util.md5Hex(sb.toString().getBytes());
		if(callback != null){
			return cacheKey+"."+callback;
		}
		return cacheKey;
	}
	
	/**
	 * params must not be null. Each entry adds key, "-" and value with no separator after the
	 * value, so {a=1, b=2} contributes "a-1b-2" in the map's iteration order. The "-"-terminated
	 * extra strings follow, and no callback suffix is added.
	 */
	public static String buildMapCacheKey(HashMap params, String ... strs){
		StringBuilder sb = new StringBuilder();
		for(String key : (Set<String>)params.keySet()){
			sb.append(key);
			sb.append("-");
			sb.append((String)params.get(key));
		}
		
		if(strs != null){
			for(String str : strs){
				sb.append(str);
				sb.append("-");
			}
		}
		String cacheKey = Md5Util.md5Hex(sb.toString().getBytes());
		
		return cacheKey;
	}
	
	/**
	 * Same hashing as buildCacheKey without the callback suffix, so joinKey("x") equals
	 * buildCacheKey(null, "x").
	 */
	public static String joinKey(String ... strs){
		StringBuilder sb = new StringBuilder();
		if(strs != null){
			for(String str : strs){
				sb.append(str);
				sb.append("-");
			}
		}
		String cacheKey = Md5Util.md5Hex(sb.toString().getBytes());
		return cacheKey;
	}
	
	
	/**
	 * Returns null when the file is missing, stale or empty, or is not a valid JSON object; parse
	 * errors are printed, not thrown.
	 */
	public static JSONObject readJsonCache(String fileName, long filter, String subDir ){
		JSONObject resultJo = null;
		String resultStr = readCacheInDir(fileName, filter, subDir);
		if(!StringUtil.isEmpty(resultStr)){
			try {
				resultJo = new JSONObject(resultStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resultJo;
	}
	
	//递归删除文件夹
	public static void deleteRecursive(File fileOrDirectory) {
	    // Children go before their parent because File.delete fails on a non-empty directory; a
	    // plain file skips the loop and is deleted directly.
	    if (fileOrDirectory != null && fileOrDirectory.exists()){
	    	if (fileOrDirectory.isDirectory())
	    		for (File child : fileOrDirectory.listFiles())
	    			deleteRecursive(child);
	    		fileOrDirectory.delete();
	    }
	}
	
	//直接删除cacheDir下的单个文件
	public static void deleteCacheFile(String filePath){
		// filePath is relative to the cache directory and may name a folder, which is then removed
		// with its contents.
		if(!StringUtil.isEmpty(filePath) && AppState.INSTANCE.isSdCardMounted()){
			Logger.info("ConfigCache", "删除文件:" + AppState.INSTANCE.cacheDir + "/" + filePath);
			deleteRecursive(  new File(AppState.INSTANCE.cacheDir + "/" + filePath) );
		}else{
			Logger.info("ConfigCache", "删除缓存文件失败，文件名为空，或未插入内存卡");
		}
	}
	

	
	public static void writeCache(String content, String fileName){
		writeCacheInDir( content, fileName, null);
	}
	
	
	/**
	 * 缓存字符串到sdcard缓存目录下
	 * @param content	写入的内容
	 * @param fileName	文件名
	 * @param subDir	子目录名
	 */
	public static void writeCacheInDir(String content, String fileName, String subDir){
		if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Logger.error("ConfigCache", "sdcard not found");
		}else{
			StringBuilder filePath = new StringBuilder();
			filePath.append(AppState.INSTANCE.cacheDir);
			if(!StringUtil.isEmpty(subDir)){
				filePath.append("/").append(subDir);
			}
			
			try {
				Logger.info("ConfigCache", "缓存文件 :" + filePath.toString()+"/"+fileName);
				// dir is built before the file name is appended to the same builder, so mkdirs
				// creates only the folder.
				File dir = new File(filePath.toString());
				if(!dir.exists()){
					dir.mkdirs();
				}
				// Write errors are logged and swallowed, so the caller gets no signal that the
				// cache was not stored.
				FileUtil.writeFile(new File(filePath.append("/").append(fileName).toString()), content);
				
			}catch (IOException e) {
				Logger.error("ConfigCache", "setFileCache failure");
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
				Logger.error("ConfigCache", "setFileCache failure");
			}
		}
	}
	
	/**
	 * 注意：filter参数小于0表示忽略缓存
	 * 读取缓存目录下的文件
	 * @param filter	超过该缓存时间则被过滤，单位毫秒，返回空
	 * @param subDir 如果为空则是直接在缓存目录下
	 */
	public static String readCacheInDir(String fileName, long filter, String subDir){
		String json = null;
		Logger.info("ConfigCache", "读取缓存文件 " +fileName+" ...");
		
		String pathStr = null;
			StringBuilder sb = new StringBuilder();
			sb.append(AppState.INSTANCE.cacheDir);
			//优先考虑子目录
			if(!StringUtil.isEmpty(subDir)){
				sb.append("/").append(subDir);
			}
			pathStr = sb.toString();
		
		File f = new File(pathStr+"/"+fileName);
		if(f.exists()){
			//小于0的文件不过滤
			long timeNow = System.currentTimeMillis();
			// A negative filter disables expiry. Otherwise a file whose age reaches filter
			// milliseconds is skipped: with filter 60000, a file written 90000 ms ago returns
			// null, while one written 30000 ms ago is read.
			if(filter >= 0 && (timeNow - f.lastModified()) >=filter){
				//文件超时
				Logger.info("ConfigCache","缓存超时 "+fileName);
			}else{
				try {
					json = FileUtil.readFile(f);
					
				} catch (IOException e) {
					Logger.error("ConfigCache","缓存文件读取失败: "+fileName+" 原因:"+e.getMessage());
					e.printStackTrace();
				} catch (Exception e){
					Logger.error("ConfigCache","缓存文件读取失败: "+fileName+" 原因:"+e.getMessage());
				}
			}
		}
		return json;
	}
	
	public static void deleteFilesBySuffix(String subDir, String suffix){
		
		Logger.info("ConfigCache", "删除缓存文件夹:" + subDir + " 下所有后缀是:"+suffix+" 的文件");
		String pathStr = null;
		StringBuilder sb = new StringBuilder();
		sb.append(AppState.INSTANCE.cacheDir);
		//优先考虑子目录
		if(!StringUtil.isEmpty(subDir)){
			sb.append("/").append(subDir);
		}
		pathStr = sb.toString();
		
		File dir = new File(pathStr);
		if(!dir.exists()){
			return;
		}
		try {
			// Only direct children are checked; any failure, including a null listing, ends the
			// loop silently.
			File[] files = dir.listFiles();
			for(File f : files){
				if(f.getName().endsWith(suffix)){
					f.delete();
				}
			}
		} catch (Exception e) {
		}
		
	}
	
	
}
