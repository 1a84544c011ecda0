/*
 * Dispatches clicks by the kind field to one of three actions on an untyped target: kind 0 raises
 * a product counter's count, kind 1 dismisses a snackbar, and any other kind dismisses an alert
 * dialog held in a Kotlin reference cell. The kind and target given to the constructor must agree,
 * since each branch casts the target to its own expected type and a mismatch throws
 * ClassCastException.
 */
package app.galvanix;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.snackbar2.BfSnackbar;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ProductCounterComponent productCounterComponent = (ProductCounterComponent) obj;
                Intrinsics.checkNotNullParameter(productCounterComponent, "this$0");
                // Capped at the maximum: with a max of 5, a count of 4 becomes 5, while a count of
                // 5 stays unchanged and schedules no callback.
                if (productCounterComponent.getCount() < productCounterComponent.getMaxCount()) {
                    productCounterComponent.setCount(productCounterComponent.getCount() + 1);
                    productCounterComponent.setCounterCallbackDebouncing();
                    return;
                }
                return;
            case 1:
                BaseTransientBottomBar bar = (BfSnackbar) obj;
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                Intrinsics.checkNotNullParameter(bar, "this$0");
                bar.dismiss();
                return;
            default:
                Ref.ObjectRef alertDialogRef = (Ref.ObjectRef) obj;
                Intrinsics.checkNotNullParameter(alertDialogRef, "$alertDialog");
                // The dialog is read from the cell at click time, so it may be assigned after this
                // listener is built; if it is still null, an uninitialized-property exception is
                // thrown.
                Object alertDialog = alertDialogRef.element;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
                ((AlertDialog) alertDialog).dismiss();
                return;
        }
    }
}
