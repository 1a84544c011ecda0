/*
 * Builds and holds the scrolling clients-list content from layout/bdr_client_scrolling_content.
 * The constructor is private, so inflate and bind are the only sources. bind returns a binding
 * only after all four required children are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

/** The view binding of layout/bdr_client_scrolling_content. */
public final class BdrClientScrollingContentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout clientsListContent;

    public final RecyclerView recyclerviewPriroRex;

    public final StateLayout statePriroRex;

    public final ImageButton backTopBtn;

    private BdrClientScrollingContentBinding(ConstraintLayout rootView, ConstraintLayout clientsListContent, RecyclerView recyclerviewPriroRex, StateLayout statePriroRex, ImageButton backTopBtn) {
        this.rootView = rootView;
        this.clientsListContent = clientsListContent;
        this.recyclerviewPriroRex = recyclerviewPriroRex;
        this.statePriroRex = statePriroRex;
        this.backTopBtn = backTopBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BdrClientScrollingContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand after inflating instead of by the inflater, so parent
     * must exist when attachToParent is true.
     */
    public static BdrClientScrollingContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bdr_client_scrolling_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before it searches, so a break leaves id naming the view that failed.
     * For example, if the recycler and the state layout are both absent, the chain stops at
     * recyclerview_priro_rex and that name goes into the exception. state_priro_rex is then never
     * searched.
     */
    public static BdrClientScrollingContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.clients_list_content;
            ConstraintLayout clientsListContent = ViewBindings.findChildViewById(rootView, id);
            if (clientsListContent == null) {
                break missingId;
            }
            id = R.id.recyclerview_priro_rex;
            RecyclerView recyclerviewPriroRex = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewPriroRex == null) {
                break missingId;
            }
            id = R.id.state_priro_rex;
            StateLayout statePriroRex = ViewBindings.findChildViewById(rootView, id);
            if (statePriroRex == null) {
                break missingId;
            }
            id = R.id.back_top_btn;
            ImageButton backTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (backTopBtn == null) {
                break missingId;
            }
            return new BdrClientScrollingContentBinding((ConstraintLayout) rootView, clientsListContent, recyclerviewPriroRex, statePriroRex, backTopBtn);
        }
        // Only a break reaches here. getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
