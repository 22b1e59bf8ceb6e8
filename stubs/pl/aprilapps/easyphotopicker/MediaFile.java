/* Stand-in for EasyImage's MediaFile (the library is not served by any registry). */
package pl.aprilapps.easyphotopicker;

import java.io.File;

/** A picked image: the local file holding it. */
public class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
