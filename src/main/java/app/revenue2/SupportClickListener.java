/*
 * Runs one of three click actions, chosen by kind. Kind 0 calls a supplied callback. Kind 1
 * scrolls a task history list back to its top. Every other kind opens the customer support link
 * from a landing fragment. The target is cast to the type its action needs.
 */
package app.revenue2;

import android.content.Context;
import android.view.View;

import com.priratra.beesforce.databinding.ActivityTaskHistoryDetailBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportLandingPageFragment;

import contactus.SupportContactIntents;
import kotlin.jvm.internal.Intrinsics;

public final class SupportClickListener implements View.OnClickListener {
    // Selects which action runs on click and how target is interpreted.
    public final int kind;
    /**
     * Its runtime type must match kind: a Function0 for 0, a TaskHistoryDetailActivity for 1,
     * otherwise a CustomerSupportLandingPageFragment. Any mismatch throws ClassCastException on
     * click.
     */
    public final Object target;

    public SupportClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 onClickActionButton = (kotlin.jvm.functions.Function0) this.target;
                Intrinsics.checkNotNullParameter(onClickActionButton, "$onClickActionButton");
                onClickActionButton.invoke();
                return;
            case 1:
                TaskHistoryDetailActivity activity = (TaskHistoryDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityTaskHistoryDetailBinding taskHistoryDetailBinding = activity.binding;
                // A null binding, as after the activity's views are released, throws
                // NullPointerException here.
                Intrinsics.checkNotNull(taskHistoryDetailBinding);
                // Scroll back to the first position.
                taskHistoryDetailBinding.recyclerViewTaskHistoryDetail.scrollToPosition(0);
                return;
            // Any kind other than 0 or 1 lands here, not just one specific value.
            default:
                CustomerSupportLandingPageFragment landingFragment = (CustomerSupportLandingPageFragment) this.target;
                Intrinsics.checkNotNullParameter(landingFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked.
                Context context = landingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The URL comes from a string resource and is passed to openUrl with the same
                // context.
                String string = context.getString(R.string.customer_support_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(urlResource)");
                SupportContactIntents.INSTANCE.openUrl(context, string);
                return;
        }
    }
}
