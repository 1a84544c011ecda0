/*
 * Picks its click behaviour from an int. Type 0 relays the click to the BFFooterButton's
 * clickListener field. Any other value flips a TicketDetailsActivity's view model between two
 * states: it posts a Bounds value to mutableTicketInfo, then records which string resource the
 * next click compares against.
 */
package ui.clicklisteners;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel;

import app.ticketdetails3.Bounds;
import kotlin.jvm.internal.Intrinsics;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public SeeMoreClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Forwards the click to the listener set on the footer button
                final BFFooterButton footerButton = (BFFooterButton) this.target;
                Intrinsics.checkNotNullParameter(footerButton, "this$0");
                View.OnClickListener onClickListener = footerButton.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            }
            default: {
                // Toggles between the "see more" and "see less" states
                TicketDetailsActivity activity = (TicketDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TicketDetailsViewModel model = activity.getViewModel();
                // Example: when seeMoreTextRes is R.string.see_more, collapsed is true,
                // Bounds(R.string.see_less, 0, 8, 33) is posted and seeMoreTextRes becomes
                // R.string.see_less; the next click takes the else branch and reverses both.
                boolean collapsed = model.seeMoreTextRes == R.string.see_more;
                MutableLiveData<Bounds> mutableLiveData = model.mutableTicketInfo;
                if (collapsed) {
                    // postValue delivers later on the main thread, while seeMoreTextRes changes at
                    // once, so observers receive the new Bounds after the field already holds its
                    // new value.
                    mutableLiveData.postValue(new Bounds(R.string.see_less, 0, 8, 33));
                } else {
                    mutableLiveData.postValue(new Bounds(R.string.see_more, 8, 0, 130));
                }
                model.seeMoreTextRes = collapsed ? R.string.see_less : R.string.see_more;
                return;
            }
        }
    }
}
