/*
 * Labels each tab of a TabLayoutMediator for the task history screen. Positions 0, 1 and 2 get the
 * open, validated and invalidated titles. The fragment's bindTabView receives that title along
 * with findPositionOf for the matching ItemStatus and the shared list. Any other position leaves
 * the tab as it is.
 */
package app.taskhistory.callbacks;

import com.priratra.beesforce.R;
import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment;
import com.google.android.material.tabs.TabLayout;

import app.endroute.model.ItemStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaskHistoryTabListener
implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Both fields are typed Object and cast in onConfigureTab. They must be a TaskHistoryRevampFragment and a
     * List, or the cast fails.
     */
    public final Object fragment;
    public final Object count;

    /**
     * No type is checked here; a wrong argument only fails later in onConfigureTab.
     */
    public TaskHistoryTabListener(Object fragment, Object count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        TaskHistoryRevampFragment fragment = (TaskHistoryRevampFragment) this.fragment;
        List count = (List) this.count;
        // The casts run first, so a wrong type throws ClassCastException, while a null gets past
        // them and is rejected by these checks.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(count, "$count");
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    String string = fragment.getString(R.string.taskhistory_tab_invalidated);
                    // getString should not give null here; the check throws if it does.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.taskhistory_tab_invalidated)");
                    fragment.bindTabView(tab, string, fragment.findPositionOf(ItemStatus.INVALIDATED, count));
                }
            } else {
                String string = fragment.getString(R.string.taskhistory_tab_validated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.taskhistory_tab_validated)");
                fragment.bindTabView(tab, string, fragment.findPositionOf(ItemStatus.VALIDATED, count));
            }
        } else {
            String string = fragment.getString(R.string.taskhistory_tab_open);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.taskhistory_tab_open)");
            fragment.bindTabView(tab, string, fragment.findPositionOf(ItemStatus.OPEN, count));
        }
    }
}
