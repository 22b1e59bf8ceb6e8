/* Stand-in for EasyImage (pl.aprilapps.easyphotopicker; the library is not served by any registry). */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera app or picks images from the gallery, and hands the result back
 * as local files. The camera writes into a cache-dir file shared through the app's FileProvider
 * (authority: package name + ".easyphotopicker.fileprovider"); gallery picks are copied into the
 * cache dir. Results come through handleActivityResult with the request codes below.
 */
public class EasyImage {
    public static final int REQUEST_CAMERA_IMAGE = 34961;
    public static final int REQUEST_GALLERY = 34962;

    private final boolean allowMultiple;
    private File cameraFile;
    private Uri cameraUri;

    /** Told the outcome of a pick. */
    public interface Callbacks {
        void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source);

        void onMediaFilesPicked(@NonNull MediaFile[] imageFiles, @NonNull MediaSource source);

        void onCanceled(@NonNull MediaSource source);
    }

    public static class Builder {
        private boolean allowMultiple;

        public Builder(Context context) {
        }

        /** Photos stay in the app's cache; they are never copied to the public gallery. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            return this;
        }

        /** Only used for public gallery copies, which the stand-in does not make. */
        public Builder setFolderName(String folderName) {
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(allowMultiple);
        }
    }

    private EasyImage(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    /** Starts the camera app (ACTION_IMAGE_CAPTURE) writing into a new cache-dir file. */
    public void openCameraForImage(Activity activity) {
        File dir = new File(activity.getCacheDir(), "EasyImage");
        dir.mkdirs();
        cameraFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".easyphotopicker.fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
    }

    /** Starts an image picker (ACTION_GET_CONTENT, image/*). */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Handles the results of openCameraForImage / openGallery; other results are ignored. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     Callbacks callbacks) {
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            if (resultCode == Activity.RESULT_OK && cameraFile != null) {
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(cameraFile)},
                        MediaSource.CAMERA_IMAGE);
            } else {
                if (cameraFile != null) {
                    cameraFile.delete();
                }
                callbacks.onCanceled(MediaSource.CAMERA_IMAGE);
            }
            cameraFile = null;
            cameraUri = null;
        } else if (requestCode == REQUEST_GALLERY) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callbacks.onCanceled(MediaSource.GALLERY);
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                callbacks.onCanceled(MediaSource.GALLERY);
                return;
            }
            try {
                MediaFile[] files = new MediaFile[uris.size()];
                for (int i = 0; i < files.length; i++) {
                    files[i] = new MediaFile(copyToCache(activity, uris.get(i)));
                }
                callbacks.onMediaFilesPicked(files, MediaSource.GALLERY);
            } catch (IOException e) {
                callbacks.onImagePickerError(e, MediaSource.GALLERY);
            }
        }
    }

    /** The image decoded and turned upright as its EXIF orientation says; null if it cannot be decoded. */
    public Bitmap getFixedRotationBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            switch (new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        File copy = File.createTempFile("picked_", ".jpg", dir);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }
}
