/*
 * Pairs an AppCompatTextView with its ConstraintLayout root. The constructor sets both fields and
 * getRoot returns the root layout, with no inflating or lookup of its own.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {

    public final AppCompatTextView textView;

    public final ConstraintLayout root;

    public TextBinding(ConstraintLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
