package com.cynofen.wetogether.http;

import com.cynofen.wetogether.common.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpManager {

	/**
	 * With the system property wetogether.server set ("host:port"), its value replaces the host of a
	 * URL the code names; unset, the URL stays as written.
	 */
	public static String url(String url) {
		String server = System.getProperty("wetogether.server");
		return server == null ? url : url.replaceFirst("//[^/]+", "//" + server);
	}

	/**
	 * POST方式提交参数
	 * @param params 参数
	 * @return 返回解析好的 JSONObject对象
	 */
	public JSONObject postJson(String op, HashMap params){
		JSONObject jo = null;
		// Params are passed as null here because they go into the POST body, not the URL.
		String url = formatUrl(op, null, "Post");
		Logger.info("HttpManager", "formatUrl:"+url);
		String json = null;
		if(url!=null && !"".equals(url)){
			json = HttpOperation.httpPost(url, params);
		}
		// Logs the whole response body, or null when no request was made or it failed.
		Logger.info("HttpManager", json);
		if(json!=null){
			try {
				// A body that is not valid JSON gives null, the same as a failed request.
				jo = new JSONObject(json);
			} catch (JSONException e) {
			}
		}
		return jo;
	}
	
	/**
	 * 格式化URL
	 * @param type "Get" "Post" "PostP"
	 * @return 返回字符串，如果返回""或null则表明错误
	 */
	protected abstract String formatUrl(String op, HashMap params, String type);
	
	/**
	 * GET方式提交请求返回JSON
	 * @param params 参数
	 * @return 返回解析好的 JSONObject对象
	 */
	public JSONObject getJson(String op, HashMap params){
		JSONObject jo = null;
		String url = formatUrl(op, params, "Get");
		Logger.info("HttpManager", "formatUrl:"+url);
		String json = null;
		if(url!=null && !"".equals(url)){
			json = HttpOperation.httpGet(url);
		}
		Logger.info("HttpManager", json);
		if(json!=null){
			try {
				jo = new JSONObject(json);
			} catch (JSONException e) {
			}
		}
		return jo;
	}
	
	/**
	 * 上传图片数据
	 * @param udata 图片数据byte[]
	 * @return 返回解析好的 JSONObject对象
	 */
	public JSONObject postImage(byte[] udata){
		JSONObject jo = null;
		// The op is empty because the "PostP" branch of formatUrl ignores it.
		String url = formatUrl("", null, "PostP");
		Logger.info("HttpManager", "formaturl:"+url);
		String json = null;
		if(url!=null && !"".equals(url)){
			json = HttpOperation.uploadImage(url, udata);
		}
		if(json!=null){
			try {
				jo = new JSONObject(json);
			} catch (JSONException e) {
			}
		}
		return jo;
	} 
	
}
