/*
 * Spinner selection handler for the book report form: it copies the chosen category's name, id,
 * alias and count into the selected fields of BookReports, then shows or hides the availability
 * row based on that choice.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.view.View;
import android.widget.AdapterView;

class BookCategorySelectedListener implements AdapterView.OnItemSelectedListener {

    final BookReports reports;

    BookCategorySelectedListener(BookReports reports){
        this.reports = reports;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        reports.selectedCategory = reports.categoryNames.get(position);
        reports.selectedCategoryId = reports.categoryIds.get(position);
        reports.selectedAlias = reports.categoryAliases.get(position);
        reports.selectedCount = reports.categoryCounts.get(position);
        // Only the placeholder at index 0 has an empty id. A real pick with alias "AB" and count
        // "12" shows "Available Books AB(12)".
        if(!reports.selectedCategoryId.equals("")){
            reports.availableLayout.setVisibility(View.VISIBLE);
            reports.availableText.setText("Available Books "+reports.selectedAlias+"("+reports.selectedCount+")");
        }else{
            reports.availableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
