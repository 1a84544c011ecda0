/*
 * Routes each observed value to one of two fragments, chosen by the type fixed at construction.
 * Type 0 turns a product count into the truck icon and a count label on the category screen. Any
 * other type stores a new visit id on the visit view model and launches a coroutine built from
 * that view model. Fragment and value are cast unchecked, so each type must be registered with the
 * matching pair.
 */
package app.ui.callbacks2;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import com.priratra.ontap.visit.ToolbarFragment;
import databinding.OrderTakingBinding;
import app.visit5.SendExpandBottomSheetCoroutine;
import app.visit5.VisitViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by several fragments; {@code type} selects which fragment it serves.
 */
public final class CategoryToolbarObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    /**
     * type 0 expects an GalvaNixCategoryFragment that receives Integer counters. Any other type
     * expects a ToolbarFragment that receives String ids.
     */
    public CategoryToolbarObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                GalvaNixCategoryFragment galvaNixCategoryFragment = (GalvaNixCategoryFragment) fragment;
                Integer counter = (Integer) obj;
                Intrinsics.checkNotNullParameter(galvaNixCategoryFragment, "this$0");
                OrderTakingBinding galvaNixBinding = galvaNixCategoryFragment.binding;
                Intrinsics.checkNotNull(galvaNixBinding);
                Intrinsics.checkNotNullExpressionValue(counter, "counter");
                int hasProducts = 0;
                // Any count above zero, e.g. 3, picks the enabled icon and shows the label; 0 or a
                // negative count picks the plain icon and hides it.
                if (counter.intValue() > 0) {
                    hasProducts = 1;
                }
                int truckIconRes = hasProducts != 0 ? R.drawable.order_taking_poc_entry_point_enable_icon : R.drawable.order_taking_poc_entry_point_icon;
                Drawable drawable = galvaNixCategoryFragment.requireContext().getDrawable(truckIconRes);
                galvaNixBinding.galvaNixTruckIcon.setImageDrawable(drawable);
                TextView textView = galvaNixBinding.galvaNixProductCounterText;
                Intrinsics.checkNotNullExpressionValue(textView, "galvaNixProductCounterText");
                // 0 is View.VISIBLE and 8 is View.GONE; the text is set to the formatted count
                // even when the label is hidden.
                textView.setVisibility(hasProducts != 0 ? 0 : 8);
                textView.setText(galvaNixCategoryFragment.requireContext().getString(R.string.order_taking_truck_products, new Object[]{counter}));
                return;
            default:
                ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
                String newVisitId = (String) obj;
                Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
                // A null id is dropped: nothing is stored and no coroutine starts.
                if (newVisitId != null) {
                    VisitViewModel visitViewModel = toolbarFragment.getVisitViewModel();
                    // getClass() only serves to fail fast if the view model is null.
                    visitViewModel.getClass();
                    // newVisitId is assigned before the work is launched on ioDispatcher, so that
                    // work starts with the new id.
                    visitViewModel.setNewVisitId(newVisitId);
                    // The coroutine gets the view model, not the id, and runs on its IO dispatcher
                    // in a scope taken from that view model.
                    app.di.CoroutineScopes.launch(app.di.CoroutineScopes.viewModelScope(visitViewModel), new SendExpandBottomSheetCoroutine(visitViewModel), visitViewModel.getIoDispatcher());
                    return;
                }
                return;
        }
    }
}
