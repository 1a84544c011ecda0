/*
 * Holds the sync screen's views: a start route button, a success container, a custom horizontal
 * progress bar, a background image and app info text. The caller looks them up and passes them in;
 * no inflation or id checks happen here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.common.views.progress_bar.CustomHorizontalProgressBar;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/fragment_sync.
 */
public final class FragmentSyncBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton buttonStartRoute;
    public final LinearLayout containerSyncSuccessful;
    public final CustomHorizontalProgressBar customhorizontalprogressbarSync;
    public final ImageView syncBackgroundImageView;
    public final TextView textViewAppInfo;

    /**
     * Every argument is stored unchanged, so null arguments stay null in the public fields.
     * getRoot returns the ConstraintLayout given as the root.
     */
    public FragmentSyncBinding(ConstraintLayout rootView, BFButton buttonStartRoute, LinearLayout containerSyncSuccessful, CustomHorizontalProgressBar customhorizontalprogressbarSync, ImageView syncBackgroundImageView, TextView textViewAppInfo) {
        this.rootView = rootView;
        this.buttonStartRoute = buttonStartRoute;
        this.containerSyncSuccessful = containerSyncSuccessful;
        this.customhorizontalprogressbarSync = customhorizontalprogressbarSync;
        this.syncBackgroundImageView = syncBackgroundImageView;
        this.textViewAppInfo = textViewAppInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
