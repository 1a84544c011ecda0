/*
 * Pairs a ConstraintLayout root with the action bar header it contains; callers use the header
 * field, and getRoot returns the enclosing layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

public final class CustomActionBarHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CustomActionBarHeader actionBarHeader;

    public CustomActionBarHeaderBinding(ConstraintLayout rootLayout, CustomActionBarHeader actionBarHeader) {
        this.rootLayout = rootLayout;
        this.actionBarHeader = actionBarHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the outer layout, so attaching this keeps the header nested inside it.
        return this.rootLayout;
    }
}
