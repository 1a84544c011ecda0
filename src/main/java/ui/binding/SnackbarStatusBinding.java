/*
 * Holds a status snackbar's views: a title text, a TextView used as its button, and a
 * DonutProgress chart. The constructor stores them as given.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.charts.DonutProgress;

/**
 * Binding of snackbar_status_connection: the views ConnectionStatusSnackbar looks up, with the
 * CardView as root.
 */
public final class SnackbarStatusBinding implements ViewBinding {

    public final TextView buttonIUnderstand;

    public final TextView commonSnackbarTitle;

    /**
     * This field is public, so callers can reach the card through it as well as through getRoot.
     */
    public final CardView rootView;

    public final DonutProgress commonSnackbarDonutProgress;

    public SnackbarStatusBinding(TextView buttonIUnderstand, TextView commonSnackbarTitle,
            CardView rootView, DonutProgress commonSnackbarDonutProgress) {
        this.buttonIUnderstand = buttonIUnderstand;
        this.commonSnackbarTitle = commonSnackbarTitle;
        this.rootView = rootView;
        this.commonSnackbarDonutProgress = commonSnackbarDonutProgress;
    }

    /**
     * Returns View, so the CardView type is visible only through the rootView field.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
