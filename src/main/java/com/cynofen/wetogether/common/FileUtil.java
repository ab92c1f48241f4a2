/*
 * Reads a file or stream into a String and writes a String to a file, both in the platform default
 * charset.
 */
package com.cynofen.wetogether.common;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
	
	public static String readFile(File f) throws IOException {
		InputStream input = null;
		try {
			input = new FileInputStream(f);
			return readStream(input);
		} finally {
			if (input != null)
				input.close();
		}

	}
	
	public static String readStream(InputStream input) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(input));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Every line, the last included, ends with CR LF, so input "a\nb" returns
				// "a\r\nb\r\n"; an empty stream returns "".
				sb.append(line).append("\r\n");
			}
		} finally {
			if (reader != null)
				reader.close();
		}
		return sb.toString();
	}

	public static void writeFile(File f, String text) throws IOException {
		DataOutputStream os = null;
		try {
			os = new DataOutputStream(new FileOutputStream(f));

			// Opening the stream truncates f, so any earlier content is replaced.
			os.write(text.getBytes());
		} finally {
			if (os != null) {
				os.close();
			}

		}
	}
}
