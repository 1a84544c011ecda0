/*
 * One click listener class serves two targets, chosen by the kind passed at construction. With
 * kind 0 the target is the list fragment and its keyboard is hidden. Any other kind treats the
 * target as a dropdown view that is opened and then has its selection validated.
 */
package app.ui.callbacks2;

import android.view.View;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment;
import com.dranero.android.crs.features.welnono.components.DropdownCustomView;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                GalvaNixPriroRexListFragment galvaNixPriroRexListFragment = (GalvaNixPriroRexListFragment) obj;
                Intrinsics.checkNotNullParameter(galvaNixPriroRexListFragment, "this$0");
                galvaNixPriroRexListFragment.hideKeyboard();
                return;
            default:
                // The cast throws ClassCastException if the target does not match the kind, for
                // example new ClickDispatcher(1, fragment).
                DropdownCustomView dropdownCustomView = (DropdownCustomView) obj;
                Intrinsics.checkNotNullParameter(dropdownCustomView, "this$0");
                dropdownCustomView.showDropdown();
                dropdownCustomView.validateSelection();
                return;
        }
    }
}
