/*
 * Wraps the inflated scrolling content layout by pulling three required children out of it by id
 * and exposing them as fields. inflate creates the view tree and passes it to bind. bind checks
 * each child in a fixed order and either builds the binding or throws through missing, naming the
 * first id it could not find. The root is stored twice, as rootView and as scrollingContent.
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

/**
 * View binding for layout/scrolling_content_bdr_clients: the scrolling list of BDR clients
 */
public final class ScrollingContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton backTopBtn;
    public final ConstraintLayout scrollingContent;
    public final RecyclerView recyclerviewPriroRex;
    public final StateLayout statePriroRex;

    public ScrollingContentBinding(ConstraintLayout rootView, ImageButton backTopBtn, ConstraintLayout scrollingContent, RecyclerView recyclerviewPriroRex, StateLayout statePriroRex) {
        this.rootView = rootView;
        this.backTopBtn = backTopBtn;
        this.scrollingContent = scrollingContent;
        this.recyclerviewPriroRex = recyclerviewPriroRex;
        this.statePriroRex = statePriroRex;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ScrollingContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added to the parent by hand
     * afterwards, so parent must be non-null whenever attachToParent is true. The one-argument
     * overload passes a null parent, so the root gets no layout params from a parent.
     */
    public static ScrollingContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scrolling_content_bdr_clients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollingContentBinding bind(View rootView) {
        // id always holds the id just looked up, so a failed check reports that exact view; for
        // example, a missing state view makes missing name R.id.state_bdr_clients.
        int id = 0;
        id = R.id.back_top_btn;
        ImageButton backTopBtn = ViewBindings.findChildViewById(rootView, id);
        if (backTopBtn == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerview_bdr_clients;
        RecyclerView recyclerviewPriroRex = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewPriroRex == null) {
            return missing(rootView, id);
        }
        id = R.id.state_bdr_clients;
        StateLayout statePriroRex = ViewBindings.findChildViewById(rootView, id);
        if (statePriroRex == null) {
            return missing(rootView, id);
        }
        // The same root, cast to ConstraintLayout, fills both rootView and scrollingContent; a
        // root of any other type fails here with ClassCastException.
        return new ScrollingContentBinding((ConstraintLayout) rootView, backTopBtn, (ConstraintLayout) rootView, recyclerviewPriroRex, statePriroRex);
    }

    /**
     * Never returns normally; the binding return type only lets bind write return missing(...).
     * getResourceName turns the numeric id into its full package:type/entry name for the message.
     */
    private static ScrollingContentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
