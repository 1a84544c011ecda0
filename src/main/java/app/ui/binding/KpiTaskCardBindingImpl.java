/*
 * Builds a KpiTaskCardBinding from an inflated tree whose root is a MaterialCardView. mapBindings
 * fills an eleven-slot array, with slot 0 for the root and slots 1 to 10 from VIEW_IDS. The
 * private constructor casts seven slots into fields, tags the root with this binding and schedules
 * a rebind. The layout has no variables, so that rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFTextLink;
import com.priratra.ontap.uitoolkit.charts.stackedBar.StackedBarView;
import com.google.android.material.card.MaterialCardView;

public final class KpiTaskCardBindingImpl extends KpiTaskCardBinding {
    /**
     * The ids include layout helpers, a Barrier at slot 8 and a divider at slot 9, so mapBindings
     * collects them along with the views that get fields.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.poc_profile_kpi_task_card_item_layout, 1);
        VIEW_IDS.put(R.id.poc_profile_kpi_task_card_item_state_layout, 2);
        VIEW_IDS.put(R.id.poc_profile_kpi_task_card_item_group, 3);
        VIEW_IDS.put(R.id.poc_profile_kpi_task_card_item_title, 4);
        VIEW_IDS.put(R.id.total_tasks, 5);
        VIEW_IDS.put(R.id.stacked_bar_view_tasks, 6);
        VIEW_IDS.put(R.id.task_history_group_view_details, 7);
        VIEW_IDS.put(R.id.barrier_view_details, 8);
        VIEW_IDS.put(R.id.divider, 9);
        VIEW_IDS.put(R.id.view_details_button, 10);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;

    public KpiTaskCardBindingImpl(DataBindingComponent componentRoot, View viewRoot) {
        // 11 is the root slot plus the ten ids.
        this(componentRoot, viewRoot, ViewDataBinding.mapBindings(componentRoot, viewRoot, 11, null, VIEW_IDS));
    }

    private KpiTaskCardBindingImpl(DataBindingComponent componentRoot, View viewRoot, Object[] bindings) {
        // The indexes follow VIEW_IDS. For example, slot 10 is view_details_button and becomes
        // viewDetailsButton, while slot 3 is the item group passed as taskCardGroup. Changing one
        // side without the other breaks the casts.
        super(
            componentRoot,
            viewRoot,
            (Group) bindings[3],  // taskCardGroup
            (StateLayout) bindings[2],  // stateLayout
            (TextView) bindings[4],  // titleText
            (StackedBarView) bindings[6],  // stackedBarView
            (Group) bindings[7],  // detailsGroup
            (TextView) bindings[5],  // totalTasksText
            (BFTextLink) bindings[10]  // viewDetailsButton
        );

        // Views with ids but without fields of their own
        Barrier detailsBarrier = (Barrier) bindings[8];
        View divider = (View) bindings[9];
        ConstraintLayout cardLayout = (ConstraintLayout) bindings[1];

        ((MaterialCardView) bindings[0]).setTag(null);
        // Tags the root after slot 0's layout tag has been cleared, so the binding can be found
        // from the card view.
        viewRoot.setTag(R.id.dataBinding, this);
        // Sets a single pending bit, under the lock that hasPendingBindings also reads with.
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        // Schedules the one pass whose executeBindings clears that bit.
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
            // Records one pending rebind; hasPendingBindings stays true until the scheduled pass
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
