/*
 * Data-binding implementation for a coverage row with an icon and a text. The constructor maps the
 * row's views into slots, hands the icon and text to the base class, marks the binding dirty and
 * requests a rebind. executeBindings only clears the dirty flag, and setVariable and onFieldChange
 * accept nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;

/** The coverage row's binding (poc_profile_kpi_type_coverage_item): its status icon and name. */
public final class IconTextItemBindingImpl extends IconTextItemBinding {
    /**
     * Maps each view ID to its slot in the views array. Slot 0 is the row root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor narrows it to 1, and executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.poc_profile_kpi_coverage_item_status_icon, 1);
        sViewsWithIds.put(R.id.poc_profile_kpi_coverage_item_text, 2);
    }

    public IconTextItemBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 3 slots: the row root, the icon and the text.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconTextItemBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets data-binding lookups on the view, such as
        // DataBindingUtil.getBinding, return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
        // Accepts no variable ID. Returning false tells the caller the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
