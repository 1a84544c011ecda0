/*
 * Click listener that asks the activity hosting the given client-list fragment to handle a back
 * press.
 */
package app.prirorex.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BdrBackClickListener implements View.OnClickListener {

    public final PriroRexListFragment fragment;

    public BdrBackClickListener(PriroRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is no longer attached to
        // an activity.
        fragment.requireActivity().onBackPressed();
    }
}
