/* Stand-in for EasyImage's MediaSource (the library is not served by any registry). */
package pl.aprilapps.easyphotopicker;

/** Where picked media came from. */
public enum MediaSource {
    GALLERY,
    CAMERA_IMAGE
}
