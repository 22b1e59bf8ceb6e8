/* Stand-in for EasyImage's MediaFile (the library is not served by any registry). */
package pl.aprilapps.easyphotopicker;

import android.net.Uri;

import java.io.File;

/** A picked image: where it came from (Uri) and the local file holding it. */
public class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }
}
