/*
 * Switches the custom_dropdown view of a CustomDropdownField to the bg_text_area_focused
 * background when the watched view gains focus.
 */
package app.welnono;

import android.view.View;

import com.priratra.beesforce.R;
import com.dranero.android.crs.features.welnono.components.DropdownCustomView;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final CustomDropdownField owner;

    public DropdownFocusListener(CustomDropdownField customDropdownField) {
        this.owner = customDropdownField;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomDropdownField customDropdownField = this.owner;
        Intrinsics.checkNotNullParameter(customDropdownField, "this$0");
        // Losing focus does nothing here, so the focused background stays until other code resets
        // it.
        if (hasFocus) {
            ((DropdownCustomView) customDropdownField.getCachedView(R.id.custom_dropdown)).setBackgroundResource(R.drawable.bg_text_area_focused);
        }
    }
}
