/*
 * Fills the fragment's review address widget each time the observed LiveData delivers a
 * MaintenanceAddress, which may be null. onChanged first copies the field's title and required
 * flag into the widget and stores each address part in a text slot, using a dash for a missing
 * part. It then renders into review_text_address either the single complete-address text or a
 * one-line address built from the parts. Finally it binds the update-address button to an
 * EditAddressClickListener built from the same view, fragment, address and field, so every
 * emission replaces the click target with the latest address.
 */
package app.forms;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;
import com.dranero.android.crs.model.MaintenanceAddress;
import com.dranero.android.crs.model.welnono.Field;
import com.dranero.android.crs.model.type.AddressTypes;

import app.welnono.ReviewAddressField;

import java.util.Collection;

public final class AddressObserver implements Observer {
  /**
   * Only forwarded to EditAddressClickListener; onChanged does not otherwise use it.
   */
  public final View view;
  public final DynamicReviewScreenFragment fragment;
  /**
   * Supplies the title, the required flag and the referencia list, and is stored into fieldModel
   * on every emission.
   */
  public final Field field;

  public AddressObserver(
      DynamicReviewScreenFragment dynamicReviewScreenFragment, View view, Field field) {
    this.fragment = dynamicReviewScreenFragment;
    this.view = view;
    this.field = field;
  }

