/*
 * Relays a click to the listener returned by the wrapped BFTextLink's getClickListener, which is
 * read fresh on every click; with no listener, the click is dropped.
 */
package ui.clicklisteners;

import android.view.View;

import com.priratra.ontap.uitoolkit.button.BFTextLink;

import kotlin.jvm.internal.Intrinsics;

public final class TextLinkClickListener implements View.OnClickListener {
    public final BFTextLink textLink;

    public TextLinkClickListener(BFTextLink textLink) {
        this.textLink = textLink;
    }

    @Override
    public final void onClick(View view) {
        BFTextLink link = this.textLink;
        // A null link is reported here, at click time, not in the constructor.
        Intrinsics.checkNotNullParameter(link, "this$0");
        View.OnClickListener onClickListener = link.getClickListener();
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
