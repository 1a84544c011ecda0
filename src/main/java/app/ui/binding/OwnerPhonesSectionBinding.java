/*
 * Holds the views of a phone section as final fields, set once by a subclass. There is one owner
 * phone and two additional phones. Each phone has a Group that shows or hides its row, a value
 * text and a separate View for its touch area. Only the first additional phone exposes its label,
 * and the 0 passed to ViewDataBinding means no fields are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class OwnerPhonesSectionBinding extends ViewDataBinding {

    // Static marker, not read in this class
    public static final int INIT_MARKER = 0;

    public final Group firstAdditionalPhoneGroup;

    public final TextView firstAdditionalPhoneLabel;

    public final View firstAdditionalPhoneTouchArea;

    public final TextView firstAdditionalPhoneValue;

    public final Group ownerPhoneGroup;

    public final View ownerPhoneTouchArea;

    public final TextView ownerPhoneValue;

    public final Group secondAdditionalPhoneGroup;

    public final View secondAdditionalPhoneTouchArea;

    public final TextView secondAdditionalPhoneValue;

    /**
     * Parameters are grouped per phone, but the first additional phone comes before the owner.
     * Swapping two View or TextView arguments would compile and make the fields point at another
     * row's views.
     */
    public OwnerPhonesSectionBinding(Object _bindingComponent, View _root,
            Group firstAdditionalPhoneGroup, TextView firstAdditionalPhoneLabel,
            View firstAdditionalPhoneTouchArea, TextView firstAdditionalPhoneValue,
            Group ownerPhoneGroup, View ownerPhoneTouchArea, TextView ownerPhoneValue,
            Group secondAdditionalPhoneGroup, View secondAdditionalPhoneTouchArea,
            TextView secondAdditionalPhoneValue) {
        super(_bindingComponent, _root, 0);
        this.firstAdditionalPhoneGroup = firstAdditionalPhoneGroup;
        this.firstAdditionalPhoneLabel = firstAdditionalPhoneLabel;
        this.firstAdditionalPhoneTouchArea = firstAdditionalPhoneTouchArea;
        this.firstAdditionalPhoneValue = firstAdditionalPhoneValue;
        this.ownerPhoneGroup = ownerPhoneGroup;
        this.ownerPhoneTouchArea = ownerPhoneTouchArea;
        this.ownerPhoneValue = ownerPhoneValue;
        this.secondAdditionalPhoneGroup = secondAdditionalPhoneGroup;
        this.secondAdditionalPhoneTouchArea = secondAdditionalPhoneTouchArea;
        this.secondAdditionalPhoneValue = secondAdditionalPhoneValue;
    }
}
