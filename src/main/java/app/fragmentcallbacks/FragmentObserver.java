/*
 * Dispatches one LiveData value to one of three handlers, selected by the kind fixed at
 * construction and applied to the stored target. Kind 0 reacts to a connection flag for the feed
 * fragment. A true flag asks its view model to reload the list. A false flag hides the feed views
 * and shows an offline empty state. Kind 1 rebuilds the activity's pager from screen data, with
 * one page per task plus a summary page, then refreshes the toolbar. Any other kind forwards a
 * location to the visit view model.
 */
package app.fragmentcallbacks;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment;
import com.priratra.ontap.tasks.melrerio.MelreRioFragment;
import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity;
import com.priratra.ontap.visit.VisitFragment;

import app.di.CoroutineScopes;
import emptystate.EmptyState;
import app.landavia.MelreRioOption;
import app.landavia.MelreRioScreenData;
import ui.binding.JustificationActivityBinding;
import app.melrerio.viewmodel.MelreRioViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.navigation.flow.FlowModel;
import app.pager2.FragmentListAdapter;
import app.ui.binding.GalriBexFeedBinding;
import ixlavik.IxlaVikViewModel;
import app.survey.task.TaskModel;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

// Observer shared by several screens; kind selects which handler runs for the target.
public final class FragmentObserver implements Observer {
    /**
     * kind picks the handler and fixes the expected types: 0 takes a GalriBexFeedFragment and a
     * Boolean, 1 takes a MelreRioActivity and MelreRioScreenData, and any other
     * value takes a VisitFragment and a Location.
     */
    public final int kind;
    /**
     * Cast in onChanged to the type that kind requires; the constructor checks nothing, so a
     * mismatched pair only fails with ClassCastException on the first emission.
     */
    public final Object target;