  @Override
  public final void onChanged(Object obj) {
    // The observer is raw, so this cast is unchecked: the LiveData must emit MaintenanceAddress or
    // null, or a ClassCastException is thrown here.
    MaintenanceAddress maintenanceAddress = (MaintenanceAddress) obj;
    DynamicReviewScreenFragment dynamicReviewScreenFragment = this.fragment;
    View view = this.view;
    Field field = this.field;
    ReviewAddressField reviewAddressField = dynamicReviewScreenFragment.addressView;
    // addressView is read from the fragment on each emission; when it is null the whole update is
    // skipped, including the click binding.
    if (reviewAddressField != null) {
      String title = field.getTitle();
      if (title == null) {
        title = "";
      }
      Boolean required = field.getRequired();
      // getRequired must be non-null, because unboxing a null Boolean throws NullPointerException;
      // optional is simply its negation.
      boolean optional = !required.booleanValue();
      reviewAddressField.setTitle(title);
      reviewAddressField.setOptional(optional);
      ((TextView) reviewAddressField.getCachedView(R.id.review_address_title)).setText(title);
      String str = "-";
      String value;
      // Each slot below gets one address part, or "-" when either the address or that part is
      // null; the zip code goes into both hintText and cepAddress, and only cepAddress is then
      // shown in review_cep_address.
      reviewAddressField.hintText =
          maintenanceAddress == null || (value = maintenanceAddress.getZipCode()) == null ? "-" : value;
      reviewAddressField.helpText =
          maintenanceAddress == null || (value = maintenanceAddress.getStreet()) == null ? "-" : value;
      reviewAddressField.emptyText =
          maintenanceAddress == null || (value = maintenanceAddress.getNumber()) == null ? "-" : value;
      reviewAddressField.fallbackText =
          maintenanceAddress == null || (value = maintenanceAddress.getNeighborhood()) == null
              ? "-"
              : value;
      reviewAddressField.placeholderText =
          maintenanceAddress == null || (value = maintenanceAddress.getComplement()) == null
              ? "-"
              : value;
      reviewAddressField.errorText =
          maintenanceAddress == null || (value = maintenanceAddress.getCity()) == null ? "-" : value;
      reviewAddressField.labelText =
          maintenanceAddress == null || (value = maintenanceAddress.getState()) == null ? "-" : value;
      reviewAddressField.cepAddress =
          maintenanceAddress == null || (value = maintenanceAddress.getZipCode()) == null
              ? str
              : value;
      ((TextView) reviewAddressField.getCachedView(R.id.review_cep_address))
          .setText(reviewAddressField.cepAddress);
      // String.valueOf gives the text "null" for a missing address instead of throwing.
      reviewAddressField.defaultValue = String.valueOf(maintenanceAddress);
      Boolean required2 = field.getRequired();
      // Receives the same negated required flag that setOptional got above.
      reviewAddressField.showOptional(!required2.booleanValue());
      Collection<?> referencia = field.getReferencia();
      // A null list and an empty list both count as no reference and lead to the composed-address
      // branch; the ternary avoids get(0) on an empty list, and only the first reference is
      // compared, case-sensitively because ignoreCase is false.
      boolean noReferencia = referencia == null || referencia.isEmpty();
      // A complete-address reference shows the whole address as one text instead of its parts
      if (!noReferencia ? StringsKt.equals(field.getReferencia().get(0).getAgentDescription(),
          AddressTypes.ADDRESS_COMPLETE.getType(), false) : false) {
        String addressComplete =
            maintenanceAddress != null ? maintenanceAddress.getAddressComplete() : null;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#aaaaaa"));
        TextView textView = (TextView) reviewAddressField.getCachedView(R.id.review_cep_address);
        // Visibility 8 (GONE) hides the CEP line in this branch, and the other branch sets it back
        // to 0 (VISIBLE), so the line's state follows the latest emission.
        textView.setVisibility(8);
        // A null or empty complete address leaves the builder empty, which clears the shown text.
        if (!(addressComplete == null || addressComplete.length() == 0)) {
          SpannableString spannableString = new SpannableString(addressComplete);
          spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 0);
          spannableStringBuilder.append(spannableString);
        }
        TextView textView2 = (TextView) reviewAddressField.getCachedView(R.id.review_text_address);
        // The SPANNABLE buffer type keeps the foreground span of the appended text.
        textView2.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        ((TextView) reviewAddressField.getCachedView(R.id.review_text_address)).setGravity(8388611);
        ((TextView) reviewAddressField.getCachedView(R.id.review_text_address)).setTextAlignment(1);
        spannableStringBuilder.toString();
      } else {
        String street = maintenanceAddress != null ? maintenanceAddress.getStreet() : null;
        String number = maintenanceAddress != null ? maintenanceAddress.getNumber() : null;
        String neighborhood =
            maintenanceAddress != null ? maintenanceAddress.getNeighborhood() : null;
        String complement = maintenanceAddress != null ? maintenanceAddress.getComplement() : null;
        String city = maintenanceAddress != null ? maintenanceAddress.getCity() : null;
        String state = maintenanceAddress != null ? maintenanceAddress.getState() : null;
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#aaaaaa"));
        TextView textView3 = (TextView) reviewAddressField.getCachedView(R.id.review_cep_address);
        textView3.setVisibility(0);
        // Parts are appended in a fixed order, each followed by its own separator only when the
        // part is non-empty: street "Main St", number "10", neighborhood "Centro", no complement,
        // city "Town" and state "ST" give "Main St, 10 - Centro - Town/ST"; if the state is
        // missing, the "/" after the city stays at the end.
        if (!(street == null || street.length() == 0)) {
          SpannableString spannableString2 = new SpannableString(street);
          spannableString2.setSpan(foregroundColorSpan2, 0, spannableString2.length(), 0);
          spannableStringBuilder3.append(spannableString2 + ", ");
        }
        if (!(number == null || number.length() == 0)) {
          SpannableString spannableString3 = new SpannableString(number);
          spannableString3.setSpan(foregroundColorSpan2, 0, spannableString3.length(), 0);
          spannableStringBuilder3.append(spannableString3 + " - ");
        }
        if (!(neighborhood == null || neighborhood.length() == 0)) {
          SpannableString spannableString4 = new SpannableString(neighborhood);
          spannableString4.setSpan(foregroundColorSpan2, 0, spannableString4.length(), 0);
          spannableStringBuilder3.append(spannableString4 + " - ");
        }
        if (!(complement == null || complement.length() == 0)) {
          SpannableString spannableString5 = new SpannableString(complement);
          spannableString5.setSpan(foregroundColorSpan2, 0, spannableString5.length(), 0);
          spannableStringBuilder3.append(spannableString5 + " - ");
        }
        if (!(city == null || city.length() == 0)) {
          SpannableString spannableString6 = new SpannableString(city);
          spannableString6.setSpan(foregroundColorSpan2, 0, spannableString6.length(), 0);
          spannableStringBuilder3.append(spannableString6 + "/");
        }
        if (!(state == null || state.length() == 0)) {
          SpannableString spannableString7 = new SpannableString(state);
          spannableString7.setSpan(foregroundColorSpan2, 0, spannableString7.length(), 0);
          spannableStringBuilder3.append(spannableString7);
        }
        TextView textView4 = (TextView) reviewAddressField.getCachedView(R.id.review_text_address);
        textView4.setText(spannableStringBuilder3, TextView.BufferType.SPANNABLE);
        ((TextView) reviewAddressField.getCachedView(R.id.review_text_address)).setGravity(8388611);
        ((TextView) reviewAddressField.getCachedView(R.id.review_text_address)).setTextAlignment(1);
        spannableStringBuilder3.toString();
      }
      // fieldModel is set only after the address text has been rendered, on every emission.
      reviewAddressField.fieldModel = field;
      // addressView is read from the fragment again here, and the cached update button may be
      // null, so both checks guard the listener binding.
      ReviewAddressField reviewAddressField2 = dynamicReviewScreenFragment.addressView;
      if (reviewAddressField2 != null) {
        TextView textView5 = (TextView) reviewAddressField2.getCachedView(R.id.review_update_address);
        if (textView5 != null) {
          textView5.setOnClickListener(new EditAddressClickListener(view, dynamicReviewScreenFragment,
              maintenanceAddress, field));
        }
      }
    }
  }
}
