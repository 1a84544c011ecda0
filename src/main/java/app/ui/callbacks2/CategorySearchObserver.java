/*
 * Updates the sub-category header of a category screen each time the observed name changes. When
 * the fragment says a sub-category checkbox applies, its label is rebuilt from a formatted HTML
 * string. A null or empty name fades the title and back button out through two animators stored on
 * the fragment. Any other name cancels those animators, sets and shows the title, and makes both
 * views clickable.
 */
package app.ui.callbacks2;

import android.text.Html;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import databinding.OrderTakingBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used as a raw Observer, so each value arrives as Object and is cast to String.
 */
public final class CategorySearchObserver implements Observer {
    public final GalvaNixCategoryFragment fragment;

    public CategorySearchObserver(GalvaNixCategoryFragment galvaNixCategoryFragment) {
        this.fragment = galvaNixCategoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String name = (String) obj;
        GalvaNixCategoryFragment galvaNixCategoryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(galvaNixCategoryFragment, "this$0");
        if (galvaNixCategoryFragment.shouldShowSubCategoryCheckbox(name)) {
            // The name is inserted as a format argument before HTML parsing, so markup in either
            // the resource or the name shapes the checkbox label.
            String string = galvaNixCategoryFragment.getString(R.string.order_taking_search_sub_category, new Object[]{name});
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026       name\n            )");
            OrderTakingBinding galvaNixBinding = galvaNixCategoryFragment.binding;
            Intrinsics.checkNotNull(galvaNixBinding);
            galvaNixBinding.checkboxSubCategory.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT));
        }
        // Both null and "" keep this at 1 and take the fade-out branch; a name made only of spaces
        // counts as non-empty.
        int nameEmpty = 1;
        if (name != null && name.length() != 0) {
            nameEmpty = 0;
        }
        // An empty name fades the sub-category title out, otherwise it is shown
        if (nameEmpty != 0) {
            OrderTakingBinding galvaNixBinding3 = galvaNixCategoryFragment.binding;
            Intrinsics.checkNotNull(galvaNixBinding3);
            galvaNixCategoryFragment.setFirstAnimator(galvaNixBinding3.textViewSubCategoryTitle.animate().alpha(0.0f).setDuration(400));
            OrderTakingBinding galvaNixBinding4 = galvaNixCategoryFragment.binding;
            Intrinsics.checkNotNull(galvaNixBinding4);
            // Only the back button's fade carries the fragment's animator listener, and both fades
            // are stored before either one starts.
            galvaNixCategoryFragment.setSecondAnimator(galvaNixBinding4.buttonBackListLevel.animate().alpha(0.0f).setDuration(400).setListener(galvaNixCategoryFragment.getAnimatorListener()));
            ViewPropertyAnimator viewPropertyAnimator = galvaNixCategoryFragment.getFirstAnimator();
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator.start();
            }
            ViewPropertyAnimator viewPropertyAnimator2 = galvaNixCategoryFragment.getSecondAnimator();
            if (viewPropertyAnimator2 != null) {
                viewPropertyAnimator2.start();
                return;
            }
            return;
        }
        // Cancelling the stored fades first stops one that is still running from pulling the title
        // or button toward alpha 0 after they are re-shown.
        ViewPropertyAnimator viewPropertyAnimator3 = galvaNixCategoryFragment.getSecondAnimator();
        if (viewPropertyAnimator3 != null) {
            viewPropertyAnimator3.cancel();
        }
        ViewPropertyAnimator viewPropertyAnimator4 = galvaNixCategoryFragment.getFirstAnimator();
        if (viewPropertyAnimator4 != null) {
            viewPropertyAnimator4.cancel();
        }
        OrderTakingBinding galvaNixBinding5 = galvaNixCategoryFragment.binding;
        Intrinsics.checkNotNull(galvaNixBinding5);
        galvaNixBinding5.textViewSubCategoryTitle.setText(name);
        OrderTakingBinding galvaNixBinding6 = galvaNixCategoryFragment.binding;
        Intrinsics.checkNotNull(galvaNixBinding6);
        Group group = galvaNixBinding6.groupTitleSubCategory;
        Intrinsics.checkNotNullExpressionValue(group, "binding.groupTitleSubCategory");
        // 0 is View.VISIBLE; only this branch calls updateContainerTopMargin, so a fade-out leaves
        // the margin as it was.
        group.setVisibility(0);
        galvaNixCategoryFragment.updateContainerTopMargin();
        OrderTakingBinding galvaNixBinding7 = galvaNixCategoryFragment.binding;
        Intrinsics.checkNotNull(galvaNixBinding7);
        galvaNixBinding7.buttonBackListLevel.setClickable(true);
        OrderTakingBinding galvaNixBinding8 = galvaNixCategoryFragment.binding;
        Intrinsics.checkNotNull(galvaNixBinding8);
        galvaNixBinding8.textViewSubCategoryTitle.setClickable(true);
    }
}
