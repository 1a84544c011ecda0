/*
 * Handles the result of an activity started from a photo answer fragment. A successful result
 * saves the photo through the fragment's view model; any other result logs an event and has the
 * fragment send a cancel result. The view model must already be set, or an uninitialized-property
 * exception is raised.
 */
package app.tasks.photo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.priratra.ontap.tasks.taskphoto.single_photo.PhotoAnswerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAnswerResultCallback implements ActivityResultCallback<ActivityResult> {
  public final PhotoAnswerFragment fragment;

  public PhotoAnswerResultCallback(PhotoAnswerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    PhotoAnswerFragment photoAnswerFragment = fragment;
    Intrinsics.checkNotNullParameter(photoAnswerFragment, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // -1 is Activity.RESULT_OK, so every other code, including RESULT_CANCELED (0), takes the
    // cancel path.
    if (result.getResultCode() == -1) {
      PhotoAnswerViewModel photoAnswerViewModel = photoAnswerFragment.viewModel;

      if (photoAnswerViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // The helper always throws, so this throw is never reached; it only ends the branch for
        // the compiler.
        throw null;
      }

      photoAnswerViewModel.savePhoto();
    } else {
      PhotoAnswerViewModel viewModel = photoAnswerFragment.viewModel;

      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
      viewModel.logPhotoEvent();
      photoAnswerFragment.sendCancelResult();
    }
  }
}
