/*
 * Exposes the views of a card built on a ConstraintLayout: a progress bar, seven text views, a
 * divider, a ConstraintLayout Group and a footer LinearLayout. All of them are handed in through
 * the constructor, and getRoot returns the ConstraintLayout.
 */
package ui.bindings2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class StatusCardBinding implements androidx.viewbinding.ViewBinding {
    public final TextView detailText;
    public final ConstraintLayout root;
    /**
     * A Group's visibility is applied to every view it references, so hiding detailsGroup hides
     * those views together.
     */
    public final Group detailsGroup;
    public final View divider;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final TextView labelText;
    public final TextView noteText;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * The seven TextView parameters are positional: textView to textView4 become title, subtitle,
     * label and value, and textView5 to textView7 become footer, detail and note.
     */
    public StatusCardBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, Group group, LinearLayout linearLayout, TextView textView5, TextView textView6, TextView textView7) {
        this.root = constraintLayout;
        this.progressBar = progressBar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.labelText = textView3;
        this.valueText = textView4;
        this.divider = view;
        this.detailsGroup = group;
        this.footerLayout = linearLayout;
        this.footerText = textView5;
        this.detailText = textView6;
        this.noteText = textView7;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
}
