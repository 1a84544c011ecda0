package app.ui.tickets;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.priratra.beesforce.R;
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TicketClickHandler implements View.OnClickListener {
    // 0: run the stored call; otherwise close the ticket screen when its back button is enabled.
    public final int mode;
    /**
     * This is a WelnoNoNewTicketFragment when mode is non-zero, otherwise a Function0. A wrong
     * pairing fails with ClassCastException on click.
     */
    public final Object target;

    public TicketClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.mode != 0) {
            WelnoNoNewTicketFragment fragment = (WelnoNoNewTicketFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // While the back button is disabled, the click does nothing.
            if (((Button) fragment.findCachedView(R.id.btBack)).isEnabled()) {
                Activity activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached, and then nothing is
                // finished.
                if (activity != null) {
                    activity.finish();
                }
            }
            return;
        }
        // Reached only in mode 0.
        Function0 call = (Function0) this.target;
        Intrinsics.checkNotNullParameter(call, "$call");
        call.invoke();
    }
}
