/*
 * Runnable passed to ListAdapter.submitList as its commit callback. It posts a new Unit event to
 * the client-list view model's mutableErrors live data.
 */
package app.prirorex.ui;

import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import kotlin.Unit;
import event.Event;
import kotlin.jvm.internal.Intrinsics;

public final class PostResultRunnable implements Runnable {

    public final PriroRexListFragment fragment;

    public PostResultRunnable(PriroRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PriroRexListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A fresh Event is built on every run, so each committed list emits its own distinct
        // value.
        fragment.getViewModel().mutableErrors.setValue(new Event<>(Unit.INSTANCE));
    }
}
