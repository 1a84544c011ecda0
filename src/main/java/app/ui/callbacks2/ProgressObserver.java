/*
 * Dispatches on caseId among three unrelated targets. Id 0 forwards a pair from the item list into
 * the catalog view model's snackbar message. Id 1 reacts to SyncFragment's running flag, and any
 * other id closes MultiplePhotosTaskActivity with a result. Target and value are cast to the types
 * each case expects.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.progress_bar.CustomHorizontalProgressBar;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;
import com.priratra.ontap.sync.view.SyncFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;

import app.helpers.LayoutUtils;
import databinding.FragmentSyncBinding;
import sync4.AnimationEndCallback;
import sync4.SyncFragmentStartAction;
import orders.taking.viewmodel.GalvaNixSearchViewModel;

public final class ProgressObserver implements Observer {
  public final int caseId;
  public final Object target;

  public ProgressObserver(int id0, Object realExternal) {
    this.caseId = id0;
    this.target = realExternal;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        GalvaNixItemListFragment fragment = (GalvaNixItemListFragment) this.target;
        kotlin.Pair values = (kotlin.Pair) obj;
        GalvaNixSearchViewModel catalogViewModel = fragment.getCatalogViewModel();
        catalogViewModel.getSnackbarMessage().setValue(values);
        return;
      case 1:
        SyncFragment fragment2 = (SyncFragment) this.target;
        // A null Boolean throws on unboxing. True does nothing, so only a change to not running
        // starts the slide-out.
        Boolean isRunning = (Boolean) obj;
        if (!isRunning.booleanValue()) {
          // The start action is handed to AnimationEndCallback, to run after the 320 ms slide-out.
          FragmentSyncBinding syncBinding = fragment2.getBinding();
          CustomHorizontalProgressBar customHorizontalProgressBar = syncBinding.customhorizontalprogressbarSync;
          SyncFragmentStartAction syncFragmentStartAction = new SyncFragmentStartAction(fragment2);
          LayoutUtils.INSTANCE.startAnimator(customHorizontalProgressBar, R.animator.slide_out, 320L, new AnimationEndCallback(fragment2, syncFragmentStartAction));
          return;
        }
        return;
      default:
        MultiplePhotosTaskActivity activity = (MultiplePhotosTaskActivity) this.target;
        // -1 is Activity.RESULT_OK. The emitted value is not read, so any emission ends the
        // activity.
        activity.setResult(-1);
        activity.finish();
        return;
    }
  }
}
