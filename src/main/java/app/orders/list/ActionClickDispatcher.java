/*
 * Routes a click to one of four screens, chosen by the kind fixed at construction, and casts the
 * stored target to that screen's type on each click. Two kinds scroll a list back to its first
 * item, one copies the owner phone number shown on a contact card, and the rest open the customer
 * support section. Nothing is cached between clicks: each call reads the target's current binding,
 * so a click that arrives before the view is bound throws.
 */
package app.orders.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.contact.ContactRole;
import databinding.FragmentPocProfileDetailsBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.views.OrdersDetailsFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.tasks.coverage.view.CoverageActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import databinding.ActivityCoverageBinding;

import feature.FeatureIntentExtras;

import kotlin.jvm.internal.Intrinsics;

import sj.OrdersDetailsBinding;

import timber.log.Timber;

/**
 * kind 0 targets OrdersDetailsFragment, 1 OldGalriBexDetailsFragment, 2 CoverageActivity, and
 * any other value CustomerSupportSectionBEESFragment. The target must match or the cast throws.
 */
public final class ActionClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick and never changes after construction, so one instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * Held as Object so that one listener class can serve unrelated screens; each branch does its
     * own cast.
     */
    public final Object target;

    public ActionClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The binding field is read at click time, not at construction, so the branch sees
                // whatever the fragment holds right now.
                OrdersDetailsBinding ordersDetailsBinding = ((OrdersDetailsFragment) target).ordersDetailsBinding;
                if (ordersDetailsBinding != null) {
                    ordersDetailsBinding.itemsList.smoothScrollToPosition(0);
                    return;
                }
                // A null binding means the view is not set up yet. This call always throws, so the
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("ordersDetailsBinding");
                throw null;
            case 1:
                GalriBexDetailsFragment oldGalriBexDetailsFragment = (GalriBexDetailsFragment) target;
                Intrinsics.checkNotNullParameter(oldGalriBexDetailsFragment, "this$0");
                String string = oldGalriBexDetailsFragment.getString(R.string.phone_label);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_label)");
                FragmentPocProfileDetailsBinding contactInfoBinding = oldGalriBexDetailsFragment.binding;
                if (contactInfoBinding != null) {
                    // Copies the text the owner phone field displays at this moment, so an empty
                    // field passes an empty string along with the phone_label text and the
                    // POC_OWNER role.
                    oldGalriBexDetailsFragment.copyPhone(string, contactInfoBinding.pocInfo.textViewPhoneOwner.getText().toString(), ContactRole.POC_OWNER);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(target, "this$0");
                ActivityCoverageBinding coverageBinding = ((CoverageActivity) target).binding;
                // Unlike kinds 0 and 1, a null binding here fails a plain not-null check rather
                // than raising an uninitialized-property error.
                Intrinsics.checkNotNull(coverageBinding);
                coverageBinding.coverageRecyclerView.smoothScrollToPosition(0);
                return;
            default:
                CustomerSupportSectionBEESFragment customerSupportSectionBEESFragment = (CustomerSupportSectionBEESFragment) target;
                Intrinsics.checkNotNullParameter(customerSupportSectionBEESFragment, "this$0");
                Context requireContext = customerSupportSectionBEESFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(2, "", false);
                try {
                    Intent intent = new Intent(requireContext, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    // Because this runs after invoke, setFlags replaces any flags that the extras
                    // call may have put on the intent.
                    intent.setFlags(268435456);
                    requireContext.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
        }
    }
}
