/*
 * Click listener that chooses its work from the tag given at construction. Tag 0 loads the next
 * page of order summaries, tag 1 copies the additional phone number, and any other tag opens the
 * contact-us screen. The target must be the fragment type that its tag expects, or the cast fails
 * with a ClassCastException.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;
import databinding.FragmentPocProfileDetailsBinding;
import app.contact.ContactRole;
import app.support4.MyRequestsLinkState;
import orders.summary.viewmodel.OrderSummaryListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickHandler implements View.OnClickListener {

    public final Fragment target;
    public final int tag;

    public FragmentClickHandler(Fragment fragment, int fragmentType) {
        tag = fragmentType;
        target = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 0 -> {
                OrderSummaryListFragment heapFragment = (OrderSummaryListFragment) target;
                heapFragment.isReady = true;
                OrderSummaryListViewModel vm = heapFragment.getListViewModel();
                // The page grows by 20 on each click, so 0 becomes 20 and then 40. switchTab then
                // asks again for the current tab, passing the same summary type and label.
                vm.setPage(vm.getPage() + 20);
                vm.switchTab(vm.getCurrentSummaryType(), vm.getTabLabel());
            }
            case 1 -> {
                GalriBexDetailsFragment localFragment = (GalriBexDetailsFragment) target;

                String localTagName = localFragment.getString(R.string.phone_additional);
                FragmentPocProfileDetailsBinding localTagBinding = localFragment.binding;
                // An unset binding throws UninitializedPropertyAccessException naming "binding".
                // The throw null after it is never reached, because that call always throws.
                if (localTagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label comes from the phone_additional string resource and the number from
                // the text currently shown on screen, passed with the ADDITIONAL_CONTACT role.
                localFragment.copyPhone(localTagName, localTagBinding.pocInfo.textViewPhoneAdditionalOne.getText().toString(), ContactRole.ADDITIONAL_CONTACT);
            }
            default -> {
                CustomerSupportSectionFragment support = (CustomerSupportSectionFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                Intent localIntent = new Intent(support.requireActivity(), ContactUsActivity.class);
                support.startActivity(localIntent);

                MyRequestsLinkState linkState = support.getViewModel().getAccountDataLazy().getValue();
                boolean isEnabled = support.getViewModel().isEnabled();
            }
        }
    }

}
