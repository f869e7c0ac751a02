/*
 * A dialog button whose click does nothing and leaves ManageCatWiseBook untouched. The button
 * index is ignored.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookCancelClickListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook manageCatWiseBook;

    CatWiseBookCancelClickListener(ManageCatWiseBook manageCatWiseBook) {
        this.manageCatWiseBook = manageCatWiseBook;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
