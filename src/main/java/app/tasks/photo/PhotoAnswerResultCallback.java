package app.tasks.photo;

import com.priratra.ontap.tasks.taskphoto.single_photo.PhotoAnswerFragment;

public final class PhotoAnswerResultCallback implements androidx.activity.result.b_2 {
  public final PhotoAnswerFragment fragment;

  public PhotoAnswerResultCallback(PhotoAnswerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void b(Object obj) {
    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
    int zeroValue = PhotoAnswerFragment.zeroValue;
    PhotoAnswerFragment photoAnswerFragment = fragment;
    li0.h_2.g(photoAnswerFragment, "this$0");
    li0.h_2.g(result, "result");
    // A code of -1 saves the photo in the view model's update scope; any other code logs the event
    // and sends a cancel result.
    if (result.a == -1) {
      PhotoAnswerViewModel photoAnswerViewModel = photoAnswerFragment.viewModel;

      // An unset view model ends in a NullPointerException from throw null.
      if (photoAnswerViewModel == null) {
        li0.h_2.m("viewModel");
        throw null;
      }

      kotlinx.coroutines.h_2.b(photoAnswerViewModel.updateScope, null, null, new SavePhotoCoroutine(photoAnswerViewModel, null), 3);
    } else {
      PhotoAnswerViewModel viewModel = photoAnswerFragment.viewModel;

      if (viewModel == null) {
        li0.h_2.m("viewModel");
        throw null;
      }
      viewModel.logPhotoEvent();
      photoAnswerFragment.sendCancelResult();
    }
  }
}
