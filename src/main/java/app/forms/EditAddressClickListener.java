/*
 * Opens a modal dialog for editing a maintenance address on the review screen. It fills the dialog
 * with one input widget for each sub-field in the clicked field's getReferencia list, and text
 * inputs are prefilled from the address's stored values. Each sub-field's type string picks the
 * widget kind. The one exception is a sub-field whose agent description matches ADDRESS_COMPLETE,
 * which always becomes a text area. The dialog is stored in the fragment's dialog member, which
 * keeps a second dialog from opening while one is visible. Its continue button is wired to
 * SaveAddressClickListener, which gets the same fragment, address and field plus the dialog's root
 * view.
 */
package app.forms;

import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;
import androidx.core.view.ViewGroupKt;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.welnono.BaseCustomField;
import app.welnono.CustomDropdownField;
import app.welnono.CustomTextField;
import app.welnono.MultiSelectOptionsField;
import app.welnono.ReviewAddressField;
import app.welnono.SingleSelectOptionsField;
import app.helpers.CommonHelpersKt;

import com.priratra.beesforce.R;
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;
import com.dranero.android.crs.model.MaintenanceAddress;
import com.dranero.android.crs.model.welnono.Field;
import com.dranero.android.crs.model.welnono.Metadata;
import com.dranero.android.crs.model.welnono.Options;
import com.dranero.android.crs.model.type.AddressTypes;

import form.fields.AttachmentType;
import form.fields.ChoiceFieldType;
import form.fields.InputFieldType;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import oblanex.TicketViewHelpers;
import fragmentext.FragmentKeyboardKt;

import app.visit5.VisitClickListener;


/**
 * Carries everything the edit dialog needs between construction and the tap: the fragment holding
 * the dialog state, the parent field, the address to read from, and a view used only to hide the
 * keyboard. The constructor takes view first and field last, which is a different argument order
 * from SaveAddressClickListener's constructor, so call sites must not be copied between the two.
 */
public final class EditAddressClickListener implements View.OnClickListener {
    /**
     * Owner of the shared dialog state: its dialog member is read by the guard in onClick and
     * overwritten with the new dialog, and its contentLayout is repointed at the dialog's
     * container.
     */
    public final DynamicReviewScreenFragment fragment;
    /**
     * Parent field whose getReferencia list decides which widgets are built; it is also handed
     * unchanged to the save listener, which publishes it as the current field.
     */
    public final Field field;
    /**
     * Source of prefill values, read through getValue keyed by each sub-field's agent description,
     * and the same object the save listener later writes the edited values into.
     */
    public final MaintenanceAddress address;
    /**
     * Passed to hideKeyboard once the dialog is shown; the view that onClick receives is not used
     * for this.
     */
    public final View view;

    /**
     * Stores the four references as given; nothing is read from them until onClick runs.
     */
    public EditAddressClickListener(View view, DynamicReviewScreenFragment fragment, MaintenanceAddress address, Field field) {
        this.fragment = fragment;
        this.field = field;
        this.address = address;
        this.view = view;
    }

