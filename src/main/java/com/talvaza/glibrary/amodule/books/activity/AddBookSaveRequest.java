package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AddBookSaveRequest extends StringRequest {
    final AddBook addBook;

    AddBookSaveRequest(AddBook addBook, int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.addBook = addBook;
    }

    /**
     * Builds the form fields for saving a book. Values are read from the activity when the request
     * asks for them, not when it is constructed.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        String str = "";
        // In update mode, org_id carries the book's bookEditOrgId and a separate edit field
        // carries bookEditId, as in uploadBookWithPdf.
        hashMap.put("org_id", this.addBook.mode.equalsIgnoreCase("update") ? this.addBook.bookEditOrgId : this.addBook.orgId);
        if (this.addBook.mode.equalsIgnoreCase("update")) {
            hashMap.put("edit", this.addBook.bookEditId);
        }
        // accNo is sent three times: as book_id, acc_no and book_no.
        hashMap.put("book_id", this.addBook.accNo);
        hashMap.put("book_category", this.addBook.categoryCode);
        hashMap.put("rack_srno", this.addBook.rackSrno);
        hashMap.put("date", this.addBook.date);
        hashMap.put("title", this.addBook.title);
        hashMap.put("authors", this.addBook.author);
        hashMap.put("years_edition", this.addBook.yearEdition);
        hashMap.put("additional_edition", "");
        hashMap.put("year_of_publication", this.addBook.yearOfPublication);
        hashMap.put("publisher_and_place", this.addBook.publisher);
        hashMap.put("isbn_issn", this.addBook.isbn);
        hashMap.put("bill_no_date", this.addBook.billNo);
        hashMap.put("acc_no", this.addBook.accNo);
        hashMap.put("department", this.addBook.departmentId);
        hashMap.put("category", "");
        hashMap.put("vendor", this.addBook.vendorId);
        hashMap.put("price", this.addBook.price);
        hashMap.put("discount", "");
        hashMap.put("net", "");
        hashMap.put("book_no", this.addBook.accNo);
        hashMap.put("medium", "");
        hashMap.put("libsubject", this.addBook.subjectId);
        hashMap.put("area", this.addBook.areaId);
        hashMap.put("bookshelf", this.addBook.shelfId);
        // "Select Discount" is the unset choice. Then both discount_amount and discount_type are
        // sent empty.
        if (!this.addBook.discountType.equalsIgnoreCase("Select Discount")) {
            hashMap.put("discount_amount", this.addBook.discountGiven);
            str = this.addBook.discountType;
        } else {
            hashMap.put("discount_amount", "");
        }
        hashMap.put("discount_type", str);
        hashMap.put("libid", this.addBook.libSubsId);
        hashMap.put("log_by", this.addBook.userId);
        return hashMap;
    }
}
