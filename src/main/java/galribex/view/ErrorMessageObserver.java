/*
 * Reacts to LiveData emissions for one of two fragments, chosen by the type fixed at construction.
 * For type 0 it turns an emitted string resource id into a multi-line snackbar on the
 * GalriBexFragment layout, anchored to its footer button. For every other type it pushes an
 * emitted task count into the TaskFragment coverage accordion. Both branches read the fragment's
 * binding, so emissions must arrive only while the fragment's view exists, or the not-null check
 * throws.
 */
package galribex.view;

import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.fragment.nav.VisitHelpers;
import app.snackbar.OnTapSnackbar;
import app.ui.binding.GalriBexBinding;
import app.ui.binding3.TaskCoverageBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.tasks.list.TaskFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.jvm.internal.Intrinsics;

/** LiveData observer shared by several fragments; {@code type} selects which one it serves. */
public final class ErrorMessageObserver implements Observer {
    /**
     * Type 0 expects a GalriBexFragment and a string resource id. Any other value expects a
     * TaskFragment and a task count.
     */
    public final int type;
    /**
     * Cast in onChanged to the fragment class the type names; a mismatch throws ClassCastException
     * on the first emission.
     */
    public final Fragment fragment;

    /**
     * Takes the fragment first and the type second, the reverse of the (type, target) order the
     * click listeners in this package use.
     */
    public ErrorMessageObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                GalriBexFragment galriBexFragment = (GalriBexFragment) this.fragment;
                Integer num = (Integer) obj;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
                GalriBexBinding galriBexBinding = galriBexFragment.getBinding();
                Intrinsics.checkNotNull(galriBexBinding);
                Intrinsics.checkNotNullExpressionValue(num, "stringResouce");
                // The emitted Integer is a string resource id, resolved here to text; a null
                // emission fails the check above before this line.
                String string = galriBexFragment.getString(num.intValue());
                OnTapSnackbar.Duration duration2 = OnTapSnackbar.Duration.MULTI_LINE;
                ConstraintLayout constraintLayout = galriBexBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
                Intrinsics.checkNotNullExpressionValue(string, "getString(stringResouce)");
                // The helper gets the root layout, the message, the multi-line duration and the
                // resource id of the action label; it may return null, and then nothing is shown.
                BaseTransientBottomBar makeDefaultLongSnackbar = VisitHelpers.makeDefaultLongSnackbar(constraintLayout, string, duration2, R.string.poc_profile_error_message_button);
                if (makeDefaultLongSnackbar != null) {
                    // Anchoring places the snackbar above the footer button, so the button stays
                    // visible while the message is up.
                    makeDefaultLongSnackbar.setAnchorView(galriBexBinding.buttonAccountDetailsAddZalbeRen);
                    makeDefaultLongSnackbar.show();
                    return;
                }
                return;
            default:
                TaskFragment taskFragment = (TaskFragment) this.fragment;
                Integer availableTaskCount = (Integer) obj;
                Intrinsics.checkNotNullParameter(taskFragment, "this$0");
                TaskCoverageBinding taskCoverageBinding = taskFragment.binding;
                Intrinsics.checkNotNull(taskCoverageBinding);
                Intrinsics.checkNotNullExpressionValue(availableTaskCount, "it");
                // The count goes straight to the accordion with no range check, so zero or a
                // negative value is passed on as is.
                taskCoverageBinding.accordionCoverage.setAvailableTaskCounter(availableTaskCount.intValue());
                return;
        }
    }
}
