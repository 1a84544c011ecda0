/*
 * Reacts to the check-out-finished flag. When the flag turns true and the view model holds a
 * visit, it builds an EndVisitBottomSheet with the visit in its arguments. It shows the sheet in
 * the fragment's child fragment manager unless one with the same tag is already there. A false
 * flag or a missing visit leaves the screen unchanged.
 */
package galribex.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.errors.CleanStackTraceException;
import app.visit2.VisitModel;
import com.priratra.ontap.common.log.Logger;
import com.priratra.ontap.galribex.bottomsheet.view.EndVisitBottomSheet;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EndVisitObserver
implements androidx.lifecycle.Observer {
    public final GalriBexFragment fragment;

    public EndVisitObserver(GalriBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean isFinishedCheckOut = (Boolean) value;
        GalriBexFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value throws here, before the unboxing in the if.
        Intrinsics.checkNotNullExpressionValue(isFinishedCheckOut, "isFinishedCheckOut");
        if (isFinishedCheckOut) {
            GalriBexViewModel galriBexViewModel = fragment.galriBexViewModel;
            if (galriBexViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galriBexViewModel");
                throw null;
            }
            // getValue() returns null when the LiveData has not been set yet, and then nothing
            // happens.
            VisitModel visitModel = galriBexViewModel.visitModelLiveData.getValue();
            if (visitModel != null) {
                EndVisitBottomSheet endVisitBottomSheet = new EndVisitBottomSheet();
                Bundle bundle = new Bundle();
                // Putting the visit in the arguments lets the sheet get it back when it is
                // recreated from saved state.
                bundle.putParcelable(endVisitBottomSheet.visitModelKey, visitModel);
                endVisitBottomSheet.setArguments(bundle);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                GalriBexViewModel galriBexViewModel2 = fragment.galriBexViewModel;
                if (galriBexViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galriBexViewModel");
                    throw null;
                }
                // The tag check keeps a repeated true emission from stacking a second sheet; the
                // repeat is logged instead of thrown.
                if (childFragmentManager.findFragmentByTag("EndVisitBottomSheetData") == null) {
                    endVisitBottomSheet.show(childFragmentManager, "EndVisitBottomSheetData");
                    // Makes the dialog ignore back presses and touches outside it.
                    endVisitBottomSheet.setCancelable(false);
                } else {
                    Logger.e(new CleanStackTraceException("Tried to add bottom sheet twice"), "Tried to add bottom sheet twice");
                }
                // The visit is also set on the instance after the show call. The sheet keeps its
                // own view model (EndVisitBottomSheetViewModel), so galriBexViewModel is only checked.
                endVisitBottomSheet.setVisitModel(visitModel);
            }
        }
    }
}
