/*
 * Inflates and binds the order taking category screen, sixteen child views under a
 * ConstraintLayout root, among them a Compose host for the search bar, a fragment container and a
 * ConstraintLayout Group. Both inflate overloads end in bind, which looks the ids up one by one,
 * storing each in id so that missing can name the first absent view when it throws. Field names do
 * not always follow the id names (the galvaNix fields read order_taking ids), so trace a view by
 * its id, not its field name; the constructor takes all views positionally, so bind's argument
 * list and the parameter list must stay in step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFCheckBox;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

/**
 * View binding for layout/fragment_order_taking_category: the order taking category screen
 */
public final class OrderTakingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView buttonBackListLevel;
    public final BFCheckBox checkboxSubCategory;
    /**
     * Kept as plain View, so any view class with that id is accepted.
     */
    public final View dividerViewOrderCategory;
    public final BFFooterButton goToTruckButton;
    public final BFIconButton goUpButton;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, not to
     * a single child.
     */
    public final Group groupTitleSubCategory;
    /**
     * A FragmentContainerView, so its content is whatever fragment a caller places in it; this
     * binding only holds the container.
     */
    public final FragmentContainerView galvaNixContainerView;
    public final NestedScrollView galvaNixNestedScroll;
    public final TextView galvaNixPocId;
    public final TextView galvaNixPocName;
    public final TextView galvaNixProductCounterText;
    /**
     * A ComposeView: its content comes from setContent on this view, not from the layout file.
     */
    public final ComposeView galvaNixSearchBar;
    public final ImageView galvaNixTruckIcon;
    public final TextView placeholderInitialSearch;
    public final TextView searchResultText;
    public final TextView textViewSubCategoryTitle;

    /**
     * Seventeen positional arguments, many of one type: the six TextViews and two ImageViews can
     * be swapped without a compile error, so bind's call must follow this order.
     */
    public OrderTakingBinding(ConstraintLayout rootView, ImageView buttonBackListLevel, BFCheckBox checkboxSubCategory, View dividerViewOrderCategory, BFFooterButton goToTruckButton, BFIconButton goUpButton, Group groupTitleSubCategory, FragmentContainerView galvaNixContainerView, NestedScrollView galvaNixNestedScroll, TextView galvaNixPocId, TextView galvaNixPocName, TextView galvaNixProductCounterText, ComposeView galvaNixSearchBar, ImageView galvaNixTruckIcon, TextView placeholderInitialSearch, TextView searchResultText, TextView textViewSubCategoryTitle) {
        this.rootView = rootView;
        this.buttonBackListLevel = buttonBackListLevel;
        this.checkboxSubCategory = checkboxSubCategory;
        this.dividerViewOrderCategory = dividerViewOrderCategory;
        this.goToTruckButton = goToTruckButton;
        this.goUpButton = goUpButton;
        this.groupTitleSubCategory = groupTitleSubCategory;
        this.galvaNixContainerView = galvaNixContainerView;
        this.galvaNixNestedScroll = galvaNixNestedScroll;
        this.galvaNixPocId = galvaNixPocId;
        this.galvaNixPocName = galvaNixPocName;
        this.galvaNixProductCounterText = galvaNixProductCounterText;
        this.galvaNixSearchBar = galvaNixSearchBar;
        this.galvaNixTruckIcon = galvaNixTruckIcon;
        this.placeholderInitialSearch = placeholderInitialSearch;
        this.searchResultText = searchResultText;
        this.textViewSubCategoryTitle = textViewSubCategoryTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is not attached and gets no layout params from a parent.
     */
    public static OrderTakingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderTakingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and calls addView, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_taking_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderTakingBinding bind(View rootView) {
        // The 0 is never used; id is reassigned before each lookup and is what missing reports on
        // failure.
        int id = 0;
        id = R.id.button_back_list_level;
        ImageView buttonBackListLevel = ViewBindings.findChildViewById(rootView, id);
        if (buttonBackListLevel == null) {
            // missing always throws, so this return never completes; checking stops at the first
            // absent view and later ids are not reported.
            return missing(rootView, id);
        }
        id = R.id.checkbox_sub_category;
        BFCheckBox checkboxSubCategory = ViewBindings.findChildViewById(rootView, id);
        if (checkboxSubCategory == null) {
            return missing(rootView, id);
        }
        id = R.id.divider_view_order_category;
        // Looked up as a plain View, so this check only asks that the id exists.
        View dividerViewOrderCategory = ViewBindings.findChildViewById(rootView, id);
        if (dividerViewOrderCategory == null) {
            return missing(rootView, id);
        }
        id = R.id.go_to_truck_button;
        BFFooterButton goToTruckButton = ViewBindings.findChildViewById(rootView, id);
        if (goToTruckButton == null) {
            return missing(rootView, id);
        }
        id = R.id.go_up_button;
        BFIconButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            return missing(rootView, id);
        }
        id = R.id.group_title_sub_category;
        Group groupTitleSubCategory = ViewBindings.findChildViewById(rootView, id);
        if (groupTitleSubCategory == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_container_view;
        FragmentContainerView galvaNixContainerView = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixContainerView == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_nested_scroll;
        NestedScrollView galvaNixNestedScroll = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixNestedScroll == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_poc_id;
        TextView galvaNixPocId = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixPocId == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_poc_name;
        TextView galvaNixPocName = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixPocName == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_product_counter_text;
        TextView galvaNixProductCounterText = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixProductCounterText == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_search_bar;
        // The generic lookup infers ComposeView from the variable type, so a different view class
        // with this id fails with ClassCastException at this assignment.
        ComposeView galvaNixSearchBar = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixSearchBar == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taking_truck_icon;
        ImageView galvaNixTruckIcon = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixTruckIcon == null) {
            return missing(rootView, id);
        }
        id = R.id.placeholder_initial_search;
        TextView placeholderInitialSearch = ViewBindings.findChildViewById(rootView, id);
        if (placeholderInitialSearch == null) {
            return missing(rootView, id);
        }
        id = R.id.search_result_text;
        TextView searchResultText = ViewBindings.findChildViewById(rootView, id);
        if (searchResultText == null) {
            return missing(rootView, id);
        }
        id = R.id.text_view_sub_category_title;
        TextView textViewSubCategoryTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewSubCategoryTitle == null) {
            return missing(rootView, id);
        }
        // The root cast is the last check: a root that is not a ConstraintLayout fails here only
        // after all sixteen lookups passed.
        return new OrderTakingBinding((ConstraintLayout) rootView, buttonBackListLevel, checkboxSubCategory, dividerViewOrderCategory, goToTruckButton, goUpButton, groupTitleSubCategory, galvaNixContainerView, galvaNixNestedScroll, galvaNixPocId, galvaNixPocName, galvaNixProductCounterText, galvaNixSearchBar, galvaNixTruckIcon, placeholderInitialSearch, searchResultText, textViewSubCategoryTitle);
    }

    /**
     * Always throws a NullPointerException carrying the full resource name of id; the binding
     * return type only lets bind write return missing(...).
     */
    private static OrderTakingBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
