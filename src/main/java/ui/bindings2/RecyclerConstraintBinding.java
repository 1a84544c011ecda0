/*
 * Groups a ConstraintLayout root, an included toolbar's binding and one RecyclerView, all supplied
 * by the caller; getRoot returns the ConstraintLayout.
 */
package ui.bindings2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;

public final class RecyclerConstraintBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding includeToolbar;
    public final RecyclerView recyclerOrdersPreviewCard;

    /**
     * No lookup or null check happens here; whatever views are passed are exposed as given.
     */
    public RecyclerConstraintBinding(ConstraintLayout constraintLayout, ToolbarBinding toolbarBinding, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.includeToolbar = toolbarBinding;
        this.recyclerOrdersPreviewCard = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
