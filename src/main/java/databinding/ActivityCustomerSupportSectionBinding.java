/*
 * Carries the customer support section's root LinearLayout and its toolbar's nested binding. There
 * is no inflate or bind, so whoever builds it passes in views it has already found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarBinding;

/** Binding of layout/activity_customer_support_section.xml: its root and its toolbar. */
public final class ActivityCustomerSupportSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ToolbarBinding layoutContent;

    public ActivityCustomerSupportSectionBinding(LinearLayout rootView, ToolbarBinding layoutContent) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
