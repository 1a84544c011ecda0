/*
 * Bridges three callback interfaces to one stored target. A bundle is relayed to the relay's
 * delegate. A scroll to the bottom of a MidaLinFragment's content reports the visit as fully
 * viewed. A successful activity result refreshes a VisitViewModel's visits and may reset its
 * filter. The interface the caller registers this object under decides which method runs.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import com.priratra.ontap.galribex.midalin.view.MidaLinFragment;
import app.visit2.VisitModel;
import app.visit3.VisitFilter;
import app.visit5.VisitViewModel;
import bundlelisteners.BundleListener;
import bundlerelays.BundleRelay;

/**
 * One object serving three callbacks, and target's type depends on which one is called. onBundle
 * needs a BundleRelay, the scroll callback a MidaLinFragment, and the activity result a
 * VisitViewModel. Any other type throws ClassCastException.
 */
public final class MidaLinCallbacks implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback, BundleListener {
    public final Object target;

    public MidaLinCallbacks(Object obj) {
        this.target = obj;
    }

    /**
     * Passes the bundle unchanged to the relay's delegate.
     */
    @Override
    public final void onBundle(Bundle bundle) {
        ((BundleRelay) this.target).delegate.onBundle(bundle);
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MidaLinFragment midaLinFragment = (MidaLinFragment) this.target;
        Intrinsics.checkNotNullParameter(midaLinFragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "view");
        // Example: a child 2400 tall inside a viewport 800 tall is at the bottom when scrollY is
        // 1600; a missing child skips the check.
        View childAt = nestedScrollView.getChildAt(0);
        // Once the bottom is reached, report the visit a single time
        if (childAt != null && scrollY == childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            MidaLinViewModel kpiViewModel = midaLinFragment.getViewModel();
            VisitModel visitModel = midaLinFragment.getVisitModel();
            // rewardsSyncInProgress is the guard. It is set after tracking and nothing here clears
            // it. A null visit model skips tracking without setting it, so a later scroll to the
            // bottom can still report.
            if (!kpiViewModel.rewardsSyncInProgress && visitModel != null) {
                kpiViewModel.kpiFullyViewedEvents.trackMidaLinFullyViewed(visitModel);
                kpiViewModel.rewardsSyncInProgress = true;
            }
        }
        // Runs on every scroll, at the bottom or not, so the go-up button follows scrollY.
        midaLinFragment.updateGoUpButton(scrollY);
    }

    @Override
    public final void onActivityResult(Object obj) {
        VisitViewModel visitViewModel = (VisitViewModel) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(visitViewModel, "$visitViewModel");
        // -1 is Activity.RESULT_OK; any other result code is ignored.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // A missing data Intent leaves canJustify null and didCheckInOrOut false, so neither
            // branch below runs.
            Integer canJustify = intent == null ? null : Integer.valueOf(intent.getIntExtra("VISIT_CAN_JUSTIFY_BUNDLE_KEY", 0));
            Intent intent2 = result.getData();
            boolean didCheckInOrOut = intent2 != null ? intent2.getBooleanExtra("DID_CHECK_IN_OR_CHECK_OUT", false) : false;
            if (canJustify != null && canJustify.intValue() == -1) {
                MutableLiveData visits = (MutableLiveData) visitViewModel.getVisitsLiveData();
                // Setting the current value again makes LiveData notify its observers with the
                // same list.
                visits.setValue(visits.getValue());
            }
            // After a check-in or check-out, an enabled red-flags filter is replaced with
            // ALL_VISITS.
            if (didCheckInOrOut && visitViewModel.isRedFlagsFilterEnabled()) {
                visitViewModel.setFilter(VisitFilter.ALL_VISITS, null);
            }
        }
    }
}
