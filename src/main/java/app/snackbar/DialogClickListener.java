/*
 * Handles a click in one of two ways, chosen by actionType. With 0, owner is the connection status
 * snackbar: its countdown timer is cancelled and cleared, the bar is dismissed, and callback runs
 * last. With any other value, owner is a popup menu, which gets callback wrapped as its item click
 * listener and is then shown.
 */
package app.snackbar;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.orders.list.CancelOrderMenuListener;
import kotlin.jvm.functions.Function0;

/**
 * Click listener that either dismisses the connection status snackbar and runs its callback, or shows a popup
 * menu whose item clicks go to the listener.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object owner;
    public final Function0 callback;

    /**
     * The argument order differs from the field order, with actionType last. Owner must be a
     * snackbar for type 0 and a PopupMenu otherwise.
     */
    public DialogClickListener(Object owner, Function0 callback, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                ConnectionStatusSnackbar snackbar = (ConnectionStatusSnackbar) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbar, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                CountDownTimer countDownTimer = snackbar.getTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Cleared even when no timer was set, so the snackbar keeps no stale timer
                // afterwards.
                snackbar.setTimer(null);
                BaseTransientBottomBar baseTransientBottomBar = snackbar.getSnackbar();
                if (baseTransientBottomBar != null) {
                    baseTransientBottomBar.dismiss();
                }
                callback.invoke();
                return;
            default:
                PopupMenu popup = (PopupMenu) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "$popupMenu");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$listener");
                // Set again on every click, replacing any listener from an earlier click, before
                // the menu is shown.
                popup.setOnMenuItemClickListener(new CancelOrderMenuListener(callback));
                popup.show();
                return;
        }
    }
}
