/*
 * Concrete data binding for the KPI coverage card: mapBindings walks the root once and fills an
 * array by the slot numbers in sViewsWithIds, and the private constructor hands those slots to the
 * base fields. The layout declares no variables, so binding work only clears a dirty flag, while
 * setVariable and onFieldChange reject everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.google.android.material.card.MaterialCardView;

public final class KpiCoverageBindingImpl extends KpiCoverageBaseBinding {
    /**
     * Maps view ids to array slots 1 and 2; slot 0 holds the root card.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.poc_profile_kpi_coverage_card_title, 1);
        sViewsWithIds.put(R.id.poc_profile_kpi_coverage_card_recyclerview, 2);
    }

    public KpiCoverageBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private KpiCoverageBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets the library find the existing binding for that
        // view instead of building another.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock because executeBindings and hasPendingBindings read and write the
            // flag in synchronized blocks too.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame rather than binding inside the constructor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as unknown with false and the value
        // is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
