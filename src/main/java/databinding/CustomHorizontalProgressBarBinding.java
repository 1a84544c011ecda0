package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/custom_horizontal_progress_bar, a merge into its ConstraintLayout. */
public final class CustomHorizontalProgressBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final View progressIndicator;

    public final TextView textViewLabel;

    public CustomHorizontalProgressBarBinding(ConstraintLayout rootView, View progressIndicator, TextView textViewLabel) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.textViewLabel = textViewLabel;
    }

    /** The label, under the name the sync screen uses for its status text. */
    public TextView getProgressStatusText() {
        return textViewLabel;
    }

    /** The indicator, under the name the sync screen uses for the bar's coloured part. */
    public View getCustomProgressBarLayout() {
        return progressIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
