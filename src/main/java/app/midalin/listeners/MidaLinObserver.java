/*
 * Reacts to LiveData changes on three screens. For MidaLinFragment it shows a synced-days message
 * and a sync button in the header. For MultiplePhotosTaskActivity it swaps a subtask model into a
 * photo pager page and refreshes the pager. For ContactUsActivity it shows or hides the
 * new-request button. switching_field and the stored target, both fixed at construction, pick the
 * branch and the casts.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.database.DataSetObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.midalin.view.MidaLinFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.PhotoSubTaskFragment;
import com.dranero.android.crs.customview.CSButtonView;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

import java.util.List;

import event.Event;
import app.photo.PhotoSubTaskModel;
import app.photos2.PhotoPagerAdapter;
import app.ui.binding.KpiScreenBinding;
import views.ViewUtils;
import photo.PhotoSubTaskItem;

/**
 * Observer shared by three screens, with the branch picked by switching_field. 0 expects a
 * MidaLinFragment and an Event of Integer. 1 expects a MultiplePhotosTaskActivity and a
 * PhotoSubTaskItem. Anything else expects a ContactUsActivity and a Boolean.
 */
public final class MidaLinObserver implements androidx.lifecycle.Observer {
    public final int switching_field;
    public final Object toDispatch;

    public MidaLinObserver(int i, Object obj) {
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
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(midaLinFragment, "this$0");
                // Null content leaves the header untouched; only a non-null Integer day count
                // drives the updates below.
                Integer num = (Integer) event.getContentIfNotHandled();
                if (num != null) {
                    int days = num.intValue();
                    // triggerWarnDalnoZo runs before any view is touched, with MidaLinFragment
                    // passed as the caller name.
                    midaLinFragment.getKpiRepository().triggerWarnDalnoZo("MidaLinFragment");
                    KpiScreenBinding kpiScreenBinding = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding);
                    // getQuantityString picks the plural form for days and also passes days as the
                    // format argument, so 1 and 3 can use different wordings.
                    kpiScreenBinding.includedHeader.txtMessage.setText(midaLinFragment.requireContext().getResources().getQuantityString(R.plurals.contextual_sync_synced_day, days, Integer.valueOf(days)));
                    KpiScreenBinding kpiScreenBinding2 = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding2);
                    // Each update installs a fresh FragmentClickListener with switch value 0 on
                    // the sync button, replacing any earlier one.
                    kpiScreenBinding2.includedHeader.btnSync.setOnClickListener(new FragmentClickListener(midaLinFragment, 0));
                    KpiScreenBinding kpiScreenBinding3 = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding3);
                    ConstraintLayout constraintLayout = kpiScreenBinding3.includedHeader.constraintDalnoZo;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.incDalnoZo.constraintDalnoZo");
                    // The constraintDalnoZo container is only shown here; nothing in this branch
                    // hides it again.
                    ViewUtils.show(constraintLayout);
                }
                return;
            case 1:
                MultiplePhotosTaskActivity multiplePhotosTaskActivity = (MultiplePhotosTaskActivity) target;
                PhotoSubTaskItem photoSubTaskItem = (PhotoSubTaskItem) obj;
                Intrinsics.checkNotNullParameter(multiplePhotosTaskActivity, "this$0");
                // A null item is ignored. For a non-null item, its index must fall within the
                // adapter's fragment list, or list.get throws IndexOutOfBoundsException.
                if (photoSubTaskItem != null) {
                    int index = photoSubTaskItem.getIndex();
                    PhotoSubTaskModel photoSubTaskModel = photoSubTaskItem.getFiles();
                    PhotoPagerAdapter photoPagerAdapter = multiplePhotosTaskActivity.photosAdapter;
                    if (photoPagerAdapter != null) {
                        List<PhotoSubTaskFragment> list = photoPagerAdapter.getPhotoFragments();
                        if (list != null) {
                            PhotoSubTaskFragment photoSubTaskFragment = list.get(index);
                            if (photoSubTaskFragment != null) {
                                // The page fragment keeps its instance; only its subTaskModel is
                                // replaced.
                                photoSubTaskFragment.subTaskModel = photoSubTaskModel;
                            }
                        }
                    }
                    // Tell the pager that its pages changed
                    androidx.viewpager.widget.PagerAdapter adapter = multiplePhotosTaskActivity.photosAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // updateLabel runs after the pager is notified, once the new model is in
                    // place.
                    multiplePhotosTaskActivity.updateLabel();
                }
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                Boolean showNewRequest = (Boolean) obj;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // A null Boolean throws here; true sets VISIBLE (0) and false sets GONE (8).
                Intrinsics.checkNotNullExpressionValue(showNewRequest, "it");
                ((CSButtonView) contactUsActivity.getNewRequestButton()).setVisibility(showNewRequest.booleanValue() ? 0 : 8);
                return;
        }
    }
}
