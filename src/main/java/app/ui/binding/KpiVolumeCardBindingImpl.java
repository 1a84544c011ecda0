/*
 * Builds a KpiVolumeCardBinding from an inflated tree whose root is a MaterialCardView.
 * mapBindings fills a fifteen-slot array, with slot 0 for the root and slots 1 to 14 from
 * VIEW_IDS. The private constructor casts nine slots into fields, tags the root with this binding
 * and schedules one rebind. That rebind only clears dirtyFlags, since the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.charts.DonutProgress;
import com.google.android.material.card.MaterialCardView;

public final class KpiVolumeCardBindingImpl extends KpiVolumeCardBinding {
    /**
     * Fourteen ids take slots 1 to 14. For example, guideline2 to guideline4 take 11 to 13, and
     * the state layout takes 14, the last slot.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_layout, 1);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_title, 2);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_hl, 3);
        VIEW_IDS.put(R.id.view, 4);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_group_month, 5);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_group_year, 6);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_title_comparation_month, 7);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_donut_progress_month, 8);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_title_comparation_year, 9);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_donut_progress_year, 10);
        VIEW_IDS.put(R.id.guideline2, 11);
        VIEW_IDS.put(R.id.guideline3, 12);
        VIEW_IDS.put(R.id.guideline4, 13);
        VIEW_IDS.put(R.id.poc_profile_kpi_volume_card_item_state_layout, 14);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;

    public KpiVolumeCardBindingImpl(DataBindingComponent componentRoot, View viewRoot) {
        // 15 is the root slot plus the fourteen ids.
        this(componentRoot, viewRoot, ViewDataBinding.mapBindings(componentRoot, viewRoot, 15, null, VIEW_IDS));
    }

    private KpiVolumeCardBindingImpl(DataBindingComponent componentRoot, View viewRoot, Object[] bindings) {
        // Month and year views alternate in VIEW_IDS: slot 7 is the month comparison text, 8 the
        // month donut, 9 the year comparison text and 10 the year donut. Each cast here must use
        // those numbers.
        super(
            componentRoot,
            viewRoot,
            (DonutProgress) bindings[8],  // monthDonutProgress
            (DonutProgress) bindings[10], // yearDonutProgress
            (Group) bindings[5],  // monthGroup
            (Group) bindings[6],  // yearGroup
            (TextView) bindings[3],  // highlightText
            (StateLayout) bindings[14], // stateLayout
            (TextView) bindings[2],  // titleText
            (TextView) bindings[7],  // monthComparisonText
            (TextView) bindings[9]   // yearComparisonText
        );

        // Views with ids but without fields of their own
        Guideline firstGuideline = (Guideline) bindings[11];
        Guideline secondGuideline = (Guideline) bindings[12];
        Guideline thirdGuideline = (Guideline) bindings[13];
        ConstraintLayout cardLayout = (ConstraintLayout) bindings[1];
        View separatorView = (View) bindings[4];

        ((MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the card root, whose layout tag was cleared on the line above.
        viewRoot.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with one pending bit, under the lock that
        // hasPendingBindings uses.
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        // Schedules the pass that calls executeBindings and clears the bit.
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
            // Sets one pending bit, so hasPendingBindings is true until the scheduled pass clears
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is ever marked dirty here.
        return false;
    }
}
