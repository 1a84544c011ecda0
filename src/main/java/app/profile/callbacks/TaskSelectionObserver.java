/*
 * Reacts to a selected task by storing it on the detail activity and reporting its name and
 * account count to analytics through the detail view model. It then launches
 * GetAllAccountsCoroutine in the coroutine scope of the profile view model. These steps run in
 * that order on every change.
 */
package app.profile.callbacks;

import androidx.lifecycle.Observer;

import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import app.profile.GetAllAccountsCoroutine;
import app.profile.ProfileViewModel;
import app.profile.TaskHistoryDetailViewModel;
import bdr2.BdrTaskHistoryModel;

public final class TaskSelectionObserver implements Observer {
    public final TaskHistoryDetailActivity activity;

    public TaskSelectionObserver(TaskHistoryDetailActivity taskHistoryDetailActivity) {
        this.activity = taskHistoryDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BdrTaskHistoryModel bdrTaskHistoryModel = (BdrTaskHistoryModel) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A null task throws here, before setTask runs, so this path never stores a null task on
        // the activity.
        Intrinsics.checkNotNullExpressionValue(bdrTaskHistoryModel, "task");
        this.activity.setTask(bdrTaskHistoryModel);
        String name = bdrTaskHistoryModel.getName();
        int size = bdrTaskHistoryModel.getAccountIds().size();
        TaskHistoryDetailViewModel detailViewModel = this.activity.getDetailViewModel();
        detailViewModel.getClass();
        Intrinsics.checkNotNullParameter(name, "taskName");
        // The count comes first and the name second, so a task with 3 accounts is reported as 3
        // followed by its name.
        detailViewModel.bdrTaskAnalytics.trackTaskDetail(size, name);
        ProfileViewModel taskViewModel = this.activity.getTaskViewModel();
        taskViewModel.getClass();
        app.di.CoroutineScopes.launch(app.di.CoroutineScopes.of(taskViewModel), new GetAllAccountsCoroutine(taskViewModel));
    }
}
