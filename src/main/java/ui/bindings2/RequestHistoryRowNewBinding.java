/*
 * Builds the binding for the newer request-history row. inflate creates the row, attaches it only
 * on request, and passes it to bind. bind looks up ten child views one at a time, and each lookup
 * runs only if the previous one found its view. The first view not found ends the chain, and bind
 * throws a NullPointerException naming it. A binding that comes back has every view set.
 */
package ui.bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/request_history_row_new: one request of the history list: id, vendor, subject, status and its link.
 */
public final class RequestHistoryRowNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout historyCardContainer;
    public final TextView historyCardId;
    public final TextView vendorNameId;
    public final TextView historyCardSubject;
    public final View historyCardStatusIndicator;
    public final ImageView historyCardStatusIcon;
    public final TextView historyCardStatus;
    public final TextView historyCardActionRequiredNote;
    public final TextView historyCardRequesterSla;
    public final TextView dynamicLink;

    /**
     * Private, so bindings come only through bind after every view has been found.
     */
    private RequestHistoryRowNewBinding(LinearLayout rootView, LinearLayout historyCardContainer, TextView historyCardId, TextView vendorNameId, TextView historyCardSubject, View historyCardStatusIndicator, ImageView historyCardStatusIcon, TextView historyCardStatus, TextView historyCardActionRequiredNote, TextView historyCardRequesterSla, TextView dynamicLink) {
        this.rootView = rootView;
        this.historyCardContainer = historyCardContainer;
        this.historyCardId = historyCardId;
        this.vendorNameId = vendorNameId;
        this.historyCardSubject = historyCardSubject;
        this.historyCardStatusIndicator = historyCardStatusIndicator;
        this.historyCardStatusIcon = historyCardStatusIcon;
        this.historyCardStatus = historyCardStatus;
        this.historyCardActionRequiredNote = historyCardActionRequiredNote;
        this.historyCardRequesterSla = historyCardRequesterSla;
        this.dynamicLink = dynamicLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RequestHistoryRowNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters even when the row is not attached. addView below
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.request_history_row_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RequestHistoryRowNewBinding bind(View rootView) {
        // Holds the id of the lookup in progress. After a failed check it still holds that id,
        // which the message at the end reads.
        int id;
        id = R.id.history_card_container;
        // Each local takes its declared type from the assignment. A view with that id but a
        // different class therefore fails with a ClassCastException, not with a null.
        LinearLayout historyCardContainer = ViewBindings.findChildViewById(rootView, id);
        if (historyCardContainer != null) {
            id = R.id.history_card_id;
            TextView historyCardId = ViewBindings.findChildViewById(rootView, id);
            if (historyCardId != null) {
                id = R.id.vendor_name_id;
                // Example: if the layout has no vendor_name_id view, id was set to that value just
                // before this lookup. The check then fails, the remaining seven lookups are
                // skipped, and the message names vendor_name_id.
                TextView vendorNameId = ViewBindings.findChildViewById(rootView, id);
                if (vendorNameId != null) {
                    id = R.id.history_card_subject;
                    TextView historyCardSubject = ViewBindings.findChildViewById(rootView, id);
                    if (historyCardSubject != null) {
                        id = R.id.history_card_status_indicator;
                        // The status indicator is kept as a plain View, while the icon and the
                        // texts have narrower types.
                        View historyCardStatusIndicator = ViewBindings.findChildViewById(rootView, id);
                        if (historyCardStatusIndicator != null) {
                            id = R.id.history_card_status_icon;
                            ImageView historyCardStatusIcon = ViewBindings.findChildViewById(rootView, id);
                            if (historyCardStatusIcon != null) {
                                id = R.id.history_card_status;
                                TextView historyCardStatus = ViewBindings.findChildViewById(rootView, id);
                                if (historyCardStatus != null) {
                                    id = R.id.history_card_action_required_note;
                                    TextView historyCardActionRequiredNote = ViewBindings.findChildViewById(rootView, id);
                                    if (historyCardActionRequiredNote != null) {
                                        id = R.id.history_card_requester_sla;
                                        TextView historyCardRequesterSla = ViewBindings.findChildViewById(rootView, id);
                                        if (historyCardRequesterSla != null) {
                                            id = R.id.dynamic_link;
                                            TextView dynamicLink = ViewBindings.findChildViewById(rootView, id);
                                            if (dynamicLink != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // root is cast to LinearLayout, which throws if the
                                                // row's top view is anything else.
                                                return new RequestHistoryRowNewBinding((LinearLayout) rootView, historyCardContainer, historyCardId, vendorNameId, historyCardSubject, historyCardStatusIndicator, historyCardStatusIcon, historyCardStatus, historyCardActionRequiredNote, historyCardRequesterSla, dynamicLink);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this point, so one message serves all ten views.
        // getResourceName turns the numeric id back into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
