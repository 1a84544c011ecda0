package footer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.loading.BFLoadingDots;

/**
 * View binding for layout/bf_footer_button, the content that BFFooterButton inflates; its root is
 * also the container that takes the background and the clicks.
 */
public final class FooterButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final BFLoadingDots loadingDots;
    public final TextView textView;

    public FooterButtonBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView iconView,
            BFLoadingDots loadingDots, TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.iconView = iconView;
        this.loadingDots = loadingDots;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
