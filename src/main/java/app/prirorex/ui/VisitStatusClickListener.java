/*
 * Click listener for two screens, chosen by type. Type 0 hides the client-list keyboard. Any other
 * value marks the visit view model's sheet as hidden and passes 4 to setSheetState.
 */
package app.prirorex.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import com.priratra.ontap.visit.VisitFragment;
import kotlin.jvm.internal.Intrinsics;

public final class VisitStatusClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public VisitStatusClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PriroRexListFragment priroRexListFragment = (PriroRexListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(priroRexListFragment, "this$0");
                priroRexListFragment.hideKeyboard();
                break;
            default:
                VisitFragment visitFragment = (VisitFragment) this.fragment;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                // setValue dispatches synchronously to active observers, so they see the hide flag
                // as true before setSheetState runs.
                visitFragment.getViewModel3().getHideSheet().setValue(Boolean.TRUE);
                visitFragment.setSheetState(4);
                break;
        }
    }
}
