/*
 * Computes the MD5 digest of a byte array as 32 lowercase hex characters, or returns null if the
 * MD5 algorithm is unavailable.
 */
package com.cynofen.wetogether.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//MD5工具
public class Md5Util {
	public static String md5Hex(byte[] bytes) {
		String res = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(bytes);
			byte[] md = md5.digest();
			res = bytesToHex(md,"");
		} catch (NoSuchAlgorithmException e) {
		}
		return res;
	}

	private static String bytesToHex(byte[] bytes, String spe) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns negative bytes into 0 to 255, e.g. -1 becomes ff. A single
			// digit gets a leading zero, so 10 becomes 0a.
			String tmp = Integer.toHexString(b & 0xff);
			if (tmp.length() == 1)
				tmp = '0' + tmp;
			sb.append(tmp).append(spe);
		}
		return sb.toString();
	}	
}
