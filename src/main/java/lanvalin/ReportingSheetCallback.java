/*
 * Bottom sheet callback for the reporting fragment. On each non-settling state change it stores
 * the state in x_2.c0, sets the container's bottom padding for the collapsed or expanded state,
 * and calls either k1 or V on the fragment. While the sheet slides, it rotates the arrow and
 * switches the arrow's accessibility delegate at the two end positions.
 */
package lanvalin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.x_2;

import accessibility.AccessibilityUtils;
import app.core.actions.AppContextProvider;
import app.ui2.ComposeUtils;
import viewsupport.ViewSupport;

public final class ReportingSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final x_2 reportingFragment;
    public final ImageView arrowView;

    public ReportingSheetCallback(x_2 reportingFragment, ImageView arrowView) {
        this.reportingFragment = reportingFragment;
        this.arrowView = arrowView;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        x_2 fragment = reportingFragment;
        View sheetContainer = fragment.q;
        // Settling is a passing state, so only states the sheet lands on or is dragged into are
        // stored and acted on, and only once the fragment's q view exists.
        if (sheetContainer == null || newState == BottomSheetBehavior.STATE_SETTLING) {
            return;
        }

        x_2.c0 = newState;

        Context context;
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            context = AppContextProvider.getContext();
            float value = 0.0f;
            // Collapsed removes the bottom padding and expanded sets 130 dp converted to pixels;
            // other states such as dragging leave the padding unchanged.
            sheetContainer.setPadding(0, 0, 0, ComposeUtils.dpToPx(value, context));

        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            context = AppContextProvider.getContext();
            float value = 130f;
            sheetContainer.setPadding(0, 0, 0, ComposeUtils.dpToPx(value, context));
        }

        // && binds tighter than ||, so R_2 alone calls k1 in any state, while S counts only while
        // dragging.
        if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.S || fragment.R_2) {
            fragment.k1();
            return;
        }

        // Here R_2 is false, so collapsed calls k1 and every other state, including expanded,
        // hidden and dragging with S false, calls V.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.k1();
        } else {
            fragment.V();
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        if (arrowView != null) {
            // Rotation goes from 180 degrees at offset 0 to 0 at offset 1; for example, 0.5 gives
            // 90, and negative offsets below collapsed turn it past 180.
            arrowView.setRotation(180 * (1 - slideOffset));
            if (AccessibilityUtils.isAccessibilityEnabled()) {
                // Only the fully collapsed and fully expanded positions change the accessibility delegate
                if (slideOffset == 0) {
                    ViewSupport.setAccessibilityDelegate(arrowView, reportingFragment.a0);
                } else if (slideOffset == 1) {
                    ViewSupport.setAccessibilityDelegate(arrowView, reportingFragment.Z);
                }
            }
        }
    }
}
