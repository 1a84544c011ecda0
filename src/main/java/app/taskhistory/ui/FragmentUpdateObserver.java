/*
 * Pushes LiveData values into one of three fragments, chosen by a fixed kind code, and casts the
 * fragment and the value to match that branch. One branch refreshes the sync-time header of the
 * task history list. Another turns visit counts into a status title, message and progress bar on
 * the toolbar's counter panel, using the view model's progress use case. The last rebuilds a
 * dynamic ticket form from a list and switches between its loading indicator and continue button.
 * A kind that does not fit the fragment's class fails at the first cast.
 */
package app.taskhistory.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.welnono.BaseCustomField;
import kotlin.jvm.internal.Intrinsics;
import databinding.ListCounterPanelBinding;
import app.ui.binding2.VisitListBinding;
import app.visit.ui.VisitProgressCounter;
import app.visit3.VisitProgressStatusData;
import app.visit5.VisitViewModel;
import app.visitlist.callbacks.VisitListEmptyState;
import com.priratra.beesforce.R;
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment;
import com.priratra.ontap.visit.ToolbarFragment;
import com.priratra.ontap.visit.common.view.ListCounterPanel;
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment;
import syncheader.SyncDateHeaderAdapter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class FragmentUpdateObserver implements Observer {

    /**
     * Fixed at construction; it decides the branch and so must agree with the runtime class of
     * fragment.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentUpdateObserver(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final Fragment fragment = this.fragment;
        // kind 0 expects a TaskHistoryListFragment and a LocalDateTime, 1 a ToolbarFragment and a
        // VisitProgressCounter, and any other value a WelnoNoNewTicketFragment and a List.
        switch (this.kind) {
            case 0: {
                final TaskHistoryListFragment taskHistoryFragment = (TaskHistoryListFragment) fragment;
                final LocalDateTime syncDate = (LocalDateTime) o;
                Intrinsics.checkNotNullParameter((Object) taskHistoryFragment, "this$0");
                // The header adapter must already be assigned, or an
                // UninitializedPropertyAccessException is thrown before the sync time is set.
                final SyncDateHeaderAdapter headerAdapter = taskHistoryFragment.headerSyncDateAdapter;
                if (headerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerSyncDateAdapter");
                    throw null;
                }
                // The date is not null-checked here, so whatever value arrives is handed to the
                // adapter, and the full refresh that follows redraws the header.
                headerAdapter.setLastSyncTime(syncDate);
                headerAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                final ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
                final VisitProgressCounter counter = (VisitProgressCounter) o;
                Intrinsics.checkNotNullParameter((Object) toolbarFragment, "this$0");
                final VisitViewModel viewModel = toolbarFragment.getVisitViewModel();
                // The use case derives the status data from the completed and total counts; for
                // example, 3 completed of 4 total calls loadPage(3, 4), and its result supplies
                // the empty state and the progress percentage used below.
                final VisitProgressStatusData values = viewModel.calculateVisitProgressUseCase.loadPage(counter.getCompletedVisits(), counter.getTotalVisits());
                final VisitListBinding binding = toolbarFragment.binding;
                Intrinsics.checkNotNull((Object) binding);
                final ListCounterPanel panel = binding.counterPanel;
                // Dereferencing the panel makes a null panel fail here, before any view is
                // touched.
                panel.getClass();
                Intrinsics.checkNotNullParameter((Object) values, "values");
                // Panel update: title, message and progress for the current visit status
                final ListCounterPanelBinding counterBinding = panel.binding;
                final TextView titleText = counterBinding.visitCounterTitle;
                final Context context = panel.getContext();
                final VisitListEmptyState status = values.getEmptyState();
                // The title always comes from the status's title resource, whatever the branch
                // below picks for the message.
                titleText.setText(context.getString(status.getTitle()));
                String message;
                // NO_VISITS uses a plain string, while ALL_COMPLETED and every other status use a
                // plural resource with the count as both quantity and format argument.
                // ALL_COMPLETED counts total visits and the others count open visits; with 4 total
                // and 1 open, a status other than these two picks the plural form for 1.
                switch (status) {
                    case NO_VISITS:
                        message = panel.getContext().getString(status.getMessage());
                        break;
                    case ALL_COMPLETED: {
                        final Resources resources = panel.getContext().getResources();
                        final int totalVisits = counter.getTotalVisits();
                        message = resources.getQuantityString(status.getMessage(), totalVisits, new Object[] { totalVisits });
                        break;
                    }
                    default: {
                        final Resources resources = panel.getContext().getResources();
                        final int pendingVisits = counter.getOpenVisits();
                        message = resources.getQuantityString(status.getMessage(), pendingVisits, new Object[] { pendingVisits });
                        break;
                    }
                }
                counterBinding.visitCounterMessage.setText(message);
                // The bar takes the percentage computed by the use case and does not recompute it
                // from the counter.
                counterBinding.visitCounterProgress.setProgress(values.getProgressPercentage());
                return;
            }
            default: {
                final WelnoNoNewTicketFragment formsFragment = (WelnoNoNewTicketFragment) fragment;
                final List list = (List) o;
                Intrinsics.checkNotNullParameter((Object) formsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object) list, "it");
                // Old dynamic fields are removed before new ones are built, so repeated emissions
                // do not stack duplicate fields in the container.
                formsFragment.removeDynamicFields();
                // Each built field is appended to the dynamic form container in the order
                // returned, and the result must be an ArrayList of BaseCustomField for this cast
                // to hold.
                for (final BaseCustomField field : (ArrayList<BaseCustomField>) formsFragment.buildFormFields(list)) {
                    ((LinearLayout) formsFragment.findCachedView(R.id.container_dynamic_form)).addView(field);
                }
                // Runs only after every new field is attached to the container.
                formsFragment.updateFormFields();
                // The loading indicator stays visible while no fields have arrived
                final View viewById = formsFragment.findCachedView(R.id.loading_dynamic_form_new_ticket);
                Intrinsics.checkNotNullExpressionValue((Object) viewById, "loading_dynamic_form_new_ticket");
                viewById.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                final Button button = (Button) formsFragment.findCachedView(R.id.btContinue);
                Intrinsics.checkNotNullExpressionValue((Object) button, "btContinue");
                // The continue button is the inverse of the loading indicator: an empty list shows
                // loading and hides continue, and a non-empty list does the opposite.
                button.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }
}
