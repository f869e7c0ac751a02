/*
 * Handles a tap on the request-book view: stores the catalogue book in the cart with the member
 * id, refreshes the activity's cart list and count, then opens the barcode screen through
 * OpenBarcodeTask. Unlike AddToCartListener, it shows no progress dialog and waits only 100 ms.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.os.Handler;
import android.view.View;

import app.books.storage.CartItem;

import java.util.ArrayList;

class RequestBookListener implements View.OnClickListener {

    final BookDescription activity ;

    RequestBookListener(BookDescription c){
        activity = c;
    }

    @Override
    public void onClick(View v) {
        // Same positional argument list as AddToCartTask; keep both in step with the CartItem
        // constructor.
        activity.cartDb.addBook(activity,
                new CartItem(activity.bookDetails.getId(),
                        activity.bookDetails.getBookId(), activity.bookDetails.getExtra7(),
                        activity.bookDetails.getTitle(), activity.bookDetails.getExtra8(),
                        activity.bookDetails.getAuthors(), activity.bookDetails.getExtra9(),
                        activity.bookDetails.getExtra10(), activity.bookDetails.getYear(),
                        activity.bookDetails.getExtra11(), activity.bookDetails.getPublisher(),
                        activity.bookDetails.getExtra12(), activity.bookDetails.getExtra13(),
                        activity.bookDetails.getExtra14(), activity.bookDetails.getIsbn(),
                        activity.bookDetails.getExtra15(), activity.bookDetails.getExtra16(),
                        activity.bookDetails.getExtra17(), activity.bookDetails.getSubject(),
                        activity.bookDetails.getExtra18(), activity.bookDetails.getExtra19(),
                        activity.bookDetails.getAccNo(), activity.bookDetails.getExtra20(),
                        activity.bookDetails.getCategory(), activity.bookDetails.getExtra21(),
                        activity.bookDetails.getExtra22(), activity.bookDetails.getExtra1(),
                        activity.bookDetails.getPrice(), activity.bookDetails.getExtra2(),
                        activity.bookDetails.getExtra3(), activity.bookDetails.getExtra17(),
                        activity.bookDetails.getExtra4(), activity.bookDetails.getPages(),
                        activity.bookDetails.getExtra5(), activity.bookDetails.getDescription(),
                        activity.bookDetails.getImage(), activity.bookDetails.getExtra6(),
                        activity.memberId));

        // Reloaded from storage so the count covers the item just added, e.g. a store holding
        // three items after the add gives cartCount 3.
        activity.cartBooks = new ArrayList<>(activity.cartDb.loadBooks(activity));
        activity.cartCount = activity.cartBooks.size();

        // A no-argument Handler binds to the looper of the thread running onClick, so the barcode
        // screen is opened on the UI thread after the storage work.
        Handler handler = new Handler();
        handler.postDelayed(new OpenBarcodeTask(this), 100);

    }
}
