/*
 * Gives the poc_info panel typed access to twenty-seven views: fourteen TextViews, six copy
 * buttons, a map redirect button and six ConstraintLayout Groups. The TextViews cover title, code,
 * segment, tax id, contact, phone numbers, email, address, potential and a show/hide toggle. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 * bind walks the views inside a labeled block and breaks out on the first absent one; the code
 * after the block turns the last tried id into the NullPointerException message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/** The view binding of layout/poc_info. */
public final class PocInfoBinding implements ViewBinding {

    /**
     * Private, unlike the view fields, so callers reach the root only through getRoot; bind fills
     * it by casting, so the layout's top element must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView textViewTitle;

    public final TextView textViewCode;

    public final ImageButton buttonCopyCode;

    public final TextView textViewSegment;

    /**
     * Like the other Group fields, this is a ConstraintLayout Group: changing its visibility
     * applies to every view it references, so hiding a section should go through the group rather
     * than through each view.
     */
    public final Group groupSegmentShouldHide;

    /**
     * Paired in bind with buttonCopyTaxId; the field and id say cnpj while the button says tax id,
     * so search both spellings when changing this pair.
     */
    public final TextView textViewCnpj;

    public final ImageButton buttonCopyTaxId;

    public final TextView textViewContact;

    public final TextView textViewPhoneTitleOwner;

    public final TextView textViewPhoneOwner;

    public final ImageButton buttonCopyPhoneOwner;

    public final Group groupPhoneNumberOwner;

    public final TextView textViewPhoneTitleAdditionalOne;

    public final TextView textViewPhoneAdditionalOne;

    public final ImageButton buttonCopyPhoneAdditionalOne;

    public final Group groupPhoneNumberAdditionalOne;

    /**
     * The second additional number is bound as three views (number, copy button and group) without
     * a title view of its own, while the owner and first additional numbers have four.
     */
    public final TextView textViewPhoneAdditionalTwo;

    public final ImageButton buttonCopyPhoneAdditionalTwo;

    public final Group groupPhoneNumberAdditionalTwo;

    public final TextView textViewEmail;

    public final ImageButton buttonCopyEmail;

    public final TextView textViewAddress;

    /**
     * An ImageButton like the copy buttons; the action it triggers is set by the caller, not here.
     */
    public final ImageButton buttonAddressRedirectToMap;

    public final TextView textViewPotential;

    public final Group groupPotentialShouldHide;

    /**
     * A plain TextView despite its name, so the caller must attach click handling to a TextView.
     */
    public final TextView buttonShowHideInformation;

    /**
     * Its referenced views appear or vanish together when its visibility changes; nothing in this
     * class links it to buttonShowHideInformation.
     */
    public final Group groupElementsShouldHide;

