/*
 * Holds the collaborators used to load images from content sources: header parsers, a cursor
 * opener, an array pool and a content resolver, all fixed at construction. It stores them and has
 * no further behavior.
 */
package app.image.loading;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import app.helpers.ImageLoaderInit;

public final class ImageSourceLoader {
    public final ov.b_2 arrayPool;
    public final CursorOpener cursorOpener;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        new ImageLoaderInit();
    }

    public ImageSourceLoader(List<ImageHeaderParser> parsers, CursorOpener cursorOpener, ov.b_2 arrayPool, ContentResolver contentResolver) {
        this.cursorOpener = cursorOpener;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
