/*
 * Inflates the coverage card layout or wraps an existing view, finding its action button, counter
 * text and title text. bind nests one check per child, and inflate always goes through bind.
 * Either all three views are found, or a NullPointerException names the one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/coverage_card, the content of CoverageCard.
 */
public final class CoverageCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton button;
    public final TextView coverageCounter;
    public final TextView textViewCoverageTitle;

    public CoverageCardBinding(ConstraintLayout rootView, BFButton button, TextView coverageCounter,
            TextView textViewCoverageTitle) {
        this.rootView = rootView;
        this.button = button;
        this.coverageCounter = coverageCounter;
        this.textViewCoverageTitle = textViewCoverageTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload here, so callers pass a parent or null. A null parent
     * with attachToParent true fails at addView.
     */
    public static CoverageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coverage_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoverageCardBinding bind(View rootView) {
        // id is overwritten before each lookup, so at the throw it holds the last id tried. If the
        // button and counter are found but the title is not, the message names the title's id.
        int id = R.id.button;
        BFButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.coverage_counter;
            TextView coverageCounter = ViewBindings.findChildViewById(rootView, id);
            if (coverageCounter != null) {
                id = R.id.textView_coverage_title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new CoverageCardBinding((ConstraintLayout) rootView, button, coverageCounter, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
