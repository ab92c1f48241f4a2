/*
 * Checks that Md5Util.md5Hex returns the lowercase hex MD5 digest with two digits per byte,
 * keeping a leading zero such as the 0 in 0c.
 */
package com.cynofen.wetogether.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilTest {

	@Test
	public void passwordDigestIsLowercaseHexWithLeadingZeros() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5Hex("123456".getBytes()));
		assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Util.md5Hex("a".getBytes()));
	}
}
