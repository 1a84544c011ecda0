/*
 * Shows a pressed state while the snackbar is touched: a pressed drawable on touch down, and the
 * default drawable on release or cancel. Other actions leave the background alone. The event is
 * then passed on to the touched view.
 */
package app.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratra.beesforce.R;

/**
 * This class manages the background when pressing the touch, or pointer down, and releasing or cancelling the touch.
 */
public final class SnackbarTouchListener implements View.OnTouchListener {

    public final ConstraintLayout snackbarView;
    public final View view;

    public SnackbarTouchListener(ConstraintLayout snackbarView, View view) {
        this.snackbarView = snackbarView;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbarView, "$snackbarView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.view, "$view");
        // Actions 0, 1 and 3 are the platform codes for down, up and cancel. A null event matches
        // none of them.
        Integer valueOf = event == null ? null : Integer.valueOf(event.getAction());
        if (valueOf != null && valueOf.intValue() == 0) {
            snackbarView.setBackground(androidx.core.content.ContextCompat.getDrawable(this.view.getContext(), R.drawable.snackbar_pressed_background));
        } else if ((valueOf != null && valueOf.intValue() == 1) || (valueOf != null && valueOf.intValue() == 3)) {
            snackbarView.setBackground(androidx.core.content.ContextCompat.getDrawable(this.view.getContext(), R.drawable.snackbar_default_background));
        }
        // Here view is the touched view, not the field. Its onTouchEvent result is returned, or
        // true when it is null.
        return view == null ? true : view.onTouchEvent(event);
    }
}
