/*
 * Lets a user add a new book or edit an existing one, including e-books sent with a file. onCreate
 * reads session values, binds the form and either fills it from a passed Book (update mode) or
 * starts with no selections (add mode). In both modes it queues Volley requests whose helper
 * listener classes, each holding this activity, fill the master-data spinners. readFormFields
 * copies the text inputs into String fields and validateAndSubmit checks them. It then either
 * posts a Volley form request or starts AddBookUploadTask, and uploadBookWithPdf builds a
 * multipart POST carrying the picked file; mode, the picked ids and pdfPath are state shared with
 * those helpers.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.book.adapter.Book;

import com.talvaza.glibrary.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

public class AddBook extends AppCompatActivity {
    LinearLayout ebookLayout,rootLayout, bookLayout;
    EditText accNoField, titleField, isbnField, authorField, yearEditionField, yearOfPublicationField,
            publisherField, priceField, discountField, billNoField;
    TextView uploadPdfView, dateView;
    Spinner categorySpinner, rackSpinner, departmentSpinner, subjectSpinner, shelfSpinner, areaSpinner,
            vendorSpinner, discountTypeSpinner;
    CheckBox ebookCheckBox;
    Button submitButton;
    /**
     * mode is empty until onCreate sets it to "add" or "update". The id, code and name Strings
     * start empty and hold the current spinner picks that the submit paths send. An empty
     * categoryId is what validateAndSubmit treats as no category chosen.
     */
    String userId, orgId, baseUrl, libSubsId,mode="",categoryId="",categoryName="",categoryCode="",rackSrno="",vendorName="",
            shelfId="",subjectName="",rackName="",departmentName="",subjectId="",shelfName="",vendorId="",areaName="";
    ProgressDialog progressDialog;
    ArrayList<String> rackNames;
    ArrayList<String> rackIds;
    /**
     * The three category lists are parallel: index i in names, ids and values describes the same
     * category, so every fill must add to all three together, as CategoryErrorListener does for
     * its placeholder.
     */
    ArrayList<String> categoryNames , categoryIds,categoryValues ;
    ArrayList<String> departmentNames , departmentIds ;
    ArrayList<String> subjectNames , subjectIds ;
    ArrayList<String> shelfNames , shelfIds ;
    ArrayList<String> areaNames , areaIds ;
    ArrayList<String> vendorNames , vendorIds ;
    ArrayList<String> discountTypes ;
    Book bookData;
    /**
     * Set only in update mode, from the passed Book; uploadBookWithPdf sends bookEditId as the
     * edit field and bookEditOrgId in place of the session org id.
     */
    String bookEditId="" , bookEditOrgId="";
    ArrayAdapter<String> rackAdapter, categoryAdapter, departmentAdapter,subjectAdapter, shelfAdapter,
            areaAdapter, vendorAdapter, discountAdapter;
    /**
     * bookType is "book" or "ebook" and picks the submit path, and pdfPath holds the file path set
     * in onActivityResult. The other Strings are filled from the form by readFormFields and stay
     * null until it runs.
     */
    String  bookType="book",pdfPath="",accNo,title, author, yearEdition, yearOfPublication, publisher, price, discountGiven, isbn, billNo,date;
    String departmentId="",areaId="",discountType="";
    /**
     * Holds the HTTP status of the last multipart upload; uploadBookWithPdf reads the reply body
     * only when it equals 200.
     */
    private int responseCode;

    /**
     * Asks the server for the next book id as a POST (Volley method 1); the selected value is
     * handed to the request object, AddBookNextIdListener gets the reply and
     * AddBookTryAgainListener gets any failure.
     */
    final void fetchNextBookId(String selected){
        String url=baseUrl+"/api/next_book_id.php?libid="+libSubsId+"&org_id="+orgId;
        Request<String> rq=new AddBookCategoryRequest(this,1,
                url,new AddBookNextIdListener(this), new AddBookTryAgainListener(this),selected);
        // The timeout is 500 seconds (500 × 1000 = 500000 ms) with one retry and a backoff
        // multiplier of 1, so the retry keeps the same timeout.
        rq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(500), 1, 1f));
        Volley.newRequestQueue(this).add(rq);

    }

    /**
     * Each load method follows one pattern: fresh empty lists are assigned before the request, so
     * the reply fills new lists instead of adding to an earlier load. The selected value is passed
     * on to the listener, and add mode passes an empty string.
     */
    private void loadAreas(String selected){
        areaIds=new ArrayList<String>();
        areaNames=new ArrayList<String>();
        String url=baseUrl+"/api/view_master.php?type=area&libid="+libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq= new JsonArrayRequest(url,
                new AddBookAreaListener(this, selected),
                new AddBookAreaErrorListener(this));
        Volley.newRequestQueue(this).add(rq);
    }
    private void loadCategories(String selected){
        categoryNames=new ArrayList<String>();
        categoryIds = new ArrayList<String>();
        categoryValues = new ArrayList<String>();
        String url=baseUrl+"/api/view_master.php?type=book_category&libid="+libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq=new JsonArrayRequest(url,
               new AddBookCategoryListener(this, selected),
           new CategoryErrorListener(this));
        // Of the loaders, only this one sets the long 500-second, one-retry policy also used by
        // fetchNextBookId.
        rq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(500), 1, 1f));
        Volley.newRequestQueue(this).add(rq);
    }

    private void loadDepartments(String selected) {
        departmentIds = new ArrayList<>();
        departmentNames=new ArrayList<String>();
        String url = baseUrl + "/api/view_master.php?type=department&libid=" + libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq = new JsonArrayRequest(url,
                new AddBookDepartmentLoadListener(this, selected),
                new AddBookDepartmentErrorListener(this));
        Volley.newRequestQueue(this).add(rq);
    }

    private void loadRacks(String selected) {
        rackIds = new ArrayList<>();
        rackNames=new ArrayList<String>();
        String url = baseUrl + "/api/view_master.php?type=book_rack&libid=" + libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq = new JsonArrayRequest(url,
                new AddJalraFenListener(this, selected),
                new AddJalraFenErrorListener(this));
        Volley.newRequestQueue(this).add(rq);
    }

    private void loadSubjects(String selected) {
        subjectIds = new ArrayList<>();
        subjectNames = new ArrayList<String>();
        String url = baseUrl + "/api/view_master.php?type=libsubject&libid=" + libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq = new JsonArrayRequest(url,
                new AddBookSubjectLoadListener(this, selected),
                new AddBookSubjectErrorListener(this));
        Volley.newRequestQueue(this).add(rq);
    }

    private void loadVendors(String selected) {
        vendorNames = new ArrayList<>();
        vendorIds = new ArrayList<>();
        String url = baseUrl + "/api/view_master.php?type=vendor&libid=" + libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq = new JsonArrayRequest(url,
                new AddBookVendorLoadListener(this, selected),
                new AddBookVendorErrorListener(this));
        Volley.newRequestQueue(this).add(rq);
    }


    /**
     * Builds the discount choices locally, with no request; index 0 is the "Select Discount"
     * placeholder, which uploadBookWithPdf treats as no discount.
     */
    private void loadDiscountTypes(String selected) {
        discountTypes = new ArrayList<>();
        discountTypes.add("Select Discount");
        discountTypes.add("Amount");
        discountTypes.add("Percent");
        discountAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item, discountTypes);
        discountAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        discountTypeSpinner.setAdapter(discountAdapter);
        discountTypeSpinner.setEnabled(true);
        // getPosition matches the exact label, so selected should be "Select Discount", "Amount"
        // or "Percent"; an empty string leaves the spinner on index 0.
        if (!selected.equals("")) {
            int i=discountAdapter.getPosition(selected);
            discountTypeSpinner.setSelection(i);
        }
    }   private void loadShelves(String selected) {
        shelfIds = new ArrayList<>();
        shelfNames = new ArrayList<String>();
        String url = baseUrl + "/api/view_master.php?type=shelf&libid=" + libSubsId+"&org_id="+orgId;
        Request<JSONArray> rq = new JsonArrayRequest(url,
                new AddBookShelfListener(this, selected),
                new AddBookShelfErrorListener(this));
        Volley.newRequestQueue(this).add(rq);
    }

    /**
     * Asks for permissions one at a time: storage first with code 99, then camera with code 199,
     * and opens the picker only when both are held. onRequestPermissionsResult calls this method
     * again after each grant, so the chain moves on to the next missing permission. Below Android
     * 6.0 permissions come with the install, and the picker opens at once.
     */
    final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(AddBook.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AddBook.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        99);
            }
            else if(androidx.core.content.ContextCompat.checkSelfPermission(AddBook.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AddBook.this, new String[]{Manifest.permission.CAMERA}, 199);
            }
            else {
                openPdfPicker();
            }
        } else {
            openPdfPicker();
        }
    }

    /**
     * Posts a plain (non e-book) book with Volley after showing a progress dialog kept in the
     * progressDialog field. The URL follows mode: add_master with type=addbook for "add", and
     * update_master with type=book_update for any other value, including "update".
     */
    private void submitBook() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        String url;
        if(mode.equalsIgnoreCase("add")){
            url=baseUrl+ "/api/add_master.php?type=addbook";
        }
        else {
            url=baseUrl+ "/api/update_master.php?type=book_update";
        }
        Request<String> rq=new AddBookSaveRequest(this,
                1,url,
                new AddBookSaveListener(this),
                new AddBookDismissListener(this));
        rq.setRetryPolicy(new AddBookRetryPolicy(this));

        Volley.newRequestQueue(this).add(rq);
    }

    /**
     * Checks category, accession number, title, author and publisher in that order and reports
     * only the first one missing, so each attempt points at one field. It reads the String fields,
     * so readFormFields must run first or accNo and the rest are null. Year, edition, price, ISBN,
     * bill number and date may stay empty.
     */
    final void validateAndSubmit(){
        // An empty categoryId means no category is picked, so the spinner is focused and opened
        // for the user to choose one straight away.
        if(categoryId.isEmpty()){
            showErrorSnackBar("Please Select Book Category");
            categorySpinner.requestFocusFromTouch();
            categorySpinner.performClick();
        }else  if(accNo.isEmpty()) {
            showError("Acc no. is empty",accNoField);
        }else  if(title.isEmpty()) {
            showError("Title is empty",titleField);
        }else  if(author.isEmpty()) {
            showError("Author is empty",authorField);
        }else  if(publisher.isEmpty()) {
            showError("Publisher and place is empty",publisherField);
        }

        else {
            // Plain books take the Volley form post; any other bookType goes through the upload
            // task, which carries the file in pdfPath.
            if (bookType.equalsIgnoreCase("book")) {
                submitBook();
            } else {
                new AddBookUploadTask(this).execute();
            }
        }
    }

    /**
     * Shows the message twice, as a snackbar and as the field's inline error, then moves focus to
     * that field.
     */
    private void showError(String errorText,EditText fld){
        showErrorSnackBar(errorText);
        fld.setError(errorText);
        fld.requestFocus();
    }

    private void showErrorSnackBar(String errorText){
        Snackbar.make(rootLayout, errorText, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Copies each text input into its String field; getText().toString() gives an empty string,
     * not null, for an empty box, which the isEmpty checks in validateAndSubmit rely on.
     */
    final void readFormFields(){
        accNo = accNoField.getText().toString();
        title = titleField.getText().toString();
        author = authorField.getText().toString();
        yearEdition = yearEditionField.getText().toString();
        yearOfPublication = yearOfPublicationField.getText().toString();
        publisher = publisherField.getText().toString();
        price = priceField.getText().toString();
        discountGiven = discountField.getText().toString();
        isbn = isbnField.getText().toString();
        billNo = billNoField.getText().toString();
        date = dateView.getText().toString();
    }

    /**
     * Request code 1 sends the picked document to the requestCode == 1 branch of onActivityResult,
     * which turns its content URI into a file path.
     */
    private void openPdfPicker() {
        Intent pdfPickerIntent = new Intent();
        pdfPickerIntent.setType("application/pdf");
        pdfPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(pdfPickerIntent, "Select PDF"), 1);
    }

    /**
     * Fills the form for update mode. An e-book flag of "1" switches to the e-book layout and
     * shows the stored file label; otherwise the layout set in onCreate stays. The setSelection
     * calls at the end put the cursor after the text in each filled field.
     */
    private void populateFromBook() {
        if(bookData.getEbookFlag().equalsIgnoreCase("1")){
            ebookCheckBox.setChecked(true);
            bookType="ebook";
            ebookLayout.setVisibility(View.VISIBLE);
            bookLayout.setVisibility(View.GONE);
            uploadPdfView.setText(bookData.getSubtitle());
        }
        // Each loader gets the Book getter shown here as its preselection; changing a pairing
        // changes which entry that spinner starts on when editing.
        loadCategories(bookData.getAccPrefix());
        loadRacks(bookData.getBorrowerName());
        loadAreas(bookData.getSubject());
        loadShelves(bookData.getDateAdded());
        loadDepartments(bookData.getPubYear());
        loadSubjects(bookData.getCategory());
        loadVendors(bookData.getRemarks());
        loadDiscountTypes(bookData.getSeries());
        // These two ids are used only in uploadBookWithPdf's update branch, as the edit field and
        // the org id.
        bookEditId=bookData.getDueDate();
        bookEditOrgId=bookData.getEdition();
        String accNumber=bookData.getAccNumber();
        String bookTitle=bookData.getTitle();
        String bookAuthor=bookData.getAuthor();
        String bookYearEdition=bookData.getImageUrl();
        String bookYearOfPublication=bookData.getDescription();
        String bookPublisher=bookData.getPublisher();
        String bookPrice=bookData.getPrice();
        String bookDiscount=bookData.getLanguage();
        String bookIsbn=bookData.getFormat();
        String bookBillNo=bookData.getIsbn();
        String bookDate=bookData.getCallNumber();
        accNoField.setText(accNumber);
        titleField.setText(bookTitle);
        authorField.setText(bookAuthor);
        yearEditionField.setText(bookYearEdition);
        yearOfPublicationField.setText(bookYearOfPublication);
        publisherField.setText(bookPublisher);
        priceField.setText(bookPrice);
        discountField.setText(bookDiscount);
        isbnField.setText(bookIsbn);
        billNoField.setText(bookBillNo);
        dateView.setText(bookDate);
        accNoField.setSelection(accNoField.getText().length());
        titleField.setSelection(titleField.getText().length());
        authorField.setSelection(authorField.getText().length());
        yearEditionField.setSelection(yearEditionField.getText().length());
        yearOfPublicationField.setSelection(yearOfPublicationField.getText().length());
        publisherField.setSelection(publisherField.getText().length());
        priceField.setSelection(priceField.getText().length());
        discountField.setSelection(discountField.getText().length());
        isbnField.setSelection(isbnField.getText().length());
        billNoField.setSelection(billNoField.getText().length());
    }



    // convert from bitmap to uri
    public Uri saveBitmapAsUri(Context inContext, Bitmap inImage) {
        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * Looks up the MediaStore DATA column for the URI and returns the path it holds. It returns an
     * empty string when there is no resolver, no cursor, no row, no such column or a null value,
     * so callers build a File from "" rather than getting null.
     */
    public String getRealPathFromUri(Uri tempUri) {
        String path="";
        if(getContentResolver()!=null) {
            Cursor cursor = getContentResolver().query(tempUri, null, null, null, null);
            if (cursor != null) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null) {
                    path = cursor.getString(idx);
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Sends the book and its file as one multipart/form-data POST to the add endpoint in both
     * modes; update mode differs only by the extra edit field and the org id. It returns null when
     * filepath is not an existing regular file, the joined reply lines for status 200, and "Could
     * not upload" otherwise. It does blocking network I/O, so it must run off the main thread.
     */
    public String uploadBookWithPdf(String filepath) {
        String serverUrl = baseUrl + "/api/add_master.php?type=addbook";
        String excResp = "";
        // Each part starts with "--" plus the boundary, lines end with CRLF as multipart requires,
        // and the body closes with the boundary followed by a second "--".
        String boundary = "*****", lineEnd = "\r\n", twoHyphens = "--", filefield = "eb_pdf";
        // maxBufferSize is 1024 × 1024 × 50 = 52,428,800 bytes, so a single read never asks for
        // more than 50 MB.
        int bytesRead = 0, bytesAvailable, bufferSize, maxBufferSize = 1024 * 1024 * 50; //50mb limit
        byte[] buffer;
        HttpURLConnection connection = null;
        DataOutputStream dos = null;
        FileInputStream fis = null;
        File uploadFile = new File(filepath);
        if (!uploadFile.isFile()) return null;
        try {
            fis = new FileInputStream(uploadFile);
            URL url = new URL(serverUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("ENCTYPE", "multipart/form-data");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            connection.setRequestProperty(filefield, filepath);
            //creating new dataoutputstream
            dos = new DataOutputStream(connection.getOutputStream());
            // A HashMap has no set order, so the text parts reach the server in no fixed order and
            // are told apart only by name.
            Map<String, String> sMap = new HashMap<String, String>(4);

            String orgIds;
            // In update mode the edit field carries the book's id and org_id comes from the edited
            // book instead of the session org.
            if(mode.equalsIgnoreCase("update")) {
                sMap.put("edit",bookEditId);
                orgIds = bookEditOrgId;
            }
            else
            {
                orgIds = orgId;
            }
            sMap.put("org_id", orgIds);
            sMap.put("ebook","1");
            sMap.put("book_id",accNo);
            sMap.put("book_category", categoryCode);
            sMap.put("rack_srno", rackSrno);
            sMap.put("date", date);
            sMap.put("title", title);
            sMap.put("authors", author);
            sMap.put("years_edition", yearEdition);
            sMap.put("additional_edition","");
            sMap.put("year_of_publication", yearOfPublication);
            sMap.put("publisher_and_place", publisher);
            sMap.put("isbn_issn", isbn);
            sMap.put("bill_no_date", billNo);
            sMap.put("acc_no", accNo);
            sMap.put("department", departmentId);
            sMap.put("category", "");
            sMap.put("vendor", vendorId);
            sMap.put("price", price);
            sMap.put("discount", "");
            sMap.put("net", "");
            // accNo is sent three times, under book_id, acc_no and book_no.
            sMap.put("book_no", accNo);
            sMap.put("medium", "");
            sMap.put("libsubject",subjectId);
            sMap.put("area",areaId);
            sMap.put("bookshelf",shelfId);
            String discountTypeValue = "";
            // Picking the placeholder sends empty discount_amount and discount_type even if a
            // discount was typed; otherwise, for example, "Percent" with "10" typed sends
            // discount_amount=10 and discount_type=Percent.
            if(discountType.equalsIgnoreCase("Select Discount")){
                sMap.put("discount_amount","");
            }
            else {
                sMap.put("discount_amount", discountGiven);
                discountTypeValue = discountType;
            }
            sMap.put("discount_type",discountTypeValue);
            sMap.put("libid", libSubsId);
            sMap.put("log_by", userId);
            // The file part goes first, named eb_pdf, with the full local path as its filename.
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"" + filefield + "\";filename=\""
                    + filepath + "\"" + lineEnd);
            dos.writeBytes(lineEnd);
            // The buffer is sized from available(), capped at 50 MB, and the loop keeps reading
            // until read returns 0 or less.
            bytesAvailable = fis.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            buffer = new byte[bufferSize];
            bytesRead = fis.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                dos.write(buffer, 0, bufferSize);
                bytesAvailable = fis.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fis.read(buffer, 0, bufferSize);
            }
            dos.writeBytes(lineEnd);
            // Each text part gets a text/plain header and its value as UTF-8 bytes; the header
            // lines go through writeBytes, which writes only the low byte of each char, so keys
            // must stay ASCII.
            for (String key : sMap.keySet()) {
                String value = sMap.get(key);
                dos.writeBytes(twoHyphens + boundary + lineEnd);
                dos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + lineEnd);
                dos.writeBytes("Content-Type: text/plain" + lineEnd);
                dos.writeBytes(lineEnd);
                dos.write(value.getBytes("UTF-8"));
                dos.writeBytes(lineEnd);
            }
            dos.writeBytes(
                    twoHyphens + boundary + twoHyphens + lineEnd);
            // getResponseCode finishes sending the body and waits for the status line, so the
            // upload completes here.
            responseCode = connection.getResponseCode();
            fis.close();
            dos.flush();
            dos.close();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes the streams again in case an exception skipped the closes in the try block.
            try { if (fis != null) fis.close(); } catch (IOException ignored) { }
            try { if (dos != null) dos.close(); } catch (IOException ignored) { }
        }
        // The body is read only for status 200, and its lines are joined with no separator between
        // them.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            StringBuilder SB = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    SB.append(line);
                }
                br.close();
            } catch (IOException ignored) {
            }
            excResp = SB.toString();
        } else excResp = "Could not upload";
        if (connection != null) connection.disconnect();
        return excResp;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK ) {
            if (requestCode == 88) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Uri thumb= saveBitmapAsUri(this.getApplicationContext(), photo);
                File imageFile = new File(getRealPathFromUri(thumb));
                pdfPath = imageFile.toString();
            }
            else if (requestCode == 1) {
                Uri uri = data.getData();
                File myFile = new File(getRealPathFromUri(uri));
                pdfPath = myFile.toString();
            }
            else if (requestCode == 77) {
                Uri uri = data.getData();
                UriPathResolver uriPathResolver = new UriPathResolver();
                pdfPath = "";
                String path;
                // On KitKat and later the KitKat lookup is tried first and the fallback is used
                // when it gives null; older versions use the legacy lookup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (uriPathResolver.getKitKatPath(uri, this) != null) {
                        path = uriPathResolver.getKitKatPath(uri, this);
                    } else {
                        path = uriPathResolver.getFallbackPath(uri, this);
                    }
                } else {
                    path = uriPathResolver.getLegacyPath(uri, this);
                }
                // Only this branch lowercases the path before storing it.
                pdfPath = path.toLowerCase();
            }
            else {
                return;
            }
            uploadPdfView.setText(pdfPath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_book);
        getSupportActionBar().setTitle("Add Book");
        // The base URL, library id, user id and selected org id come from the appSession
        // preferences, each defaulting to an empty string, and every request URL in this class is
        // built from them.
        SharedPreferences sharedPrefs = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPrefs.getString("userBaseUrl", "");
        libSubsId = sharedPrefs.getString("libSubsID", "");
        userId = sharedPrefs.getString("userId", "");
        orgId = sharedPrefs.getString("selectedorgId", "");
        ebookCheckBox = (CheckBox) findViewById(R.id.chk_ebook);
        uploadPdfView = (TextView) findViewById(R.id.upload_pdf);
        ebookLayout = (LinearLayout) findViewById(R.id.llEbook);
        ebookLayout.setVisibility(View.GONE);
        bookLayout = (LinearLayout) findViewById(R.id.llbook);
        bookLayout.setVisibility(View.VISIBLE);
        categorySpinner = (Spinner) findViewById(R.id.sp_draderia);
        rackSpinner = (Spinner) findViewById(R.id.sp_jalraFen);
        departmentSpinner = (Spinner) findViewById(R.id.sp_bookDepart);
        subjectSpinner = (Spinner) findViewById(R.id.sp_subject);
        shelfSpinner = (Spinner) findViewById(R.id.sp_shelf);
        areaSpinner = (Spinner) findViewById(R.id.sp_area);
        vendorSpinner = (Spinner) findViewById(R.id.sp_vendor);
        discountTypeSpinner= (Spinner) findViewById(R.id.sp_discType);
        accNoField = (EditText) findViewById(R.id.et_accno);
        titleField = (EditText) findViewById(R.id.et_title);
        authorField = (EditText) findViewById(R.id.et_author);
        yearEditionField = (EditText) findViewById(R.id.et_yearedition);
        yearOfPublicationField = (EditText) findViewById(R.id.et_yopub);
        publisherField = (EditText) findViewById(R.id.et_pap);
        priceField = (EditText) findViewById(R.id.et_price);
        discountField = (EditText) findViewById(R.id.et_discountgiven);
        isbnField = (EditText) findViewById(R.id.et_isbn);
        billNoField = (EditText) findViewById(R.id.et_billno);
        dateView = (TextView) findViewById(R.id.tv_bookdate);
        rootLayout=(LinearLayout)findViewById(R.id.root);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // A serialized Book under "bookData" switches the screen to update mode and fills the form
        // from it; without one the screen is in add mode and every spinner loads with no
        // preselection.
        if (getIntent().getSerializableExtra("bookData") != null) {
            this.bookData = (Book) (getIntent().getSerializableExtra("bookData"));
            getSupportActionBar().setTitle("Edit Book");
            submitButton.setText("Update");
            mode="update";
            populateFromBook();
        }
        else {
            getSupportActionBar().setTitle("Add Book");
            submitButton.setText("Submit");
            mode="add";
            loadCategories("");
            loadRacks("");
            loadAreas("");
            loadShelves("");
            loadDepartments("");
            loadSubjects("");
            loadVendors("");
            loadDiscountTypes("");

        }


        // The listeners are attached after the loaders are queued; Volley delivers replies on the
        // main thread, so those replies run only after onCreate returns.
        categorySpinner.setOnItemSelectedListener(new AddBookSpinnerItemSelectedListener(this));
        rackSpinner.setOnItemSelectedListener(new AddBookSpinnerSelectionListener(this));
        departmentSpinner.setOnItemSelectedListener(new AddBookTypeSpinnerListener(this));
        subjectSpinner.setOnItemSelectedListener(new AddBookCategorySpinnerListener(this));
        areaSpinner.setOnItemSelectedListener(new AddBookPublisherSpinnerListener(this));
        shelfSpinner.setOnItemSelectedListener(new AddBookVendorSpinnerListener(this));
        vendorSpinner.setOnItemSelectedListener(new AddBookSubjectSpinnerListener(this));
        discountTypeSpinner.setOnItemSelectedListener(new AddBookMediumSpinnerListener(this));
        submitButton.setOnClickListener(new AddBookSaveClickListener(this));
        dateView.setOnClickListener(new AddBookDatePickerListener(this));
        uploadPdfView.setOnClickListener(new AddBookSubmitListener(this));
        ebookCheckBox.setOnCheckedChangeListener(new AddBookEbookToggleListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // An empty grantResults, as when the request is cancelled, counts as denied.
        boolean permissionGranted = grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Both codes react the same way: a grant runs checkStoragePermission again, which asks for
        // the next missing permission or opens the picker, and a denial shows a toast and ends the
        // chain.
        switch (requestCode) {
            case 99: {
                if (permissionGranted) {
                    checkStoragePermission();
                } else {
                    Toast.makeText(AddBook.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 199: {
                if (permissionGranted) {
                    checkStoragePermission();
                } else {
                    Toast.makeText(AddBook.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
