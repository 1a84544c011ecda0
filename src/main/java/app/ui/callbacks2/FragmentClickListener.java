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
    public FragmentClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalvaNixCategoryFragment this$0 = (GalvaNixCategoryFragment) this.fragment;
                int i = GalvaNixCategoryFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The list is reset before scrolling, so the view lands at the top of the rebuilt
                // content.
                this$0.popCategory();
                OrderTakingBinding galvaNixBinding = this$0.binding;
                // The binding must be set when the click arrives, or this throws
                // NullPointerException.
                Intrinsics.checkNotNull(galvaNixBinding);
                galvaNixBinding.galvaNixNestedScroll.scrollTo(0, 0);
                return;
            default:
                DayChallengesFragment this$02 = (DayChallengesFragment) this.fragment;
                int i2 = DayChallengesFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentDayChallengesBinding dayChallengesBinding = this$02.binding;
                // The binding must be set when the click arrives, or this throws
                // NullPointerException.
                Intrinsics.checkNotNull(dayChallengesBinding);
                dayChallengesBinding.recyclerViewTasks.smoothScrollToPosition(0);
                return;
        }
    }
}
