/*
 * Holds the views of layout/bf_icon_button in final fields: a container, an image, the loading
 * dots and a label, beside the ConstraintLayout root. The constructor only stores what it
 * receives, with no lookup or check, so each field is exactly what the caller passed. getRoot
 * declares View but returns that ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.loading.BFLoadingDots;

/**
 * View binding for layout/bf_icon_button, the content that BFIconButton inflates.
 */
public final class IconButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final ImageView img;
    public final BFLoadingDots loading;
    public final TextView text;

    public IconButtonBinding(ConstraintLayout rootView, FrameLayout container, ImageView img,
            BFLoadingDots loading, TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.img = img;
        this.loading = loading;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
