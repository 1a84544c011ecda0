/*
 * Inflates or wraps the clients search toolbar layout and resolves its three required children by
 * id into final fields. Both inflate overloads end in bind, which looks up each child in a fixed
 * order. It either builds the binding or throws for the first id it cannot find, so a returned
 * instance never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/** The view binding of layout/clients_toolbar_search. */
public final class ClientsToolbarSearchBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LinearLayout clientsToolbarSearchable;

    public final EditText clientsSearchEditText;

    public final ImageButton clientsSearchCloseButton;

    private ClientsToolbarSearchBinding(ConstraintLayout rootView, LinearLayout clientsToolbarSearchable, EditText clientsSearchEditText, ImageButton clientsSearchCloseButton) {
        this.rootView = rootView;
        this.clientsToolbarSearchable = clientsToolbarSearchable;
        this.clientsSearchEditText = clientsSearchEditText;
        this.clientsSearchCloseButton = clientsSearchCloseButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ClientsToolbarSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so a given parent only supplies layout
     * parameters. Attaching is done afterwards by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    public static ClientsToolbarSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clients_toolbar_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClientsToolbarSearchBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still set to that child, so
        // the error names the first missing view. For example, if the first two children are found
        // but the close button is not, the message names the close button.
        missingId: {
            id = R.id.clients_toolbar_searchable;
            LinearLayout clientsToolbarSearchable = ViewBindings.findChildViewById(rootView, id);
            if (clientsToolbarSearchable == null) {
                break missingId;
            }
            id = R.id.clients_search_edit_text;
            EditText clientsSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (clientsSearchEditText == null) {
                break missingId;
            }
            id = R.id.clients_search_close_button;
            ImageButton clientsSearchCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (clientsSearchCloseButton == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout; any other type fails here with
            // a ClassCastException.
            return new ClientsToolbarSearchBinding((ConstraintLayout) rootView, clientsToolbarSearchable, clientsSearchEditText, clientsSearchCloseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
