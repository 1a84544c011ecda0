/*
 * LiveData observer shared by four fragments, with kind selecting how a new value updates the UI:
 * 0 shows or hides the search tabs, 1 writes an "updated at" line from an hour count, 2 records
 * GPS compliance on the visit being justified and swaps the subtitle, and any other kind shows or
 * hides the support phone section.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchFragment;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.visit.justification.SelneDorFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;

import app.visit2.VisitModel;
import databinding.OrderSummarySearchBinding;
import databinding.OrdersListBinding;
import ui.binding.JustificationLastBinding;
import ui.bindings2.CustomerSupportSectionBinding;

public final class ObserverDispatcher implements Observer {
    // Selects which fragment's observer logic runs.
    public final int kind;
    public final Fragment fragment;

    public ObserverDispatcher(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Stays null unless kind 1 receives a non-null value, so a null hour count clears the sync
        // date text.
        String text = null;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                OrderSummarySearchFragment searchFragment = (OrderSummarySearchFragment) fragment;
                // Unboxed on use, so a null value throws NullPointerException.
                Boolean shouldShowTabs = (Boolean) obj;
                OrderSummarySearchBinding binding = searchFragment.getBinding();
                View tabs = binding.tabs;
                // GONE rather than INVISIBLE, so hidden tabs take no space.
                tabs.setVisibility(shouldShowTabs.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                OrdersListFragment listFragment = (OrdersListFragment) fragment;
                Number hours = (Integer) obj;
                OrdersListBinding binding = listFragment.binding;
                // The text is built only for a non-null count; otherwise the text view is set to
                // null.
                if (hours != null) {
                    int intValue = hours.intValue();
                    OrdersListBinding binding2 = listFragment.binding;
                    // The count becomes the format argument of updated_at; for example, 3 is
                    // passed as Integer 3.
                    text = binding2.getRoot().getContext().getString(R.string.updated_at, Integer.valueOf(intValue));
                }
                binding.orderHistorySyncDate.setText(text);
                return;
            }
            case 2: {
                SelneDorFragment justificationFragment = (SelneDorFragment) fragment;
                Boolean outsideRange = (Boolean) obj;
                // true means outside the GPS range, so compliance is its negation; for example,
                // true gives compliant false.
                boolean compliant = !outsideRange;
                VisitModel visit = justificationFragment.getVisitViewModel().getVisitToJustify().getValue();
                // The visit may not be loaded yet; in that case only the subtitle changes.
                if (visit != null) {
                    visit.setJustificationGPSCompliant(compliant);
                }
                // Both branches write the same subtitle view, choosing the outside-range or
                // inside-range text.
                if (outsideRange) {
                    JustificationLastBinding binding = justificationFragment.getBindingLast();
                    ((TextView) binding.subtitleText)
                            .setText(justificationFragment.getString(R.string.visit_justification_last_subtitle_outside_gps_range));
                } else {
                    JustificationLastBinding binding = justificationFragment.getBindingLast();
                    ((TextView) binding.subtitleText)
                            .setText(justificationFragment.getString(R.string.visit_justification_last_subtitle_inside_gps_range));
                }
                return;
            }
            default: {
                CustomerSupportSectionFragment supportFragment = (CustomerSupportSectionFragment) fragment;
                Boolean visible = (Boolean) obj;
                // Unboxes, so a null value throws before visibility is touched.
                boolean booleanValue = visible;
                CustomerSupportSectionBinding binding = supportFragment.customerSupportSectionBinding;
                View phoneContainer = binding.sectionContainerSupportPhone;
                // GONE, not INVISIBLE, so a hidden phone section takes no space.
                phoneContainer.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
