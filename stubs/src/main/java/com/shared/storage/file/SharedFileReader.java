package com.shared.storage.file;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

/**
 * Replacement for the shared record library's reader (outside code, not to be had here): reads the
 * record file that SharedRecordWriter writes in the shared data folder.
 */
public final class SharedFileReader {

    /** The shared data folder, taken once, as the apps that share it do. */
    static final File DIR = new File(Environment.getExternalStorageDirectory() + "/Android/Data/.paData");

    static File file() {
        return new File(DIR, "record");
    }

    public static String readContent() throws Exception {
        File file = file();
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
        } finally {
            in.close();
        }
        return new String(data, "UTF-8");
    }
}
