/*
 * Keeps the views of layout/bf_text_link in final fields: loading dots, a container, a leading and
 * a trailing icon, and a label, beside the ConstraintLayout root. The constructor stores each
 * argument as given, with no lookup or check. getRoot hands back rootView typed as a plain View.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.loading.BFLoadingDots;

/**
 * View binding for layout/bf_text_link, the content that BFTextLink inflates; its root is also the
 * clickable container.
 */
public final class TextLinkBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFLoadingDots loading;
    public final ConstraintLayout container;
    public final ImageView leadingIcon;
    public final TextView text;
    public final ImageView trailingIcon;

    public TextLinkBinding(ConstraintLayout rootView, BFLoadingDots loading, ConstraintLayout container,
            ImageView leadingIcon, TextView text, ImageView trailingIcon) {
        this.rootView = rootView;
        this.loading = loading;
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.text = text;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