    public FragmentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                GalriBexFeedFragment fragment = (GalriBexFeedFragment) target;
                Boolean connectionState = (Boolean) value;
                Parcelable.Creator<GalriBexFeedFragment> creator = GalriBexFeedFragment.CREATOR;
                // isPaused is static, so while it is set every emission is dropped for all feed
                // fragments: no reload and no offline state.
                if (!GalriBexFeedFragment.isPaused) {
                    // Unboxing means a null value would throw NullPointerException here.
                    if (connectionState.booleanValue()) {
                        IxlaVikViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            // An unset viewModel raises UninitializedPropertyAccessException; the
                            // following throw null is never reached and only ends the branch for
                            // the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String parentId = GalriBexFeedFragment.accountId;
                        // Reload uses the static accountId as the parent id, and passes the other
                        // two arguments empty.
                        viewModel.getIxlaVikList(parentId, "", "");
                    } else {
                        // Every view step re-reads binding and skips when it or the view is null,
                        // so with no binding the offline branch changes no views.
                        GalriBexFeedBinding binding = fragment.binding;
                        TextView textView = binding != null ? binding.txtPostsTitle : null;
                        if (textView != null) {
                            ViewUtils.hide(textView);
                        }
                        GalriBexFeedBinding overlayBinding = fragment.binding;
                        View view = overlayBinding != null ? overlayBinding.btnPost : null;
                        if (view != null) {
                            // 4 is View.INVISIBLE, so the post button keeps its layout space while
                            // hidden.
                            view.setVisibility(4);
                        }
                        GalriBexFeedBinding groupBinding = fragment.binding;
                        Group group = groupBinding != null ? groupBinding.groupPublish : null;
                        if (group != null) {
                            ViewUtils.hide(group);
                        }
                        GalriBexFeedBinding recyclerBinding = fragment.binding;
                        RecyclerView recyclerView = recyclerBinding != null ? recyclerBinding.recyclerFeed : null;
                        if (recyclerView != null) {
                            ViewUtils.hide(recyclerView);
                        }
                        GalriBexFeedBinding stateBinding = fragment.binding;
                        StateLayout stateLayout = stateBinding != null ? stateBinding.stateLayout : null;
                        if (stateLayout != null) {
                            // The offline text and drawable are set on the state layout before it
                            // is shown, so it appears with the offline content.
                            String offlineText = fragment.getString(R.string.offline_mural);
                            stateLayout.setState(new EmptyState(offlineText, R.drawable.opzz, null));
                        }
                        GalriBexFeedBinding shownStateBinding = fragment.binding;
                        StateLayout shownStateLayout = shownStateBinding != null ? shownStateBinding.stateLayout : null;
                        if (shownStateLayout != null) {
                            ViewUtils.show(shownStateLayout);
                        }
                        // The error message is posted only while the fragment is visible. Unlike
                        // the view steps above, a missing viewModel here throws instead of being
                        // skipped.
                        if (fragment.isVisible()) {
                            IxlaVikViewModel feedViewModel = fragment.viewModel;
                            if (feedViewModel != null) {
                                String offlineMessage = fragment.getString(R.string.connection_listener_offline_mural);
                                feedViewModel.getErrorMessageData().setValue(offlineMessage);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MelreRioActivity activity = (MelreRioActivity) target;
                MelreRioScreenData screenData = (MelreRioScreenData) value;
                // The activity's shared option list is cleared before refilling, so repeated
                // emissions replace the options instead of appending to them.
                ArrayList options = activity.fragmentList;
                options.clear();
                options.addAll(screenData.getJustificationOptions());
                JustificationActivityBinding activityBinding = activity.binding;
                // Throws NullPointerException when the binding is not set yet, before any page is
                // built.
                Intrinsics.checkNotNull((Object) activityBinding);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                ArrayList fragments = new ArrayList();
                List<TaskModel> tasks = screenData.getTasksToJustify();
                Iterable<TaskModel> taskIterable = screenData.getTasksToJustify();
                // Sized to the task count, or 10 when the iterable is not a Collection.
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(taskIterable, 10));
                // There is one page per task. Each page gets new MelreRioOption objects,
                // so isClicked changes on one page leave the shared list and the other pages
                // alone.
                for (TaskModel taskModel : taskIterable) {
                    ArrayList optionCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (MelreRioOption option : (ArrayList<MelreRioOption>) options) {
                        String key = option.getKey();
                        boolean isClicked = option.isClicked();
                        String description = option.getDescription();
                        optionCopies.add(new MelreRioOption(key, description, isClicked));
                    }
                    Fragment taskFragment = new MelreRioFragment();
                    Bundle bundle = new Bundle();
                    // A null task still gets a page, but its Bundle carries neither task nor
                    // options.
                    if (taskModel != null) {
                        bundle.putParcelable("JUSTIFICATION_BUNDLE", taskModel);
                        ArrayList optionsArgument = new ArrayList();
                        optionsArgument.addAll(optionCopies);
                        Unit unit = Unit.INSTANCE;
                        bundle.putParcelableArrayList("JUSTIFICATION_OPTIONS_BUNDLE", optionsArgument);
                    }
                    taskFragment.setArguments(bundle);
                    // Pages are added in task order, so page i shows task i.
                    results.add(Boolean.valueOf(fragments.add(taskFragment)));
                }
                int size = tasks.size();
                // A summary page is appended after the task pages. With 3 tasks, the pager holds 4
                // pages and the last one gets TASKS_NUMBER = 3.
                Fragment summaryFragment = new MelreRioFragment();
                Bundle summaryBundle = new Bundle();
                summaryBundle.putInt("TASKS_NUMBER", size);
                summaryFragment.setArguments(summaryBundle);
                fragments.add(summaryFragment);
                Lifecycle lifecycle = activity.getLifecycle();
                // A new adapter on each emission replaces every earlier page at once.
                FragmentListAdapter adapter = new FragmentListAdapter(supportFragmentManager, fragments, lifecycle);
                activityBinding.vpPager.setAdapter(adapter);
                MelreRioViewModel justificationViewModel = activity.viewModel;
                Integer currentIndex;
                FlowModel flowModel;
                // currentIndex stays null if the view model, its flow model or the index is
                // missing, and checkNotNull then throws. All of them must be ready before screen
                // data arrives.
                if (justificationViewModel != null && (flowModel = justificationViewModel.getFlowManager().getFlowModel()) != null) {
                    currentIndex = flowModel.getCurrentIndex();
                } else {
                    currentIndex = null;
                }
                Intrinsics.checkNotNull(currentIndex);
                activity.updateToolbar(currentIndex);
                return;
            default:
                VisitFragment visitFragment = (VisitFragment) target;
                Location location = (Location) value;
                boolean visitActive = VisitFragment.isStarted;
                // Each location emission updates the current location and then calls
                // showWelcomeMessage again.
                visitFragment.getViewModel3().updateCurrentLocation(location);
                visitFragment.getViewModel3().instabugManager.showWelcomeMessage();
                return;
        }
    }
}
