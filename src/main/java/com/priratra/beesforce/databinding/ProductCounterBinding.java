/*
 * Binds the product counter: two MaterialButtons around an EditText for the count. inflate creates
 * the layout unattached, attaches it on request and calls bind. bind resolves the minus button,
 * the text field and the plus button in that order and throws naming the first one not found.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.priratra.beesforce.R;

/**
 * View binding for layout/product_counter: minus and plus buttons around the count field.
 */
public final class ProductCounterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton minusButton;
    public final EditText textInputField;
    public final MaterialButton plusButton;

    private ProductCounterBinding(LinearLayout rootView, MaterialButton minusButton,
            EditText textInputField, MaterialButton plusButton) {
        this.rootView = rootView;
        this.minusButton = minusButton;
        this.textInputField = textInputField;
        this.plusButton = plusButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProductCounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductCounterBinding bind(View rootView) {
        // Set before each lookup so the throw below names the exact view that was absent, for
        // example R.id.plus_button if only that one is missing.
        int id = R.id.minus_button;
        MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
        if (minusButton != null) {
            id = R.id.text_input_field;
            EditText textInputField = ViewBindings.findChildViewById(rootView, id);
            if (textInputField != null) {
                id = R.id.plus_button;
                MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
                if (plusButton != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return new ProductCounterBinding((LinearLayout) rootView, minusButton, textInputField,
                            plusButton);
                }
            }
        }
        // Reached only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
