/* Stand-in for sahasbhop's ApngImageLoader (the library is not served by any registry). */
package com.github.sahasbhop.apngview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shows an image in an ImageView; animation settings are accepted but the image is shown still.
 * A "drawable://" uri names a drawable: a resource id, or a path whose last segment without its
 * extension is the drawable's name ("drawable://apng/loading_image.gif" -> R.drawable.loading_image).
 * Other uris are loaded with Glide.
 */
public class ApngImageLoader {
    private static final String DRAWABLE = "drawable://";
    private static final ApngImageLoader INSTANCE = new ApngImageLoader();

    /** Plays and stop behaviour of an animation; not kept, as images are shown still. */
    public static class ApngConfig {
        public ApngConfig(int numPlays, boolean showLastFrameOnStop) {
        }
    }

    private ApngImageLoader() {
    }

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: images are decoded by the platform or Glide. */
    public void init(Context context) {
    }

    public void displayApng(String uri, ImageView imageView, DisplayImageOptions options, ApngConfig config) {
        if (!uri.startsWith(DRAWABLE)) {
            Glide.with(imageView.getContext()).load(uri).into(imageView);
            return;
        }
        String name = uri.substring(DRAWABLE.length());
        if (name.matches("\\d+")) {
            imageView.setImageResource(Integer.parseInt(name));
            return;
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.contains(".")) {
            name = name.substring(0, name.indexOf('.'));
        }
        Context context = imageView.getContext();
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        }
    }
}
