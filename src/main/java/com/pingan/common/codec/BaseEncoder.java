package com.pingan.common.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Template encoder. Input is cut into 57-byte lines, each line is passed to encodeLine in groups
 * of up to 3 bytes, and each line ends with a line terminator.
 */
public abstract class BaseEncoder {
	
	//PrintStream the encoded data is written to
    protected PrintStream out;

    /**
     * 将一组字节编码输出.
     * 需要子类实现.
     *
     * @param outStream
     *            OutputStream to place the encoded data on
     * @param buffer
     *            Buffer containing raw binary data to be encoded
     * @param offset
     *            Offset within the buffer to the first byte to be encoded
     * @param length
     *            Number of bytes from offset to be encoded
     * @throws IOException
     *             error
     */
    protected abstract void encodeLine (OutputStream outStream, byte[] buffer,
                                        int offset, int length) throws IOException;

    /**
     * Returns the bytes read. The count is below buffer.length only at end of stream, e.g. a
     * 60-byte input yields 57, then 3.
     */
    private static int readBlock(InputStream in, byte[] buffer) throws IOException {
        int index = 0;
        for (index = 0; index < buffer.length; index++) {
        	int i = in.read();
            if (i == -1) {
                return index;
            }
            buffer[index] = (byte) i;
        }
        return buffer.length;
    }

    private void encodeStream(InputStream in, OutputStream out) throws IOException {
        int len;
        // 57 is a multiple of 3, so only the last line of the input can end in a short group.
        byte buffer [] = new byte[57];
        this.out = new PrintStream(out);

        do {

            len = readBlock(in, buffer);
            // Empty input produces an empty string. An input of exactly 57 bytes ends here after
            // one line, with no extra blank line.
            if ( len == 0)
                break;
            int count = 0;
            while (count < len) {
                // The final group gets 1 or 2 bytes, e.g. len 58 ends with offset 57 and length 1.
                if ((count + 3) <= len)
                    encodeLine(out, buffer, count, 3);
                else
                    encodeLine(out, buffer, count, len - count);
                count += 3;
            }
            this.out.println();
        } while (len >= 57);
    }
    
    /**
     * 将输入的 Buffer 编码输出.
     *
     * @param data
     *            需要编码的Buffer.
     * @return 编码后的String数据.
     */
    public final String encode(byte[] data) {
        ByteArrayOutputStream ret = new ByteArrayOutputStream();
        // A null data array throws here, outside the try.
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        try {
            encodeStream(in, ret);
        } catch (Exception e) {
            // Failures surface as an Error, never as a checked exception.
            throw new Error("CharacterEncoder.encodeBuffer internal error");
        }

        return(ret.toString());
    }
}
