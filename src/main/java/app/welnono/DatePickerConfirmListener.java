package app.welnono;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.priratra.beesforce.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler. It copies the picked date into the held calendar and shows it in et_input
 * formatted with dateFormat.
 */
public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    public final Calendar $calendar;
    public final DatePickerDialog $datePickerDialog;
    public final SimpleDateFormat $dateFormat;
    public final CustomTextField this$0;

    public DatePickerConfirmListener(Calendar calendar, DatePickerDialog datePickerDialog, CustomTextField customTextField, SimpleDateFormat simpleDateFormat) {
        this.$datePickerDialog = datePickerDialog;
        this.this$0 = customTextField;
        this.$dateFormat = simpleDateFormat;
        this.$calendar = calendar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DatePickerDialog datePickerDialog = this.$datePickerDialog;
        Intrinsics.checkNotNullParameter(datePickerDialog, "$datePickerDialog");
        CustomTextField customTextField = this.this$0;
        Intrinsics.checkNotNullParameter(customTextField, "this$0");
        SimpleDateFormat simpleDateFormat = this.$dateFormat;
        Intrinsics.checkNotNullParameter(simpleDateFormat, "$dateFormat");
        Calendar calendar = this.$calendar;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Month is zero-based, so
        // March arrives as 2. Time-of-day fields keep their earlier values.
        calendar.set(1, datePickerDialog.getDatePicker().getYear());
        calendar.set(2, datePickerDialog.getDatePicker().getMonth());
        calendar.set(5, datePickerDialog.getDatePicker().getDayOfMonth());
        ((EditText) customTextField.findCachedView(R.id.et_input)).setText(simpleDateFormat.format(calendar.getTime()));
        customTextField.hasSelection();
    }
}
