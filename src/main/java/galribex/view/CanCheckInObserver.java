package galribex.view;

import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;

import app.support.runtime.h_2;

public final class CanCheckInObserver
implements androidx.lifecycle.h0_2 {
    public final GalriBexFragment fragment;

    public CanCheckInObserver(GalriBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        Boolean canCheckIn = (Boolean) value;
        GalriBexFragment fragment = this.fragment;
        h_2.g(fragment, "this$0");
        h_2.f(canCheckIn, "canCheckIn");
        // This only ever enables check-in; a false value leaves the current state as it is.
        if (canCheckIn) {
            fragment.setCheckInEnabled(true);
        }
    }
}
