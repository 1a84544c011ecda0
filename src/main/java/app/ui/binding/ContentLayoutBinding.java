/*
 * Holds the views of the task list content layout so callers reach its content and footer groups
 * without repeated lookups. inflate builds one from the layout resource, and getRoot hands back
 * the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import com.priratra.beesforce.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentLayoutBinding implements ViewBinding {
    /**
     * Set by the constructor, and inflate always passes 0; getRoot returns layout whatever the
     * value.
     */
    public final int kind;
    public final ViewGroup contentGroup;
    public final ViewGroup footerGroup;
    public final ConstraintLayout layout;

    public ContentLayoutBinding(ConstraintLayout layout, ViewGroup contentContainer, ViewGroup actionGroup, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.contentGroup = contentContainer;
        this.footerGroup = actionGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int kind = this.kind;
        ConstraintLayout layout = this.layout;
        switch (kind) {
            default:
                return layout;
        }
    }

    /** The task list's content with its footer list, from layout/task_list_content. */
    public static ContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand when asked, so the returned
        // View is always the inflated layout and not the parent.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.task_list_content, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        // Both groups are looked up by id after inflation; findViewById yields null for an id the
        // layout lacks, so a group field can be null without an exception.
        return new ContentLayoutBinding(layout, layout.findViewById(R.id.task_list_content_group),
                layout.findViewById(R.id.task_list_footer_group), 0);
    }
}
