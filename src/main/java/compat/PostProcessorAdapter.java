/*
 * Adapts a BitmapSource to Android's ImageDecoder PostProcessor. It draws nothing on the canvas.
 * It only turns the source's Transparency into the PixelFormat code that onPostProcess returns,
 * which tells the decoder whether the image's alpha changed.
 */
package compat;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import transform.BitmapSource;
import transform.Transparency;

import stdlib.NoWhenBranchMatchedException;

import app.support.runtime.Intrinsics;

public final class PostProcessorAdapter implements PostProcessor {

    public final BitmapSource bitmapSource;

    public PostProcessorAdapter(BitmapSource bitmapSource) {
        this.bitmapSource = bitmapSource;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        BitmapSource bitmapSource2 = this.bitmapSource;
        Intrinsics.checkNotNullParameter(bitmapSource2, "$this_asPostProcessor");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Transparency transparency = bitmapSource2.getTransparency();
        Intrinsics.checkNotNullParameter(transparency, "<this>");
        // PixelFormat values: UNKNOWN (0), TRANSLUCENT (-3), OPAQUE (-1)
        switch (transparency) {
            case UNCHANGED:
                return 0;
            case TRANSLUCENT:
                return -3;
            case OPAQUE:
                return -1;
            // A Transparency constant without a case here reaches default and throws instead of
            // returning a format.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
