/*
 * Handles a click in one of two ways, chosen by classId. When classId is 0, it runs a stored
 * no-argument callback. Any other value treats target as a PhotoSubTaskFragment and opens a sheet
 * through the fragment's lazily resolved SheetNavigator. An unanswered subtask opens the answer
 * sheet, and an answered one with a photo file name opens the review sheet. Both sheets receive a
 * bundle with the task, visit id, account name, challenge id, subtask id and position.
 */
package app.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.priratra.beesforce.R;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.PhotoSubTaskFragment;

import app.photo.PhotoSubTaskModel;
import app.routeoverview.navigation.SheetNavigator;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.survey.task.TaskModel;
import resizephoto.ResizePhotoNotificationContent;
import resizephoto.ResizePhotoNotificationIntent;

public final class PhotoSubTaskClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and decides which type target is cast to.
     */
    public final int classId;
    /**
     * Holds a Function0 when classId is 0 and a PhotoSubTaskFragment otherwise; a mismatch fails
     * with ClassCastException at the cast.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The default branch covers every classId other than 0, not just 1.
        switch (this.classId) {
            case 0:
                Function0 onCheckout = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onCheckout, "$onCheckout");
                onCheckout.invoke();
                return;
            default:
                PhotoSubTaskFragment fragment = (PhotoSubTaskFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PhotoSubTaskModel photoSubTaskModel = fragment.subTaskModel;
                // A null model counts as not unanswered, so it falls through to the review path,
                // which then returns because the file name is null; nothing opens.
                boolean unanswered = photoSubTaskModel != null && !photoSubTaskModel.isAnswered();
                Lazy navigatorLazy = fragment.service;
                Lazy positionLazy = fragment.position;
                Lazy challengeIdLazy = fragment.challengeId;
                Lazy accountNameLazy = fragment.accountName;
                String str = null;
                if (unanswered) {
                    // Account name and challenge id must both be non-null here; otherwise the
                    // method reaches the bare return below and opens nothing.
                    if (((String) accountNameLazy.getValue()) != null && ((String) challengeIdLazy.getValue()) != null) {
                        TaskModel taskExtra = fragment.getTaskExtra();
                        // The answer path also needs a visit id, a position and a task. The review
                        // path below skips these checks and may pass nulls.
                        if ((taskExtra != null ? taskExtra.getVisitId() : null) == null || ((Integer) positionLazy.getValue()) == null || fragment.getTaskExtra() == null) {
                            return;
                        }
                        SheetNavigator sheetNavigator = (SheetNavigator) navigatorLazy.getValue();
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("IR_TASK_EXTRA", fragment.getTaskExtra());
                        TaskModel taskExtra2 = fragment.getTaskExtra();
                        bundle.putString("IR_VISIT_ID_EXTRA", taskExtra2 != null ? taskExtra2.getVisitId() : null);
                        bundle.putString("ACCOUNT_NAME_EXTRA", (String) accountNameLazy.getValue());
                        bundle.putString("CHALLENGE_ID_EXTRA", (String) challengeIdLazy.getValue());
                        PhotoSubTaskModel photoSubTaskModel2 = fragment.subTaskModel;
                        bundle.putString("SUBTASK_ID_EXTRA", photoSubTaskModel2 != null ? photoSubTaskModel2.getPhotoRecognitionId() : null);
                        Integer num = (Integer) positionLazy.getValue();
                        bundle.putInt("IR_POSITION_EXTRA", num != null ? num.intValue() : 0);
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The intent targets the hosting activity's own class and carries the
                        // status "RESIZING". It is wrapped with the ongoing-resize title into the
                        // notification content that goes into the bundle.
                        Intent intent = new Intent(requireContext, fragment.requireActivity().getClass());
                        intent.putExtra("RESIZE_PHOTO_STATUS_KEY", "RESIZING");
                        Unit unit = Unit.INSTANCE;
                        String string = fragment.getString(R.string.resize_photo_notification_title_ongoing);
                        ResizePhotoNotificationContent resizePhotoNotificationContent = new ResizePhotoNotificationContent(intent, string, null);
                        bundle.putParcelable("RESIZE_PHOTO_NOTIFICATION_INTENT", new ResizePhotoNotificationIntent(resizePhotoNotificationContent));
                        // The sheet is named by its fully qualified class name string rather than
                        // a class reference, so renaming that class breaks this call silently.
                        sheetNavigator.showSheetWithDefaults(parentFragmentManager,
                                "com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosAnswerFragment",
                                true, false, bundle);
                        return;
                    }
                    return;
                }
                // Answered path: reached only when the model is non-null and answered, or when the
                // model is null.
                PhotoSubTaskModel photoSubTaskModel3 = fragment.subTaskModel;
                String photoFileName = photoSubTaskModel3 != null ? photoSubTaskModel3.getPhotoFileName() : null;
                // A null or empty file name, for example "", returns without opening the review
                // sheet.
                if (photoFileName == null || photoFileName.length() == 0) {
                    return;
                }
                SheetNavigator sheetNavigator3 = (SheetNavigator) navigatorLazy.getValue();
                FragmentManager parentFragmentManager2 = fragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager2, "parentFragmentManager");
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("IR_TASK_EXTRA", fragment.getTaskExtra());
                TaskModel taskExtra3 = fragment.getTaskExtra();
                bundle2.putString("IR_VISIT_ID_EXTRA", taskExtra3 != null ? taskExtra3.getVisitId() : null);
                // Unlike the answer path, account name and challenge id may be null here and are
                // stored as null.
                bundle2.putString("ACCOUNT_NAME_EXTRA", (String) accountNameLazy.getValue());
                bundle2.putString("CHALLENGE_ID_EXTRA", (String) challengeIdLazy.getValue());
                PhotoSubTaskModel photoSubTaskModel4 = fragment.subTaskModel;
                if (photoSubTaskModel4 != null) {
                    str = photoSubTaskModel4.getPhotoRecognitionId();
                }
                bundle2.putString("SUBTASK_ID_EXTRA", str);
                Integer irPosition = (Integer) positionLazy.getValue();
                // A null position is stored as 0, so position 0 and a missing position look the
                // same to the receiver.
                bundle2.putInt("IR_POSITION_EXTRA", irPosition != null ? irPosition.intValue() : 0);
                // Only the review bundle carries the whole model, in addition to its recognition
                // id.
                bundle2.putParcelable("PHOTO_SUBTASK_MODEL_ARGUMENT", fragment.subTaskModel);
                sheetNavigator3.showSheetWithDefaults(parentFragmentManager2,
                        "com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosReviewFragment",
                        true, false, bundle2);
                return;
        }
    }

    public PhotoSubTaskClickListener(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }
}
