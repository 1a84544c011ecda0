/*
 * Validates the address edited in the dialog built by EditAddressClickListener, and saves it when
 * validation passes. On a tap it gives the dialog's field widgets to the view model's
 * updateVisibleFields and reads visibleItems back. An empty list saves, and anything else, null
 * included, scrolls to the first invalid field. Saving collects each widget's display value keyed
 * by its field value and pushes the values into the shared MaintenanceAddress through one setter
 * per address type. It then publishes the address and field through view-model LiveData, dismisses
 * the fragment's dialog and ticks the confirm checkbox on the review address widget.
 */
package app.forms;

import maintenance.SetAddressComplete;
import maintenance.SetCity;
import maintenance.SetNeighborhood;
import maintenance.SetNumber;
import maintenance.SetState;
import maintenance.SetStreet;
import maintenance.SetZipCode;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.core.view.ViewGroupKt;

import app.welnono.BaseCustomField;
import app.welnono.ReviewAddressField;
import app.helpers.CommonHelpersKt;
import app.helpers.FieldLabelStyler;
import app.ticket2.WelnoNoNewTicketViewModel;
import app.ui2.ComposeUtils;

import com.priratra.beesforce.R;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;
import com.dranero.android.crs.model.MaintenanceAddress;
import com.dranero.android.crs.model.welnono.Field;
import com.dranero.android.crs.model.type.AddressTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.sequences.SequencesKt;

/**
 * Built with the dialog's root view, so every view lookup here is scoped to the dialog, not the
 * fragment layout; form may be null.
 */
public final class SaveAddressClickListener implements View.OnClickListener {
    public final DynamicReviewScreenFragment fragment;
    public final View view;
    public final ReviewAddressField form;
    public final MaintenanceAddress address;
    public final Field field;

    public SaveAddressClickListener(DynamicReviewScreenFragment fragment, View view, MaintenanceAddress address, Field field, ReviewAddressField form) {
        this.fragment = fragment;
        this.view = view;
        this.address = address;
        this.field = field;
        this.form = form;
    }

