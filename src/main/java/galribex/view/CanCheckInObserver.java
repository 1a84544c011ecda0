/*
 * Observes a Boolean and enables checkout on the fragment when it is true.
 */
package galribex.view;

import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CanCheckInObserver
implements androidx.lifecycle.Observer {
    public final GalriBexFragment fragment;

    public CanCheckInObserver(GalriBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean canCheckIn = (Boolean) value;
        GalriBexFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(canCheckIn, "canCheckIn");
        // A false value does nothing, so this observer never turns checkout off; a null value
        // throws at the check above, before unboxing.
        if (canCheckIn) {
            fragment.setCheckoutEnabled(true);
        }
    }
}
