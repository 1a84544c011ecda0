/*
 * Fills the task list of TaskHistoryMainActivity for one tab when run, using the tab index fixed
 * at construction. Index 0 uses the open tasks, 1 the effective tasks and 2 the non-effective
 * tasks. Each list goes to updateTasks with its emptiness flag, a status label and its size. The
 * empty state is switched on first, and the list is scrolled back to the top last, even when the
 * summary is null or the index is outside 0 to 2.
 */
package app.profile.callbacks;

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;

import com.priratra.beesforce.databinding.ActivityTaskHistoryMainBinding;
import kotlin.jvm.internal.Intrinsics;
import bdr2.BdrTaskHistoryGroupModel;

public final class TabLoadRunnable implements Runnable {
    public final TaskHistoryMainActivity activity;
    public final BdrTaskHistoryGroupModel taskSummary;
    public final int tabIndex;

    public TabLoadRunnable(int tabIndex, BdrTaskHistoryGroupModel taskSummary, TaskHistoryMainActivity activity) {
        this.activity = activity;
        this.taskSummary = taskSummary;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        int index = this.tabIndex;
        TaskHistoryMainActivity taskHistoryMainActivity = this.activity;
        Intrinsics.checkNotNullParameter(taskHistoryMainActivity, "this$0");
        // This is set unconditionally. With a null summary or an index above 2, nothing in this
        // method changes it back.
        taskHistoryMainActivity.setEmptyStateVisible(true);
        BdrTaskHistoryGroupModel bdrTaskHistoryGroupModel = this.taskSummary;
        if (bdrTaskHistoryGroupModel != null) {
            if (index == 0) {
                this.activity.updateTasks(bdrTaskHistoryGroupModel.getOpenTasks(), this.tabIndex, bdrTaskHistoryGroupModel.getOpenTasks().isEmpty(), "open", bdrTaskHistoryGroupModel.getOpenTasks().size());
            } else if (index == 1) {
                this.activity.updateTasks(bdrTaskHistoryGroupModel.getEffectiveTasks(), this.tabIndex, bdrTaskHistoryGroupModel.getEffectiveTasks().isEmpty(), "validated", bdrTaskHistoryGroupModel.getEffectiveTasks().size());
            } else if (index == 2) {
                this.activity.updateTasks(bdrTaskHistoryGroupModel.getNonEffectiveTasks(), this.tabIndex, bdrTaskHistoryGroupModel.getNonEffectiveTasks().isEmpty(), "invalidated", bdrTaskHistoryGroupModel.getNonEffectiveTasks().size());
            }
        }
        ActivityTaskHistoryMainBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        // binding must already be set, because checkNotNull throws otherwise. Scrolling to
        // position 0 makes the newly loaded list start at its first task instead of keeping the
        // previous scroll offset.
        binding.recyclerViewTasks.scrollToPosition(0);
    }
}
