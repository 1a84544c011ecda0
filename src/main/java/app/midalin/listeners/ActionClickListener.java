/*
 * Click handler for two fragments, chosen by switching_field. With 0 it scrolls a
 * FlexibleKpiFragment's scroll view back to the top. With any other value it serves a
 * MultiplePhotosReviewFragment: it first shows a simple sheet, then, only when every required
 * value is present, packs the task, visit, account, challenge, subtask id and position into a
 * Bundle and shows the answer sheet named by its class name.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosReviewFragment;
import app.photo.PhotoSubTaskModel;
import app.routeoverview.navigation.SheetNavigator;
import app.survey.task.TaskModel;
import app.ui.binding.FlexibleKpiFragmentBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int switching_field;
    /**
     * Held as a plain Fragment and cast in onClick to the type that switching_field implies; a
     * mismatched target throws ClassCastException.
     */
    public final Fragment toDispatch;

    public ActionClickListener(Fragment fragment, int i) {
        this.switching_field = i;
        this.toDispatch = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        Fragment fragment = this.toDispatch;
        switch (i) {
            case 0:
                FlexibleKpiFragment flexibleKpiFragment = (FlexibleKpiFragment) fragment;
                Intrinsics.checkNotNullParameter(flexibleKpiFragment, "this$0");
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding = flexibleKpiFragment.binding;
                // Throws NullPointerException if the fragment's binding is null, so the click must
                // arrive while its view exists.
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding);
                flexibleKpiFragmentBinding.scrollView.smoothScrollTo(0, 0);
                return;
            default:
                MultiplePhotosReviewFragment multiplePhotosReviewFragment = (MultiplePhotosReviewFragment) fragment;
                Intrinsics.checkNotNullParameter(multiplePhotosReviewFragment, "this$0");
                // The simple sheet is shown on the activity's fragment manager before any checks,
                // so it appears even when the answer sheet is later skipped.
                FragmentManager supportFragmentManager = multiplePhotosReviewFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                ((SheetNavigator) multiplePhotosReviewFragment.service.getValue()).showSheetSimple(supportFragmentManager);
                // Returns early with no answer sheet if any of account name, challenge id, visit
                // id, position or task is null; subtaskModel alone is optional.
                if (((String) multiplePhotosReviewFragment.accountName.getValue()) == null || ((String) multiplePhotosReviewFragment.challengeId.getValue()) == null) {
                    return;
                }
                if ((((String) multiplePhotosReviewFragment.visitId.getValue()) == null || ((Integer) multiplePhotosReviewFragment.position.getValue()) == null) || ((TaskModel) multiplePhotosReviewFragment.task.getValue()) == null) {
                    return;
                }
                SheetNavigator sheetNavigator = (SheetNavigator) multiplePhotosReviewFragment.service.getValue();
                FragmentManager parentFragmentManager = multiplePhotosReviewFragment.getParentFragmentManager();
                Bundle bundle = new Bundle();
                String photoRecognitionId = null;
                bundle.putParcelable("IR_TASK_EXTRA", (TaskModel) multiplePhotosReviewFragment.task.getValue());
                bundle.putString("IR_VISIT_ID_EXTRA", (String) multiplePhotosReviewFragment.visitId.getValue());
                bundle.putString("ACCOUNT_NAME_EXTRA", (String) multiplePhotosReviewFragment.accountName.getValue());
                bundle.putString("CHALLENGE_ID_EXTRA", (String) multiplePhotosReviewFragment.challengeId.getValue());
                PhotoSubTaskModel photoSubTaskModel = (PhotoSubTaskModel) multiplePhotosReviewFragment.subtaskModel.getValue();
                // A missing subtask model leaves SUBTASK_ID_EXTRA null rather than stopping the
                // click.
                if (photoSubTaskModel != null) {
                    photoRecognitionId = photoSubTaskModel.getPhotoRecognitionId();
                }
                bundle.putString("SUBTASK_ID_EXTRA", photoRecognitionId);
                Integer num = (Integer) multiplePhotosReviewFragment.position.getValue();
                // The 0 fallback is never taken here, because position was already checked
                // non-null above.
                bundle.putInt("IR_POSITION_EXTRA", num != null ? num.intValue() : 0);
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                // The answer sheet goes on the parent fragment manager, unlike the simple sheet,
                // and is named by its fully qualified class name together with the bundle built
                // above.
                sheetNavigator.showSheetWithDefaults(parentFragmentManager, "com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosAnswerFragment", true, false, bundle);
                return;
        }
    }
}
