/*
 * Concrete data binding for the rewards layout: mapBindings fills five slots, with the root at 0
 * and the ids from sViewsWithIds at 1 to 4, and the private constructor casts them into
 * RewardsListBaseBinding's fields. No variables or observables exist, so a rebind only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

public final class RewardsListBindingImpl extends RewardsListBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots must match the casts in the private constructor; for example, go_up_button at slot
        // 3 becomes the BFIconButton.
        sViewsWithIds.put(R.id.dalnoZo, 1);
        sViewsWithIds.put(R.id.rewards_recycler_view, 2);
        sViewsWithIds.put(R.id.go_up_button, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
    }

    public RewardsListBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 5 is the root plus the four mapped views.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private RewardsListBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The slot 0 root is the NestedScrollView, so rewardsScrollView and the binding's root are
        // the same view.
        super(_bindingComponent, root, (DalnoZo) bindings[1], (BFIconButton) bindings[3], (NestedScrollView) bindings[0], (RecyclerView) bindings[2], (StateLayout) bindings[4]);
        this.rewardsScrollView.setTag((Object) null);
        // Lets the library look up this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Set under the lock because hasPendingBindings and executeBindings read and write the
        // flag from synchronized blocks too.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the rebind only clears the flag.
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
        // Schedules executeBindings for a later frame after everything is marked dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
