package app.galribex.endvisit;

import androidx.lifecycle.Observer;

import app.visit2.VisitModel;
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the started visit: finishes the sheet with the new visit's id.
 */
public final class CreateVisitStartObserver implements Observer {
    public final CreateVisitBottomSheet sheet;

    public CreateVisitStartObserver(CreateVisitBottomSheet createVisitBottomSheet) {
        this.sheet = createVisitBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        // Null values are ignored. Only a non-null visit closes the sheet.
        VisitModel visitModel = (VisitModel) obj;
        CreateVisitBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (visitModel != null) {
            // true marks success; no error message goes with it.
            sheet.finishWithResult(true, visitModel.getVisitId(), null);
        }
    }
}
