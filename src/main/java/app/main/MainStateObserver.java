/*
 * Dispatches LiveData changes to one of three screens, chosen by the action passed at
 * construction, which also fixes the type that target must have. Action 0 watches a Boolean on
 * MainActivity and, when it is true, shows a dialog whose OK action finishes the activity. Action
 * 1 fills GalriBexFragment's tabs, title and code from an AccountModel. Any other action renders
 * TaskFragment's last-visits accordion from a RoomStateResult. Target and value are cast on each
 * change, so a mismatched action, target and value type fails with ClassCastException only when a
 * value arrives.
 */
package app.main;

import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.features3.TasksFeature;
import app.taskhistory2.TaskHistoryAdapter;
import app.tasks.list.TaskListCollapser;
import app.tasks.list.TaskViewModel;
import app.toggle.AccordionTitleSource;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.GalriBexBinding;
import app.ui.binding3.TaskCoverageBinding;
import dialogs.DialogConfig;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import views.ViewUtils;

import com.priratra.beesforce.R;
import com.priratra.ontap.MainActivity;
import com.priratra.ontap.common.accordion.Accordion;
import com.priratra.ontap.common.recyclerView.CustomRecyclerView;
import com.priratra.ontap.common.views.dialog.CustomDialog;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.tasks.list.TaskFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class MainStateObserver implements Observer {
    /**
     * Selects the onChanged branch: 0 and 1 have their own cases, and every other value takes the
     * TaskFragment branch.
     */
    public final int action;
    public final Object target;

    public MainStateObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean block = (Boolean) obj;
                // Only true shows the dialog; false does nothing, and a null value would throw
                // NullPointerException when unboxed.
                if (block) {
                    DialogConfig.Builder builder = new DialogConfig.Builder();
                    builder.setMessage(mainActivity.getString(R.string.block_app_access_insecure_device,
                            mainActivity.getString(R.string.app_name)));
                    builder.setPositiveButtonResId(android.R.string.ok);
                    // The dialog is set not cancelable, and its positive action is
                    // FinishActivityAction on this activity.
                    builder.setCancelable(false);
                    builder.setOnPositiveClick(new FinishActivityAction(mainActivity));
                    DialogConfig config = new DialogConfig(builder);
                    CustomDialog dialog = new CustomDialog();
                    dialog.customDialogModel = config;
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    dialog.showDialog(supportFragmentManager);
                }
                return;
            }
            case 1: {
                GalriBexFragment this$0 = (GalriBexFragment) this.target;
                AccountModel model = (AccountModel) obj;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                // Null is passed for the visit and the account model is used; SwitchObserver
                // action 1 makes the reverse call, with a visit and no account.
                GalriBexFragment.Companion.setupTabs(this$0, null, model);
                GalriBexBinding binding = this$0.getBinding();
                String name = model.getName();
                binding.textViewTitle.setText(name);
                GalriBexBinding binding2 = this$0.getBinding();
                binding2.textViewCod.setText(model.displayId());
                return;
            }
            default:
                TaskFragment this$0 = (TaskFragment) this.target;
                RoomStateResult state = (RoomStateResult) obj;
                // LoadingState shows the shimmer and SuccessState renders the list. Anything else,
                // including a null value, hides the shimmer and shows the empty state.
                if (state instanceof LoadingState) {
                    this$0.showLoadingShimmer();
                } else if (state instanceof SuccessState) {
                    List list = (List) ((SuccessState) state).getResult();
                    this$0.hideLoadingShimmer();
                    // An empty result shows the state layout, hides the recycler view and adds
                    // spacing_40 of bottom padding to the accordion.
                    if (list.isEmpty()) {
                        ContentLayoutBinding contentLayoutBinding = this$0.pendingVisitsBinding;
                        StateLayout stateLayout = (StateLayout) contentLayoutBinding.contentGroup;
                        ViewUtils.visible(stateLayout);
                        ContentLayoutBinding contentLayoutBinding2 = this$0.pendingVisitsBinding;
                        CustomRecyclerView recyclerView = (CustomRecyclerView) contentLayoutBinding2.footerGroup;
                        ViewUtils.gone(recyclerView);
                        TaskCoverageBinding taskCoverageBinding = this$0.binding;
                        float dimension = this$0.getResources().getDimension(R.dimen.spacing_40);
                        taskCoverageBinding.accordionPendingTasksLastVisits.setPaddingBottom(dimension);
                    } else {
                        TaskHistoryAdapter taskHistoryAdapter = this$0.taskLastVisitsAdapter;
                        if (taskHistoryAdapter == null) {
                            // This check throws UninitializedPropertyAccessException if the
                            // adapter was not set before the first success arrives.
                            Intrinsics.throwUninitializedPropertyAccessException("taskLastVisitsAdapter");
                            throw null;
                        }
                        ArrayList items = taskHistoryAdapter.items;
                        // Items are replaced in place, then notifyDataSetChanged rebinds every
                        // row, since no per-item change is reported.
                        items.clear();
                        items.addAll((Collection) list);
                        taskHistoryAdapter.notifyDataSetChanged();
                        ContentLayoutBinding contentLayoutBinding3 = this$0.pendingVisitsBinding;
                        StateLayout stateLayout2 = (StateLayout) contentLayoutBinding3.contentGroup;
                        ViewUtils.gone(stateLayout2);
                        ContentLayoutBinding contentLayoutBinding4 = this$0.pendingVisitsBinding;
                        CustomRecyclerView recyclerView2 = (CustomRecyclerView) contentLayoutBinding4.footerGroup;
                        ViewUtils.visible(recyclerView2);
                    }
                    ContentLayoutBinding contentLayoutBinding5 = this$0.pendingVisitsBinding;
                    // The content view is attached to the accordion only while it has no parent,
                    // so later emissions reuse it instead of adding it again.
                    if (contentLayoutBinding5.layout.getParent() == null) {
                        TaskCoverageBinding taskCoverageBinding2 = this$0.binding;
                        ContentLayoutBinding contentLayoutBinding6 = this$0.pendingVisitsBinding;
                        ConstraintLayout root = contentLayoutBinding6.layout;
                        TaskListCollapser taskListCollapser = this$0.sharedListener;
                        if (taskListCollapser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onAccordionTasksLastVisitExpand");
                            throw null;
                        }
                        taskCoverageBinding2.accordionPendingTasksLastVisits.addContent(root, taskListCollapser);
                    }
                    TaskViewModel taskViewModel = this$0.viewModel;
                    if (taskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    TasksFeature feature = TasksFeature.PENDING_TASKS_LAST_VISITS;
                    // Title and visibility change only while this feature flag is on; otherwise
                    // the accordion keeps its current title and visibility, even though the list
                    // above was updated.
                    if (taskViewModel.featureFlags.isEnabled(feature)) {
                        TaskCoverageBinding taskCoverageBinding3 = this$0.binding;
                        Lazy accordionTitleSource = this$0.sessionManagerLazy;
                        // An empty title from the source selects the plural resource by list size,
                        // so a list of 3 picks the locale's form for 3; a non-empty title is used
                        // as is.
                        boolean noTitle = Intrinsics.areEqual(((AccordionTitleSource) accordionTitleSource.getValue()).getAccordionTitle(), "");
                        Accordion accordion = taskCoverageBinding3.accordionPendingTasksLastVisits;
                        if (noTitle) {
                            String quantityString = accordion.getResources().getQuantityString(R.plurals.accordion_title_last_visits_tasks, list.size());
                            // The plural text is formatted with zero arguments, so only format
                            // escapes such as %% are resolved.
                            String format = String.format(quantityString, Arrays.copyOf(new Object[0], 0));
                            accordion.setTitleHeaderLabel(format);
                        } else {
                            accordion.setTitleHeaderLabel(((AccordionTitleSource) accordionTitleSource.getValue()).getAccordionTitle());
                        }
                        ViewUtils.visible(accordion);
                        // The 400 ms fade-in runs after the accordion is made visible.
                        ViewUtils.fadeIn(accordion, 400L);
                    }
                } else {
                    this$0.hideLoadingShimmer();
                    this$0.showEmptyState();
                }
                return;
        }
    }
}
