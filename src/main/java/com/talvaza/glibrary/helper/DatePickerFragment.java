/*
 * Shows a date picker whose title and target TextView in the host activity are chosen by the
 * "showDialog" argument, then writes the picked date there as yyyy-MM-dd. onCreateDialog must run
 * first, because it sets the dialogType, targetView, dueDays and dueDateView fields that onDateSet
 * and updateDueDate read. For issue and reissue dates, the due date view also receives the picked
 * date plus the "dueTime" day count.
 */
package com.talvaza.glibrary.helper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaza.glibrary.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Filled by onCreateDialog with views found in the host activity, not in this fragment's own
     * layout.
     */
    TextView targetView,dueDateView;
    /**
     * dialogType holds the "showDialog" argument; dueDays holds the "dueTime" argument, a day
     * count in text form.
     */
    String dialogType,selectedPlan,dueDays;
    DatePickerDialog datePickerDialog;

    private void updateDueDate(String joinDate){
        // "NA" is shown only when both the date and the day count are empty.
        if(joinDate.equals("")&&dueDays.equals(""))
        {
            dueDateView.setText("NA");

        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            try {
                // If parsing fails, the calendar keeps the current time, so the days are added to
                // today.
                c.setTime(sdf.parse(joinDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The count is parsed as a double and truncated: "14.0" adds 14 days and "7.9" adds 7.
            // Calendar.add carries the result into the next month or year.
            c.add(Calendar.DATE, (int) Double.parseDouble(dueDays));  //number of days to add
            String mdate = sdf.format(c.getTime());
            dueDateView.setText(mdate);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Today's year, month and day seed the picker; Calendar months count from 0, as
        // DatePickerDialog expects.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        dialogType = getArguments().getString("showDialog");

        // Only the "measurement" type keeps the default dialog theme; every other type uses the
        // Holo light theme.
        if(dialogType.equals("measurement"))
        {
            datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

        }else {
            datePickerDialog =  new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,this, year, month, day);

        }

        TextView myMsg = new TextView(getActivity());

        myMsg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        myMsg.setText("This is a custom title.");
        myMsg.setTextColor(Color.parseColor("#ff0000"));
        myMsg.setBackgroundColor(Color.parseColor("#FFD2DAA7"));

        // The types are tested one after another without else. Each type string matches at most
        // one branch, which sets the title and the target view.
        if(dialogType.equals("admission")){
            datePickerDialog.setTitle("Select Addmission Date");
            targetView =  getActivity().findViewById(R.id.tv_admission);

        }

        if(dialogType.equals("issueDate")){
            datePickerDialog.setTitle("Select Issue Date");
            dueDays = getArguments().getString("dueTime");
            targetView =  getActivity().findViewById(R.id.tv_issueDate);
            dueDateView =  getActivity().findViewById(R.id.tv_dueDate);
        }
        if(dialogType.equals("reissueDate")){
            datePickerDialog.setTitle("Select Reissue Date");
            dueDays = getArguments().getString("dueTime");
            targetView =  getActivity().findViewById(R.id.tv_reissueDate);
            dueDateView =  getActivity().findViewById(R.id.tv_dueDate);
        }
        if(dialogType.equals("submitDate")){
            datePickerDialog.setTitle("Select Submit Date");
            targetView =  getActivity().findViewById(R.id.tv_submitDate);
        }
        if(dialogType.equals("stDate")){
            datePickerDialog.setTitle("Select Start Date");
            targetView =  getActivity().findViewById(R.id.tv_stDate);
        }
        if(dialogType.equals("expDate")){
            datePickerDialog.setTitle("Select Expiry Date");
            targetView =  getActivity().findViewById(R.id.tv_expDate);
        }
        if(dialogType.equals("periSub")){
            datePickerDialog.setTitle("Select Date");
           targetView =  getActivity().findViewById(R.id.tv_susDate);
        }
        if(dialogType.equals("periSubExp")){
            datePickerDialog.setTitle("Select Date");
            targetView =  getActivity().findViewById(R.id.tv_expDate);
        }
        if(dialogType.equals("bdate")){
            datePickerDialog.setTitle("Select Date");
            targetView =  getActivity().findViewById(R.id.tv_bookdate);

        }

        if(dialogType.equals("dob")){
            datePickerDialog.setTitle("Select Date");
            targetView =  getActivity().findViewById(R.id.tv_dob);
        }
        if(dialogType.equals("userdob")){
            datePickerDialog.setTitle("Select Date");
            targetView =  getActivity().findViewById(R.id.tv_DOB);
        }
        if(dialogType.equals("expenseday")){
            datePickerDialog.setTitle("Select Date");
            targetView =  getActivity().findViewById(R.id.tv_eDate);
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker month is zero-based, so adding 1 gives the calendar month: index 2
            // becomes 3. The unpadded string is parsed back so it can be reformatted.
            String strDate = day + "-" + (month + 1) + "-" + year;
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reformatting pads the fields, so day 5 and month 3 come out as "05" and "03" in the
        // yyyy-MM-dd text.
        String strnewDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        if(dialogType.equals("sday"))
        {
            // For "sday" the date is used only when the plan text, compared ignoring case, is not
            // "Select Plan"; otherwise a toast asks for a plan.
            if(!selectedPlan.equalsIgnoreCase("Select Plan"))
            {
                targetView.setText(strnewDate);
                updateDueDate(strnewDate);
            }
            else
            {
                Toast.makeText(getActivity(),"Please Select Plan",Toast.LENGTH_SHORT).show();
            }
        }
        // Issue and reissue dates also refresh the due date from the new date; any other type only
        // writes the date to its target.
        if(dialogType.equals("issueDate")||dialogType.equals("reissueDate")){
            targetView.setText(strnewDate);
            updateDueDate(strnewDate);
        }
        else {
            targetView.setText(strnewDate);
        }
    }
}
