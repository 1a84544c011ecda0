/*
 * Records the radio choice of a SingleSelectOptionsField: the checked id picks the option, which
 * becomes selectedOption, is tagged on the group under R.id.option, and clears the field's error
 * state.
 */
package app.welnono;

import android.widget.RadioGroup;

import com.priratra.beesforce.R;
import com.dranero.android.crs.model.welnono.Options;

import kotlin.jvm.internal.Intrinsics;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final SingleSelectOptionsField owner;

    public RadioSelectionListener(SingleSelectOptionsField singleSelectOptionsField) {
        this.owner = singleSelectOptionsField;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SingleSelectOptionsField singleSelectOptionsField = this.owner;
        Intrinsics.checkNotNullParameter(singleSelectOptionsField, "this$0");
        // The checked id is used directly as an array index, so radio ids must run from 0 to
        // options.length - 1; any other id, including -1 after the group is cleared, throws.
        Options options = singleSelectOptionsField.options[i];
        singleSelectOptionsField.selectedOption = options;
        radioGroup.setTag(R.id.option, options);
        singleSelectOptionsField.resetErrorState();
    }
}
