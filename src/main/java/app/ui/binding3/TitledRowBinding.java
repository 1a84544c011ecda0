/*
 * Binding for a row with a ConstraintLayout root and one title TextView. It is built only through
 * its constructor, since it has no inflate or bind method.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitledRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public TitledRowBinding(ConstraintLayout rootLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
