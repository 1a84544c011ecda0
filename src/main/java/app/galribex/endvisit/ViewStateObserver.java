/*
 * Routes one observed value to one of four screens according to the kind fixed at construction. It
 * casts target and the value to the types that branch expects. Kind 0 writes a task score summary
 * on the end-visit sheet, and kind 1 shows an indefinite profile snackbar with a retake action.
 * Kind 2 toggles map markers, and any other kind shows or hides a note on the ticket details
 * screen. A kind paired with the wrong target or value type fails with ClassCastException at the
 * cast.
 */
package app.galribex.endvisit;


import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.bottomsheet.view.EndVisitBottomSheet;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.visit.map.MapFragment;
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;
import com.google.android.material.snackbar.Snackbar;

import app.features3.ConfigGateFlag;
import app.callbacks.CaptureProfileImageAction;
import app.profile.binding.ProfileBinding;
import app.survey.task.CountSummaryTasksModel;
import app.ui.binding.EndVisitBinding;
import app.snackbar.SnackbarMessage;
import source.CheckInSource;
import app.visit.map.MarkerManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared observer; {@code kind} selects which screen it updates.
 */
public final class ViewStateObserver implements Observer {
    /**
     * Screen the change is applied to; its runtime type must match what the kind's branch casts it
     * to.
     */
    public final Object target;
    /**
     * 0, 1 and 2 select their own branches; every other value, negative ones included, falls to
     * the default ticket-note branch.
     */
    public final int kind;

    public ViewStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EndVisitBottomSheet endVisitBottomSheet = (EndVisitBottomSheet) target;
                CountSummaryTasksModel countSummaryTasksModel = (CountSummaryTasksModel) arg;
                // The sheet's binding must be set; a null one throws
                // UninitializedPropertyAccessException before any text changes.
                Intrinsics.checkNotNullParameter(endVisitBottomSheet, "this$0");
                EndVisitBinding endVisitBinding = endVisitBottomSheet.binding;
                if (endVisitBinding != null) {
                    TextView appCompatTextView = endVisitBinding.tasksDoneLabel;
                    Intrinsics.checkNotNullExpressionValue(countSummaryTasksModel, "it");
                    // Order matters: zero total tasks is checked first, so 0 of 0 gives the
                    // none-tasks text instead of the none-score text. 0 of 4 gives none-score, 4
                    // of 4 gives full score, and 3 of 4 fills the score format with 3 then 4.
                    if (countSummaryTasksModel.getAllTasks() == 0) {
                        appCompatTextView.setText(endVisitBottomSheet.getString(R.string.bottom_sheet_none_tasks));
                    } else if (countSummaryTasksModel.getDoneTasks() == 0) {
                        appCompatTextView.setText(endVisitBottomSheet.getString(R.string.bottom_sheet_none_score));
                    } else if (countSummaryTasksModel.getDoneTasks() == countSummaryTasksModel.getAllTasks()) {
                        appCompatTextView.setText(endVisitBottomSheet.getString(R.string.bottom_sheet_full_score));
                    } else {
                        String text = endVisitBottomSheet.getString(R.string.bottom_sheet_score);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.bottom_sheet_score)");
                        appCompatTextView.setText(String.format(text, Integer.valueOf(countSummaryTasksModel.getDoneTasks()), Integer.valueOf(countSummaryTasksModel.getAllTasks())));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 1: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                SnackbarMessage snackbarMessage = (SnackbarMessage) arg;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A null message shows nothing, and so does a message with no action label, so
                // every snackbar shown here carries a button.
                if (snackbarMessage == null) {
                    return;
                }
                // The action label is a string resource id, resolved against the snackbar's
                // context below.
                Number textButton = snackbarMessage.getActionLabel();
                if (textButton != null) {
                    int intValue = textButton.intValue();
                    ProfileBinding profileBinding = profileFragment.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    int message = snackbarMessage.getMessage();
                    // Shown until the rep taps it or its button.
                    int duration = Snackbar.LENGTH_INDEFINITE;
                    Snackbar newSnackbar = Snackbar.make(profileBinding.snackbarContainer, profileBinding.snackbarContainer.getResources().getText(message), duration);
                    // The button takes the photo again.
                    CaptureProfileImageAction action = new CaptureProfileImageAction(profileFragment);
                    CharSequence text2 = newSnackbar.getContext().getText(intValue);
                    // If the button text resolves to empty, setAction hides the action button.
                    newSnackbar.setAction(text2, action::invoke);
                    // Stored on the fragment, replacing any earlier reference, then read back for
                    // showing.
                    profileFragment.snackbar = newSnackbar;
                    // With the bottom navigation bar flag on, the snackbar is anchored to
                    // snackbarAnchor, which places it above that view instead of at the
                    // container's bottom edge.
                    if (profileFragment.getViewModel().featureFlags.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
                        Snackbar snackbar = profileFragment.snackbar;
                        if (snackbar != null) {
                            ProfileBinding profileBinding2 = profileFragment.binding;
                            Intrinsics.checkNotNull(profileBinding2);
                            snackbar.setAnchorView(profileBinding2.snackbarAnchor);
                            snackbar.show();
                            return;
                        }
                        return;
                    }
                    Snackbar snackbar2 = profileFragment.snackbar;
                    if (snackbar2 != null) {
                        snackbar2.show();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                MapFragment mapFragment = (MapFragment) target;
                Integer num = (Integer) arg;
                CheckInSource checkInSource = MapFragment.checkInSource;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                ((MarkerManager) mapFragment.markerManager.getValue()).setMarkersVisible(num.intValue() == 5);
                return;
            }
            default: {
                TicketDetailsActivity ticketDetailsActivity = (TicketDetailsActivity) target;
                Boolean visible = (Boolean) arg;
                Intrinsics.checkNotNullParameter(ticketDetailsActivity, "this$0");
                // The note text is set on every change, whether the note ends up shown or hidden.
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ticketDetailsActivity.noteView.getValue();
                appCompatTextView2.setText(ticketDetailsActivity.getString(R.string.cxc_action_required_note));
                Intrinsics.checkNotNullExpressionValue(visible, "visibility");
                // 0 is View.VISIBLE and 8 is View.GONE, so a false value also frees the note's
                // layout space.
                int visibility = 0;
                if (!visible.booleanValue()) {
                    visibility = 8;
                }
                appCompatTextView2.setVisibility(visibility);
                return;
            }
        }
    }
}
