/*
 * Applies state changes on three screens. For MidaLinFragment it maps a RoomStateResult onto the
 * loading shimmer, the KPI list, or an empty or error state. For MultiplePhotosTaskActivity, a
 * finished flag either launches the success job and refreshes the tasks, or dismisses the error
 * snackbar. For ContactUsActivity, a flag shows or hides the call-us container. switching_field
 * and the target, both fixed at construction, pick the branch.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.midalin.view.MidaLinFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

import app.featureflag.FeatureSwitch;
import app.state.ApiResultError;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import app.tasks.list.TaskViewModel;
import app.ui.binding.KpiScreenBinding;
import views.ViewUtils;
import emptystate.EmptyState;
import tasks.multiplephotos.FinishTaskWithSuccessJob;
import tasks.multiplephotos.MultiplePhotosTaskViewModel;
import ui.bindings2.ActivityContactUsBinding;
import app.di.CoroutineScopes;

/**
 * Observer shared by three screens. 0 expects a MidaLinFragment and a RoomStateResult. 1 expects a
 * MultiplePhotosTaskActivity and a Boolean. Anything else expects a ContactUsActivity and a
 * Boolean.
 */
public final class StateObserver implements androidx.lifecycle.Observer {
    public final int switching_field;
    public final Object toDispatch;

    public StateObserver(int i, Object obj) {
        this.switching_field = i;
        this.toDispatch = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.switching_field;
        Object target = this.toDispatch;
        switch (i) {
            case 0:
                MidaLinFragment midaLinFragment = (MidaLinFragment) target;
                RoomStateResult roomStateResult = (RoomStateResult) obj;
                Intrinsics.checkNotNullParameter(midaLinFragment, "this$0");
                // Any result other than the four handled types falls through and changes nothing.
                if (roomStateResult instanceof LoadingState) {
                    // The shimmer is only shown while no visit model is loaded; when a visit model
                    // is present, a loading state leaves the current views as they are.
                    if (midaLinFragment.getVisitModel() == null) {
                        KpiScreenBinding kpiScreenBinding = midaLinFragment.binding;
                        Intrinsics.checkNotNull(kpiScreenBinding);
                        kpiScreenBinding.shimmerView.startShimmer();
                        KpiScreenBinding kpiScreenBinding2 = midaLinFragment.binding;
                        Intrinsics.checkNotNull(kpiScreenBinding2);
                        ViewUtils.show(kpiScreenBinding2.shimmerView);
                        KpiScreenBinding kpiScreenBinding3 = midaLinFragment.binding;
                        Intrinsics.checkNotNull(kpiScreenBinding3);
                        ViewUtils.hide(kpiScreenBinding3.stateLayout);
                        KpiScreenBinding kpiScreenBinding4 = midaLinFragment.binding;
                        Intrinsics.checkNotNull(kpiScreenBinding4);
                        ViewUtils.hide(kpiScreenBinding4.recyclerView);
                    }
                } else if (roomStateResult instanceof SuccessState) {
                    // The success result must be a List. It is handed to the adapter first; then
                    // the shimmer is hidden and stopped and the list is shown.
                    midaLinFragment.adapter.submitList((List) ((SuccessState) roomStateResult).getResult());
                    KpiScreenBinding kpiScreenBinding5 = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding5);
                    ViewUtils.hide(kpiScreenBinding5.shimmerView);
                    KpiScreenBinding kpiScreenBinding6 = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding6);
                    kpiScreenBinding6.shimmerView.stopShimmer();
                    KpiScreenBinding kpiScreenBinding7 = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding7);
                    ViewUtils.show(kpiScreenBinding7.recyclerView);
                } else if (roomStateResult instanceof app.state.EmptyState) {
                    // The empty message depends on the FeatureSwitch held in analyticsTracker:
                    // enabled shows poc_profile_kpi_there_is_no_information and disabled shows
                    // poc_profile_kpi_not_found. Both use the same drawable and null as the third
                    // argument.
                    midaLinFragment.showState(new EmptyState(midaLinFragment.getString(((FeatureSwitch) midaLinFragment.analyticsTracker.getValue()).isEnabled() ? R.string.poc_profile_kpi_there_is_no_information : R.string.poc_profile_kpi_not_found), Integer.valueOf(R.drawable.uitoolkit_coming_soon_element), null));
                } else if (roomStateResult instanceof ApiResultError) {
                    // ApiResultError shows the check_internet_connection_message text with the
                    // opzz drawable through the same showState path.
                    midaLinFragment.showState(new EmptyState(midaLinFragment.getString(R.string.check_internet_connection_message), Integer.valueOf(R.drawable.opzz), null));
                }
                return;
            case 1:
                MultiplePhotosTaskActivity multiplePhotosTaskActivity = (MultiplePhotosTaskActivity) target;
                Boolean taskFinished = (Boolean) obj;
                Intrinsics.checkNotNullParameter(multiplePhotosTaskActivity, "this$0");
                // A null Boolean throws NullPointerException here.
                Intrinsics.checkNotNullExpressionValue(taskFinished, "it");
                if (taskFinished.booleanValue()) {
                    MultiplePhotosTaskViewModel multiplePhotosTaskViewModel = multiplePhotosTaskActivity.viewModel;
                    // viewModel must be assigned before a finished value arrives, or this throws
                    // UninitializedPropertyAccessException.
                    if (multiplePhotosTaskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The success job is launched in the view model's coroutine scope with the
                    // activity passed in, and then fetchTasks(false) is called on the task view
                    // model.
                    CoroutineScopes.launch(CoroutineScopes.viewModelScope(multiplePhotosTaskViewModel), new FinishTaskWithSuccessJob(multiplePhotosTaskViewModel, multiplePhotosTaskActivity));
                    ((TaskViewModel) multiplePhotosTaskActivity.taskViewModel.getValue()).fetchTasks(false);
                } else {
                    BaseTransientBottomBar baseTransientBottomBar = multiplePhotosTaskActivity.finishErrorSnackbar;
                    if (baseTransientBottomBar != null) {
                        // A false value only dismisses a snackbar that was already created; with
                        // none, nothing happens.
                        baseTransientBottomBar.dismiss();
                    }
                }
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                ActivityContactUsBinding binding = contactUsActivity.binding;
                // An unassigned binding throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View containerCallUsButton = binding.containerCallUsButton;
                Intrinsics.checkNotNullExpressionValue(containerCallUsButton, "binding.containerCallUsButton");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // true sets VISIBLE (0) and false sets GONE (8); a null value throws at the check
                // above.
                containerCallUsButton.setVisibility(visible.booleanValue() ? 0 : 8);
                return;
        }
    }
}
