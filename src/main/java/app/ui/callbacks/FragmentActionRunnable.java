/*
 * Runnable that holds an int tag and a target object, and picks its action from the tag when run.
 * Tag 0 treats the target as an OrderSummaryListFragment and acts on its orders list. Any other
 * tag treats the target as a ServiceHolder and may schedule a task. A tag that does not match the
 * target's type fails with a ClassCastException.
 */
package app.ui.callbacks;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import app.chat.Scheduler;
import app.chat.ServiceHolder;
import app.chat.Task;
import app.core.actions.FeatureStatus;
import sdk.SdkStatus;
import databinding.OrderSummaryListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionRunnable implements Runnable {

    public final int tag;
    public final Object target;

    public FragmentActionRunnable(int fragmentType, Object fragment) {
        tag = fragmentType;
        target = fragment;
    }

    @Override
    public void run() {

        if (tag == 0) {
            OrderSummaryListFragment summaryListFragment = (OrderSummaryListFragment) target;
            final OrderSummaryListBinding orderSummaryListBinding = summaryListFragment.binding;
            // A null binding throws here, before the list is touched, so the fragment's view must
            // exist when this runs.
            Intrinsics.checkNotNull(orderSummaryListBinding);
            orderSummaryListBinding.ordersList.u(0);
        } else {
            ServiceHolder serviceHolder = (ServiceHolder) target;
            final FeatureStatus status = FeatureStatus.SCREEN_OFF_MONITOR;
            final FeatureStatus.FeatureState state = SdkStatus.getState(status);
            // The task is scheduled only when the screen-off monitor feature is ENABLED and the
            // scheduler value is non-null; in every other case run does nothing.
            if (state == FeatureStatus.FeatureState.ENABLED) {
                Scheduler sc = (Scheduler) serviceHolder.appService.getValue();
                if (sc != null) {
                    sc.schedule((Task) serviceHolder.taskService.getValue());
                }
            }
        }

    }

}
