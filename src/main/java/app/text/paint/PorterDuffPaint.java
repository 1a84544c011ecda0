package app.text.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint() {
    }

    public PorterDuffPaint(int i) {
        super(i);
    }

    // Ignores text locale changes
    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    /**
     * This constructor keeps the default flags, so no anti-aliasing is set.
     */
    public PorterDuffPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(PorterDuff.Mode mode, int i) {
        // The given flags are passed on; Paint.ANTI_ALIAS_FLAG smooths edges drawn with this transfer mode.
        super(i);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
