/*
 * Plain view binding that holds a ConstraintLayout root and the RecyclerView inside it. getRoot
 * returns the layout, and the constructor stores both views as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public ListContainerBinding(ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
