/*
 * Computes an MD5 digest of one string given at construction and returns it as lowercase
 * hexadecimal text, two characters per byte, 32 in all.
 */
package com.pingan.common.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 对字符串生成MD5摘要
 */
public final class Md5Digest {

    private String input;
    private MessageDigest messageDigest;

    public Md5Digest(String input) {
        this.input = input;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    public final String toMd5Hex() {
        byte[] inputBytes = null;
        try {
            inputBytes = input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] md5bytes = messageDigest.digest(inputBytes);

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints as "ff".
            // Values below 16 get a leading zero, so 10 prints as "0a".
            int val = md5bytes[i] & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
