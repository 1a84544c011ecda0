/*
 * Declares a callback that receives a loaded Bitmap, on top of ViewBinder.
 */
package bitmap;

import android.graphics.Bitmap;

import app.ui.toolbar.ViewBinder;

public interface BitmapListener extends ViewBinder {
    void onBitmapLoaded(Bitmap bitmap);
}
