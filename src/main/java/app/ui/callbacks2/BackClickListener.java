/*
 * Click listener that forwards a view click to the hosting activity's back-press dispatcher, so
 * the click behaves like the system back key.
 */
package app.ui.callbacks2;

import android.view.View;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final GalvaNixPriroRexListFragment fragment;

    public BackClickListener(GalvaNixPriroRexListFragment galvaNixPriroRexListFragment) {
        this.fragment = galvaNixPriroRexListFragment;
    }

    @Override
    public final void onClick(View view) {
        GalvaNixPriroRexListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
