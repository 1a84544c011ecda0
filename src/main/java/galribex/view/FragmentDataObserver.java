/*
 * Applies LiveData values to one of three fragments, chosen by the type fixed at construction.
 * Type 0 treats each VisitModel emission as a trigger to derive three streams from the view
 * model's visit LiveData and observe them with the fragment's view lifecycle owner, remembering
 * that owner so the streams are wired once per view. Type 1 rebuilds the pillar tabs from an
 * emitted list, selects the tab whose id matches the fragment's pillar id, then stops observing
 * the pillars. Other types store the emitted sync time in the task header adapter and redraw it.
 */
package galribex.view;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.dashboard2.PillarModel;
import app.kpi3.TabSelectionBinder;
import app.ui.dispatch.ObserverDispatcher;
import databinding.PerformanceBinding;
import app.visit2.VisitExtensionsKt;
import app.visit2.VisitModel;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.profile.views.performance.PerformanceFragment;
import com.priratra.ontap.tasks.list.TaskFragment;
import com.google.android.material.tabs.TabLayout;
import syncheader.SyncDateHeaderAdapter;

import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** LiveData observer shared by several fragments; {@code type} selects which one it serves. */
public final class FragmentDataObserver implements Observer {
    /**
     * Type 0 expects a GalriBexFragment and a VisitModel, type 1 a PerformanceFragment and a
     * list of PillarModel, and any other value a TaskFragment and a LocalDateTime.
     */
    public final int type;
    /**
     * Held for the observer's lifetime; its class must match what the type casts it to in
     * onChanged.
     */
    public final Fragment fragment;
    /**
     * Last view lifecycle owner that received the three type-0 registrations; it starts null, so
     * the first emission always registers.
     */
    private androidx.lifecycle.LifecycleOwner registeredOwner;

    /**
     * Fragment first, type second; the field registeredOwner starts empty and is filled only by
     * type 0.
     */
    public FragmentDataObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int position = 0;
        switch (this.type) {
            case 0:
                GalriBexFragment galriBexFragment = (GalriBexFragment) this.fragment;
                VisitModel visitModel = (VisitModel) obj;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
                GalriBexViewModel galriBexViewModel = galriBexFragment.galriBexViewModel;
                if (galriBexViewModel != null) {
                    androidx.lifecycle.MutableLiveData<VisitModel> visitModelLiveData = galriBexViewModel.visitModelLiveData;
                    // This runs on every VisitModel emission, so the three registrations are made
                    // only once per view lifecycle owner.
                    androidx.lifecycle.LifecycleOwner owner = galriBexFragment.getViewLifecycleOwner();
                    // A recreated view brings a new owner, so the comparison fails and the streams
                    // are wired again; LiveData drops observers bound to the old owner once that
                    // owner is destroyed.
                    if (owner != this.registeredOwner) {
                        this.registeredOwner = owner;
                        // Each map makes a new derived LiveData recomputed from every VisitModel:
                        // the canCheckIn result goes to CanCheckInObserver, the didCheckIn result
                        // to an ObserverDispatcher of type 1, and the GalriBexUtils result to an
                        // ObserverAdapter of type 0.
                        androidx.lifecycle.Transformations.map(visitModelLiveData, VisitExtensionsKt::canCheckIn).observe(owner, new CanCheckInObserver(galriBexFragment));
                        androidx.lifecycle.Transformations.map(visitModelLiveData, VisitExtensionsKt::didCheckIn).observe(owner, new ObserverDispatcher(1, galriBexFragment));
                        androidx.lifecycle.Transformations.map(visitModelLiveData, new GalriBexUtils()::apply).observe(owner, new ObserverAdapter(galriBexFragment, 0));
                    }
                    return;
                }
                // Reached only when galriBexViewModel is null; the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("galriBexViewModel");
                throw null;
            case 1:
                PerformanceFragment performanceFragment = (PerformanceFragment) this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(performanceFragment, "this$0");
                TabSelectionBinder tabAdapter = performanceFragment.pillarTabs;
                if (tabAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "pillars");
                // The adapter's items are replaced before the tabs are built, so the id search
                // below reads this same list.
                tabAdapter.setItems(list);
                TabLayout tabLayout = tabAdapter.getTabLayout();
                // Old tabs are cleared first; without this each emission would append another full
                // set.
                tabLayout.removeAllTabs();
                for (Object item : list) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    PillarModel pillarModel = (PillarModel) item;
                    Intrinsics.checkNotNullParameter(pillarModel, "item");
                    tab.setText(pillarModel.getName());
                    // Only the first tab added is marked selected, so the first pillar stays
                    // selected unless a match is found below.
                    tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                }
                TabSelectionBinder tabAdapter2 = performanceFragment.pillarTabs;
                if (tabAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
                    throw null;
                }
                // Index of the pillar matching the fragment's pillar id, or -1
                Iterator it = tabAdapter2.getItems().iterator();
                // Example: ids [A, B, C] with pillar id B stop the loop with position 1; an id
                // absent from the list sets position to -1.
                while (true) {
                    if (!it.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((PillarModel) it.next()).getId(), performanceFragment.pillarId)) {
                        break;
                    }
                    position++;
                }
                // Stored on the fragment so the tab lookup below and other fragment code read the
                // same index.
                performanceFragment.selectedIndex = position;
                PerformanceBinding performanceBinding = performanceFragment.binding;
                Intrinsics.checkNotNull(performanceBinding);
                // TabLayout.getTabAt returns null for an index outside its tabs, including -1, so
                // a missing pillar skips the select and the first tab stays selected.
                TabLayout.Tab selectedTab = performanceBinding.tabPillars.getTabAt(performanceFragment.selectedIndex);
                if (selectedTab != null) {
                    selectedTab.select();
                }
                // Removing every pillars observer for this view owner makes this branch run once
                // per view; later pillar emissions leave the tabs as built here.
                performanceFragment.getViewModel().getPillars().removeObservers(performanceFragment.getViewLifecycleOwner());
                return;
            default:
                TaskFragment taskFragment = (TaskFragment) this.fragment;
                LocalDateTime localDateTime = (LocalDateTime) obj;
                Intrinsics.checkNotNullParameter(taskFragment, "this$0");
                SyncDateHeaderAdapter syncDateHeaderAdapter = taskFragment.headerSyncDateAdapter;
                if (syncDateHeaderAdapter != null) {
                    syncDateHeaderAdapter.setLastSyncTime(localDateTime);
                    // notifyDataSetChanged rebinds the whole header so the new time is drawn; the
                    // time itself is passed on without a null check.
                    syncDateHeaderAdapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("headerSyncDateAdapter");
                throw null;
        }
    }
}
