package app.ui.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * ClickableSpan that shows its text without underline.
 */
public abstract class NoUnderlineSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint tp) {
        // super is not called, so ClickableSpan's link colour is not applied either.
        tp.setUnderlineText(false);
    }
}
