/*
 * Handles a date picked in a dialog: it writes the date into the given view as yyyy-MM-dd. In
 * return mode with a positive per-day rate, it also compares the submit date with the due date to
 * show or hide the fine section.
 */
package com.talvaza.glibrary.amodule.issue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DueDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BookIssue issue;
    final TextView dateView;

    DueDateSetListener(BookIssue issue, TextView dateView) {
        this.issue = issue;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so day 5 with monthOfYear 2 builds "5-3-" plus the
        // year; the parse and reformat then pad it to year-03-05.
        String setDate = dayOfMonth + "-" + (monthOfYear + 1)
                + "-" + year;
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = df.parse(setDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        df = new SimpleDateFormat("yyyy-MM-dd");
        setDate = df.format(date);
        dateView.setText(setDate);

        if(issue.perDay>0 && issue.issueMode.equalsIgnoreCase("return") ) {
            String dueDate;
            // A numeric dueTime such as "14" or "14.5" is cut to whole days (14) and added to the
            // issue date; any other text makes the issue date itself the due date.
            if (issue.dueTime.matches("-?\\d+(\\.\\d+)?")) {
                dueDate = issue.addDays(issue.issueDateText.getText().toString().trim(), (int) Double.parseDouble(issue.dueTime));
            } else {
                dueDate = issue.issueDateText.getText().toString().trim();
            }

            // Returned after the due date: show the fine for the overdue days
            if (!issue.isNotAfter(issue.submitDateText.getText().toString().trim(), dueDate)) {
                issue.fineLayout.setVisibility(View.VISIBLE);
                String days_after_expire = issue.daysBetween(issue.submitDateText.getText().toString().trim(), dueDate);
                // For example, 3 overdue days at perDay 2 gives "6".
                String fine_tmp = String.valueOf(Integer.parseInt(days_after_expire) * issue.perDay);
                issue.fineAmountText.setText(fine_tmp);
                issue.calculateDue();
            } else {
                issue.fineLayout.setVisibility(View.GONE);
            }

        }else{
            // Outside return mode, or when no per-day rate is set, the fine section stays hidden.
            issue.fineLayout.setVisibility(View.GONE);
        }
    }
}
