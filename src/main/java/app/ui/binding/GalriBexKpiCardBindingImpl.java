/*
 * Fills the KPI card binding from an inflated card view tree. The public constructor has
 * mapBindings gather views into a seven-slot array keyed by VIEW_IDS. The private constructor
 * casts the slots into fields, tags the root with this binding and schedules one rebind. That
 * rebind only clears dirtyFlags, because the layout binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.charts.DonutProgress;

public final class GalriBexKpiCardBindingImpl extends GalriBexKpiCardBinding {

    /**
     * Ids take slots 1 to 6, because slot 0 is the ConstraintLayout root; that is why the array
     * size passed below is 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.poc_profile_kpi_card_item_state, 1);
        VIEW_IDS.put(R.id.poc_profile_kpi_card_item_layout, 2);
        VIEW_IDS.put(R.id.poc_profile_kpi_card_item_title, 3);
        VIEW_IDS.put(R.id.poc_profile_kpi_card_item_donut_progress, 4);
        VIEW_IDS.put(R.id.poc_profile_kpi_card_item_textview_comparison, 5);
        VIEW_IDS.put(R.id.poc_profile_kpi_text_view_last_month, 6);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;

    public GalriBexKpiCardBindingImpl(DataBindingComponent componentRoot, View viewRoot) {
        // 7 is the root slot plus six ids; null means no included layouts.
        this(componentRoot, viewRoot, ViewDataBinding.mapBindings(componentRoot, viewRoot, 7, null, VIEW_IDS));
    }

    private GalriBexKpiCardBindingImpl(DataBindingComponent componentRoot, View viewRoot, Object[] bindings) {
        // For example, poc_profile_kpi_card_item_state is slot 1 and becomes stateLayout. The
        // indexes here must match VIEW_IDS, or the casts fail or two TextViews swap.
        super(
            componentRoot,
            viewRoot,
            (DonutProgress) bindings[4], // donutProgress
            (ConstraintLayout) bindings[2], // cardLayout
            (StateLayout) bindings[1], // stateLayout
            (TextView) bindings[5], // comparisonText
            (TextView) bindings[3], // titleText
            (TextView) bindings[6]  // lastMonthText
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library map the root view back to this binding after slot 0's layout tag has
        // been cleared.
        viewRoot.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with one pending bit, under the same lock that
        // hasPendingBindings uses.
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
            // Marks one pending rebind so hasPendingBindings reports true until the scheduled pass
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is ever marked dirty here.
        return false;
    }
}
