/*
 * On the client list, a click empties the search field and then removes its focus. On the visit
 * screen, a click passes 5 to the fragment's setSheetState.
 */
package app.prirorex.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import com.priratra.ontap.visit.VisitFragment;
import databinding.FragmentClientsListBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener shared by two screens. Type 0 expects a PriroRexListFragment, and any other
 * value expects a VisitFragment.
 */
public final class SearchClearClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    /**
     * The fragment comes before the type here, the reverse of DispatchingObserver's constructor
     * order.
     */
    public SearchClearClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PriroRexListFragment priroRexListFragment = (PriroRexListFragment) this.fragment;
                // A VisitFragment stored with type 0 fails with ClassCastException on the cast
                // above, before this check runs.
                Intrinsics.checkNotNullParameter(priroRexListFragment, "this$0");
                FragmentClientsListBinding fragmentClientsListBinding = priroRexListFragment.getBinding();
                Intrinsics.checkNotNull(fragmentClientsListBinding);
                ((EditText) fragmentClientsListBinding.clientsToolbarSearch.clientsSearchEditText).getText().clear();
                // Focus is cleared only after the text is emptied, so any focus-change listener
                // that clearFocus triggers sees an empty term.
                FragmentClientsListBinding fragmentClientsListBinding2 = priroRexListFragment.getBinding();
                Intrinsics.checkNotNull(fragmentClientsListBinding2);
                ((EditText) fragmentClientsListBinding2.clientsToolbarSearch.clientsSearchEditText).clearFocus();
                break;
            default:
                VisitFragment visitFragment = (VisitFragment) this.fragment;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                // The value 5 is passed unchanged. VisitStatusClickListener passes 4 to the same
                // method.
                visitFragment.setSheetState(5);
                break;
        }
    }
}
