/*
 * Builds the form body Volley sends when a book is saved, reading every value from the AddBook
 * fields when Volley asks for the body. The fields must therefore hold their final values before
 * the request is queued.
 */
package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AddBookSaveRequest extends StringRequest {
    final AddBook addBook;

    AddBookSaveRequest(AddBook addBook, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.addBook = addBook;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String discountType = "";
        // In update mode, org_id carries the book's bookEditOrgId and a separate edit field
        // carries bookEditId, as in uploadBookWithPdf.
        params.put("org_id", this.addBook.mode.equalsIgnoreCase("update") ? this.addBook.bookEditOrgId : this.addBook.orgId);
        // The mode is compared ignoring case, so "Update" also counts. Add mode leaves the edit
        // key out entirely.
        if (this.addBook.mode.equalsIgnoreCase("update")) {
            params.put("edit", this.addBook.bookEditId);
        }
        // The accession number goes out three times, as book_id, acc_no and book_no.
        params.put("book_id", this.addBook.accNo);
        params.put("book_category", this.addBook.categoryCode);
        params.put("rack_srno", this.addBook.rackSrno);
        params.put("date", this.addBook.date);
        params.put("title", this.addBook.title);
        params.put("authors", this.addBook.author);
        params.put("years_edition", this.addBook.yearEdition);
        // Some keys are always sent as empty strings: additional_edition, category, discount, net
        // and medium.
        params.put("additional_edition", "");
        params.put("year_of_publication", this.addBook.yearOfPublication);
        params.put("publisher_and_place", this.addBook.publisher);
        params.put("isbn_issn", this.addBook.isbn);
        params.put("bill_no_date", this.addBook.billNo);
        params.put("acc_no", this.addBook.accNo);
        params.put("department", this.addBook.departmentId);
        params.put("category", "");
        params.put("vendor", this.addBook.vendorId);
        params.put("price", this.addBook.price);
        params.put("discount", "");
        params.put("net", "");
        params.put("book_no", this.addBook.accNo);
        params.put("medium", "");
        params.put("libsubject", this.addBook.subjectId);
        params.put("area", this.addBook.areaId);
        params.put("bookshelf", this.addBook.shelfId);
        // The discount pair is sent only when a real discount type was chosen. The comparison
        // ignores case. Example: type "Flat" with discountGiven "20" sends discount_amount "20"
        // and discount_type "Flat". With the placeholder "Select Discount" chosen, both keys are
        // sent empty, even if discountGiven holds a value.
        if (!this.addBook.discountType.equalsIgnoreCase("Select Discount")) {
            params.put("discount_amount", this.addBook.discountGiven);
            discountType = this.addBook.discountType;
        } else {
            params.put("discount_amount", "");
        }
        params.put("discount_type", discountType);
        params.put("libid", this.addBook.libSubsId);
        params.put("log_by", this.addBook.userId);
        return params;
    }
}
