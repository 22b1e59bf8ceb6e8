/* Stand-in for dhaval2404's ImagePicker (the library is not served by any registry). */
package com.github.dhaval2404.imagepicker;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.chat21.android.storage.StorageHandler;

import java.io.File;

/** Reads picked images out of result Intents. */
public class ImagePicker {
    /** Holds the static-style helpers, as ImagePicker.Companion. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The file of the result Intent's data Uri: the file itself for a file:// Uri, a copy in
         * the cache dir for a content:// Uri; null without a Uri.
         */
        public File getFile(Intent data) {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                return null;
            }
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            String path = StorageHandler.getFilePathFromUri(currentApplication(), uri);
            return path == null ? null : new File(path);
        }

        /** The running Application (getFile has no Context parameter). */
        private static Application currentApplication() {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
        }
    }
}
