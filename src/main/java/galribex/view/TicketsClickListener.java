/*
 * Dispatches a click by the type fixed at construction. Type 0 passes the clicked view to a stored
 * Function1. Type 1 runs a sync action on TicketsFragment through its view model, rewires the sync
 * button and reloads the tickets. Other types do nothing.
 */
package galribex.view;

import android.view.View;

import app.support3.SyncButtonClickAction;
import app.support3.SyncButtonClickListener;
import app.support3.TicketsViewModel;
import app.ui.binding3.CarouselScreenBinding;
import com.priratra.ontap.tickets.views.TicketsFragment;
import com.instabug.survey.ui.SurveyActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SyncBinding;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class TicketsClickListener implements View.OnClickListener {
    /**
     * 0 expects a Function1 target and 1 a TicketsFragment; a mismatched target throws
     * ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public TicketsClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
            case 1:
                TicketsFragment ticketsFragment = (TicketsFragment) obj;
                Intrinsics.checkNotNullParameter(ticketsFragment, "this$0");
                TicketsViewModel ticketsViewModel = ticketsFragment.ticketsViewModel;
                if (ticketsViewModel != null) {
                    // Whether SyncButtonClickAction runs is decided by the view model; the steps
                    // below run either way.
                    ticketsViewModel.runIfTicketsScreenDisabled(new SyncButtonClickAction(ticketsFragment));
                    CarouselScreenBinding carouselScreenBinding = ticketsFragment.binding;
                    Intrinsics.checkNotNull(carouselScreenBinding);
                    ((SyncBinding) carouselScreenBinding.carouselPager).syncButton.setOnClickListener(new SyncButtonClickListener());
                    // Tickets reload on every click, whatever the view model did with the action.
                    ticketsFragment.loadTickets();
                    return;
                }
                // Reached only when ticketsViewModel is null; nothing else in the branch has run.
                Intrinsics.throwUninitializedPropertyAccessException("ticketsViewModel");
                throw null;
            default:
                // No app screen passes another type: Instabug's own survey thank-you page, merged in here, keeps its click in the library.
                return;
        }
    }
}
