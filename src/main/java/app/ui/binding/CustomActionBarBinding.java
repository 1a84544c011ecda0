/*
 * Pairs a ConstraintLayout root with the action bar header view inside it, so callers reach the
 * header directly while getRoot gives the outer layout for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

public final class CustomActionBarBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CustomActionBarHeader actionBarHeader;

    public CustomActionBarBinding(ConstraintLayout rootLayout, CustomActionBarHeader actionBarHeader) {
        this.rootLayout = rootLayout;
        this.actionBarHeader = actionBarHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The root, not the header, is the view a host adds to its tree.
        return this.rootLayout;
    }
}
