/*
 * Gives callers typed, final references to the views of a contact-details layout, so they can set
 * texts, visibility and click handling without looking views up again. A subclass finds each view
 * once and passes it to the constructor, which only stores it; nothing here reads or changes the
 * views afterwards. Each phone row has its own Group, so a whole row can be shown or hidden
 * through one field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.priratra.ontap.uitoolkit.button.BFButton;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

/**
 * Abstract, so instances come only from a subclass that maps the inflated views into these fields,
 * such as ContactInfoBindingImpl.
 */
public abstract class ContactInfoBinding extends ViewDataBinding {

    public final TextView additionalPhoneOneText;

    public final TextView additionalPhoneOneTitleText;

    public final TextView addressText;

    public final BFButton callButton;

    public final TextView cnpjText;

    public final TextView codeText;

    public final TextView contactText;

    public final ImageButton backButton;

    public final BFIconButton copyAdditionalPhoneOneButton;

    public final BFIconButton copyAdditionalPhoneTwoButton;

    public final BFIconButton copyCodeButton;

    public final BFIconButton copyOwnerPhoneButton;

    public final BFIconButton copyTaxIdButton;

    public final TextView emailText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting
     * visibility here hides or shows that phone row's views in one call.
     */
    public final Group additionalPhoneOneGroup;

    public final Group additionalPhoneTwoGroup;

    public final TextView additionalPhoneTwoText;

    public final Group ownerPhoneGroup;

    public final TextView ownerPhoneText;

    public final TextView ownerPhoneTitleText;

    public final TextView sectionTitleText;

    /**
     * Parameter order differs from field order, so a subclass must pass each view in exactly this
     * position; swapping two TextView or BFIconButton arguments would still compile and put views
     * in the wrong fields.
     */
    public ContactInfoBinding(
        Object parent,
        View view,
        BFButton callButton,
        BFIconButton copyCodeButton,
        BFIconButton copyAdditionalPhoneOneButton,
        BFIconButton copyAdditionalPhoneTwoButton,
        BFIconButton copyOwnerPhoneButton,
        BFIconButton copyTaxIdButton,
        Group additionalPhoneOneGroup,
        Group additionalPhoneTwoGroup,
        Group ownerPhoneGroup,
        ImageButton backButton,
        TextView addressText,
        TextView cnpjText,
        TextView codeText,
        TextView contactText,
        TextView emailText,
        TextView additionalPhoneOneText,
        TextView additionalPhoneTwoText,
        TextView ownerPhoneText,
        TextView additionalPhoneOneTitleText,
        TextView ownerPhoneTitleText,
        TextView sectionTitleText
    ) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so no change listener
        // is ever registered for it.
        super(parent, view, 0);
        this.callButton = callButton;
        this.copyCodeButton = copyCodeButton;
        this.copyAdditionalPhoneOneButton = copyAdditionalPhoneOneButton;
        this.copyAdditionalPhoneTwoButton = copyAdditionalPhoneTwoButton;
        this.copyOwnerPhoneButton = copyOwnerPhoneButton;
        this.copyTaxIdButton = copyTaxIdButton;
        this.additionalPhoneOneGroup = additionalPhoneOneGroup;
        this.additionalPhoneTwoGroup = additionalPhoneTwoGroup;
        this.ownerPhoneGroup = ownerPhoneGroup;
        this.backButton = backButton;
        this.addressText = addressText;
        this.cnpjText = cnpjText;
        this.codeText = codeText;
        this.contactText = contactText;
        this.emailText = emailText;
        this.additionalPhoneOneText = additionalPhoneOneText;
        this.additionalPhoneTwoText = additionalPhoneTwoText;
        this.ownerPhoneText = ownerPhoneText;
        this.additionalPhoneOneTitleText = additionalPhoneOneTitleText;
        this.ownerPhoneTitleText = ownerPhoneTitleText;
        this.sectionTitleText = sectionTitleText;
    }
}
