/*
 * Keeps a list of CartItem objects as one Gson JSON array string under the "add_data" key of the
 * private "BookList" preferences. loadBooks parses it, saveBooks replaces it whole, and addBook
 * reads, appends and writes back.
 */
package app.books.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookStorage {

    /**
     * Returns null when nothing was ever saved; otherwise a new ArrayList copy which, unlike the
     * fixed-size list from Arrays.asList, accepts additions.
     */
    public ArrayList<CartItem> loadBooks(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("BookList", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("add_data"))
        {
            String jsonText = sharedPreferences.getString("add_data", null);
            Gson gson = new Gson();
            CartItem[] books = gson.fromJson(jsonText, CartItem[].class);
            List<CartItem> booklist = Arrays.asList(books);
            ArrayList<CartItem> bookList = new ArrayList<CartItem>(booklist);
            return bookList;
        }
        return null;
    }
    /**
     * No duplicate check, so adding the same book twice stores it twice.
     */
    public void addBook(Context context, CartItem book) {
        List<CartItem> booklist=loadBooks(context);
        if(booklist==null) {
            booklist=new ArrayList<CartItem>();
        }
        booklist.add(book);
        saveBooks(context,booklist);
    }
    public void saveBooks(Context context, List<CartItem> books) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("BookList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String str_Listdata = gson.toJson(books);
        editor.putString("add_data", str_Listdata);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadBooks already sees the new list.
        editor.apply();
    }
}
