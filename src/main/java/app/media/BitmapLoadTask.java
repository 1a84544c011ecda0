/*
 * Hands the application context, the media item's url and an AndroidLogger wrapping this task to
 * BitmapUtils.e. That wrapper's callback methods then reach this task's controller and view
 * through its tag.
 */
package app.media;

import android.view.View;

import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;

import ec0.MediaTypes;

import p60.MediaItem;

import app.core.actions.AppContextProvider;

public final class BitmapLoadTask implements Runnable {

    public final ImageController controller;
    public final MediaItem source;
    public final CircularImageView imageView;
    public final View view;

    public BitmapLoadTask(View view, MediaItem source, ImageController controller, CircularImageView imageView) {
        this.controller = controller;
        this.source = source;
        this.imageView = imageView;
        this.view = view;
    }

    @Override
    public void run() {

        // With a null url nothing is passed on, so neither callback method is reached from here.
        if (source.url != null) {
            MediaTypes.Type type = MediaTypes.Type.IMAGE;
            BitmapUtils.e(AppContextProvider.getContext(),
                    source.url,
                    new AndroidLogger(this));
        }
    }
}
