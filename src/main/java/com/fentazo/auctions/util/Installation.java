/*
 * Returns one id per installation of the app: the first call writes a random UUID to a file in the
 * app's files directory, and every call after that reads the file back. The value is cached in a
 * static field, so the file is touched only once per process. Because id is synchronized, two
 * threads cannot both create the file during their first call.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A random id of this installation of the app, made on first use and kept in the files directory
 * until the app's data is cleared.
 */
public final class Installation {

    private static final String FILE_NAME = "INSTALLATION";

    /**
     * Null until id first succeeds; after that it is returned with no disk access.
     */
    private static String sId;

    private Installation() {
    }

    public static synchronized String id(Context context) {
        if (sId == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            try {
                // The file is written only when it is missing, so an id already stored is kept.
                if (!file.exists()) {
                    write(file);
                }
                // The stored bytes are read back even just after writing, so the cached value
                // always matches the file.
                sId = read(file);
            } catch (IOException e) {
                // sId stays null here, so the next call tries the file again.
                throw new RuntimeException(e);
            }
        }
        return sId;
    }

    private static String read(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                // A single read may return fewer bytes than asked for; the loop continues until
                // the buffer is full.
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded. If end of file came early, the rest of the
            // buffer is ignored.
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
