/*
 * Builds request URLs for the API. formatUrl picks an endpoint by request type and passes it
 * through HttpManager.url, so a configured server can replace the host; appendAuth adds a
 * time-based check pair.
 */
package com.cynofen.wetogether.http;

import android.net.Uri;

import com.cynofen.wetogether.common.Md5Util;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class ApiHttpManager extends HttpManager{

	private static ApiHttpManager instance;
	
	private ApiHttpManager(){}
	
	public static ApiHttpManager getInstance(){
		if(instance == null){
			instance = new ApiHttpManager();
		}
		return instance;
	}
	
	@Override
	public String formatUrl(String op, HashMap params, String type) {
		StringBuilder sb = new StringBuilder(200);
		
		// Only "Get" puts params in the URL; "Post" sends them in the body, "PostP" gets no auth,
		// and any other type returns null.
		if("Get".equals(type)){
			sb.append(url("http://api.example/api.php"));
			sb.append("?op="+op);
			appendAuth(sb);
			
			//再拼接参数
			for(String key : (Set<String>)params.keySet()){
				sb.append("&"+Uri.encode(key)+"="+Uri.encode((String)params.get(key)));
			}
			
			return sb.toString();
			
		}else if("Post".equals(type)){
			sb.append(url("http://api.example/api.php"));
			sb.append("?op="+op);
			appendAuth(sb);
			return sb.toString();
			
		}else if("PostP".equals(type)){ //发起上传图片请求
			return url("http://upload.example/upload_data.php");
		}
		
		return null;
	}

	public StringBuilder appendAuth(StringBuilder sb){
		//拼接验证
		Long s = new Date().getTime()/1000;
		String tmp = String.valueOf(s);
		//用于拼接md5的时间字符串
		String tmp2 = tmp.substring(tmp.length()-7);
		String md5str = "API_SALT_PLACEHOLDER" + tmp2;
		String md5 = Md5Util.md5Hex(md5str.getBytes());
		
		sb.append("&CY_UID=");
		sb.append(tmp2);
		sb.append("&CY_PWD=");
		sb.append(md5);
		
		return sb;
	}
	
	
}
