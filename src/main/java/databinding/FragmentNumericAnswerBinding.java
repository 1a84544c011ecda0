/*
 * Wraps an existing numeric answer view, finding its button, input field, character counter and
 * error text by id. There is no inflate method here, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/fragment_numeric_answer.
 */
public final class FragmentNumericAnswerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton buttonInputField;
    public final EditText editTextInputField;
    public final TextView textViewCharCounter;
    public final TextView textViewError;

    public FragmentNumericAnswerBinding(ConstraintLayout rootView, BFButton buttonInputField, EditText editTextInputField, TextView textViewCharCounter, TextView textViewError) {
        this.rootView = rootView;
        this.buttonInputField = buttonInputField;
        this.editTextInputField = editTextInputField;
        this.textViewCharCounter = textViewCharCounter;
        this.textViewError = textViewError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNumericAnswerBinding bind(View rootView) {
        // The order of these ids decides which slot each view lands in, and the casts below depend
        // on it. Index 0 must be the BFButton, 1 the EditText, and 2 and 3 TextViews.
        int[] ids = {R.id.button_input_field, R.id.editText_input_field, R.id.textView_char_counter, R.id.textView_error};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id. For example, if the button is found but the input
            // field is absent, the loop throws at index 1 and names the input field.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentNumericAnswerBinding((ConstraintLayout) rootView, (BFButton) views[0], (EditText) views[1],
                (TextView) views[2], (TextView) views[3]);
    }
}
