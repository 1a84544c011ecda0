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
    public CategoryToolbarObserver(Fragment fragment, int i11) {
        this.type = i11;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i11 = this.type;
        Fragment fragment = this.fragment;
        switch (i11) {
            case 0:
                GalvaNixCategoryFragment galvaNixCategoryFragment = (GalvaNixCategoryFragment) fragment;
                Integer num = (Integer) obj;
                int i12 = GalvaNixCategoryFragment.ZERO;
                Intrinsics.checkNotNullParameter(galvaNixCategoryFragment, "this$0");
                OrderTakingBinding galvaNixBinding = galvaNixCategoryFragment.binding;
                Intrinsics.checkNotNull(galvaNixBinding);
                Intrinsics.checkNotNullExpressionValue(num, "counter");
                int i13 = 0;
                // Any count above zero selects the enabled icon and shows the counter text. Zero
                // or a negative count selects the plain icon and hides the text.
                if (num.intValue() > 0) {
                    i13 = 1;
                }
                int i14 = i13 != 0 ? R.drawable.order_taking_poc_entry_point_enable_icon : R.drawable.order_taking_poc_entry_point_icon;
                Drawable drawable = galvaNixCategoryFragment.requireContext().getDrawable(i14);
                galvaNixBinding.galvaNixTruckIcon.setImageDrawable(drawable);
                TextView textView = galvaNixBinding.galvaNixProductCounterText;
                Intrinsics.checkNotNullExpressionValue(textView, "galvaNixProductCounterText");
                textView.setVisibility(i13 != 0 ? 0 : 8);
                // The text is set even while hidden, so it is already current when it reappears.
                textView.setText(galvaNixCategoryFragment.requireContext().getString(R.string.order_taking_truck_products, new Object[]{num}));
                return;
            default:
                ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
                String str = (String) obj;
                int i15 = ToolbarFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
                // A null id is ignored, leaving selectedId unchanged and launching nothing.
                if (str != null) {
                    VisitViewModel visitViewModel = toolbarFragment.getVisitViewModel();
                    visitViewModel.getClass();
                    // newVisitId is assigned before the work is launched on ioDispatcher, so that
                    // work starts with the new id.
                    visitViewModel.setNewVisitId(str);
                    app.di.CoroutineScopes.launch(app.di.CoroutineScopes.viewModelScope(visitViewModel), new SendExpandBottomSheetCoroutine(visitViewModel), visitViewModel.getIoDispatcher());
                    return;
                }
                return;
        }
    }
}
