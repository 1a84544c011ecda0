/*
 * Maps this module's ten data binding layouts to their binding classes, and tags back to layout
 * ids. layoutTag is the one table from layout id to the tag that the layout's root must carry.
 * getDataBinder uses that table to reject a view whose tag does not match before it constructs a
 * binding, and getLayoutId reverses it by scanning the same ids. The view-array and variable-name
 * lookups both return null.
 */
package com.priratra.ontap.galribex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;

import app.ui.binding.GalriBexKpiCardBindingImpl;
import app.ui.binding.IconTextItemBindingImpl;
import app.ui.binding.KpiCategoryBindingImpl;
import app.ui.binding.KpiCoverageBindingImpl;
import app.ui.binding.KpiTaskCardBindingImpl;
import app.ui.binding.KpiVolumeCardBindingImpl;
import app.ui.binding.OwnerPhonesSectionBindingImpl;
import app.ui.binding.RecentRedemptionsBindingImpl;
import app.ui.binding.RewardItemBinding;
import app.ui.binding.RewardsListBindingImpl;

/**
 * The galribex module's data binding mapper: it binds each of its data binding layouts, whose root
 * carries the tag "layout/NAME_0", to that layout's binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id outside layoutTag's ten gives no tag, so the method returns null without reading
        // the view.
        String tag = layoutTag(layoutId);
        if (tag == null) {
            return null;
        }
        // The root's tag must equal the expected string exactly. A missing tag throws
        // RuntimeException. Any other value throws IllegalArgumentException naming both tags, for
        // example layout/poc_profile_kpi_card_item_0 on a view passed with the id of
        // poc_profile_kpi_category_item.
        Object viewTag = view.getTag();
        if (viewTag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!tag.equals(viewTag)) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + viewTag);
        }
        if (layoutId == R.layout.fragment_poc_profile_rewards) {
            return new RecentRedemptionsBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_multiple_phones_bottom_sheet) {
            return new OwnerPhonesSectionBindingImpl(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_category_item) {
            return new KpiCategoryBindingImpl(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_card_task_item) {
            return new KpiTaskCardBindingImpl(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_type_rewards_item) {
            return new RewardItemBinding(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_card_item) {
            return new GalriBexKpiCardBindingImpl(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_card_volume_item) {
            return new KpiVolumeCardBindingImpl(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_coverage_card) {
            return new KpiCoverageBindingImpl(component, view);
        }
        if (layoutId == R.layout.poc_profile_kpi_type_coverage_item) {
            return new IconTextItemBindingImpl(component, view);
        }
        // Only fragment_rewards_revamp reaches this line. The tag check limits layoutId to
        // layoutTag's ten ids, and the nine others return above.
        return new RewardsListBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of this module's layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, which is also the result when no layout matches.
        if (tag == null) {
            return 0;
        }
        // These are the same ten ids as in layoutTag, in the same order. A layout added there but
        // not here will always resolve to 0.
        int[] layouts = {R.layout.fragment_poc_profile_rewards, R.layout.fragment_multiple_phones_bottom_sheet, R.layout.fragment_rewards_revamp,
                R.layout.poc_profile_kpi_category_item, R.layout.poc_profile_kpi_card_task_item, R.layout.poc_profile_kpi_type_rewards_item,
                R.layout.poc_profile_kpi_card_item, R.layout.poc_profile_kpi_card_volume_item, R.layout.poc_profile_kpi_coverage_card,
                R.layout.poc_profile_kpi_type_coverage_item};
        // A linear scan turns each id back into its tag and compares it. For example, the tag
        // layout/poc_profile_kpi_card_item_0 returns R.layout.poc_profile_kpi_card_item on the
        // seventh comparison.
        for (int layoutId : layouts) {
            if (tag.equals(layoutTag(layoutId))) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The module's layouts declare no variables.
        return null;
    }

    /**
     * The tag strings are defined only here. Each is "layout/", then the layout's resource name,
     * then "_0". Any other id gives null.
     */
    private static String layoutTag(int layoutId) {
        if (layoutId == R.layout.fragment_poc_profile_rewards) {
            return "layout/fragment_poc_profile_rewards_0";
        }
        if (layoutId == R.layout.fragment_multiple_phones_bottom_sheet) {
            return "layout/fragment_multiple_phones_bottom_sheet_0";
        }
        if (layoutId == R.layout.fragment_rewards_revamp) {
            return "layout/fragment_rewards_revamp_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_category_item) {
            return "layout/poc_profile_kpi_category_item_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_card_task_item) {
            return "layout/poc_profile_kpi_card_task_item_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_type_rewards_item) {
            return "layout/poc_profile_kpi_type_rewards_item_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_card_item) {
            return "layout/poc_profile_kpi_card_item_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_card_volume_item) {
            return "layout/poc_profile_kpi_card_volume_item_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_coverage_card) {
            return "layout/poc_profile_kpi_coverage_card_0";
        }
        if (layoutId == R.layout.poc_profile_kpi_type_coverage_item) {
            return "layout/poc_profile_kpi_type_coverage_item_0";
        }
        return null;
    }
}
