package galribex.view;

import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the location when the screen that it launched comes back with RESULT_OK. The
 * library's vote callback that was merged in here stands in FeatureVoteResultCallback2.
 */
public final class FeatureVoteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Fragment fragment;

    public FeatureVoteResultCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        GalriBexFragment galriBexFragment = (GalriBexFragment) this.fragment;
        Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
        Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other result, including a cancel, leaves the location
        // untouched.
        if (result.getResultCode() == -1) {
            galriBexFragment.refreshLocation();
        }
    }
}
