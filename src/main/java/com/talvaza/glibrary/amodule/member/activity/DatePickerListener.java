/*
 * Turns a date chosen in a picker into yyyy-MM-dd text and writes it into the TextView it was
 * built with. The date is first assembled as day-month-year text and parsed back into a Date.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    final AddPayment activity;
    final TextView view;

    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
        // DatePicker months start at 0, hence month + 1. Day 5 with month index 0 gives
        // "5-1-<year>", and the reformat turns that into "<year>-01-05".
        String dateStr = (day) + "-" + (month + 1) + "-" + year;
        Date date = null;
        DateFormat formatter;
        formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date = formatter.parse(dateStr);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateToStr = simpleDateFormat.format(date);
        view.setText(dateToStr);
    }

    DatePickerListener(AddPayment addPayment,TextView savedView) {
        activity = addPayment;
        view = savedView;
    }
}
