/*
 * Binds a button row whose ConstraintLayout is the root returned by getRoot, while the Button
 * field gives direct access to the row's button.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    public final Button button;

    public final ConstraintLayout root;

    public ButtonRowBinding(Button button, ConstraintLayout root) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
