package com.share.record.store;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Replacement for the shared record library's writer (outside code, not to be had here): writes the
 * record file in the shared data folder, where SharedFileReader reads it.
 */
public final class SharedRecordWriter {

    public static void write(String content) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/Data/.paData");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "record"));
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
