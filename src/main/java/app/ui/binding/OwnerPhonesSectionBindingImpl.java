/*
 * Builds an OwnerPhonesSectionBinding from an inflated tree whose root is a ConstraintLayout.
 * mapBindings fills a 21-slot array, with slot 0 for the root and slots 1 to 20 from VIEW_IDS. The
 * private constructor casts ten slots into fields, tags the root with this binding and schedules
 * one rebind. The layout has no variables, so that rebind only clears dirtyFlags, and
 * hasPendingBindings then reports false until invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratra.beesforce.R;

public final class OwnerPhonesSectionBindingImpl extends OwnerPhonesSectionBinding {

    /**
     * Each phone row takes five consecutive slots in the order group, touch area, label, value,
     * arrow. The owner row runs from 4 to 8 and the first additional row from 10 to 14, with
     * dividers at 9 and 15 and the second additional row at 16 to 20.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_dismiss, 1);
        VIEW_IDS.put(R.id.textView_title, 2);
        VIEW_IDS.put(R.id.textView_description, 3);
        VIEW_IDS.put(R.id.owner_phone_group, 4);
        VIEW_IDS.put(R.id.owner_phone_touchable_area, 5);
        VIEW_IDS.put(R.id.owner_phone_label, 6);
        VIEW_IDS.put(R.id.owner_phone_value, 7);
        VIEW_IDS.put(R.id.owner_icon_arrow_right, 8);
        VIEW_IDS.put(R.id.view_divider_first_phone, 9);
        VIEW_IDS.put(R.id.first_additional_phone_group, 10);
        VIEW_IDS.put(R.id.first_additional_phone_touchable_area, 11);
        VIEW_IDS.put(R.id.first_additional_phone_label, 12);
        VIEW_IDS.put(R.id.first_additional_phone_value, 13);
        VIEW_IDS.put(R.id.first_additional_icon_arrow_right, 14);
        VIEW_IDS.put(R.id.view_divider_second_phone, 15);
        VIEW_IDS.put(R.id.second_additional_phone_group, 16);
        VIEW_IDS.put(R.id.second_additional_phone_touchable_area, 17);
        VIEW_IDS.put(R.id.second_additional_phone_label, 18);
        VIEW_IDS.put(R.id.second_additional_phone_value, 19);
        VIEW_IDS.put(R.id.second_additional_icon_arrow_right, 20);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;

    public OwnerPhonesSectionBindingImpl(DataBindingComponent componentRoot, View viewRoot) {
        // 21 is the root slot plus the twenty ids.
        this(componentRoot, viewRoot, ViewDataBinding.mapBindings(componentRoot, viewRoot, 21, null, VIEW_IDS));
    }

    private OwnerPhonesSectionBindingImpl(DataBindingComponent componentRoot, View viewRoot, Object[] bindings) {
        // The casts follow the five-slot pattern. For example, the first additional phone uses 10
        // for its group, 11 for its touch area, 12 for its label and 13 for its value, while the
        // owner's label at 6 gets no field.
        super(
            componentRoot,
            viewRoot,
            (Group) bindings[10], // firstAdditionalPhoneGroup
            (TextView) bindings[12], // firstAdditionalPhoneLabel
            (View) bindings[11], // firstAdditionalPhoneTouchArea
            (TextView) bindings[13], // firstAdditionalPhoneValue
            (Group) bindings[4],  // ownerPhoneGroup
            (View) bindings[5],  // ownerPhoneTouchArea
            (TextView) bindings[7],  // ownerPhoneValue
            (Group) bindings[16], // secondAdditionalPhoneGroup
            (View) bindings[17], // secondAdditionalPhoneTouchArea
            (TextView) bindings[19]  // secondAdditionalPhoneValue
        );

        // Views with ids but without fields of their own
        ImageView firstAdditionalIconArrow = (ImageView) bindings[14];
        ImageView ownerIconArrow = (ImageView) bindings[8];
        TextView ownerPhoneLabel = (TextView) bindings[6];
        ImageView secondAdditionalIconArrow = (ImageView) bindings[20];
        TextView secondAdditionalPhoneLabel = (TextView) bindings[18];
        TextView descriptionText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        View dismissView = (View) bindings[1];
        View firstPhoneDivider = (View) bindings[9];
        View secondPhoneDivider = (View) bindings[15];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, whose layout tag was cleared just before, so the
        // binding can be found from the view.
        viewRoot.setTag(R.id.dataBinding, this);
        // Sets a single pending bit, under the lock that hasPendingBindings and invalidateAll also
        // use.
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        // Schedules the pass whose executeBindings resets dirtyFlags to zero.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Records one pending rebind until the scheduled pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }
}
