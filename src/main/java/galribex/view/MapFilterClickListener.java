package galribex.view;

import android.view.View;

import source.CheckInSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.ActionsBinding;
import visitchecks.VisitChecksKt;
import visitrules.VisitExtensions;
import app.visit.map.MapViewModel;
import app.visit3.Visit;
import com.priratra.ontap.visit.map.MapFragment;

import java.util.List;

/**
 * Dispatches on type: 0 treats target as a Function1 and every other value treats it as a
 * MapFragment. A target of the wrong class fails with ClassCastException only when clicked.
 */
public final class MapFilterClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MapFilterClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Function1 action = (Function1) target;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(view);
                return;
            default:
                MapFragment fragment = (MapFragment) target;
                CheckInSource checkInSource = MapFragment.CHECK_IN_SOURCE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MapViewModel mapViewModel = fragment.getMapViewModel();
                List<Visit> listOfVisits = (List) fragment.getVisitsViewModel().getVisitsLiveData().getValue();
                mapViewModel.getClass();
                // With no visit list yet, all three counts are sent as null, not zero. Example: 5
                // visits, 2 completed and 1 pending gives trackMapCaptionViewed(5, 1, 2); the order is
                // total, pending, completed.
                Long completedCount = listOfVisits != null ? Long.valueOf(listOfVisits.stream().filter(VisitExtensions::isCompleted).count()) : null;
                Long pendingCount = listOfVisits != null ? Long.valueOf(listOfVisits.stream().filter(VisitChecksKt::isPending).count()) : null;
                Long l = listOfVisits != null ? Long.valueOf(listOfVisits.size()) : null;
                mapViewModel.getVisitsAnalytics().trackMapCaptionViewed(l, pendingCount, completedCount);
                ActionsBinding actionsBinding = fragment.actionsBinding;
                Intrinsics.checkNotNull(actionsBinding);
                // Toggles the sheet: it is shown when the content view is fully transparent and
                // hidden at any other alpha.
                fragment.setSheetVisible(actionsBinding.content.contentLayout.getAlpha() == 0.0F);
                return;
        }
    }
}
