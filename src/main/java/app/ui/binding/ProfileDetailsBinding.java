/*
 * Holds every view of a financial profile screen so a fragment reaches them as fields: a scroll
 * area with a go-up button, a state layout, a group that toggles all included sections, and five
 * included sections. Only the constructor fills the fields, and getRoot exposes the otherwise
 * private root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;

import bindings.IncludeLentItemsBinding;
import bindings.IncludePaymentMethodBinding;
import databinding.IncludeClassRiskBinding;
import databinding.IncludeCreditLimitBinding;
import databinding.IncludePaymentStatusBinding;

/**
 * The view binding of layout/fragment_poc_profile_financial. Nested layouts are held as their own
 * bindings. The outer ConstraintLayout is the root, not constraintHost.
 */
public final class ProfileDetailsBinding implements ViewBinding {
    public final ConstraintLayout constraintHost;
    public final DalnoZo dalnoZo;
    public final ImageButton goUpButton;
    /**
     * A ConstraintLayout Group, so visibility set on it applies at once to every view it
     * references.
     */
    public final Group groupAllIncludes;
    /**
     * Each included section exposes its own views through its binding's fields rather than through
     * this class.
     */
    public final IncludeClassRiskBinding includeClassRisk;
    public final IncludeCreditLimitBinding includeCreditLimit;
    public final IncludeLentItemsBinding includeLentItems;
    public final IncludePaymentMethodBinding includePaymentMethod;
    public final IncludePaymentStatusBinding includePaymentStatus;
    public final NestedScrollView nestedScrollFinancial;
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootLayout;
    public final StateLayout stateFinance;

    /**
     * The call site must keep this exact order: rootLayout and constraintHost share a type, so
     * swapping them still compiles but wires the wrong view as root.
     */
    public ProfileDetailsBinding(ConstraintLayout rootLayout, ConstraintLayout constraintHost, DalnoZo dalnoZo, ImageButton goUpButton, Group groupAllIncludes, IncludeClassRiskBinding includeClassRisk, IncludeCreditLimitBinding includeCreditLimit, IncludeLentItemsBinding includeLentItems, IncludePaymentMethodBinding includePaymentMethod, IncludePaymentStatusBinding includePaymentStatus, NestedScrollView nestedScrollFinancial, StateLayout stateFinance) {
        this.rootLayout = rootLayout;
        this.constraintHost = constraintHost;
        this.dalnoZo = dalnoZo;
        this.goUpButton = goUpButton;
        this.groupAllIncludes = groupAllIncludes;
        this.includeClassRisk = includeClassRisk;
        this.includeCreditLimit = includeCreditLimit;
        this.includeLentItems = includeLentItems;
        this.includePaymentMethod = includePaymentMethod;
        this.includePaymentStatus = includePaymentStatus;
        this.nestedScrollFinancial = nestedScrollFinancial;
        this.stateFinance = stateFinance;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
