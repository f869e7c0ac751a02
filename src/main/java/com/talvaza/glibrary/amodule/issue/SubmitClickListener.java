package com.talvaza.glibrary.amodule.issue;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final BookIssue issue;

    SubmitClickListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {


        // The branch follows the button label set in ActionTypeChangeListener, so renaming a label
        // changes which action runs.
        if(issue.submitButton.getText().toString().equalsIgnoreCase("Issue")){
            // Checks run in order: title, then member, then due date. Only the first empty one is
            // reported.
            if(!issue.titleEdit.getText().toString().equals("")){
                if(!issue.memNameEdit.getText().toString().equals("")) {
                    if(!issue.dueDateText.getText().toString().equals("")) {
                        issue.issueBook();
                    }else{
                        Toast.makeText(issue, "Due Date is empty", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(issue, "Please insert member", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(issue, "Please insert book", Toast.LENGTH_SHORT).show();
            }
        }
        else if(issue.submitButton.getText().toString().equalsIgnoreCase("Reissue")){
            if(!issue.titleEdit.getText().toString().equals("")){
                if(!issue.reissueDateText.getText().toString().equals("")){
                    issue.reissueBook();
                }else{
                    Toast.makeText(issue, "Reissue date is empty", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(issue, "Please insert book", Toast.LENGTH_SHORT).show();
            }
        }
        else if(issue.submitButton.getText().toString().equalsIgnoreCase("Submit")){
            if(!issue.titleEdit.getText().toString().equals("")){
                if(!issue.submitDateText.getText().toString().equals("")){
                    // Payment method and overpayment are checked only while the fine panel is on
                    // screen. With no fine shown, the return goes straight through.
                    if(issue.paymentMethod.equalsIgnoreCase("Select Your Payment Method") && issue.fineLayout.isShown()){
                        Toast.makeText(issue, "Select Payment Method", Toast.LENGTH_SHORT).show();
                    }else {
                        // A negative remainingAmount means more was paid than the fine.
                        if (issue.netAmount < 0 && issue.fineLayout.isShown()) {
                            Toast.makeText(issue, "Paid amount is grater than fine amount", Toast.LENGTH_SHORT).show();
                        }else {
                            issue.returnBook();
                        }
                    }
                }else{
                    Toast.makeText(issue, "Submit date is empty", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(issue, "Please insert book", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
