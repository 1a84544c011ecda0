/*
 * Mutable state shared while decoding a frame sequence: image size, color table, transparency and
 * disposal settings, block position, the current frame and the collected frames.
 */
package media.decoder;

import java.util.ArrayList;

public final class DecodeState {
    public Frame frame;
    public int width;
    public int height;
    public boolean hasTransparency;
    public int blockSize;
    public int transparentIndex;
    public int backgroundIndex;
    public int[] colorTable = null;
    public int disposalMethod = 0;
    public int blockPosition = 0;
    public final ArrayList frames = new ArrayList();
}