    /**
     * Private, so bind is the only way to get an instance, and every instance holds all
     * twenty-seven views non-null.
     */
    private PocInfoBinding(ConstraintLayout rootView, TextView textViewTitle, TextView textViewCode, ImageButton buttonCopyCode, TextView textViewSegment, Group groupSegmentShouldHide, TextView textViewCnpj, ImageButton buttonCopyTaxId, TextView textViewContact, TextView textViewPhoneTitleOwner, TextView textViewPhoneOwner, ImageButton buttonCopyPhoneOwner, Group groupPhoneNumberOwner, TextView textViewPhoneTitleAdditionalOne, TextView textViewPhoneAdditionalOne, ImageButton buttonCopyPhoneAdditionalOne, Group groupPhoneNumberAdditionalOne, TextView textViewPhoneAdditionalTwo, ImageButton buttonCopyPhoneAdditionalTwo, Group groupPhoneNumberAdditionalTwo, TextView textViewEmail, ImageButton buttonCopyEmail, TextView textViewAddress, ImageButton buttonAddressRedirectToMap, TextView textViewPotential, Group groupPotentialShouldHide, TextView buttonShowHideInformation, Group groupElementsShouldHide) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
        this.textViewCode = textViewCode;
        this.buttonCopyCode = buttonCopyCode;
        this.textViewSegment = textViewSegment;
        this.groupSegmentShouldHide = groupSegmentShouldHide;
        this.textViewCnpj = textViewCnpj;
        this.buttonCopyTaxId = buttonCopyTaxId;
        this.textViewContact = textViewContact;
        this.textViewPhoneTitleOwner = textViewPhoneTitleOwner;
        this.textViewPhoneOwner = textViewPhoneOwner;
        this.buttonCopyPhoneOwner = buttonCopyPhoneOwner;
        this.groupPhoneNumberOwner = groupPhoneNumberOwner;
        this.textViewPhoneTitleAdditionalOne = textViewPhoneTitleAdditionalOne;
        this.textViewPhoneAdditionalOne = textViewPhoneAdditionalOne;
        this.buttonCopyPhoneAdditionalOne = buttonCopyPhoneAdditionalOne;
        this.groupPhoneNumberAdditionalOne = groupPhoneNumberAdditionalOne;
        this.textViewPhoneAdditionalTwo = textViewPhoneAdditionalTwo;
        this.buttonCopyPhoneAdditionalTwo = buttonCopyPhoneAdditionalTwo;
        this.groupPhoneNumberAdditionalTwo = groupPhoneNumberAdditionalTwo;
        this.textViewEmail = textViewEmail;
        this.buttonCopyEmail = buttonCopyEmail;
        this.textViewAddress = textViewAddress;
        this.buttonAddressRedirectToMap = buttonAddressRedirectToMap;
        this.textViewPotential = textViewPotential;
        this.groupPotentialShouldHide = groupPotentialShouldHide;
        this.buttonShowHideInformation = buttonShowHideInformation;
        this.groupElementsShouldHide = groupElementsShouldHide;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PocInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PocInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent is used only for layout params during inflation and the
        // view is attached by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.poc_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PocInfoBinding bind(View rootView) {
        // Left uninitialized; Java's definite-assignment rules still accept the read after the
        // block because every break follows an assignment to id.
        int id;
        // Any break jumps past the return straight to the throw after the block, carrying the id
        // assigned just before the failed lookup. The label shares the name missingId with the
        // String declared after the block, but labels and variables live in separate namespaces,
        // so they do not clash.
        missingId: {
            id = R.id.textView_title;
            // Views are sought in constructor order and each null breaks out at once, so when
            // several views are absent only the first in this order is reported.
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.textView_code;
            TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewCode == null) {
                break missingId;
            }
            id = R.id.button_copy_code;
            ImageButton buttonCopyCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyCode == null) {
                break missingId;
            }
            id = R.id.textView_segment;
            TextView textViewSegment = ViewBindings.findChildViewById(rootView, id);
            if (textViewSegment == null) {
                break missingId;
            }
            id = R.id.group_segment_should_hide;
            Group groupSegmentShouldHide = ViewBindings.findChildViewById(rootView, id);
            if (groupSegmentShouldHide == null) {
                break missingId;
            }
            id = R.id.textView_cnpj;
            TextView textViewCnpj = ViewBindings.findChildViewById(rootView, id);
            if (textViewCnpj == null) {
                break missingId;
            }
            id = R.id.button_copy_tax_id;
            ImageButton buttonCopyTaxId = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyTaxId == null) {
                break missingId;
            }
            id = R.id.textView_contact;
            TextView textViewContact = ViewBindings.findChildViewById(rootView, id);
            if (textViewContact == null) {
                break missingId;
            }
            id = R.id.textView_phone_title_owner;
            TextView textViewPhoneTitleOwner = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneTitleOwner == null) {
                break missingId;
            }
            id = R.id.textView_phone_owner;
            TextView textViewPhoneOwner = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneOwner == null) {
                break missingId;
            }
            id = R.id.button_copy_phone_owner;
            ImageButton buttonCopyPhoneOwner = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyPhoneOwner == null) {
                break missingId;
            }
            id = R.id.group_phone_number_owner;
            Group groupPhoneNumberOwner = ViewBindings.findChildViewById(rootView, id);
            if (groupPhoneNumberOwner == null) {
                break missingId;
            }
            id = R.id.textView_phone_title_additional_one;
            TextView textViewPhoneTitleAdditionalOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneTitleAdditionalOne == null) {
                break missingId;
            }
            id = R.id.textView_phone_additional_one;
            TextView textViewPhoneAdditionalOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneAdditionalOne == null) {
                break missingId;
            }
            id = R.id.button_copy_phone_additional_one;
            ImageButton buttonCopyPhoneAdditionalOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyPhoneAdditionalOne == null) {
                break missingId;
            }
            id = R.id.group_phone_number_additional_one;
            Group groupPhoneNumberAdditionalOne = ViewBindings.findChildViewById(rootView, id);
            if (groupPhoneNumberAdditionalOne == null) {
                break missingId;
            }
            id = R.id.textView_phone_additional_two;
            TextView textViewPhoneAdditionalTwo = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneAdditionalTwo == null) {
                break missingId;
            }
            id = R.id.button_copy_phone_additional_two;
            ImageButton buttonCopyPhoneAdditionalTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyPhoneAdditionalTwo == null) {
                break missingId;
            }
            id = R.id.group_phone_number_additional_two;
            Group groupPhoneNumberAdditionalTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupPhoneNumberAdditionalTwo == null) {
                break missingId;
            }
            id = R.id.textView_email;
            TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmail == null) {
                break missingId;
            }
            id = R.id.button_copy_email;
            ImageButton buttonCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyEmail == null) {
                break missingId;
            }
            id = R.id.textView_address;
            TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddress == null) {
                break missingId;
            }
            id = R.id.button_address_redirect_to_map;
            ImageButton buttonAddressRedirectToMap = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddressRedirectToMap == null) {
                break missingId;
            }
            id = R.id.textView_potential;
            TextView textViewPotential = ViewBindings.findChildViewById(rootView, id);
            if (textViewPotential == null) {
                break missingId;
            }
            id = R.id.group_potential_should_hide;
            Group groupPotentialShouldHide = ViewBindings.findChildViewById(rootView, id);
            if (groupPotentialShouldHide == null) {
                break missingId;
            }
            id = R.id.button_show_hide_information;
            TextView buttonShowHideInformation = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowHideInformation == null) {
                break missingId;
            }
            // Last lookup; if it succeeds the block ends in the return below, so the code after
            // the block runs only through a break.
            id = R.id.group_elements_should_hide;
            Group groupElementsShouldHide = ViewBindings.findChildViewById(rootView, id);
            if (groupElementsShouldHide == null) {
                break missingId;
            }
            // Reached only when all twenty-seven views were found; argument order must match the
            // private constructor exactly, since many neighbouring parameters share TextView,
            // ImageButton or Group types and a swap would still compile.
            return new PocInfoBinding((ConstraintLayout) rootView, textViewTitle, textViewCode, buttonCopyCode, textViewSegment, groupSegmentShouldHide, textViewCnpj, buttonCopyTaxId, textViewContact, textViewPhoneTitleOwner, textViewPhoneOwner, buttonCopyPhoneOwner, groupPhoneNumberOwner, textViewPhoneTitleAdditionalOne, textViewPhoneAdditionalOne, buttonCopyPhoneAdditionalOne, groupPhoneNumberAdditionalOne, textViewPhoneAdditionalTwo, buttonCopyPhoneAdditionalTwo, groupPhoneNumberAdditionalTwo, textViewEmail, buttonCopyEmail, textViewAddress, buttonAddressRedirectToMap, textViewPotential, groupPotentialShouldHide, buttonShowHideInformation, groupElementsShouldHide);
        }
        // Runs only after a break; id then holds the resource of the view that was null, and
        // getResourceName renders it in package:id/name form, so an absent email field reports its
        // textView_email entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the same NullPointerException type and message prefix as the other bindings, so a
        // caller handling one failure handles them all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
