/*
 * Writes the date picked in a DatePickerDialog into the return form's date_ordered text view as
 * zero-padded year, month and day.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

import cl.renmezo.app.R;
import cl.renmezo.app.ReturnFormActivity;

/** The return form's order date, as yyyy-MM-dd. */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final ReturnFormActivity activity;

    public DatePickerListener(ReturnFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((TextView) activity.findViewById(R.id.date_ordered)).setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
