package com.share.record.store;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Replacement for the shared record library's writer (outside code, not to be had here): writes the
 * record file in the shared data folder, where SharedFileReader reads it.
 */
public final class SharedRecordWriter {

    /** The shared data folder, taken once, as the apps that share it do. */
    static final File DIR = new File(Environment.getExternalStorageDirectory() + "/Android/Data/.paData");

    public static void write(String content) throws Exception {
        DIR.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(DIR, "record"));
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
