/*
 * Dispatches LiveData changes to one of three screens, chosen by the action passed at
 * construction. Action 0 opens the router's destination from MainActivity and finishes it. Action
 * 1 puts a check-in button fragment for the observed visit into GalriBexFragment and fills its
 * tabs, title and code. Any other action renders TaskFragment's coverage accordion from a
 * RoomStateResult. Target and value are cast on each change, so the action must match the types
 * passed in.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.tasks.list.TaskListRefresher;
import app.tasks.list.TaskViewModel;
import app.ui.binding.GalriBexBinding;
import app.ui.binding3.RecyclerPairBinding;
import app.ui.binding3.TaskCoverageBinding;
import app.visit2.VisitModel;
import source.CheckInSource;
import routing.Router;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import views.ViewUtils;

import com.priratra.beesforce.R;
import com.priratra.ontap.MainActivity;
import com.priratra.ontap.checkin.fragment.CheckInButtonFragment;
import com.priratra.ontap.common.accordion.Accordion;
import com.priratra.ontap.common.recyclerView.CustomRecyclerView;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.tasks.list.TaskFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserver implements Observer {
    public final int action;
    public final Object target;

    public SwitchObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Holds the account's display id for action 1; it stays null when the visit has no
        // account.
        String str = null;
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean openRoute = (Boolean) obj;
                // Only true routes; a null Boolean throws NullPointerException when unboxed. The
                // router is a lazy value resolved on this call.
                if (openRoute) {
                    ((Router) mainActivity.router.getValue()).open(mainActivity);
                    // The route opens before MainActivity finishes.
                    mainActivity.finish();
                }
                return;
            }
            case 1: {
                GalriBexFragment this$0 = (GalriBexFragment) this.target;
                VisitModel visit = (VisitModel) obj;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                CheckInSource checkInSource = CheckInSource.POC_DETAILS;
                // The distance is read once per change and passed as an argument, so later
                // distance changes do not reach the button until the next visit arrives.
                float visitDistance = this$0.getDistanceToVisit();
                Fragment checkInButtonFragment = new CheckInButtonFragment();
                Bundle bundle = new Bundle();
                // The bundle carries the visit, the POC_DETAILS source and the distance under
                // these three keys.
                bundle.putParcelable("VISIT_MODEL_BUNDLE", visit);
                bundle.putSerializable("CHECK_IN_SOURCE", checkInSource);
                bundle.putFloat("VISIT_DISTANCE_EXTRA", visitDistance);
                checkInButtonFragment.setArguments(bundle);
                // Replace the button fragment when it is already attached, otherwise add it
                Integer commitId;
                // A tag lookup decides the path: when no fragment has the tag, commitId stays
                // null.
                if (this$0.getChildFragmentManager().findFragmentByTag("CheckInButtonFragment") == null) {
                    commitId = null;
                } else {
                    FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(R.id.checkin_button_fragment_layout, checkInButtonFragment, "CheckInButtonFragment");
                    // commit returns an int, boxed here, so commitId is non-null whenever the
                    // replace ran, and the add below is skipped.
                    commitId = transaction.commit();
                }
                if (commitId == null) {
                    FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.add(R.id.checkin_button_fragment_layout, checkInButtonFragment, "CheckInButtonFragment");
                    transaction.commit();
                } else {
                    commitId.intValue();
                }
                // The visit is passed with a null account, the mirror of MainStateObserver action
                // 1.
                GalriBexFragment.Companion.setupTabs(this$0, visit, null);
                GalriBexBinding binding = this$0.getBinding();
                AccountModel account = visit.getAccount();
                String name;
                // A visit without an account, or an account with a null name or id, shows empty
                // strings for title and code.
                if (account == null) {
                    name = null;
                } else {
                    name = account.getName();
                }
                String empty = "";
                String nameText = name == null ? "" : name;
                binding.textViewTitle.setText(nameText);
                GalriBexBinding binding2 = this$0.getBinding();
                AccountModel account2 = visit.getAccount();
                if (account2 != null) {
                    str = account2.displayId();
                }
                String idText = str != null ? str : empty;
                binding2.textViewCod.setText(idText);
                return;
            }
            default:
                TaskFragment this$0 = (TaskFragment) this.target;
                RoomStateResult state = (RoomStateResult) obj;
                // LoadingState shows the shimmer and SuccessState renders the list. Anything else,
                // including null, hides the shimmer and shows the empty state.
                if (state instanceof LoadingState) {
                    this$0.showLoadingShimmer();
                } else if (state instanceof SuccessState) {
                    List list = (List) ((SuccessState) state).getResult();
                    this$0.hideLoadingShimmer();
                    // An empty list hides the coverage accordion completely.
                    if (list.isEmpty()) {
                        TaskCoverageBinding taskCoverageBinding = this$0.binding;
                        Accordion accordionCoverage = taskCoverageBinding.accordionCoverage;
                        ViewUtils.gone(accordionCoverage);
                    } else {
                        TaskViewModel taskViewModel = this$0.viewModel;
                        if (taskViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A non-empty list is shown only while the monthly tasks visibility flag
                        // is on; otherwise the accordion is left unchanged.
                        if (taskViewModel.monthlyTasksVisibilityFeatureFlag.isEnabled()) {
                            ListAdapter taskCoverageAdapter = this$0.taskCoverageAdapter;
                            if (taskCoverageAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("taskCoverageAdapter");
                                throw null;
                            }
                            // submitList hands the list to the ListAdapter, which diffs it against
                            // the current list and updates only the changed rows.
                            taskCoverageAdapter.submitList(list);
                            RecyclerPairBinding recyclerPairBinding = this$0.coverageListBinding;
                            // The recycler is attached to the accordion only while it has no
                            // parent, so repeated emissions do not add it again.
                            if (recyclerPairBinding.recyclerPrimary.getParent() == null) {
                                TaskCoverageBinding taskCoverageBinding2 = this$0.binding;
                                RecyclerPairBinding recyclerPairBinding2 = this$0.coverageListBinding;
                                CustomRecyclerView root = recyclerPairBinding2.recyclerPrimary;
                                TaskListRefresher taskListRefresher = this$0.onAccordionTasksExpand;
                                if (taskListRefresher == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("onAccordionTasksExpand");
                                    throw null;
                                }
                                taskCoverageBinding2.accordionCoverage.addContent(root, taskListRefresher);
                            }
                            TaskCoverageBinding taskCoverageBinding3 = this$0.binding;
                            Accordion accordion = taskCoverageBinding3.accordionCoverage;
                            // The title's plural form follows the list size: a list of 1 uses the
                            // resource's "one" quantity where the locale defines it. The text is
                            // then formatted with no arguments.
                            String quantityString = accordion.getResources().getQuantityString(R.plurals.accordion_title_coverage_tasks, list.size());
                            String format = String.format(quantityString, Arrays.copyOf(new Object[0], 0));
                            accordion.setTitleHeaderLabel(format);
                            ViewUtils.visible(accordion);
                            // The 400 ms fade-in runs on every success with items, not only the
                            // first.
                            ViewUtils.fadeIn(accordion, 400L);
                        }
                    }
                } else {
                    this$0.hideLoadingShimmer();
                    this$0.showEmptyState();
                }
                return;
        }
    }
}
