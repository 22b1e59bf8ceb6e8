/* Stand-in for the chat21 Android SDK's IOUtils (the SDK is not served by any registry). */
package org.chat21.android.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Keeps Serializable objects in files of the app's files dir. */
public final class IOUtils {
    private static final String TAG = "IOUtils";

    private IOUtils() {
    }

    public static void saveObjectToFile(Context context, String fileName, Serializable object) {
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), fileName)))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e(TAG, "cannot save " + fileName, e);
        }
    }

    /** The object saved under that name, or null when there is none. */
    public static Object getObjectFromFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.e(TAG, "cannot read " + fileName, e);
            return null;
        }
    }
}
