/*
 * Returns the MD5 hex digest of a string by way of Md5Digest.
 */
package com.pingan.common.codec;

import com.pingan.common.tools.Md5Digest;

public final class StringEncoder {
	
	public static String encode(String s){
		
		Md5Digest digest = new Md5Digest(s);
		
		return digest.toMd5Hex();
	}
}
