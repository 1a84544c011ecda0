/*
 * Keeps a MultiSelectOptionsField's selectedOptions in step with one checkbox, and gates the
 * cof_continue button for MULTISELECT fields: a check enables the button, and unchecking the last
 * selected option disables it. Each listener is bound to the position of its option in the field's
 * options array.
 */
package app.welnono;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.priratra.beesforce.R;
import com.dranero.android.crs.model.welnono.Options;

import java.util.ArrayList;

import form.fields.ChoiceFieldType;
import kotlin.jvm.internal.Intrinsics;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiSelectOptionsField fragment;
    public final int index;
    public final View view;

    public OptionCheckedListener(MultiSelectOptionsField multiSelectOptionsField, View rootView, int i) {
        this.fragment = multiSelectOptionsField;
        this.view = rootView;
        this.index = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MultiSelectOptionsField multiSelectOptionsField = this.fragment;
        Intrinsics.checkNotNullParameter(multiSelectOptionsField, "this$0");
        View rootView = this.view;
        Intrinsics.checkNotNullParameter(rootView, "$view");
        ArrayList<Options> arrayList = multiSelectOptionsField.selectedOptions;
        int i = this.index;
        // On check, the error state is cleared and options[index] is appended; ArrayList.add keeps
        // duplicates, so a repeated check event adds the option twice.
        if (isChecked) {
            ChoiceFieldType choiceFieldType = multiSelectOptionsField.type;
            ChoiceFieldType multiSelectType = ChoiceFieldType.MULTISELECT;
            if (choiceFieldType == multiSelectType && !((Button) rootView.findViewById(R.id.cof_continue)).isEnabled()) {
                ((Button) rootView.findViewById(R.id.cof_continue)).setEnabled(true);
                ((Button) rootView.findViewById(R.id.cof_continue)).setClickable(true);
            }
            multiSelectOptionsField.resetErrorState();
            arrayList.add(multiSelectOptionsField.options[i]);
            return;
        }
        // remove drops only the first equal entry. For example, with two options selected,
        // unchecking one leaves size 1 and the button stays enabled; unchecking the second makes
        // size 0 and disables it.
        arrayList.remove(multiSelectOptionsField.options[i]);
        if (arrayList.size() == 0 && multiSelectOptionsField.type == ChoiceFieldType.MULTISELECT && ((Button) rootView.findViewById(R.id.cof_continue)).isEnabled()) {
            ((Button) rootView.findViewById(R.id.cof_continue)).setEnabled(false);
            ((Button) rootView.findViewById(R.id.cof_continue)).setClickable(false);
        }
    }
}
