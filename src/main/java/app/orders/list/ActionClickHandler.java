/*
 * Routes a click to one of five screen actions, picked by the kind passed at construction, and
 * casts the stored target on each click. Kinds 0 and 2 return a list to its first row. Kind 1
 * copies the first additional contact phone shown on a contact card. Kind 3 asks the hosting
 * activity to go back, and any other kind opens the contact-us screen. Every branch reads the
 * target's fields when the click arrives, so the outcome follows the screen's current state.
 */
package app.orders.list;

import android.content.Intent;
import android.view.View;

import app.contact.ContactRole;
import app.support4.MyRequestsLinkState;
import databinding.FragmentPocProfileDetailsBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;
import com.priratra.ontap.visit.endroute.EndRouteActivity;
import com.priratra.ontap.visit.endroute.EndRouteFragment;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import config.ConfigCache;

import customersupport.CustomerSupportFlags;

import kotlin.jvm.internal.Intrinsics;

import databinding.OrdersListBinding;

import com.priratra.beesforce.databinding.ActivityTaskHistoryMainBinding;

/**
 * kind 0 targets OrdersListFragment, 1 OldGalriBexDetailsFragment, 2 TaskHistoryMainActivity, 3
 * EndRouteFragment, and any other value CustomerSupportSectionBEESFragment. The target must match
 * the kind.
 */
public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; it selects which branch each click runs.
     */
    public final int kind;
    public final Object target;

    public ActionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "this$0");
                OrdersListBinding ordersListBinding = ((OrdersListFragment) target).binding;
                // A null binding fails this check with an exception rather than being skipped.
                Intrinsics.checkNotNull(ordersListBinding);
                ordersListBinding.recyclerviewFirstOrdersList.smoothScrollToPosition(0);
                return;
            case 1:
                GalriBexDetailsFragment oldGalriBexDetailsFragment = (GalriBexDetailsFragment) target;
                Intrinsics.checkNotNullParameter(oldGalriBexDetailsFragment, "this$0");
                String string = oldGalriBexDetailsFragment.getString(R.string.phone_additional);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_additional)");
                FragmentPocProfileDetailsBinding contactInfoBinding = oldGalriBexDetailsFragment.binding;
                if (contactInfoBinding != null) {
                    // Sends the displayed first additional phone, labelled with phone_additional
                    // and tagged ADDITIONAL_CONTACT, so only the first of any additional numbers
                    // is copied.
                    oldGalriBexDetailsFragment.copyPhone(string, contactInfoBinding.pocInfo.textViewPhoneAdditionalOne.getText().toString(), ContactRole.ADDITIONAL_CONTACT);
                    return;
                }
                // Always throws when the binding is missing, which makes the throw null below
                // unreachable.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                TaskHistoryMainActivity taskHistoryMainActivity = (TaskHistoryMainActivity) target;
                Intrinsics.checkNotNullParameter(taskHistoryMainActivity, "this$0");
                ActivityTaskHistoryMainBinding taskHistoryMainBinding = taskHistoryMainActivity.binding;
                Intrinsics.checkNotNull(taskHistoryMainBinding);
                // Jumps with scrollToPosition, whereas kind 0 animates with
                // smoothScrollToPosition.
                taskHistoryMainBinding.recyclerViewTasks.scrollToPosition(0);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(target, "this$0");
                EndRouteActivity endRouteActivity = ((EndRouteFragment) target).getActivityProvider$beesforce();
                // When the fragment has no EndRouteActivity to return, the click is ignored
                // instead of failing.
                if (endRouteActivity != null) {
                    endRouteActivity.onBackPressed();
                    return;
                }
                return;
            default:
                CustomerSupportSectionBEESFragment customerSupportSectionBEESFragment = (CustomerSupportSectionBEESFragment) target;
                Intrinsics.checkNotNullParameter(customerSupportSectionBEESFragment, "this$0");
                // requireActivity throws if the fragment is detached, so the contact-us screen
                // opens only while the fragment is attached.
                customerSupportSectionBEESFragment.startActivity(new Intent(customerSupportSectionBEESFragment.requireActivity(), ContactUsActivity.class));
                MyRequestsLinkState myRequestsLinkState = (MyRequestsLinkState) customerSupportSectionBEESFragment.getViewModel().getSectionStateView().getValue();
                Object cachedFlags = ConfigCache.cache.get("CustomerSupportFlagsKey");
                if (cachedFlags instanceof CustomerSupportFlags) {
                    CustomerSupportFlags customerSupportFlags = (CustomerSupportFlags) cachedFlags;
                }
                return;
        }
    }
}
