/*
 * Holds a ProgressBar and its label TextView inside a ConstraintLayout, stored as given by the
 * constructor. Nothing here updates their values.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout progress_bar_rectangle: the bar and the remaining-time label.
 */
public final class ProgressBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ProgressBar progressbarCustomProgressBar;

    public final TextView textviewCustomProgressBarLabel;

    public ProgressBarBinding(ConstraintLayout rootView, ProgressBar progressbarCustomProgressBar,
            TextView textviewCustomProgressBarLabel) {
        this.rootView = rootView;
        this.progressbarCustomProgressBar = progressbarCustomProgressBar;
        this.textviewCustomProgressBarLabel = textviewCustomProgressBarLabel;
    }

    /**
     * This is declared to return View, so a caller that needs the ConstraintLayout must cast the
     * result.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
