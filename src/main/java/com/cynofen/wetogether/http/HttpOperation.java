/*
 * Performs blocking HTTP calls with the Apache HttpClient and returns the response body as a
 * string trimmed to start at its first "{". Each call creates its own DefaultHttpClient with fixed
 * timeouts and shuts its connection manager down in finally, so no connection is shared between
 * calls. Any non-200 status or exception yields null instead of throwing.
 */
package com.cynofen.wetogether.http;

import android.net.Uri;

import com.cynofen.wetogether.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpOperation {

	/**
	 * 默认使用GET请求
	 */
	
	public static String httpGet(String url){
		HttpClient httpclient = new DefaultHttpClient();
		// Connect and socket-read timeouts are both 10 seconds, so a dead server fails within a
		// bounded time instead of blocking the caller.
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
		try{
			HttpGet httpget = new HttpGet(url);
			HttpResponse response = httpclient.execute(httpget);
			if(HttpStatus.SC_OK == response.getStatusLine().getStatusCode()){
				String json = EntityUtils.toString(response.getEntity());
		        return stripToJson(json);
			}else{
				return null;
			}
		}catch (Exception e) {
			Logger.error("HttpOperation", "GET:error");
		} finally{
			// Runs on both success and failure paths, releasing the connections of this one-off
			// client.
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * Assumes url has no query yet: the first parameter gets "?" and the rest "&", so ("/p", {a=1,
	 * b=2}) gives "/p?a=1&b=2". Keys and values are percent-encoded, and params must not be null.
	 */
	public static String buildUrl(String url, HashMap params){
		StringBuilder urlStr = new StringBuilder(100);
		urlStr.append(url);
		boolean first = true;
		for(String key : (Set<String>)params.keySet()){
			urlStr.append(first ? "?" : "&");
			first = false;
			urlStr.append(Uri.encode(key));
			urlStr.append("=");
			urlStr.append(Uri.encode((String)params.get(key)));
		}
		return urlStr.toString();
	}
	
	/**
	 * post请求
	 * @param params	Map<String, String> 参数列表
	 */
	@SuppressWarnings("unchecked")
	public static String httpPost(String url, Map params) {
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
		try {
			HttpPost httppost = new HttpPost(url);
			//拼接参数
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();
			for(String key : (Set<String>)params.keySet()){
				Logger.info("HttpOperation", "key:"+key +" value:"+(String)params.get(key));
				nvps.add(new BasicNameValuePair(key,(String)params.get(key)));
			}
			// Parameters go in a UTF-8 form-encoded body, and the response is also decoded as
			// UTF-8 below, while httpGet leaves the charset to EntityUtils.
			httppost.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));

			HttpResponse response = httpclient.execute(httppost);
			if(HttpStatus.SC_OK == response.getStatusLine().getStatusCode()){
				String json = EntityUtils.toString(response.getEntity(),"utf-8");
				return stripToJson(json);
			}else{
				return null;
			}
		}catch (Exception e) {
			Logger.error("HttpOperation", "POST:error "+e.getMessage());
		} finally{
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}
	
	public static String uploadImage(String url, byte[] udata) {
		HttpClient httpclient = new DefaultHttpClient();
		// Uploads get twice the GET and POST timeouts, 20 seconds each.
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
		try {
			Logger.info("HttpOperation", "开始上传图片:"+url);
			HttpPost httppost = new HttpPost(url);
			// The image bytes are sent raw as the whole request body, not as a multipart form.
			ByteArrayEntity entity = new ByteArrayEntity(udata);
			entity.setContentType("binary/octet-stream");
			httppost.setEntity(entity);

			HttpResponse response = httpclient.execute(httppost);
			if(HttpStatus.SC_OK == response.getStatusLine().getStatusCode()){
				String json = EntityUtils.toString(response.getEntity());
				Logger.info("HttpOperation", "上传成功:"+json);
				return stripToJson(json);
			}else{
				Logger.info("HttpOperation", "上传失败...");
				return null;
			}
		}catch (Exception e) {
			Logger.error("HttpOperation", "POST Img:error");
		} finally{
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}
	
	
	/**
	 * 分隔json字符串
	 */
	public static String stripToJson(String json){
		if(json != null ){
			int end = json.length();
			try{
				// Drops anything before the first "{" and keeps the rest, so "ok{\"a\":1}" becomes
				// "{\"a\":1}". With no "{", indexOf returns -1, substring throws, and null is
				// returned.
				return json.substring(json.indexOf('{'), end);
			}catch (IndexOutOfBoundsException e) {
				return null;
			}
		}else{
			return null;
		}
		
	}
	
}
