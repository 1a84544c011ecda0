/*
 * Holds the support page's root layout, its container, message and title views, and an int, all
 * set once by the constructor; getRoot returns the root.
 */
package landing;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/fragment_customer_support.xml, the support landing page. */
public final class FragmentCustomerSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View customerSupportContainer;
    public final AppCompatTextView customerSupportMessage;
    public final AppCompatTextView titleCustomerSupport;
    public final int kind;

    public FragmentCustomerSupportBinding(ConstraintLayout rootView, View customerSupportContainer,
            AppCompatTextView customerSupportMessage, AppCompatTextView titleCustomerSupport, int kind) {
        this.rootView = rootView;
        this.customerSupportContainer = customerSupportContainer;
        this.customerSupportMessage = customerSupportMessage;
        this.titleCustomerSupport = titleCustomerSupport;
        this.kind = kind;
    }

    /**
     * Returns the same ConstraintLayout that is also exposed as the public rootView field, widened
     * to View as ViewBinding declares.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
