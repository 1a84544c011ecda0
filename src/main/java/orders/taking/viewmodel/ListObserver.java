/*
 * Copies each list the observer receives into a SingleLiveEvent, but only while the owning
 * GalvaNixCartCatalogViewModel reports getCartFetched() as true. Lists that arrive while it is
 * false are dropped, not held for later.
 */
package orders.taking.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

import events.SingleLiveEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
    public final GalvaNixCartCatalogViewModel owner;
    public final SingleLiveEvent target;

    public ListObserver(GalvaNixCartCatalogViewModel owner, SingleLiveEvent target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        List cartItems = (List) obj;
        GalvaNixCartCatalogViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SingleLiveEvent target = this.target;
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        // Forward the list only while the owner is active
        if (owner.getCartFetched()) {
            // The received list instance is passed on as it is, not copied.
            target.setValue(cartItems);
        }
    }
}
