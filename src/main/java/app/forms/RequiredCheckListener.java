/*
 * Keeps the review screen's address confirmation in step with a checkbox. When checked, it asks
 * the fragment to confirm the address using the field's required flag and the cached confirm
 * checkbox. When unchecked, it sets the submit view model's isSubmitting to the negated required
 * flag and forces the button back to unchecked. In both cases updateEmptyState runs last.
 */
package app.forms;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.priratra.beesforce.R;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;
import com.dranero.android.crs.model.welnono.Field;

import app.welnono.ReviewAddressField;

import oblanex.TicketViewHelpers;

public final class RequiredCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final DynamicReviewScreenFragment fragment;

  public final Field field;

  public RequiredCheckListener(DynamicReviewScreenFragment dynamicReviewScreenFragment, Field field) {
    this.fragment = dynamicReviewScreenFragment;
    this.field = field;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    CheckBox checkBox;
    DynamicReviewScreenFragment dynamicReviewScreenFragment = this.fragment;
    Field field = this.field;
    if (isChecked) {
      Boolean required = field.getRequired();
      ReviewAddressField reviewAddressField = dynamicReviewScreenFragment.addressView;
      // checkBox is null when the fragment has no addressView, and that null is passed to
      // updateAddressConfirmation.
      checkBox = reviewAddressField != null ? (CheckBox) reviewAddressField.getCachedView(R.id.review_confirm_address) : null;
      dynamicReviewScreenFragment.updateAddressConfirmation(required, true, checkBox);
    } else {
      // getRequired is unboxed here, so it must not return null.
      dynamicReviewScreenFragment.getSubmitViewModel().isSubmitting().setValue(!field.getRequired());
      compoundButton.setChecked(false);
    }
    dynamicReviewScreenFragment.updateEmptyState();
  }
}
