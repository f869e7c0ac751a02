/*
 * Positive button of the delete confirmation dialog. It holds the category id chosen in
 * onItemAction and passes it to ManageDradeRia.deleteCategory, which posts the delete request.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final ManageDradeRia activity;
    private final String categoryId;

    ConfirmDeleteListener(ManageDradeRia activity, String categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCategory(categoryId);
    }
}