    /**
     * The view argument is the tapped button and is not read; this.view is the dialog root.
     */
    @Override
    public final void onClick(View view) {
        DynamicReviewScreenFragment dynamicReviewScreenFragment = fragment;
        MaintenanceAddress address = this.address;
        Field field = this.field;
        WelnoNoNewTicketViewModel reviewViewModel = dynamicReviewScreenFragment.getReviewViewModel();
        View dialogView = this.view;
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.review_address_fields);
        // ValidationFieldFilter decides which children are passed on. The save decision below
        // depends on the value visibleItems holds right after this call.
        reviewViewModel.updateVisibleFields((List) CommonHelpersKt.emptyOrSingleton(SequencesKt.toMutableList(SequencesKt.filter(ViewGroupKt.getChildren(linearLayout), ValidationFieldFilter.INSTANCE))));
        List<BaseCustomField> list = dynamicReviewScreenFragment.getReviewViewModel().visibleItems.getValue();
        // Only a non-null empty list saves. A null list, or one with a single field left, skips to
        // the scroll at the end.
        if (list != null && list.isEmpty()) {
            AddressTypes[] addressTypesArr = AddressTypes.values();
            ArrayList arrayList = new ArrayList(addressTypesArr.length);
            int length = addressTypesArr.length;
            int index = 0;
            String stateResultValue = "";
            // Every address type starts out with an empty value
            while (index < length) {
                arrayList.add(new Pair(addressTypesArr[index].getType(), ""));
                index++;
            }
            // Kotlin's toMutableMap returns a LinkedHashMap, which makes the cast hold and keeps
            // the keys in enum order.
            LinkedHashMap linkedHashMap = (LinkedHashMap) MapsKt.toMutableMap(MapsKt.toMap(arrayList));
            LinearLayout linearLayout2 = (LinearLayout) dialogView.findViewById(R.id.review_address_fields);
            // Each widget that passes FieldViewFilter and then FieldValueFilter stores its display
            // value under its field value, replacing the empty default. Keys that are not address
            // types are stored but never read below.
            for (BaseCustomField baseCustomField : (List<BaseCustomField>) (List) CommonHelpersKt.emptyOrSingleton(SequencesKt.toMutableList(SequencesKt.filter(SequencesKt.filter(ViewGroupKt.getChildren(linearLayout2), FieldViewFilter.INSTANCE), FieldValueFilter.INSTANCE)))) {
                // For the state widget the display value is stringified and its result value is
                // kept apart; it stays "" when no state widget is present.
                if (Intrinsics.areEqual(baseCustomField.getFieldValue(), AddressTypes.ADDRESS_STATE.getType())) {
                    linkedHashMap.put(baseCustomField.getFieldValue(), String.valueOf(baseCustomField.getDisplayValue()));
                    stateResultValue = String.valueOf(baseCustomField.getResultValue());
                } else {
                    linkedHashMap.put(baseCustomField.getFieldValue(), baseCustomField.getDisplayValue());
                }
            }
            AddressTypes[] typeTooSetterMap = AddressTypes.values();
            int length2 = typeTooSetterMap.length;
            // Goes through the address types in declaration order and calls whenPresent once for
            // each of the seven handled types, with a setter bound to address. Any other type is
            // skipped.
            for (int typeIndex = 0; typeIndex < length2; typeIndex++) {
                String key = typeTooSetterMap[typeIndex].getType();
                if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_COMPLETE.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_COMPLETE, new SetAddressComplete(address));
                } else if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_ZIP_CODE.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_ZIP_CODE, new SetZipCode(address));
                } else if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_STATE.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_STATE, new SetState(address));
                } else if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_NEIGHBOR.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_NEIGHBOR, new SetNeighborhood(address));
                } else if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_NUMBER.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_NUMBER, new SetNumber(address));
                } else if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_CITY.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_CITY, new SetCity(address));
                } else if (Intrinsics.areEqual(key, AddressTypes.ADDRESS_STREET.getType())) {
                    ComposeUtils.whenPresent(linkedHashMap, AddressTypes.ADDRESS_STREET, new SetStreet(address));
                }
            }
            // Written after the per-type setters, using the state widget's result value rather
            // than its display value.
            address.setTagValueState(stateResultValue);
            WelnoNoNewTicketViewModel reviewViewModel2 = dynamicReviewScreenFragment.getReviewViewModel();
            // Publishes the edited address and its field through LiveData.setValue, which must run
            // on the main thread, as a click listener does.
            reviewViewModel2.getMaintenanceAddress().setValue(address);
            reviewViewModel2.getCurrentField().setValue(field);
            Dialog alertDialog = dynamicReviewScreenFragment.dialog;
            if (alertDialog != null) {
                // Closes the edit dialog; its isShowing then turns false, so the next tap on the
                // edit control builds a new dialog.
                alertDialog.dismiss();
            }
            ReviewAddressField reviewAddressField = form;
            // A null form, or no cached checkbox under that id, ends the save without touching the
            // checkbox.
            CompoundButton compoundButton = reviewAddressField != null ? (CheckBox) reviewAddressField.getCachedView(R.id.review_confirm_address) : null;
            if (compoundButton == null) {
                return;
            }
            compoundButton.setChecked(true);
            return;
        }
        MutableLiveData<List<BaseCustomField>> liveData = dynamicReviewScreenFragment.getReviewViewModel().visibleItems;
        NestedScrollView nestedScrollView = (NestedScrollView) dialogView.findViewById(R.id.refrigerator_maintenance_scrollview);
        // Reached when visibleItems is null or non-empty; scrolls the dialog's scroll view using
        // that LiveData and the activity.
        FieldLabelStyler.scrollToFirstInvalid(liveData, nestedScrollView, dynamicReviewScreenFragment.requireActivity());
    }
}
