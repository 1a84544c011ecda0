/*
 * Builds a request-history row's binding, either by inflating the row layout or from a view that
 * already exists. inflate creates the row, attaches it only on request, and then calls bind. bind
 * finds seven child views by id and throws a NullPointerException at the first one it cannot find.
 * A binding that comes back therefore holds no null views.
 */
package ui.bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/request_history_row: one support request of the history list: id,
 * subject, description, status, the new-message badge and the rate-this-service link.
 */
public final class RequestHistoryRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout historyCardContainer;
    public final TextView historyCardId;
    public final TextView historyCardSubject;
    public final TextView historyCardDescription;
    public final TextView historyCardStatus;
    public final View historyNewMessageContainer;
    public final TextView rmsLink;

    /**
     * Private, so instances come only from bind, which checks every view first.
     */
    private RequestHistoryRowBinding(LinearLayout rootView, LinearLayout historyCardContainer, TextView historyCardId,
            TextView historyCardSubject, TextView historyCardDescription, TextView historyCardStatus,
            View historyNewMessageContainer, TextView rmsLink) {
        this.rootView = rootView;
        this.historyCardContainer = historyCardContainer;
        this.historyCardId = historyCardId;
        this.historyCardSubject = historyCardSubject;
        this.historyCardDescription = historyCardDescription;
        this.historyCardStatus = historyCardStatus;
        this.historyNewMessageContainer = historyNewMessageContainer;
        this.rmsLink = rmsLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RequestHistoryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even though the row is not attached here.
        // Attaching happens next, and only when asked.
        View root = inflater.inflate(R.layout.request_history_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RequestHistoryRowBinding bind(View rootView) {
        // The order of this array must match the casts below: index 0 is the container
        // LinearLayout, index 5 is a plain View, and the rest are TextViews.
        int[] ids = {R.id.history_card_container, R.id.history_card_id, R.id.history_card_subject,
                R.id.history_card_description, R.id.history_card_status, R.id.history_new_message_container, R.id.rms_link};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Ids are checked in order. For example, a row lacking both the subject and the status
            // reports only the subject.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // getResourceName gives the package-qualified name of the id, so the message names
                // the exact view that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast to LinearLayout, so a layout whose top view is another type fails here
        // with a ClassCastException.
        return new RequestHistoryRowBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], views[5], (TextView) views[6]);
    }
}
