/*
 * Inflates the default justification fragment layout and binds its button, message, choices list,
 * icon, inner constraint layout and content container. Lookups run in a fixed order and stop at
 * the first missing view. That view's resource name goes into a NullPointerException. The
 * three-argument inflate can then attach the new root to the parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFButton;

public final class JustificationContentBinding implements ViewBinding {

    public final ConstraintLayout constraintLayout;

    public final FrameLayout contentContainer;

    public final BFButton dalnoZoButton;

    public final TextView dalnoZoMessage;

    public final RecyclerView choicesList;

    /**
     * This is the inflated view itself, cast to ConstraintLayout; constraintLayout is a separate
     * child found by id.
     */
    public final ConstraintLayout root;

    public final ImageView buzzIcon;

    /**
     * The parameter order differs from the field order, so calls must follow this signature, as
     * inflate does.
     */
    public JustificationContentBinding(ConstraintLayout root, BFButton dalnoZoButton, ConstraintLayout constraintLayout, FrameLayout contentContainer, ImageView buzzIcon, RecyclerView choicesList, TextView dalnoZoMessage) {
        this.root = root;
        this.dalnoZoButton = dalnoZoButton;
        this.constraintLayout = constraintLayout;
        this.contentContainer = contentContainer;
        this.buzzIcon = buzzIcon;
        this.choicesList = choicesList;
        this.dalnoZoMessage = dalnoZoMessage;
    }

    public static JustificationContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        JustificationContentBinding binding = inflate(inflater, parent);
        // Attaching happens only after every lookup has succeeded, so a failed inflate never adds
        // a half-bound view; parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }

    public static JustificationContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed with attachToRoot false, so it supplies layout parameters while the
        // view stays detached.
        View view = inflater.inflate(R.layout.fragment_justification_default, parent, false);
        // id is updated before each lookup, so when the nesting ends without returning, it holds
        // the id that was not found.
        int id;
        {
            id = R.id.btn_dalnoZoJustification;
            com.priratra.ontap.uitoolkit.button.BFButton dalnoZoButton = ViewBindings.findChildViewById(view, id);
            if (dalnoZoButton != null) {
                id = R.id.constraint;
                androidx.constraintlayout.widget.ConstraintLayout constraint = ViewBindings.findChildViewById(view, id);
                if (constraint != null) {
                    id = R.id.frameLayout_justification_content_container;
                    android.widget.FrameLayout container = ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        id = R.id.iv_buzz_contextual_sync;
                        android.widget.ImageView iv_buzz_contextual_sync = ViewBindings.findChildViewById(view, id);
                        if (iv_buzz_contextual_sync != null) {
                            id = R.id.recyclerView_justify_choices;
                            androidx.recyclerview.widget.RecyclerView recyclerView_justify_choices = ViewBindings.findChildViewById(view, id);
                            if (recyclerView_justify_choices != null) {
                                id = R.id.tv_dalnoZo_msg;
                                android.widget.TextView tv_dalnoZo_msg = ViewBindings.findChildViewById(view, id);
                                if (tv_dalnoZo_msg != null) {
                                    // Reached only when all six views were found.
                                    return new JustificationContentBinding((ConstraintLayout) view, dalnoZoButton, constraint, container, iv_buzz_contextual_sync, recyclerView_justify_choices, tv_dalnoZo_msg);
                                }
                            }
                        }
                    }
                }
            }
        }
        {
            // Example: if the button and the constraint are found but the frame layout is missing,
            // id is R.id.frameLayout_justification_content_container and that name appears in the
            // message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public View getRoot() {
        return root;
    }
}
