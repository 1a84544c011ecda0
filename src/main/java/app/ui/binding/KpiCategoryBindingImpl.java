/*
 * Builds a KpiCategoryBinding from an inflated tree whose root is a ConstraintLayout. mapBindings
 * puts the root in slot 0 and the three ids of VIEW_IDS in slots 1 to 3. The private constructor
 * casts those slots into fields, tags the root and schedules a rebind, and with no variables that
 * rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

public final class KpiCategoryBindingImpl extends KpiCategoryBinding {
    /**
     * For example, the recyclerview id maps to slot 3, which the constructor casts to RecyclerView
     * for recyclerView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.poc_profile_kpi_category_item_title, 1);
        VIEW_IDS.put(R.id.poc_profile_kpi_category_item_state_layout, 2);
        VIEW_IDS.put(R.id.poc_profile_kpi_category_item_recyclerview, 3);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;

    public KpiCategoryBindingImpl(DataBindingComponent componentRoot, View viewRoot) {
        // Size 4 is the root plus the three ids.
        this(componentRoot, viewRoot, ViewDataBinding.mapBindings(componentRoot, viewRoot, 4, null, VIEW_IDS));
    }

    private KpiCategoryBindingImpl(DataBindingComponent componentRoot, View viewRoot, Object[] bindings) {
        super(
            componentRoot,
            viewRoot,
            (RecyclerView) bindings[3],  // recyclerView
            (StateLayout) bindings[2],  // stateLayout
            (TextView) bindings[1]   // titleText
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        viewRoot.setTag(R.id.dataBinding, this);
        // One bit replaces the all-ones start value, so hasPendingBindings stays true until the
        // scheduled pass clears it.
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
