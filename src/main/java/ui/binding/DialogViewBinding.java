/*
 * Holds a dialog's views: title and message texts, three text buttons, a checkbox, and a
 * FrameLayout slot. The constructor stores each as given, and getRoot returns the enclosing
 * ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.uitoolkit.button.BFCheckBox;

/** The view binding of layout/dialog_view; its caller looks the views up and hands them in. */
public final class DialogViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView buttonNegative;

    public final TextView buttonNeutral;

    public final TextView buttonPositive;

    public final BFCheckBox checkBox;

    /**
     * This is the FrameLayout container itself, not any content placed inside it.
     */
    public final FrameLayout customView;

    public final TextView textViewMessage;

    public final TextView textViewTitle;

    /**
     * After the root, the parameters follow alphabetical order. The three buttons share the
     * TextView type, so the compiler cannot catch them being swapped.
     */
    public DialogViewBinding(ConstraintLayout rootView, TextView buttonNegative, TextView buttonNeutral, TextView buttonPositive, BFCheckBox checkBox, FrameLayout customView, TextView textViewMessage, TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonNeutral = buttonNeutral;
        this.buttonPositive = buttonPositive;
        this.checkBox = checkBox;
        this.customView = customView;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
