/*
 * Concrete data binding for the recent redemptions layout. mapBindings scans the root once,
 * placing the root at slot 0 and each view whose id is listed in sViewsWithIds at that slot, and
 * the private constructor casts the slots into the base fields. The layout declares no variables,
 * so the dirty flag is the only state and a rebind just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

public final class RecentRedemptionsBindingImpl extends RecentRedemptionsBaseBinding {
    /**
     * Static and shared by all instances; the static block fills it once, before any constructor
     * runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so hasPendingBindings reports true until the constructor sets 1 and a
     * rebind clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // These slot numbers must agree with the indices read in the private constructor and with
        // the array size of 9; for example, adding a view at slot 9 would need the size raised to
        // 10.
        sViewsWithIds.put(R.id.rewardConstraintLayout, 1);
        sViewsWithIds.put(R.id.imageButton_back, 2);
        sViewsWithIds.put(R.id.textView_title, 3);
        sViewsWithIds.put(R.id.textView_subtitle, 4);
        sViewsWithIds.put(R.id.recent_redemptions_recyclerview, 5);
        sViewsWithIds.put(R.id.poc_profile_state_layout, 6);
        sViewsWithIds.put(R.id.imageButton_back_top, 7);
        sViewsWithIds.put(R.id.last_updated, 8);
    }

    public RecentRedemptionsBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 9 slots: the root plus the eight mapped views.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private RecentRedemptionsBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes scrollView. Slots 2 and 7 are the two back buttons, 6 the state layout, 8
        // the last update, 5 the list, 1 the constraint layout, 4 the subtitle and 3 the title.
        super(_bindingComponent, root, (ImageButton) bindings[2], (ImageButton) bindings[7], (StateLayout) bindings[6], (TextView) bindings[8], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (NestedScrollView) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        // Resets the root's plain tag once mapping is done; the keyed dataBinding tag set next is
        // stored separately and is unaffected.
        this.scrollView.setTag((Object) null);
        // Lets the library look up this binding from the root view later instead of creating
        // another.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame rather than binding inside the constructor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, and again after invalidateAll.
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
        // No variables are declared, so every id returns false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
