/*
 * Forwards a click to whatever listener the wrapped BFIconButton currently reports, and does
 * nothing when it has none.
 */
package ui.clicklisteners;

import android.view.View;

import com.priratra.ontap.uitoolkit.button.BFIconButton;

import kotlin.jvm.internal.Intrinsics;

public final class IconButtonClickListener implements View.OnClickListener {
    public final BFIconButton button;

    public IconButtonClickListener(BFIconButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        BFIconButton iconButton = this.button;
        // The button is null-checked on each click rather than at construction, so a null button
        // only fails once it is clicked.
        Intrinsics.checkNotNullParameter(iconButton, "this$0");
        View.OnClickListener onClickListener = iconButton.getClickListener();
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
