package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.loading.BFLoadingDots;

/**
 * View binding for layout/bf_button, the content that BFButton inflates; its root is also the
 * container that takes the background and the clicks.
 */
public final class BFButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final BFLoadingDots loading;
    public final TextView text;

    public BFButtonBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView icon,
            BFLoadingDots loading, TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.loading = loading;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
