/*
 * Holds the single-answer screen's views, a RadioGroup, a button and an error TextView, under a
 * ConstraintLayout that getRoot returns. The constructor stores all four references as given, with
 * no lookup or null check.
 */
package app.ui.binding3;

import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/fragment_single_answer.
 */
public final class SingleAnswerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton button;
    public final RadioGroup radioGroup;
    public final TextView textViewError;

    public SingleAnswerBinding(ConstraintLayout rootView, BFButton button, RadioGroup radioGroup, TextView textViewError) {
        this.rootView = rootView;
        this.button = button;
        this.radioGroup = radioGroup;
        this.textViewError = textViewError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
