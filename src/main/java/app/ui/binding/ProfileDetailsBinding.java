package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;

import ui.binding.ActionRowBinding;
import ui.binding.VariantBinding;

/**
 * Nested layouts are held as their own bindings. The outer ConstraintLayout is the root, not
 * contentLayout.
 */
public final class ProfileDetailsBinding implements ViewBinding {
    public final Group actionGroup;
    public final ImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final DalnoZo dalnoZo;
    public final GalriBexFooterBinding footerBinding;
    public final GalriBexHeaderBinding headerBinding;
    public final VariantBinding kpiBinding;
    public final ActionRowBinding kpiListBinding;
    public final GalriBexListBinding listBinding;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final StateLayout stateLayout;

    /**
     * The parameter order differs from the field order. rootStack becomes the root and
     * contentStack the inner content, so swapping them changes what getRoot returns.
     */
    public ProfileDetailsBinding(ConstraintLayout rootStack, ConstraintLayout contentStack, DalnoZo contextual, ImageButton backButton, Group actionGroup, GalriBexHeaderBinding headerBinding, GalriBexListBinding listBinding, VariantBinding kpiBinding, ActionRowBinding kpiListBinding, GalriBexFooterBinding footerBinding, NestedScrollView scrollView, StateLayout stateLayout) {
        this.rootLayout = rootStack;
        this.contentLayout = contentStack;
        this.dalnoZo = contextual;
        this.backButton = backButton;
        this.actionGroup = actionGroup;
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.kpiBinding = kpiBinding;
        this.kpiListBinding = kpiListBinding;
        this.footerBinding = footerBinding;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the outer layout passed as rootStack.
        return this.rootLayout;
    }
}