    /**
     * Runs on each tap of the edit control. The clicked view argument is never read; every input
     * comes from the fields set at construction.
     */
    @Override
    public final void onClick(final View addressView) {
        DynamicReviewScreenFragment dynamicReviewScreenFragment = fragment;
        Field field = this.field;
        View view = this.view;
        Dialog dialog = dynamicReviewScreenFragment.dialog;
        // The guard relies on the reference stored at the end of this method. On the first tap
        // dialog is null, so the dialog is built. A second tap while it is on screen finds
        // isShowing true and does nothing. A tap after it was dismissed inflates a fresh layout
        // and rebuilds every widget from the current address values.
        if (dialog == null || !dialog.isShowing()) {
            MaintenanceAddress address = this.address;
            // Captured now so the save listener can later tick the confirm checkbox on the review
            // screen's address widget; a null value here is tolerated by that listener.
            ReviewAddressField reviewAddressField = dynamicReviewScreenFragment.addressView;
            // requireContext throws if the fragment is no longer attached, so a tap after
            // detachment fails here before anything is inflated.
            AlertDialog.Builder builder = new AlertDialog.Builder(dynamicReviewScreenFragment.requireContext());
            // Inflated with a null parent because the builder attaches it through setView; this
            // root is the one searched for the close button, the field container and the continue
            // button.
            final View viewAlert = View.inflate(dynamicReviewScreenFragment.getContext(), R.layout.alert_dialog_edit_custom_address, null);
            ((ImageView) viewAlert.findViewById(R.id.review_close_address_modal)).setOnClickListener(new VisitClickListener(dynamicReviewScreenFragment, 1));
            // Sub-fields to render; when the list is null the loop is skipped and the dialog still
            // opens with no generated widgets.
            List<Field> arrayList = field.getReferencia();
            // Container for the generated widgets; SaveAddressClickListener looks up the same id
            // under the dialog root to read the edited values back.
            LinearLayout linearLayout = (LinearLayout) viewAlert.findViewById(R.id.review_address_fields);
            // Drop the fields left over from a previous opening of the dialog
            for (final BaseCustomField baseCustomField : (List<BaseCustomField>) (List) CommonHelpersKt.emptyOrSingleton(SequencesKt.toMutableList(SequencesKt.filter(ViewGroupKt.getChildren(linearLayout), AddressFieldFilter.INSTANCE)))) {
                // toMutableList materializes the filtered children before the loop starts, so
                // removing views here cannot disturb the child sequence being filtered.
                linearLayout.removeView(baseCustomField);
            }
            if (arrayList != null) {
                // Each sub-field yields at most one widget, appended in list order, so the dialog
                // shows fields in the order the parent field lists them.
                for (Field field2 : arrayList) {
                    // Fetched again on every pass; requireActivity throws if the fragment has lost
                    // its activity, and every widget below is created with this activity as its
                    // context.
                    FragmentActivity activity = dynamicReviewScreenFragment.requireActivity();
                    // Stored values are keyed by the sub-field's agent description, not by its id
                    // or title.
                    String storedValue = address.getValue(field2.getAgentDescription());
                    // Trimmed so stray spaces in the stored address never reach the widgets, and a
                    // missing value becomes empty. For example, null gives "" and "  12 " gives
                    // "12".
                    storedValue = storedValue != null ? StringsKt.trim((CharSequence) storedValue).toString() : "";
                    // Stays null when no branch below builds a widget, and such a sub-field is
                    // then skipped at the addView check.
                    BaseCustomField customField = null;
                    Metadata metadata;
                    // Case-sensitive, null-safe comparison, since ignoreCase is false. A sub-field
                    // whose agent description equals the ADDRESS_COMPLETE type string becomes a
                    // text area whatever its declared type, and this check wins over every type
                    // branch below.
                    if (StringsKt.equals(field2.getAgentDescription(), AddressTypes.ADDRESS_COMPLETE.getType(), false)) {
                        CustomTextField customTextField = new CustomTextField(activity);
                        customField = customTextField;
                        // Text widgets carry the agent description in fallbackText; the other
                        // kinds get it through setAgentDescription, setValueText or
                        // componentIdValue.
                        customTextField.fallbackText = field2.getAgentDescription();
                        customTextField.setType(InputFieldType.TEXTAREA);
                        metadata = field2.getMetadata();
                        customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                        // The second argument of applyTitle is the optional flag, the negation of
                        // required, and setOptional then sets the same flag on the widget. For
                        // example, a required sub-field passes false to both.
                        customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                        customTextField.setOptional(!field2.getRequired());
                        customTextField.setDescription(field2.getHint());
                        metadata = field2.getMetadata();
                        customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                        metadata = field2.getMetadata();
                        customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                        // This branch applies no mask and sets the maximum length before the
                        // value.
                        customTextField.setValue(storedValue);
                    } else {
                        // Each later branch compares this string with one enum's type string.
                        // Intrinsics.areEqual is null-safe, so a null type matches no branch and
                        // ends with no widget.
                        String type = field2.getType();
                        InputFieldType inputFieldType = InputFieldType.NUMBER;
                        // INTEGER sub-fields are shown with the NUMBER type too, because
                        // inputFieldType holds NUMBER for both matches. An INTEGER sub-field
                        // therefore still gets setType(NUMBER).
                        if (Intrinsics.areEqual(type, inputFieldType.getType()) || Intrinsics.areEqual(type, InputFieldType.INTEGER.getType())) {
                            CustomTextField customTextField = new CustomTextField(activity);
                            customField = customTextField;
                            customTextField.fallbackText = field2.getAgentDescription();
                            customTextField.setType(inputFieldType);
                            metadata = field2.getMetadata();
                            customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                            customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                            customTextField.setOptional(!field2.getRequired());
                            customTextField.setDescription(field2.getHint());
                            metadata = field2.getMetadata();
                            customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                            metadata = field2.getMetadata();
                            // Number fields take the metadata mask; a null metadata passes null
                            // for the mask, the placeholder and the maximum length alike.
                            customTextField.setMask(metadata != null ? metadata.getMask() : null);
                            customTextField.setValue(storedValue);
                            metadata = field2.getMetadata();
                            customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                        } else {
                            InputFieldType inputFieldType1 = InputFieldType.TEXT;
                            // Plain text sub-fields get the same setup as numbers, including the
                            // mask and a maximum length set after the value, but under the TEXT
                            // type.
                            if (Intrinsics.areEqual(type, inputFieldType1.getType())) {
                                CustomTextField customTextField = new CustomTextField(activity);
                                customField = customTextField;
                                customTextField.fallbackText = field2.getAgentDescription();
                                customTextField.setType(inputFieldType1);
                                metadata = field2.getMetadata();
                                customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                                customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                                customTextField.setOptional(!field2.getRequired());
                                customTextField.setDescription(field2.getHint());
                                metadata = field2.getMetadata();
                                customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                                metadata = field2.getMetadata();
                                customTextField.setMask(metadata != null ? metadata.getMask() : null);
                                customTextField.setValue(storedValue);
                                metadata = field2.getMetadata();
                                customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                            } else {
                                InputFieldType inputFieldType2 = InputFieldType.TEXTAREA;
                                // TEXTAREA sub-fields get no mask. inputFieldType2 is reused in
                                // the last else below for DESCRIPTION sub-fields.
                                if (Intrinsics.areEqual(type, inputFieldType2.getType())) {
                                    CustomTextField customTextField = new CustomTextField(activity);
                                    customField = customTextField;
                                    customTextField.fallbackText = field2.getAgentDescription();
                                    customTextField.setType(inputFieldType2);
                                    metadata = field2.getMetadata();
                                    customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                                    customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                                    customTextField.setOptional(!field2.getRequired());
                                    customTextField.setDescription(field2.getHint());
                                    metadata = field2.getMetadata();
                                    customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                                    metadata = field2.getMetadata();
                                    customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                                    customTextField.setValue(storedValue);
                                } else {
                                    InputFieldType inputFieldType3 = InputFieldType.PHONE;
                                    // Phone sub-fields add the metadata mask to the text setup;
                                    // the keyboard still comes from metadata keyboardType, not
                                    // from the PHONE type itself.
                                    if (Intrinsics.areEqual(type, inputFieldType3.getType())) {
                                        CustomTextField customTextField = new CustomTextField(activity);
                                        customField = customTextField;
                                        customTextField.fallbackText = field2.getAgentDescription();
                                        customTextField.setType(inputFieldType3);
                                        metadata = field2.getMetadata();
                                        customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                                        customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                                        customTextField.setOptional(!field2.getRequired());
                                        customTextField.setDescription(field2.getHint());
                                        metadata = field2.getMetadata();
                                        customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                                        metadata = field2.getMetadata();
                                        customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                                        metadata = field2.getMetadata();
                                        customTextField.setMask(metadata != null ? metadata.getMask() : null);
                                        customTextField.setValue(storedValue);
                                        metadata = field2.getMetadata();
                                        customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                                    } else {
                                        InputFieldType inputFieldType4 = InputFieldType.DATE;
                                        // Date sub-fields also get the metadata date pattern and
                                        // turn the date picker on before the stored value is set;
                                        // a null pattern is passed through as null.
                                        if (Intrinsics.areEqual(type, inputFieldType4.getType())) {
                                            CustomTextField customTextField = new CustomTextField(activity);
                                            customField = customTextField;
                                            customTextField.fallbackText = field2.getAgentDescription();
                                            customTextField.setType(inputFieldType4);
                                            metadata = field2.getMetadata();
                                            customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                                            customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                                            customTextField.setOptional(!field2.getRequired());
                                            customTextField.setDescription(field2.getHint());
                                            metadata = field2.getMetadata();
                                            customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                                            metadata = field2.getMetadata();
                                            customTextField.setDatePattern(metadata != null ? metadata.getDatePattern() : null);
                                            customTextField.setDatePickerEnabled(true);
                                            metadata = field2.getMetadata();
                                            customTextField.setMask(metadata != null ? metadata.getMask() : null);
                                            customTextField.setValue(storedValue);
                                            metadata = field2.getMetadata();
                                            customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                                        } else {
                                            ChoiceFieldType choiceFieldType = ChoiceFieldType.CHECKBOX;
                                            // CHECKBOX and MULTISELECT both build
                                            // MultiSelectOptionsField. CHECKBOX ends with
                                            // showOptions while MULTISELECT ends with
                                            // showCollapsedSummary, and only CHECKBOX sets a label
                                            // from metadata.
                                            if (Intrinsics.areEqual(type, choiceFieldType.getType())) {
                                                MultiSelectOptionsField multiSelectOptionsField = new MultiSelectOptionsField(activity);
                                                customField = multiSelectOptionsField;
                                                // Choice widgets get the sub-field id through setId;
                                                // none of the choice branches apply the stored
                                                // value.
                                                String id = field2.getId();
                                                multiSelectOptionsField.setId(id);
                                                metadata = field2.getMetadata();
                                                multiSelectOptionsField.setLabel(metadata != null ? metadata.getLabel() : null);
                                                multiSelectOptionsField.setAgentDescription(field2.getAgentDescription());
                                                String title = field2.getTitle();
                                                // A null title becomes "" only in this branch; the
                                                // radio and multiselect branches pass the raw title
                                                // to bindTitle.
                                                multiSelectOptionsField.bindTitle(title == null ? "" : title, !field2.getRequired());
                                                // Options are assigned before showOptions at the end
                                                // of the branch, which renders from whatever this
                                                // field holds at that point.
                                                multiSelectOptionsField.options = field2.getOptions();
                                                // Called through the BaseCustomField reference; it
                                                // is the same setOptional the text branches call on
                                                // their typed variable.
                                                customField.setOptional(!field2.getRequired());
                                                multiSelectOptionsField.showDescription(field2.getHint());
                                                metadata = field2.getMetadata();
                                                multiSelectOptionsField.setPlaceholder(metadata != null ? metadata.getPlaceholder() : null);
                                                multiSelectOptionsField.type = choiceFieldType;
                                                multiSelectOptionsField.showOptions();
                                            } else {
                                                ChoiceFieldType choiceFieldType1 = ChoiceFieldType.RADIOBUTTON;
                                                // RADIOBUTTON builds a single-select widget, and
                                                // buildRadioButtons runs last, after options, hint,
                                                // placeholder and type are assigned.
                                                if (Intrinsics.areEqual(type, choiceFieldType1.getType())) {
                                                    SingleSelectOptionsField singleSelectOptionsField = new SingleSelectOptionsField(activity);
                                                    customField = singleSelectOptionsField;
                                                    String id = field2.getId();
                                                    singleSelectOptionsField.setId(id);
                                                    singleSelectOptionsField.setAgentDescription(field2.getAgentDescription());
                                                    singleSelectOptionsField.bindTitle(field2.getTitle(), !field2.getRequired());
                                                    singleSelectOptionsField.options = field2.getOptions();
                                                    customField.setOptional(!field2.getRequired());
                                                    singleSelectOptionsField.showDescription(field2.getHint());
                                                    metadata = field2.getMetadata();
                                                    singleSelectOptionsField.setPlaceholder(metadata != null ? metadata.getPlaceholder() : null);
                                                    singleSelectOptionsField.setType(choiceFieldType1);
                                                    singleSelectOptionsField.buildRadioButtons();
                                                } else {
                                                    ChoiceFieldType choiceFieldType2 = ChoiceFieldType.MULTISELECT;
                                                    // MULTISELECT matches the CHECKBOX setup apart from
                                                    // the metadata label and the final call.
                                                    if (Intrinsics.areEqual(type, choiceFieldType2.getType())) {
                                                        MultiSelectOptionsField multiSelectOptionsField3 = new MultiSelectOptionsField(activity);
                                                        customField = multiSelectOptionsField3;
                                                        String id = field2.getId();
                                                        multiSelectOptionsField3.setId(id);
                                                        multiSelectOptionsField3.setAgentDescription(field2.getAgentDescription());
                                                        multiSelectOptionsField3.bindTitle(field2.getTitle(), !field2.getRequired());
                                                        multiSelectOptionsField3.options = field2.getOptions();
                                                        customField.setOptional(!field2.getRequired());
                                                        multiSelectOptionsField3.showDescription(field2.getHint());
                                                        metadata = field2.getMetadata();
                                                        multiSelectOptionsField3.setPlaceholder(metadata != null ? metadata.getPlaceholder() : null);
                                                        multiSelectOptionsField3.type = choiceFieldType2;
                                                        multiSelectOptionsField3.showCollapsedSummary();
                                                    } else {
                                                        ChoiceFieldType choiceFieldType3 = ChoiceFieldType.DROPDOWN;
                                                        // DROPDOWN is the only choice widget given a value
                                                        // from the address, passed to bindOptions together
                                                        // with the whole Field and its options.
                                                        if (Intrinsics.areEqual(type, choiceFieldType3.getType())) {
                                                            CustomDropdownField customDropdownField = new CustomDropdownField(activity, null);
                                                            customField = customDropdownField;
                                                            customDropdownField.setValueText(field2.getAgentDescription());
                                                            customDropdownField.applyTitle(field2.getTitle(), !field2.getRequired());
                                                            metadata = field2.getMetadata();
                                                            String placeholder;
                                                            // Placeholder precedence: a non-null metadata
                                                            // placeholder wins, otherwise the field's own
                                                            // placeholder is used. For example, metadata with a
                                                            // null placeholder and a field placeholder "Choose"
                                                            // gives an empty label of "Choose".
                                                            if (metadata == null || (placeholder = metadata.getPlaceholder()) == null) {
                                                                placeholder = field2.getPlaceholder();
                                                            }
                                                            customDropdownField.emptyLabel = placeholder;
                                                            Options[] options = field2.getOptions();
                                                            // Without a stored value the dropdown shows the placeholder
                                                            if (StringsKt.isBlank(storedValue)) {
                                                                // This uses the same precedence as the empty label
                                                                // above. If both placeholders are null, storedValue becomes
                                                                // null before bindOptions.
                                                                metadata = field2.getMetadata();
                                                                if (metadata != null) {
                                                                    storedValue = metadata.getPlaceholder();
                                                                    if (storedValue == null) {
                                                                        storedValue = field2.getPlaceholder();
                                                                    }
                                                                } else {
                                                                    storedValue = field2.getPlaceholder();
                                                                }
                                                            }
                                                            // bindOptions gets the trimmed stored value when it
                                                            // is not blank, otherwise the placeholder fallback
                                                            // chosen just above.
                                                            customDropdownField.bindOptions(field2, storedValue, options);
                                                            customField.setOptional(!field2.getRequired());
                                                            customDropdownField.setHintText(field2.getHint());
                                                            customDropdownField.setType(choiceFieldType3);
                                                        } else {
                                                            AttachmentType attachmentType = AttachmentType.ATTACHMENT;
                                                            // Attachment sub-fields are set up from title, hint
                                                            // and metadata only, and no stored value is applied.
                                                            // A null fileMaxLimit leaves the widget's maximum as
                                                            // it was, while a limit such as 3 is passed to
                                                            // setMaxAttachments.
                                                            if (Intrinsics.areEqual(type, attachmentType.getType())) {
                                                                CustomAttachmentField customAttachmentField = new CustomAttachmentField(activity, null);
                                                                customField = customAttachmentField;
                                                                customAttachmentField.componentIdValue = field2.getAgentDescription();
                                                                customAttachmentField.setTitleAndOptional(field2.getTitle(), !field2.getRequired());
                                                                customAttachmentField.setOptionalLabel(!field2.getRequired());
                                                                customAttachmentField.setDescriptionText(field2.getHint());
                                                                customAttachmentField.setAttachmentType(attachmentType);
                                                                metadata = field2.getMetadata();
                                                                Long fileMaxSize = metadata != null ? metadata.getFileMaxSize() : null;
                                                                if (fileMaxSize != null) {
                                                                    fileMaxSize.longValue();
                                                                }
                                                                metadata = field2.getMetadata();
                                                                Integer fileMaxLimit = metadata != null ? metadata.getFileMaxLimit() : null;
                                                                if (fileMaxLimit != null) {
                                                                    customAttachmentField.setMaxAttachments(fileMaxLimit);
                                                                }
                                                            } else if (!Intrinsics.areEqual(type, InputFieldType.DESCRIPTION.getType())) {
                                                                InputFieldType inputFieldType5 = InputFieldType.CURRENCY;
                                                                // Currency sub-fields show the currency code of the
                                                                // app locale through setFormat, for example "USD"
                                                                // for Locale.US. When NumberFormat reports no
                                                                // currency, the code falls back to the empty string.
                                                                // No mask, maximum length or stored value is set
                                                                // here.
                                                                if (Intrinsics.areEqual(type, inputFieldType5.getType())) {
                                                                    CustomTextField customTextField = new CustomTextField(activity);
                                                                    customField = customTextField;
                                                                    customTextField.fallbackText = field2.getAgentDescription();
                                                                    customTextField.setType(inputFieldType5);
                                                                    metadata = field2.getMetadata();
                                                                    customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                                                                    customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                                                                    customField.setOptional(!field2.getRequired());
                                                                    customTextField.setDescription(field2.getHint());
                                                                    metadata = field2.getMetadata();
                                                                    customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                                                                    Locale locale = app.locale.LocaleManager.getLocale();
                                                                    Currency currency = NumberFormat.getCurrencyInstance(locale).getCurrency();
                                                                    String currencyCode = currency != null ? currency.getCurrencyCode() : null;
                                                                    if (currencyCode == null) {
                                                                        currencyCode = "";
                                                                    }
                                                                    customTextField.setFormat(currencyCode);
                                                                } else {
                                                                    // Any type not matched above produces no widget, so
                                                                    // that sub-field is left out of the dialog.
                                                                    customField = null;
                                                                }
                                                            } else {
                                                                // Same setup as the TEXTAREA branch, using
                                                                // inputFieldType2, but without a call to setValue.
                                                                CustomTextField customTextField = new CustomTextField(activity);
                                                                customField = customTextField;
                                                                customTextField.fallbackText = field2.getAgentDescription();
                                                                customTextField.setType(inputFieldType2);
                                                                metadata = field2.getMetadata();
                                                                customTextField.setInputTypeByName(metadata != null ? metadata.getKeyboardType() : null);
                                                                customTextField.applyTitle(field2.getTitle(), !field2.getRequired());
                                                                customTextField.setOptional(!field2.getRequired());
                                                                customTextField.setDescription(field2.getHint());
                                                                metadata = field2.getMetadata();
                                                                customTextField.setHint2(metadata != null ? metadata.getPlaceholder() : null);
                                                                metadata = field2.getMetadata();
                                                                customTextField.setMaxLength(metadata != null ? metadata.getMaxLength() : null);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Widgets are appended after any children the inflated layout already holds.
                    if (customField != null) {
                        linearLayout.addView(customField);
                    }
                }
            }
            // Looked up again from the dialog root, so the fragment's contentLayout now refers to
            // the same container as linearLayout before updateEmptyState runs.
            dynamicReviewScreenFragment.contentLayout = (LinearLayout) viewAlert.findViewById(R.id.review_address_fields);
            dynamicReviewScreenFragment.updateEmptyState();
            // setView must come before create, because the builder applies its settings when the
            // dialog is created.
            builder.setView(viewAlert);
            ((Button) viewAlert.findViewById(R.id.review_address_continue_button)).setText(TicketViewHelpers.getLocalizedText(dynamicReviewScreenFragment, R.string.save_edition_address_button));
            ((Button) viewAlert.findViewById(R.id.review_address_continue_button)).setOnClickListener(new SaveAddressClickListener(dynamicReviewScreenFragment, viewAlert, address, field, reviewAddressField));
            // The continue button above is wired before create, so its listener is in place by the
            // time the dialog appears.
            AlertDialog alertDialog = builder.create();
            // Shown before the reference is stored. The stored reference is what the guard at the
            // top checks and what SaveAddressClickListener dismisses.
            alertDialog.show();
            dynamicReviewScreenFragment.dialog = alertDialog;
            // Hides the keyboard for the listener's own view after the dialog is up.
            FragmentKeyboardKt.hideKeyboard(dynamicReviewScreenFragment, view);
        }
    }
}
