/*
 * Data binding for a reward list item: the layout is mapped once into five slots, which go to
 * RewardItemBaseBinding's fields, including rewardItemLayout as the slot 0 root. With no variables
 * declared, the dirty flag alone tracks pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.midalin.view.OpenChallengesStatus;

public final class RewardItemBinding extends RewardItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 follow this order, and the constructor reads them as 3, 0, 4, 2, 1 to fit
        // the base constructor's parameter order.
        sViewsWithIds.put(R.id.reward_item_layout_title, 1);
        sViewsWithIds.put(R.id.reward_item_layout_subtitle, 2);
        sViewsWithIds.put(R.id.open_challenges_status, 3);
        sViewsWithIds.put(R.id.reward_item_layout_points, 4);
    }

    public RewardItemBinding(DataBindingComponent _bindingComponent, View root) {
        // 5 is the root plus the four mapped views.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private RewardItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (OpenChallengesStatus) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // rewardItemLayout is the slot 0 root; its plain tag is reset once mapping is done.
        this.rewardItemLayout.setTag((Object) null);
        // Lets the library find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty under the same lock the other flag methods use.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole rebind.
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
            // Marks everything dirty again, then schedules a rebind for a later frame.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is bindable, so any variable id returns false and the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }
}
