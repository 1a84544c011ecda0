/*
 * Applies LiveData values to one of three fragments, chosen by the type fixed at construction.
 * Type 0 shows or hides the GalriBexFragment footer button from an emitted Boolean and attaches or
 * clears its click handler to match. Type 1 hands an emitted list to the PerformanceFragment
 * category adapter. Other types set the TaskFragment count badge from an emitted Integer.
 */
package galribex.view;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.animation.ViewAnimations;
import app.kpi3.CategoryAdapter;
import app.kpi3.CategoryUpdateAction;
import app.ui.binding.GalriBexBinding;
import app.ui.binding3.TaskCoverageBinding;
import views.ViewUtils;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.profile.views.performance.PerformanceFragment;
import com.priratra.ontap.tasks.list.TaskFragment;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** LiveData observer shared by several fragments; {@code type} selects which one it serves. */
public final class MultiFragmentObserver implements Observer {
    /**
     * Type 0 expects a GalriBexFragment and a Boolean, type 1 a PerformanceFragment and a list,
     * and any other value a TaskFragment and an Integer.
     */
    public final int type;
    /**
     * Held for the observer's lifetime; its class must match what the type casts it to, or
     * onChanged throws ClassCastException.
     */
    public final Fragment fragment;

    /**
     * Fragment first, type second, like the other observers in this package.
     */
    public MultiFragmentObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                GalriBexFragment galriBexFragment = (GalriBexFragment) this.fragment;
                Boolean shouldShow = (Boolean) obj;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(shouldShow, "shouldShow");
                // Showing and wiring go together and hiding clears the listener, so the button
                // carries a handler only while it is shown.
                if (shouldShow.booleanValue()) {
                    GalriBexBinding binding = galriBexFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    BFFooterButton bFFooterButton = binding.buttonAccountDetailsAddZalbeRen;
                    Intrinsics.checkNotNullExpressionValue(bFFooterButton, "binding.buttonAccountDetailsAddZalbeRen");
                    ViewUtils.show(bFFooterButton);
                    GalriBexBinding binding2 = galriBexFragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    BFFooterButton bFFooterButton2 = binding2.buttonAccountDetailsAddZalbeRen;
                    Intrinsics.checkNotNullExpressionValue(bFFooterButton2, "binding.buttonAccountDetailsAddZalbeRen");
                    // Each true emission calls this again with a new GalriBexSyncClickHandler for
                    // the same fragment; taps are debounced by the helper.
                    ViewAnimations.setDebouncedClickListener(bFFooterButton2, new GalriBexSyncClickHandler(galriBexFragment));
                    return;
                }
                GalriBexBinding binding3 = galriBexFragment.getBinding();
                Intrinsics.checkNotNull(binding3);
                BFFooterButton bFFooterButton3 = binding3.buttonAccountDetailsAddZalbeRen;
                Intrinsics.checkNotNullExpressionValue(bFFooterButton3, "binding.buttonAccountDetailsAddZalbeRen");
                ViewUtils.hide(bFFooterButton3);
                GalriBexBinding binding4 = galriBexFragment.getBinding();
                Intrinsics.checkNotNull(binding4);
                // Passing null removes the click listener set on the true path.
                binding4.buttonAccountDetailsAddZalbeRen.setOnClickListener(null);
                return;
            case 1:
                PerformanceFragment performanceFragment = (PerformanceFragment) this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(performanceFragment, "this$0");
                CategoryAdapter categoryAdapter = performanceFragment.categoryAdapter;
                if (categoryAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "categoriesKpisModel");
                    // The update is wrapped in a CategoryUpdateAction holding both the adapter and
                    // the new list; how the rows change is left to the adapter.
                    categoryAdapter.update(new CategoryUpdateAction(categoryAdapter, list));
                    return;
                }
                // Reached only when categoryAdapter is null; the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            default:
                TaskFragment taskFragment = (TaskFragment) this.fragment;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(taskFragment, "this$0");
                TaskCoverageBinding taskCoverageBinding = taskFragment.binding;
                Intrinsics.checkNotNull(taskCoverageBinding);
                Intrinsics.checkNotNullExpressionValue(num, "count");
                // A null count fails the check above; any int, zero included, goes to the badge
                // unchanged.
                taskCoverageBinding.countBadge.setCount(num.intValue());
                return;
        }
    }
}
