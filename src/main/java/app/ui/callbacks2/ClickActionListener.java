/*
 * Handles a click for one of two list screens, picked by the type fixed at construction. Type 0
 * empties the client search field and removes its focus; any other type scrolls the visit list to
 * its first row. The fragment is cast without a check, so it must match the type.
 */
package app.ui.callbacks2;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment;
import com.priratra.ontap.visit.visitlist.VisitListFragment;
import databinding.BdrClientsListBinding;
import app.ui.binding2.VisitListNavigator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several fragments; {@code type} selects which fragment it serves.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    /**
     * type 0 expects an GalvaNixPriroRexListFragment. Any other type expects a
     * VisitListFragment.
     */
    public ClickActionListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                GalvaNixPriroRexListFragment galvaNixPriroRexListFragment = (GalvaNixPriroRexListFragment) fragment;
                Intrinsics.checkNotNullParameter(galvaNixPriroRexListFragment, "this$0");
                BdrClientsListBinding priroRexListBinding = galvaNixPriroRexListFragment.binding;
                Intrinsics.checkNotNull(priroRexListBinding);
                ((EditText) priroRexListBinding.clientsSearch.editText).getText().clear();
                // The text is emptied before focus is cleared, so a focus-loss handler that reads
                // it sees an empty field. The blank check in SearchFocusListener is one such
                // handler, if it is this field's listener.
                BdrClientsListBinding priroRexListBinding2 = galvaNixPriroRexListFragment.binding;
                Intrinsics.checkNotNull(priroRexListBinding2);
                ((EditText) priroRexListBinding2.clientsSearch.editText).clearFocus();
                return;
            default:
                VisitListFragment visitListFragment = (VisitListFragment) fragment;
                Intrinsics.checkNotNullParameter(visitListFragment, "this$0");
                VisitListNavigator visitListNavigator = visitListFragment.binding;
                Intrinsics.checkNotNull(visitListNavigator);
                // Only the scroll position changes; the list's data is not touched.
                visitListNavigator.recyclerviewVisitList.scrollToPosition(0);
                return;
        }
    }
}
