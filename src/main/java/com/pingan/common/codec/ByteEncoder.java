/*
 * Supplies BaseEncoder's step for one group of bytes, writing exactly four characters from the
 * 64-character alphabet.
 */
package com.pingan.common.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 编码：每 3 个字节编为 4 个字符，不足时以 '=' 补齐
 */
public final class ByteEncoder extends BaseEncoder {

	private static final char[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	@Override
	protected void encodeLine(OutputStream outStream, byte[] buffer, int offset, int length) throws IOException {
		// length must be at least 1, because the first byte is read unconditionally; bytes after
		// the third are ignored.
		int b0 = buffer[offset] & 0xff;
		int b1 = length > 1 ? buffer[offset + 1] & 0xff : 0;
		int b2 = length > 2 ? buffer[offset + 2] & 0xff : 0;
		// Example: 'M','a','n' (77, 97, 110) give indices 19, 22, 5 and 46, so "TWFu"; 'M' alone
		// gives "TQ==".
		outStream.write(ALPHABET[b0 >> 2]);
		outStream.write(ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)]);
		outStream.write(length > 1 ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=');
		outStream.write(length > 2 ? ALPHABET[b2 & 0x3f] : '=');
	}
}
