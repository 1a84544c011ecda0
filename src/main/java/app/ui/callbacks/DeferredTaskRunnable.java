package app.ui.callbacks;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import app.state5.LoadState;

/**
 * caseType 0 needs an OrderSummaryListFragment as caller. The messaging and mapping cases that
 * were merged into this class stand in DeferredTaskRunnable2 (out).
 */
public final class DeferredTaskRunnable implements Runnable {

    public final Object caller;
    public final int caseType;

    /**
     * @param fragmentType tag representing the case statement
     * @param target       initializer object
     */
    public DeferredTaskRunnable(int fragmentType, Object target) {
        caseType = fragmentType;
        caller = target;
    }

    @Override
    public void run() {
        switch (caseType) {
            case 0 -> {
                OrderSummaryListFragment fragment = (OrderSummaryListFragment) caller;
                fragment.binding.showMoreButton.setState(LoadState.DEFAULT);
            }
        }
    }

}
