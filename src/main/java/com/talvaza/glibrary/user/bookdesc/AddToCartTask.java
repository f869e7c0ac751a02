/*
 * Runs after AddToCartListener's five-second delay: it closes the progress dialog, writes the
 * shown book into the cart store as a CartItem tagged with the member id, reloads the cart, and
 * opens the confirmation dialog. It reads and writes the activity's shared fields, so bookDetails
 * and progressDialog must already be set when it runs.
 */
package com.talvaza.glibrary.user.bookdesc;

import app.books.storage.CartItem;

import java.util.ArrayList;

class AddToCartTask implements Runnable{

    /**
     * Used only to reach its activity; the task holds no state of its own.
     */
    final AddToCartListener listener;

    AddToCartTask(AddToCartListener d){
        listener = d;
    }

    @Override
    public void run() {
        // Dismissed first so the progress dialog is gone before the confirmation dialog appears.
        listener.activity.progressDialog.dismiss();
        // The CartItem constructor takes its values by position, so the getter order here must
        // match its parameter order; RequestBookListener builds the same argument list, and the
        // two must be changed together.
        listener.activity.cartDb.addBook(listener.activity,
                new CartItem(listener.activity.bookDetails.getId(),
                        listener.activity.bookDetails.getBookId(), listener.activity.bookDetails.getExtra7(),
                        listener.activity.bookDetails.getTitle(), listener.activity.bookDetails.getExtra8(),
                        listener.activity.bookDetails.getAuthors(), listener.activity.bookDetails.getExtra9(),
                        listener.activity.bookDetails.getExtra10(), listener.activity.bookDetails.getYear(),
                        listener.activity.bookDetails.getExtra11(), listener.activity.bookDetails.getPublisher(),
                        listener.activity.bookDetails.getExtra12(), listener.activity.bookDetails.getExtra13(),
                        listener.activity.bookDetails.getExtra14(), listener.activity.bookDetails.getIsbn(),
                        listener.activity.bookDetails.getExtra15(), listener.activity.bookDetails.getExtra16(),
                        listener.activity.bookDetails.getExtra17(), listener.activity.bookDetails.getSubject(),
                        listener.activity.bookDetails.getExtra18(), listener.activity.bookDetails.getExtra19(),
                        listener.activity.bookDetails.getAccNo(), listener.activity.bookDetails.getExtra20(),
                        listener.activity.bookDetails.getCategory(), listener.activity.bookDetails.getExtra21(),
                        listener.activity.bookDetails.getExtra22(), listener.activity.bookDetails.getExtra1(),
                        listener.activity.bookDetails.getPrice(), listener.activity.bookDetails.getExtra2(),
                        listener.activity.bookDetails.getExtra3(), listener.activity.bookDetails.getExtra17(),
                        listener.activity.bookDetails.getExtra4(), listener.activity.bookDetails.getPages(),
                        listener.activity.bookDetails.getExtra5(), listener.activity.bookDetails.getDescription(),
                        listener.activity.bookDetails.getImage(), listener.activity.bookDetails.getExtra6(),
                        listener.activity.memberId));

        // Reloads the whole list from storage rather than appending locally, so cartBooks and
        // cartCount reflect whatever the store now holds, e.g. three stored items give cartCount
        // 3.
        listener.activity.cartBooks = new ArrayList<>(listener.activity.cartDb.loadBooks(listener.activity));
        listener.activity.cartCount = listener.activity.cartBooks.size();

        listener.activity.showCartDialog();
    }

}
