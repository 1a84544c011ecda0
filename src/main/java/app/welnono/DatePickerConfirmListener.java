/*
 * Writes the date chosen in a DatePickerDialog into a CustomTextField. On confirmation the
 * picker's year, month and day are copied into the Calendar passed at construction, which is
 * formatted with the given SimpleDateFormat and set as the et_input text. The Calendar is changed
 * in place rather than replaced, so its value carries over from one confirmation to the next.
 */
package app.welnono;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.priratra.beesforce.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    public final Calendar calendar;
    public final DatePickerDialog datePickerDialog;
    public final SimpleDateFormat dateFormat;
    public final CustomTextField textField;

    public DatePickerConfirmListener(Calendar calendar, DatePickerDialog datePickerDialog, CustomTextField customTextField, SimpleDateFormat simpleDateFormat) {
        this.datePickerDialog = datePickerDialog;
        this.textField = customTextField;
        this.dateFormat = simpleDateFormat;
        this.calendar = calendar;
    }

    /**
     * The which argument is ignored, so any dialog button routed to this listener applies the
     * picked date.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // All four captured values are null-checked before use, so a null one throws before the
        // Calendar is changed.
        DatePickerDialog datePickerDialog = this.datePickerDialog;
        Intrinsics.checkNotNullParameter(datePickerDialog, "$datePickerDialog");
        CustomTextField customTextField = this.textField;
        Intrinsics.checkNotNullParameter(customTextField, "this$0");
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        Intrinsics.checkNotNullParameter(simpleDateFormat, "$dateFormat");
        Calendar calendar = this.calendar;
        // Month is zero-based, so March arrives as 2. Time-of-day fields keep their earlier values.
        calendar.set(Calendar.YEAR, datePickerDialog.getDatePicker().getYear());
        calendar.set(Calendar.MONTH, datePickerDialog.getDatePicker().getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePickerDialog.getDatePicker().getDayOfMonth());
        ((EditText) customTextField.findCachedView(R.id.et_input)).setText(simpleDateFormat.format(calendar.getTime()));
        customTextField.hasSelection();
    }
}
