/*
 * Gives the order search toolbar typed access to its back and clear buttons, a description text
 * and the query EditText. inflate builds the toolbar layout and passes it to bind. bind finds the
 * four children in order and either returns the binding or throws a NullPointerException naming
 * the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/orders_search_toolbar: the order search toolbar: back, query, clear
 */
public final class OrdersSearchToolbarBinding implements ViewBinding {
    /**
     * The cast in bind makes ConstraintLayout a hard requirement for the toolbar layout's top
     * element.
     */
    public final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final ImageButton clearButton;
    public final TextView descriptionText;
    public final EditText ordersSearchEditText;

    public OrdersSearchToolbarBinding(ConstraintLayout rootView, ImageButton backButton, ImageButton clearButton, TextView descriptionText, EditText ordersSearchEditText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.descriptionText = descriptionText;
        this.ordersSearchEditText = ordersSearchEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrdersSearchToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrdersSearchToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.orders_search_toolbar, parent, false);
        // Attachment is done here rather than by the inflater, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrdersSearchToolbarBinding bind(View rootView) {
        // Reassigned before each lookup so the id reported on failure is always the one just
        // searched; this order decides which absent view is named first.
        int id = 0;
        id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            return missing(rootView, id);
        }
        id = R.id.clear_button;
        ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            return missing(rootView, id);
        }
        id = R.id.description_text;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            return missing(rootView, id);
        }
        id = R.id.orders_search_edit_text;
        EditText ordersSearchEditText = ViewBindings.findChildViewById(rootView, id);
        if (ordersSearchEditText == null) {
            return missing(rootView, id);
        }
        return new OrdersSearchToolbarBinding((ConstraintLayout) rootView, backButton, clearButton, descriptionText, ordersSearchEditText);
    }

    /**
     * Always throws; getResourceName converts the int id into package:id/name for the message.
     */
    private static OrdersSearchToolbarBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
