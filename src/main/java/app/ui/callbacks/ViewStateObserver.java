/*
 * Observer that sends each value, by tag, to one of five screens. It refreshes the last-sync
 * header, switches the show-all and show-less text, shows an error toast, hides a map bottom
 * sheet, or enables the ticket send controls. Each tag expects its own target and payload type. A
 * mismatch throws ClassCastException, and a null Boolean payload throws on unboxing.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.PocsWithoutOrdersTodayFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.uitoolkit.button.BFTextLink;
import com.priratra.ontap.visit.map.MapFragment;
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.LocalDateTime;

import databinding.FragmentPocProfileDetailsBinding;
import app.delivery.LastUpdateFormatter;
import syncheader.SyncDateHeaderAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateObserver implements Observer<Object> {

    /**
     * Tags 0 to 3 have their own branches; any other value goes to the ticket branch.
     */
    public final int tag;
    /**
     * Holds a fragment or an activity, depending on the tag, and is cast in each branch.
     */
    public final Object activity;

    /**
     * @param viewType tag representing the case statement.
     * @param target   initializer object
     */
    public ViewStateObserver(int viewType, Object target) {
        tag = viewType;
        activity = target;
    }

    @Override
    public void onChanged(final Object payload) {
        switch (tag) {
            case 0 -> {
                PocsWithoutOrdersTodayFragment orderFragment = (PocsWithoutOrdersTodayFragment) activity;
                LocalDateTime lastSyncDate = (LocalDateTime) payload;
                SyncDateHeaderAdapter syncHeader = orderFragment.headerSyncDateAdapter;
                // If the header adapter is still unset when a date arrives, this throws
                // UninitializedPropertyAccessException.
                if (syncHeader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerSyncDateAdapter");
                    throw null;
                }

                syncHeader.setLastSyncTime(lastSyncDate);
                // notifyDataSetChanged makes the RecyclerView rebind every item of this adapter,
                // so the header shows the new time.
                syncHeader.notifyDataSetChanged();
            }
            case 1 -> {
                GalriBexDetailsFragment profileFragment = (GalriBexDetailsFragment) activity;
                Boolean isListExpanded = (Boolean) payload;
                FragmentPocProfileDetailsBinding binding = profileFragment.binding;
                Intrinsics.checkNotNull(binding);
                android.widget.TextView viewSupport = binding.deliveryWindow.listExpansionController;
                LastUpdateFormatter dwGenerator = profileFragment.deliveryWindowWrapper;
                if (dwGenerator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deliveryWindowWrapper");
                    throw null;
                }
                // The strings are read through the formatter's context, not through the fragment.
                Context context = dwGenerator.context;
                String viewText;
                // true gives the show_less text and false gives the poc_profile_show_all text.
                if (isListExpanded) {
                    viewText = context.getString(R.string.show_less);
                } else {
                    viewText = context.getString(R.string.poc_profile_show_all);
                }
                viewSupport.setText(viewText);
            }
            case 2 -> {
                Fragment profileFragment = (ProfileFragment) activity;

                String errorMessage = (String) payload;
                // requireContext throws IllegalStateException if the fragment is detached when the
                // message arrives.
                Toast.makeText(profileFragment.requireContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
            case 3 -> {
                MapFragment localFragment = (MapFragment) activity;
                boolean shouldDismiss = (boolean) payload;
                // A false value is ignored, and the sheet stays as it is.
                if (shouldDismiss) {
                    BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = localFragment.bottomSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        // 5 is BottomSheetBehavior's hidden state, so a true value hides the
                        // sheet. A null behavior skips this step.
                        bottomSheetBehavior.setState(5);
                    }
                }
            }
            default -> {
                TicketDetailsActivity ticketActivity = (TicketDetailsActivity) activity;
                // One flag enables or disables both the send button and the message input, so the
                // two always change together.
                boolean visibilityState = (boolean) payload;
                ticketActivity.getSendButton().setEnabled(visibilityState);
                ticketActivity.getMessageInput().setEnabled(visibilityState);
            }
        }
    }

}
