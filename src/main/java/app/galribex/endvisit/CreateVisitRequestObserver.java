/*
 * Reacts to each change of a Boolean requesting flag by reshaping the create-visit sheet. The
 * loader group and the sheet's cancelable state follow the flag directly. The quick and standard
 * visit type rows are blanked or restored depending on which visit flags are enabled. Every view
 * is reached through the sheet's binding, which must be set before the first change arrives; a
 * null binding at any step throws UninitializedPropertyAccessException. For example, with both
 * flags on, true leaves only the loader visible and the sheet locked, and false hides the loader,
 * unlocks the sheet and shows both rows again.
 */
package app.galribex.endvisit;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.featureflags.FeatureFlags;
import app.features3.VisitFlag;
import app.ui.binding.CreateVisitBinding;
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet;
import com.priratra.ontap.galribex.galribex.view.VisitTypeItemView;
import views.ViewUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the visit request state: toggles the progress group and the visit type views.
 */
public final class CreateVisitRequestObserver implements Observer {
    /**
     * The sheet whose binding, flags and methods every change acts on; set once by the
     * constructor.
     */
    public final CreateVisitBottomSheet sheet;

    public CreateVisitRequestObserver(CreateVisitBottomSheet createVisitBottomSheet) {
        this.sheet = createVisitBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException for a non-Boolean value, and the not-null check below
        // throws for a null one, so only true or false reach the view code.
        Boolean isRequesting = (Boolean) obj;
        CreateVisitBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(isRequesting, "isRequesting");
        boolean requesting = isRequesting.booleanValue();
        CreateVisitBinding createVisitBinding = sheet.binding;
        if (createVisitBinding != null) {
            Group createVisitProgressGroup = createVisitBinding.groupLoader;
            Intrinsics.checkNotNullExpressionValue(createVisitProgressGroup, "");
            if (requesting) {
                ViewUtils.show(createVisitProgressGroup);
            } else {
                ViewUtils.hide(createVisitProgressGroup);
            }
            // The sheet can't be dismissed for exactly as long as the progress group is visible.
            sheet.setCancelable(!requesting);
            // Kotlin Lazy: getValue resolves the flags on first access if that has not happened
            // yet, and each later branch reads the same instance.
            Lazy featureFlagsLazy = sheet.featureFlagsLazy;
            // 4 is View.INVISIBLE, so the quick row and the divider disappear but keep their
            // layout space while the request runs.
            if (((FeatureFlags) featureFlagsLazy.getValue()).isFeatureEnabled(VisitFlag.QUICK_VISIT) && requesting) {
                CreateVisitBinding createVisitBinding4 = sheet.binding;
                if (createVisitBinding4 != null) {
                    View visitTypeItemViewQuick2 = createVisitBinding4.visitTypeItemViewQuick;
                    Intrinsics.checkNotNullExpressionValue(visitTypeItemViewQuick2, "binding.visitTypeItemViewQuick");
                    visitTypeItemViewQuick2.setVisibility(4);
                    CreateVisitBinding createVisitBinding5 = sheet.binding;
                    if (createVisitBinding5 != null) {
                        View dividerCreateVisitBottomSheet2 = createVisitBinding5.dividerCreateVisitBottomSheet;
                        Intrinsics.checkNotNullExpressionValue(dividerCreateVisitBottomSheet2, "binding.dividerCreateVisitBottomSheet");
                        dividerCreateVisitBottomSheet2.setVisibility(4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (((FeatureFlags) featureFlagsLazy.getValue()).isFeatureEnabled(VisitFlag.QUICK_VISIT) && !requesting) {
                CreateVisitBinding createVisitBinding6 = sheet.binding;
                if (createVisitBinding6 != null) {
                    VisitTypeItemView visitTypeItemViewQuick3 = createVisitBinding6.visitTypeItemViewQuick;
                    Intrinsics.checkNotNullExpressionValue(visitTypeItemViewQuick3, "binding.visitTypeItemViewQuick");
                    ViewUtils.show(visitTypeItemViewQuick3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Checked independently of the quick branch above, so with both flags on, both rows
            // and the divider end up INVISIBLE during a request.
            if (((FeatureFlags) featureFlagsLazy.getValue()).isFeatureEnabled(VisitFlag.STANDARD_VISIT) && requesting) {
                CreateVisitBinding createVisitBinding7 = sheet.binding;
                if (createVisitBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View visitTypeItemViewStandard = createVisitBinding7.visitTypeItemViewStandard;
                Intrinsics.checkNotNullExpressionValue(visitTypeItemViewStandard, "binding.visitTypeItemViewStandard");
                visitTypeItemViewStandard.setVisibility(4);
                CreateVisitBinding createVisitBinding8 = sheet.binding;
                if (createVisitBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View dividerCreateVisitBottomSheet3 = createVisitBinding8.dividerCreateVisitBottomSheet;
                Intrinsics.checkNotNullExpressionValue(dividerCreateVisitBottomSheet3, "binding.dividerCreateVisitBottomSheet");
                dividerCreateVisitBottomSheet3.setVisibility(4);
            } else if (((FeatureFlags) featureFlagsLazy.getValue()).isFeatureEnabled(VisitFlag.STANDARD_VISIT) && !requesting) {
                CreateVisitBinding createVisitBinding9 = sheet.binding;
                if (createVisitBinding9 != null) {
                    VisitTypeItemView visitTypeItemViewStandard2 = createVisitBinding9.visitTypeItemViewStandard;
                    Intrinsics.checkNotNullExpressionValue(visitTypeItemViewStandard2, "binding.visitTypeItemViewStandard");
                    ViewUtils.show(visitTypeItemViewStandard2);
                    // In this observer the divider hidden during a request is brought back only
                    // here, through showDividerIfQuickVisit; the return then ends the handler.
                    sheet.showDividerIfQuickVisit();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Reached when the binding is null at the first read, before any view has changed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
