/*
 * Declares a frame-by-frame decoder with stepping, bitmap access, frame position and count, size
 * and buffer queries, plus a marker Token type.
 */
package media.decoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameDecoder {
    void advance();

    void clear();

    Bitmap getBitmap();

    ByteBuffer getBuffer();

    int getFrameCount();

    int getFrameIndex();

    int getHeight();

    int getWidth();

    interface Token {
    }
}
