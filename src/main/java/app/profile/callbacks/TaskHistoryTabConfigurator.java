/*
 * Titles the three task-history tabs for a TabLayoutMediator. Position 0 gets the opened label
 * with the number of open tasks, 1 the validated label with the effective-task count, and 2 the
 * invalidated label with the non-effective count. Each title and count is handed to the activity's
 * setTabTitleAndCount. The summary is fixed at construction and may be null. Positions above 2 are
 * left unconfigured.
 */
package app.profile.callbacks;

import com.priratra.beesforce.R;
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import bdr2.BdrTaskHistoryGroupModel;
import bdr2.BdrTaskHistoryModel;

public final class TaskHistoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final TaskHistoryMainActivity activity;
    public final BdrTaskHistoryGroupModel taskSummary;

    public TaskHistoryTabConfigurator(TaskHistoryMainActivity taskHistoryMainActivity, BdrTaskHistoryGroupModel bdrTaskHistoryGroupModel) {
        this.activity = taskHistoryMainActivity;
        this.taskSummary = bdrTaskHistoryGroupModel;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        List<BdrTaskHistoryModel> nonEffectiveTasks;
        List<BdrTaskHistoryModel> effectiveTasks;
        List<BdrTaskHistoryModel> openTasks;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (i == 0) {
            String string = this.activity.getString(R.string.tab_text_opened);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tab_text_opened)");
            TaskHistoryMainActivity activity = this.activity;
            BdrTaskHistoryGroupModel summary = this.taskSummary;
            int count = 0;
            // A null summary or a null list gives a count of 0, so the tabs still get titles
            // before any data exists. With 4 open tasks, the first tab receives the count 4.
            if (!(summary == null || (openTasks = summary.getOpenTasks()) == null)) {
                count = openTasks.size();
            }
            activity.setTabTitleAndCount(tab, string, count);
        } else if (i == 1) {
            String string2 = this.activity.getString(R.string.tab_text_validated);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tab_text_validated)");
            TaskHistoryMainActivity activity2 = this.activity;
            BdrTaskHistoryGroupModel summary2 = this.taskSummary;
            int count2 = 0;
            if (!(summary2 == null || (effectiveTasks = summary2.getEffectiveTasks()) == null)) {
                count2 = effectiveTasks.size();
            }
            activity2.setTabTitleAndCount(tab, string2, count2);
        } else if (i == 2) {
            String string3 = this.activity.getString(R.string.tab_text_invalidated);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tab_text_invalidated)");
            TaskHistoryMainActivity activity3 = this.activity;
            BdrTaskHistoryGroupModel summary3 = this.taskSummary;
            int count3 = 0;
            if (!(summary3 == null || (nonEffectiveTasks = summary3.getNonEffectiveTasks()) == null)) {
                count3 = nonEffectiveTasks.size();
            }
            activity3.setTabTitleAndCount(tab, string3, count3);
        }
    }
}
