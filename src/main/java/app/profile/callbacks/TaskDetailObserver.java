/*
 * Renders a task's history detail each time an observed BdrTaskHistoryModel arrives. Depending on
 * whether the task has any account ids, it shows either the not-found layout or the account list.
 * It fills in the task name, the formatted account count and an icon chosen by task type. It then
 * builds a fresh TaskHistoryDetailAdapter, stores it on the activity and attaches it to the
 * recycler view together with the activity's layout manager. The activity's binding and layout
 * manager must already be set, because each is checked and a missing one throws. The recycler is
 * left with a single divider decoration, however often the model changes.
 */
package app.profile.callbacks;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager;
import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity;

import java.util.List;

import app.kpi3.TaskHistoryDetailAdapter;
import com.priratra.beesforce.databinding.ActivityTaskHistoryDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import bdr2.BdrTaskHistoryAccountModel;
import bdr2.BdrTaskHistoryModel;
import bdr2.BdrTaskType;

public final class TaskDetailObserver implements Observer {
    public final TaskHistoryDetailActivity activity;

    public TaskDetailObserver(TaskHistoryDetailActivity taskHistoryDetailActivity) {
        this.activity = taskHistoryDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BdrTaskHistoryModel bdrTaskHistoryModel = (BdrTaskHistoryModel) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        boolean isEmpty = bdrTaskHistoryModel.getAccountIds().isEmpty();
        ActivityTaskHistoryDetailBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.layoutNotFoundPdvTask;
        Intrinsics.checkNotNullExpressionValue(view, "binding.layoutNotFoundPdvTask");
        // 0 is View.VISIBLE and 8 is View.GONE. The two visibilities are computed as opposites, so
        // exactly one of the not-found layout and the list is shown. For a task with no accounts,
        // the layout shows and the list is gone.
        int emptyVisibility = isEmpty ? 0 : 8;
        view.setVisibility(emptyVisibility);
        ActivityTaskHistoryDetailBinding binding2 = this.activity.binding;
        Intrinsics.checkNotNull(binding2);
        int listVisibility = !isEmpty ? 0 : 8;
        binding2.recyclerViewTaskHistoryDetail.setVisibility(listVisibility);
        ActivityTaskHistoryDetailBinding binding3 = this.activity.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.textViewTaskName.setText(bdrTaskHistoryModel.getName());
        ActivityTaskHistoryDetailBinding binding4 = this.activity.binding;
        Intrinsics.checkNotNull(binding4);
        String string = this.activity.getString(R.string.task_history_pdv_count);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.task_history_pdv_count)");
        // The task_history_pdv_count pattern receives the number of account ids, so a task with 12
        // accounts formats the integer 12. String.format uses the default locale.
        String countText = String.format(string, Integer.valueOf(bdrTaskHistoryModel.getAccountIds().size()));
        binding4.textViewPdvCount.setText(countText);
        ActivityTaskHistoryDetailBinding binding5 = this.activity.binding;
        Intrinsics.checkNotNull(binding5);
        this.activity.getDetailViewModel().getClass();
        BdrTaskType taskType = bdrTaskHistoryModel.getTaskType();
        int iconRes;
        // Non-effective tasks get the error icon and effective tasks the success icon. Every other
        // task type falls through to the store icon.
        switch (taskType) {
            case NON_EFFECTIVE_TASKS:
                iconRes = R.drawable.ic_error;
                break;
            case EFFECTIVE_TASKS:
                iconRes = R.drawable.ic_success;
                break;
            default:
                iconRes = R.drawable.ic_store;
                break;
        }
        binding5.imageViewTaskType.setImageResource(iconRes);
        // A new adapter replaces the previous one on every change. Its items are set before
        // notifyDataSetChanged is called.
        TaskHistoryDetailAdapter taskHistoryDetailAdapter = new TaskHistoryDetailAdapter();
        List<BdrTaskHistoryAccountModel> accountIds = bdrTaskHistoryModel.getAccountIds();
        Intrinsics.checkNotNullParameter(accountIds, "list");
        taskHistoryDetailAdapter.setItems(accountIds);
        taskHistoryDetailAdapter.notifyDataSetChanged();
        this.activity.detailAdapter = taskHistoryDetailAdapter;
        Context applicationContext = this.activity.getApplicationContext();
        LinearLayoutManager recyclerLayoutManager = this.activity.getLayoutManager();
        // The orientation is read from the activity's layout manager so the divider follows the
        // same axis as the list. An unset layout manager throws here, before the recycler is
        // touched.
        if (recyclerLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerLayoutManager");
            throw null;
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(applicationContext, recyclerLayoutManager.getOrientation());
        ActivityTaskHistoryDetailBinding binding6 = this.activity.binding;
        Intrinsics.checkNotNull(binding6);
        // This reads back the field assigned a few lines above, so it is the adapter built in this
        // call.
        TaskHistoryDetailAdapter detailAdapter = this.activity.detailAdapter;
        if (detailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
            throw null;
        }
        RecyclerView recyclerView = binding6.recyclerViewTaskHistoryDetail;
        recyclerView.setAdapter(detailAdapter);
        VisibleItemImprovedLayoutManager layoutManager = this.activity.getLayoutManager();
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        // The loop walks backwards so that removing a decoration does not shift the indexes still
        // to be checked. Without it, every onChanged would add one more divider on top of the
        // earlier ones.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
