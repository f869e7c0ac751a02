/*
 * Handles a tap on the clear button by emptying the search box and hiding the book list. It starts
 * no new load.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final MemAllBooks activity;

    ClearSearchListener(MemAllBooks activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.searchEditText.setText("");
		activity.bookList.setVisibility(View.GONE);
	}
}
