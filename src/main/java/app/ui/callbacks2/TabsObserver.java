/*
 * Observer with two uses, picked by kind. Kind 0 removes an item-list fragment from the category
 * fragment's parent manager on each emission, looking it up first by one class-name tag and then
 * by a combo tag. Other kinds rebuild the task history tabs from an emitted list: a
 * TabLayoutMediator links the tabs to the ViewPager2, and two tab-selected listeners are added.
 * The four private fields keep the current mediator and listeners between emissions, so each
 * rebuild can detach or remove the old ones first.
 */
package app.ui.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.tabs.ViewPagerTabListener;
import app.taskhistory.callbacks.TaskHistoryRevampTabSelectedListener;
import app.taskhistory.callbacks.TaskHistoryTabListener;
import databinding.TaskHistoryRevampBinding;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TabsObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Fragment fragment;
    /**
     * Set only on the non-zero kind, and null until the first non-empty list arrives.
     */
    private com.google.android.material.tabs.TabLayoutMediator tabMediator;
    /**
     * The TabLayout the two listeners below were added to. It is kept so they are removed from
     * that same layout even if the binding now holds another one.
     */
    private TabLayout tabLayoutWithListeners;
    private ViewPagerTabListener pagerTabListener;
    private TaskHistoryRevampTabSelectedListener revampTabListener;

    public TabsObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                GalvaNixCategoryFragment galvaNixCategoryFragment = (GalvaNixCategoryFragment) fragment;
                Boolean isFromScanner = (Boolean) obj;
                Intrinsics.checkNotNullParameter(galvaNixCategoryFragment, "this$0");
                Fragment existingFragment = galvaNixCategoryFragment.getParentFragmentManager().findFragmentByTag("com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment");
                // When both tags are present, only the plain item-list fragment is removed in this
                // emission.
                if (existingFragment == null) {
                    existingFragment = galvaNixCategoryFragment.getParentFragmentManager().findFragmentByTag("com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragmentCombo");
                }
                if (existingFragment != null) {
                    FragmentManager parentFragmentManager = galvaNixCategoryFragment.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                    transaction.remove(existingFragment);
                    transaction.commit();
                    return;
                }
                return;
            default:
                TaskHistoryRevampFragment taskHistoryRevampFragment = (TaskHistoryRevampFragment) fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(taskHistoryRevampFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // An empty list leaves the tabs untouched. A non-empty one wires the TabLayout to
                // the pager and replaces the previous mediator and both tab listeners on every emission.
                if (!list.isEmpty()) {
                    TaskHistoryRevampBinding taskHistoryBinding = taskHistoryRevampFragment.binding;
                    if (taskHistoryBinding != null) {
                        // The emitted list is captured in the tab configuration callback handed to
                        // the mediator.
                        TaskHistoryTabListener taskHistoryTabListener = new TaskHistoryTabListener(taskHistoryRevampFragment, list);
                        TabLayout tabLayout = taskHistoryBinding.tabs;
                        ViewPager2 viewPager = taskHistoryBinding.viewPager;
                        if (this.tabMediator != null) {
                            // Detaching first unregisters the old mediator's callbacks, so a
                            // single pager never has two mediators driving the same tabs.
                            this.tabMediator.detach();
                        }
                        // The third argument turns on auto-refresh, so the tabs are rebuilt when
                        // the pager adapter's data changes.
                        this.tabMediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, true, taskHistoryTabListener);
                        // attach throws IllegalStateException if the pager has no adapter yet, so
                        // the adapter must be set before a non-empty list arrives.
                        this.tabMediator.attach();
                        TaskHistoryRevampBinding taskHistoryBinding2 = taskHistoryRevampFragment.binding;
                        if (taskHistoryBinding2 != null) {
                            ViewPager2 viewPager2 = taskHistoryBinding2.viewPager;
                            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
                            if (this.tabLayoutWithListeners != null) {
                                // Removing before re-adding keeps exactly one pair of listeners.
                                // Without it, each emission would add another pair and one tab
                                // selection would fire all of them.
                                this.tabLayoutWithListeners.removeOnTabSelectedListener(this.pagerTabListener);
                                this.tabLayoutWithListeners.removeOnTabSelectedListener(this.revampTabListener);
                            }
                            this.pagerTabListener = new ViewPagerTabListener(viewPager2);
                            this.revampTabListener = new TaskHistoryRevampTabSelectedListener(taskHistoryRevampFragment);
                            tabLayout.addOnTabSelectedListener(this.pagerTabListener);
                            tabLayout.addOnTabSelectedListener(this.revampTabListener);
                            this.tabLayoutWithListeners = tabLayout;
                            return;
                        }
                        // Reached when the binding turned null between the two reads; it throws as
                        // an uninitialized binding access.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null binding with a non-empty list throws instead of skipping the rebuild.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
