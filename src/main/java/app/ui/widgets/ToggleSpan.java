/*
 * Clickable span without underline. On click it re-renders its TextView via
 * UiHelper.setTruncatedText with the same prefix, suffix, action text and callback, but with
 * enabled inverted. It then runs the callback if there is one.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import app.core.UiHelper;

public final class ToggleSpan extends NoUnderlineSpan {
    public final TextView textView;
    public final String prefix;
    public final String suffix;
    public final String actionText;
    public final boolean enabled;
    public final Runnable callback;

    public ToggleSpan(TextView textView, String prefix, String suffix, String actionText, boolean enabled, Runnable callback) {
        this.textView = textView;
        this.prefix = prefix;
        this.suffix = suffix;
        this.actionText = actionText;
        this.enabled = enabled;
        this.callback = callback;
    }

    @SuppressLint("STARVATION")
    @Override
    public final void onClick(View view) {
        // The flipped flag is passed as an argument; this span's own fields stay unchanged. The
        // callback runs only after the text has been reset.
        UiHelper.setTruncatedText(textView, prefix, suffix, actionText, !enabled, callback);
        if (callback != null) {
            callback.run();
        }
    }
}
