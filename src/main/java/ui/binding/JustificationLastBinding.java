/*
 * Inflates the last justification fragment layout and binds its four text views: default, extra,
 * subtitle and title. A missing view ends in a NullPointerException naming the first absent id.
 * The three-argument inflate can attach the root to the parent afterwards.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

public final class JustificationLastBinding implements ViewBinding {

    public final TextView defaultText;

    public final TextView extraText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout root;

    /**
     * layoutVariant comes from the caller, and the inflate path always passes 0.
     */
    public JustificationLastBinding(ConstraintLayout root, TextView defaultText, TextView extraText, TextView subtitleText, TextView titleText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.defaultText = defaultText;
        this.extraText = extraText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * The binding is built first, so attaching happens only after all four lookups succeed; parent
     * must be non-null when attachToParent is true.
     */
    public static JustificationLastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        JustificationLastBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }

    public static JustificationLastBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_justification_last, parent, false);
        int id;
        {
            // Lookups run default, extra, subtitle, title. id is reassigned before each, so on
            // failure it holds the first id not found.
            id = R.id.textView_default_last;
            android.widget.TextView textView_default_last = ViewBindings.findChildViewById(view, id);
            if (textView_default_last != null) {
                id = R.id.textView_extra_last;
                android.widget.TextView textView_extra_last = ViewBindings.findChildViewById(view, id);
                if (textView_extra_last != null) {
                    id = R.id.textView_justify_last_subtitle;
                    android.widget.TextView textView_justify_last_subtitle = ViewBindings.findChildViewById(view, id);
                    if (textView_justify_last_subtitle != null) {
                        id = R.id.textView_justify_last_title;
                        android.widget.TextView textView_justify_last_title = ViewBindings.findChildViewById(view, id);
                        if (textView_justify_last_title != null) {
                            // The inflated view is cast to ConstraintLayout as root, and the
                            // variant is fixed at 0 for this layout.
                            return new JustificationLastBinding((ConstraintLayout) view, textView_default_last, textView_extra_last, textView_justify_last_subtitle, textView_justify_last_title, 0);
                        }
                    }
                }
            }
        }
        {
            // Example: if only the title view is missing, id is R.id.textView_justify_last_title
            // and the message ends with its resource name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // Which layout this binding was created for
    public final int layoutVariant;

    @Override
    public View getRoot() {
        // Both branches return root, so the variant value has no effect here.
        switch (layoutVariant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
