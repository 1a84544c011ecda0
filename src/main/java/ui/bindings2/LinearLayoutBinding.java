/*
 * Pairs a LinearLayout, which getRoot returns, with the binding of an included toolbar; the
 * constructor stores both without any null check.
 */
package ui.bindings2;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.ToolbarBinding;

public final class LinearLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding layoutBinding;

    public LinearLayoutBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding) {
        this.root = linearLayout;
        this.layoutBinding = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
