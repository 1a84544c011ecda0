/*
 * Keeps the snackbar's views in final fields for the view that inflates it. There is no inflate or
 * bind, so that view passes in each child it has found.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/bf_snackbar, which BFSnackbarView inflates into itself; the root is the
 * snackbar view.
 */
public final class BfSnackbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button buttonAction;
    /**
     * A plain View, not an ImageView, so only View methods such as background and visibility apply
     * to it. The picture itself is in icImageSnackbar.
     */
    public final View icBackground;
    public final ImageView icImageSnackbar;
    public final TextView textViewMessage;

    public BfSnackbarBinding(ConstraintLayout rootView, Button buttonAction, View icBackground,
            ImageView icImageSnackbar, TextView textViewMessage) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.icBackground = icBackground;
        this.icImageSnackbar = icImageSnackbar;
        this.textViewMessage = textViewMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
