/*
 * Rebuilds the task-history pager each time the observed BdrTaskHistoryGroupModel changes. A new
 * TabPagerAdapter is set on the view pager, and a page-change listener bound to the new summary
 * replaces the previous one. The pager is moved to page 0, and a new TabLayoutMediator whose
 * TaskHistoryTabConfigurator holds the same summary replaces the previous mediator. The observer
 * keeps the last listener and mediator so that each update can unregister and detach them first. A
 * non-null summary also sends its task counts to analytics. A null summary goes through the same
 * rebuild with null data and sends nothing.
 */
package app.profile.callbacks;

import androidx.lifecycle.Observer;

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import app.kpi3.TabPagerAdapter;
import com.priratra.beesforce.databinding.ActivityTaskHistoryMainBinding;
import kotlin.jvm.internal.Intrinsics;
import app.profile.ProfileViewModel;
import bdr2.BdrTaskHistoryGroupModel;

public final class TaskHistoryMainObserver implements Observer {
    public final TaskHistoryMainActivity activity;
    /**
     * Listener registered by the previous update. It is kept so the next update can unregister it
     * before registering the replacement, which leaves one active listener on the pager.
     */
    private TaskHistoryMainPageChangeListener pageChangeListener;
    /**
     * Mediator attached by the previous update. It is detached before a new one is attached, so
     * the tab layout is linked to one mediator at a time.
     */
    private TabLayoutMediator tabMediator;

    public TaskHistoryMainObserver(TaskHistoryMainActivity taskHistoryMainActivity) {
        this.activity = taskHistoryMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BdrTaskHistoryGroupModel bdrTaskHistoryGroupModel = (BdrTaskHistoryGroupModel) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (bdrTaskHistoryGroupModel != null) {
            ActivityTaskHistoryMainBinding binding = this.activity.binding;
            Intrinsics.checkNotNull(binding);
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.activity);
            binding.viewPager.setAdapter(tabPagerAdapter);
            if (this.pageChangeListener != null) {
                binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
            }
            this.pageChangeListener = new TaskHistoryMainPageChangeListener(this.activity, bdrTaskHistoryGroupModel);
            binding.viewPager.registerOnPageChangeCallback(this.pageChangeListener);
            binding.viewPager.setCurrentItem(0);
            ActivityTaskHistoryMainBinding binding2 = this.activity.binding;
            Intrinsics.checkNotNull(binding2);
            ActivityTaskHistoryMainBinding binding3 = this.activity.binding;
            Intrinsics.checkNotNull(binding3);
            if (this.tabMediator != null) {
                this.tabMediator.detach();
            }
            this.tabMediator = new TabLayoutMediator(binding2.tabLayout, binding3.viewPager, new TaskHistoryTabConfigurator(this.activity, bdrTaskHistoryGroupModel));
            // attach() creates the tabs from the pager's adapter and calls the configurator for
            // each position. It runs after the new adapter is set, so the tabs reflect that
            // adapter.
            this.tabMediator.attach();
            ProfileViewModel tasksViewModel = this.activity.getTasksViewModel();
            int openCount = bdrTaskHistoryGroupModel.getOpenTasks().size();
            int effectiveCount = bdrTaskHistoryGroupModel.getEffectiveTasks().size();
            int nonEffectiveCount = bdrTaskHistoryGroupModel.getNonEffectiveTasks().size();
            // The first argument is the sum of the three lists. With 2 open, 5 effective and 1
            // non-effective task, the call reports 8, 2, 5, 1.
            tasksViewModel.bdrTaskAnalytics.trackTaskHistory(openCount + effectiveCount + nonEffectiveCount, openCount, effectiveCount, nonEffectiveCount);
            return;
        }
        // Reached only for a null summary. The same rebuild runs with null passed to the listener
        // and the tab configurator, and no analytics are sent.
        ActivityTaskHistoryMainBinding binding4 = this.activity.binding;
        Intrinsics.checkNotNull(binding4);
        TabPagerAdapter tabPagerAdapter2 = new TabPagerAdapter(this.activity);
        binding4.viewPager.setAdapter(tabPagerAdapter2);
        if (this.pageChangeListener != null) {
            binding4.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
        }
        this.pageChangeListener = new TaskHistoryMainPageChangeListener(this.activity, (BdrTaskHistoryGroupModel) null);
        binding4.viewPager.registerOnPageChangeCallback(this.pageChangeListener);
        binding4.viewPager.setCurrentItem(0);
        ActivityTaskHistoryMainBinding binding5 = this.activity.binding;
        Intrinsics.checkNotNull(binding5);
        ActivityTaskHistoryMainBinding binding6 = this.activity.binding;
        Intrinsics.checkNotNull(binding6);
        if (this.tabMediator != null) {
            this.tabMediator.detach();
        }
        this.tabMediator = new TabLayoutMediator(binding5.tabLayout, binding6.viewPager, new TaskHistoryTabConfigurator(this.activity, (BdrTaskHistoryGroupModel) null));
        this.tabMediator.attach();
    }
}
