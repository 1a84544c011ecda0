/*
 * Builds a ContactInfoBinding from a view tree that is already inflated. The public constructor
 * has ViewDataBinding.mapBindings walk the tree and collect views into an array whose slots follow
 * VIEW_IDS. The private constructor casts each slot into a parent field, tags the root with this
 * binding and schedules one rebind. The layout has no variables or observed fields, so that rebind
 * only clears dirtyFlags, and hasPendingBindings then reports false until invalidateAll sets the
 * flag again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFButton;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

public final class ContactInfoBindingImpl extends ContactInfoBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the numbers run from 1 to 27. Adding a view needs a new entry here, a larger size for
     * mapBindings and a matching cast below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageButton_back, 1);
        VIEW_IDS.put(R.id.textView_title, 2);
        VIEW_IDS.put(R.id.textView_code_title, 3);
        VIEW_IDS.put(R.id.textView_code, 4);
        VIEW_IDS.put(R.id.button_copy_cod, 5);
        VIEW_IDS.put(R.id.textView_cnpj_title, 6);
        VIEW_IDS.put(R.id.textView_cnpj, 7);
        VIEW_IDS.put(R.id.button_copy_tax_id, 8);
        VIEW_IDS.put(R.id.textView_contact_title, 9);
        VIEW_IDS.put(R.id.textView_contact, 10);
        VIEW_IDS.put(R.id.textView_email_title, 11);
        VIEW_IDS.put(R.id.textView_email, 12);
        VIEW_IDS.put(R.id.textView_address_title, 13);
        VIEW_IDS.put(R.id.textView_address, 14);
        VIEW_IDS.put(R.id.group_phone_number_owner, 15);
        VIEW_IDS.put(R.id.textView_phone_title_owner, 16);
        VIEW_IDS.put(R.id.textView_phone_owner, 17);
        VIEW_IDS.put(R.id.button_copy_phone_owner, 18);
        VIEW_IDS.put(R.id.group_phone_number_additional_one, 19);
        VIEW_IDS.put(R.id.textView_phone_title_additional_one, 20);
        VIEW_IDS.put(R.id.textView_phone_additional_one, 21);
        VIEW_IDS.put(R.id.button_copy_phone_additional_one, 22);
        VIEW_IDS.put(R.id.group_phone_number_additional_two, 23);
        VIEW_IDS.put(R.id.textView_phone_title_additional_two, 24);
        VIEW_IDS.put(R.id.textView_phone_additional_two, 25);
        VIEW_IDS.put(R.id.button_copy_phone_additional_two, 26);
        VIEW_IDS.put(R.id.button_call, 27);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Default constructor.
     *
     * @param component the {@link DataBindingComponent}.
     * @param view the root {@link View}.
     */
    public ContactInfoBindingImpl(DataBindingComponent component, View view) {
        // 28 is one slot for the root plus the 27 ids in VIEW_IDS; the null argument means no
        // included layouts are mapped.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, null, VIEW_IDS));
    }

    private ContactInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each index must agree with VIEW_IDS. For example, slot 27 holds the view with id
        // button_call and becomes callButton, and slot 2 holds textView_title and becomes
        // sectionTitleText. A wrong index throws ClassCastException when the types differ, or
        // silently swaps two TextViews when they match.
        super(
            component,
            view,
            (BFButton) bindings[27], // callButton
            (BFIconButton) bindings[5], // copyCodeButton
            (BFIconButton) bindings[22], // copyAdditionalPhoneOneButton
            (BFIconButton) bindings[26], // copyAdditionalPhoneTwoButton
            (BFIconButton) bindings[18], // copyOwnerPhoneButton
            (BFIconButton) bindings[8], // copyTaxIdButton
            (Group) bindings[19], // additionalPhoneOneGroup
            (Group) bindings[23], // additionalPhoneTwoGroup
            (Group) bindings[15], // ownerPhoneGroup
            (ImageButton) bindings[1], // backButton
            (TextView) bindings[14], // addressText
            (TextView) bindings[7], // cnpjText
            (TextView) bindings[4], // codeText
            (TextView) bindings[10], // contactText
            (TextView) bindings[12], // emailText
            (TextView) bindings[21], // additionalPhoneOneText
            (TextView) bindings[25], // additionalPhoneTwoText
            (TextView) bindings[17], // ownerPhoneText
            (TextView) bindings[20], // additionalPhoneOneTitleText
            (TextView) bindings[16], // ownerPhoneTitleText
            (TextView) bindings[2] // sectionTitleText
        );

        // Views with ids but without fields of their own
        TextView addressTitleText = (TextView) bindings[13];
        TextView cnpjTitleText = (TextView) bindings[6];
        TextView codeTitleText = (TextView) bindings[3];
        TextView contactTitleText = (TextView) bindings[9];
        TextView emailTitleText = (TextView) bindings[11];
        TextView additionalPhoneTwoTitleText = (TextView) bindings[24];

        ((NestedScrollView) bindings[0]).setTag(null);
        // Slot 0 is the NestedScrollView root, and its layout tag is cleared on the line above.
        // Storing this binding under R.id.dataBinding lets the data binding library find the
        // binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // The lock keeps dirtyFlags consistent with hasPendingBindings and invalidateAll, which
        // read and write it under the same monitor. Dropping the all-ones start value to one bit
        // records a single pending rebind.
        synchronized(this) {
            dirtyFlags = 0x01L;
        }

        // Schedules executePendingBindings instead of binding at once, so hasPendingBindings stays
        // true until that pass runs executeBindings.
        requestRebind();
    }

    // This layout has no variables, so binding only clears the pending state.
    @Override
    public final void executeBindings() {
        // No view is written, so repeated calls do no harm and only leave the flag at zero.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    // Returns true while a rebind is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the same single bit as the constructor, so hasPendingBindings turns true until the
        // scheduled pass clears it again.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and the value is ignored; a
        // false result tells the caller that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change is tracked, and returning false never marks the
        // binding dirty.
        return false;
    }
}
