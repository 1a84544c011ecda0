package app.ui.callbacks2;

import android.view.View;

import androidx.fragment.app.Fragment;

import routebindings.FragmentDayChallengesBinding;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment;
import kotlin.jvm.internal.Intrinsics;
import databinding.OrderTakingBinding;

/**
 * Click listener shared by several fragments; {@code type} selects which fragment handles the click.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    /**
     * The fragment must match the type: 0 takes an GalvaNixCategoryFragment and any other value
     * a DayChallengesFragment. A mismatch shows up only on click, as ClassCastException.
     */
    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalvaNixCategoryFragment categoryFragment = (GalvaNixCategoryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                // The list is reset before scrolling, so the view lands at the top of the rebuilt
                // content.
                categoryFragment.popCategory();
                OrderTakingBinding galvaNixBinding = categoryFragment.binding;
                // The binding must be set when the click arrives, or this throws
                // NullPointerException.
                Intrinsics.checkNotNull(galvaNixBinding);
                galvaNixBinding.galvaNixNestedScroll.scrollTo(0, 0);
                return;
            default:
                DayChallengesFragment challengesFragment = (DayChallengesFragment) this.fragment;
                Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
                FragmentDayChallengesBinding dayChallengesBinding = challengesFragment.binding;
                // The binding must be set when the click arrives, or this throws
                // NullPointerException.
                Intrinsics.checkNotNull(dayChallengesBinding);
                dayChallengesBinding.recyclerViewTasks.smoothScrollToPosition(0);
                return;
        }
    }
}
