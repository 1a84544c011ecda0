/*
 * Holds an outer LinearLayout, an inner LinearLayout and a nested ToolbarBinding, all passed
 * straight into the constructor; getRoot returns the outer layout.
 */
package ui.bindings2;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.ToolbarBinding;

public final class DualLinearLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout root;
    public final ToolbarBinding layoutBinding;

    /**
     * The two LinearLayout parameters share a type, so their order alone decides which one becomes
     * root.
     */
    public DualLinearLayoutBinding(LinearLayout linearLayout, LinearLayout innerLayout, ToolbarBinding toolbarBinding) {
        this.root = linearLayout;
        this.firstLayout = innerLayout;
        this.layoutBinding = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
