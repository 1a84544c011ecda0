package com.priratra.ontap.tasks;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder shadow with the decoder for a file descriptor that SDK 31+
 * declares with the length (nCreate(fd, length, preferAnimation, source)); 4.18.1 shadows only
 * SDK 30's form, so a content Uri (ContentResolver.openAssetFileDescriptor) decodes to no decoder.
 * The shadow's own descriptor decoder refuses, so this reads the descriptor as a stream, as the
 * framework does where the descriptor can't seek.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class PhotoDecoder extends ShadowImageDecoder {
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], source);
    }
}
