/*
 * Applies a date chosen in a DatePickerDialog to the diary held by the write screen's view model.
 * The picked parts are joined into a string in day-first or year-first order. That string is
 * parsed back with the matching pattern in the default time zone, and the result is stored as the
 * diary's created time. The raw picker values are then copied into the fragment's picker fields.
 */
package app.diary;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lorneza.dinotelites.model.Diary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import app.ui.Logger;
import ads.facebook.AppUtils;

public final class DatePickListener implements DatePickerDialog.OnDateSetListener {

    public final WriteDiaryFragment fragment;

    public DatePickListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            Logger.debugLog(fragment.getLogTag(), "click");
            String date;
            if (AppUtils.isDayFirst()) {
                // DatePicker months are zero-based, so month 0 is written as 1.
                date = dayOfMonth + "/" + (month + 1) + "/" + year;
            } else {
                date = year + "/" + (month + 1) + "/" + dayOfMonth;
            }
            Diary diary = fragment.getViewModel().diaryLiveData.getValue();
            Objects.requireNonNull(diary);
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            if (AppUtils.isDayFirst()) {
                format = new SimpleDateFormat("dd/MM/yyyy");
            }
            format.setTimeZone(TimeZone.getDefault());
            // The result is local midnight of the picked day, because the string holds no time.
            Date parsed = format.parse(date);
            Objects.requireNonNull(parsed);
            diary.setCreatedTime(parsed.getTime());
            // These fields are set only after the created time is stored, so a failed parse leaves
            // them unchanged.
            fragment.pickerYear = year;
            fragment.pickerMonth = month;
            fragment.pickerDay = dayOfMonth;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
