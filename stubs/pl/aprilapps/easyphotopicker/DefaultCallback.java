/* Stand-in for EasyImage's DefaultCallback (the library is not served by any registry). */
package pl.aprilapps.easyphotopicker;

import androidx.annotation.NonNull;

/** Callbacks where only onMediaFilesPicked must be written; errors and cancels are ignored. */
public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
    }

    @Override
    public void onCanceled(@NonNull MediaSource source) {
    }
}
