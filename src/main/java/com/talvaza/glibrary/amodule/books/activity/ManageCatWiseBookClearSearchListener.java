package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

class ManageCatWiseBookClearSearchListener implements View.OnClickListener {
    final  ManageCatWiseBook book;

    ManageCatWiseBookClearSearchListener(ManageCatWiseBook book) {
        this.book=book;
    }

    @Override
    public void onClick(View v) {
        book.searchText.setText("");
        // Hidden once the field is empty, since there is nothing left to clear.
        book.clearSearchIcon.setVisibility(View.GONE);
    }
}
