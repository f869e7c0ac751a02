/*
 * Checks the report form and opens ManageBookReport with the chosen category alias and the two id
 * inputs.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final BookReports reports;

    SubmitClickListener(BookReports reports){
        this.reports = reports;
    }

    @Override
    public void onClick(View v) {
        String startId = reports.startIdInput.getText().toString();
        String endId = reports.endIdInput.getText().toString();
        String msg = "";
        // Checks run in order and only the first failing one is toasted. A start id of only spaces
        // is not empty, so it passes.
        if(reports.selectedCategoryId.equals("")){
            msg = "Please Select Book Category";
            Toast.makeText(reports,msg, Toast.LENGTH_SHORT).show();
        }else if(startId.isEmpty()){
            msg = "Start ID is empty";
            Toast.makeText(reports,msg, Toast.LENGTH_SHORT).show();
        }else if(endId.isEmpty()){
            msg = "End ID is empty";
            Toast.makeText(reports,msg, Toast.LENGTH_SHORT).show();
        }else{
            Intent i = new Intent(reports,ManageBookReport.class);
            // The alias, not the name or id, goes as "bcat" and ends up as the book_category query
            // value.
            i.putExtra("bcat",reports.selectedAlias);
            i.putExtra("stid",startId);
            i.putExtra("endid",endId);
            reports.startActivity(i);
        }


    }
}
