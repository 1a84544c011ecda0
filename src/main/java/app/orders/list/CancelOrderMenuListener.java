/*
 * Runs a stored callback when the cancel_order item of a popup menu is picked, and reports whether
 * the selection was consumed.
 */
package app.orders.list;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.priratra.beesforce.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Function0 listener;

    public CancelOrderMenuListener(Function0 function0) {
        this.listener = function0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        Function0 function0 = this.listener;
        Intrinsics.checkNotNullParameter(function0, "$listener");
        // Any other item returns false and leaves the selection unconsumed; cancel_order runs the
        // callback once per selection.
        if (menuItem.getItemId() == R.id.cancel_order) {
            function0.invoke();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
