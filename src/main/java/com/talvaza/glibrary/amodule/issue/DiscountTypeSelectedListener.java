package com.talvaza.glibrary.amodule.issue;

import android.view.View;
import android.widget.AdapterView;

class DiscountTypeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
  final BookIssue bookIssue;
    DiscountTypeSelectedListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes discountTypes directly; its "Discount Type" entry is read at submit
        // as no discount.
        bookIssue.discountType = bookIssue.discountTypes.get(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
