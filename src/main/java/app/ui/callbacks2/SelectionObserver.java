/*
 * Four branches chosen by caseId. Id 0 records the category-filter selection and stops an active
 * search, and id 1 shows an expired-token dialog from SyncFragment. Id 2 finishes
 * MultiplePhotosTaskActivity, and any other id forwards the value to a SwitchingLiveData. Only
 * branch 0 and the last read the emitted value; branches 1 and 2 act on any emission.
 */
package app.ui.callbacks2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.dialog.CustomDialog;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;
import com.priratra.ontap.sync.view.SyncFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;

import app.galvanix.state.SearchState;
import app.auth3.AuthViewModel;
import app.ui.SwitchingLiveData;
import orders.taking.viewmodel.GalvaNixSearchViewModel;
import orders.taking.viewmodel.GalvaNixItemListViewModel;
import sync4.OpenActivityAction;
import dialogs.DialogConfig;

public final class SelectionObserver implements Observer {
  public final int caseId;
  public final Object target;

  public SelectionObserver(int id0, Object realExternal) {
    this.caseId = id0;
    this.target = realExternal;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        GalvaNixItemListFragment fragment = (GalvaNixItemListFragment) this.target;
        Boolean isSelected = (Boolean) obj;
        GalvaNixItemListViewModel galvaNixViewModel = fragment.getGalvaNixViewModel();
        // Unboxing here throws on a null value.
        boolean booleanValue = isSelected;
        GalvaNixSearchViewModel catalogViewModel = fragment.getCatalogViewModel();
        // A search is running unless the query state is the initial one or not set yet
        boolean searchActive = !kotlin.collections.CollectionsKt.contains(java.util.Arrays.asList(SearchState.Initial.INSTANCE, null), catalogViewModel.getQueryEvents().getValue());
        // The filter flag is set whatever the search state; only the job cancel depends on it.
        galvaNixViewModel.setHasCategoryFilter(booleanValue);
        if (searchActive) {
          kotlinx.coroutines.Job job = galvaNixViewModel.getSearchJob();
          if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
          }
        }
        return;
      case 1:
        SyncFragment syncFragment = (SyncFragment) this.target;
        FragmentActivity activity = syncFragment.getActivity();
        // Nothing happens when the fragment has no activity, since both the strings and the dialog
        // are built from it.
        if (activity != null) {
          OpenActivityAction openActivityAction = new OpenActivityAction(syncFragment, activity);
          DialogConfig.Builder builder = new DialogConfig.Builder();
          builder.setTitle(activity.getString(R.string.dialog_expired_token_title));
          builder.setMessage(activity.getString(R.string.dialog_expired_token_message));
          // The dialog is built as non-cancelable, and its positive button runs OpenActivityAction
          // with the fragment and its activity.
          builder.setCancelable(false);
          builder.setPositiveButtonResId(R.string.dialog_button_expired_token_title);
          builder.setOnPositiveClick(openActivityAction);
          DialogConfig dialogConfig = new DialogConfig(builder);
          CustomDialog dialog = new CustomDialog();
          dialog.customDialogModel = dialogConfig;
          // The child fragment manager ties the dialog to SyncFragment rather than to its
          // activity.
          FragmentManager childFragmentManager = syncFragment.getChildFragmentManager();
          dialog.showDialog(childFragmentManager);
        }
        return;
      case 2:
        Activity photosActivity = (MultiplePhotosTaskActivity) this.target;
        // The emitted value is ignored, and the activity finishes without setting a result.
        photosActivity.finish();
        return;
      default:
        SwitchingLiveData switchingLiveData = (SwitchingLiveData) this.target;
        switchingLiveData.setValue(obj);
        return;
    }
  }
}
