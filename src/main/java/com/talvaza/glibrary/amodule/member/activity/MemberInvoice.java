/*
 * Shows one membership invoice on screen and can turn the same data into an A4 PDF that is saved
 * to external storage and passed to a send intent. onCreate reads every invoice and company value
 * from the "mbill" preferences into String fields and rounds the money values to whole numbers.
 * The three bind methods then copy those fields into views, hiding optional lines that are empty
 * or zero. generatePdf later reads the same fields and builds nested iText tables whose optional
 * rows follow the same show/hide tests, then writes the file and starts the share.
 * TableBorderDrawer, driven by CellStyle objects, draws extra edge lines on chosen PDF cells. The
 * generate button is shown only when no userId is stored, and generatePdf relies on onCreate
 * having already filled the fields, the storage folder and logoUrl.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.talvaza.glibrary.R;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every String field below is filled once in onCreate and then read by the bind methods and by
 * generatePdf. So generatePdf depends on onCreate having run first, and nothing in this class
 * reloads the preferences later.
 */
public class MemberInvoice extends AppCompatActivity {
    /**
     * Looked up once in onCreate after setContentView. The bind methods then only change their
     * text and visibility.
     */
    ImageView logoView;
    TextView companyNameView;
    TextView companyAddress1View;
    TextView companyAddress2View;
    TextView companyAddress3View;
    TextView companyEmailView;
    TextView companyPhoneView;
    TextView companyGstView;
    TextView companyWebView;
    TextView invNoView;
    TextView nameView;
    TextView addressView;
    TextView emailView;
    TextView memberIdView;
    TextView invDateView;
    TextView saccodeView;
    TextView programView;
    TextView startDateView;
    TextView endDateView;
    TextView amountView;
    TextView memberCompView;
    TextView memberCompGstView;
    TextView enrollFeeView;
    TextView discountView;
    TextView taxableAmtView;
    TextView taxAmtView;
    TextView finalDebitView;
    TextView finalCreditView;
    TextView dueAmtView;
    /**
     * Both start GONE in onCreate. bindInvoiceFields makes them VISIBLE only when the member's
     * company name or company GST is non-empty.
     */
    LinearLayout memberCompLayout;
    LinearLayout memberCompGstLayout;

    /**
     * Optional billing rows. onCreate hides all four, and bindBillingFields shows each one only
     * when its value is neither "0" nor empty.
     */
    LinearLayout enrollFeeRow;
    LinearLayout discountRow;
    LinearLayout taxableRow;
    LinearLayout taxRow;
    TextView taxesView;
    LinearLayout rootLayout;

    /**
     * baseUrl comes from "appSession" and prefixes the logo URL. userId comes from
     * "userappSession", and a non-empty userId hides the generate button.
     */
    String baseUrl, userId;
    /**
     * Set by bindCompanyFields only when orgLogo is non-empty. generatePdf reads it under the same
     * orgLogo test, so it is assigned before each use.
     */
    String logoUrl;
    /**
     * Holds the logo fetched by generatePdf for the PDF. The on-screen logo is loaded separately
     * into logoView.
     */
    private Image  logoImage;

    /**
     * All start as "", and onCreate reassigns most of them from preferences whose default is also
     * "", so the equals("") and isEmpty() tests never meet null. After onCreate the rounded money
     * fields hold plain integer text such as "0" or "13".
     */
    String invoiceNo = "", memberName = "" ,memberAddress="",memberEmail="",invoiceDate="",memberId="", programName="",
            startDate="",expiryDate="",enrollmentFee="",discountAmount="",taxableAmount="",
            taxAmount="",finalDebitAmount="",finalCreditAmount="",dueAmount="",surcharge="",
            companyName="",companyGst="",orgName = "",orgLogo="",gstNo = "",address = "",address2 = "",city="",state="",companyEmail = "",companyPhone = "",
                    companyWebsite = "",taxId = "",amount ="",taxAmountText ="";

    /**
     * Points to the PDF written by generatePdf, named GLibrary_ plus invoiceNo plus .pdf inside
     * storageDir. Invoice "A7" gives GLibrary_A7.pdf, and an empty invoice number gives
     * GLibrary_.pdf. A second run for the same invoice writes over the same file, because
     * FileOutputStream truncates it.
     */
    private File pdfFile; // PDF file variable

    Button generateButton;
    /**
     * generatePdf dismisses this dialog on success and on each caught failure, so it must already
     * hold a dialog when generatePdf runs.
     */
    ProgressDialog progressDialog;

    /**
     * The storage request uses this code, and onRequestPermissionsResult checks for it.
     */
    public static int permissionRequestCode = 1;
    /**
     * Set to true when both storage permissions are already held or are granted in the callback.
     * It is only ever assigned true in this class.
     */
    boolean storagePermissionGranted;
    /**
     * Built in onCreate from the external storage root and the folder name in R.string.hdr_glib.
     * storagePath always ends in "/".
     */
    private File storageDir;
    private String storagePath;

    /**
     * One PdfPCell reference, reused for every cell that generatePdf builds. Each block assigns a
     * new PdfPCell before setting it up, so padding, borders and events from one cell do not carry
     * over to the next. Keep that pattern when adding cells.
     */
    private PdfPCell currentTable;

    /**
     * Asks for read and write storage together in one request with one callback. A
     * permission for which the system says a rationale should be shown is not requested here.
     */
    private void requestStoragePermissions() {
        // Both permissions are checked. Only when both are granted is the flag set without any
        // request.
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            storagePermissionGranted = true;
        } else {
            // Requesting the permission
            List<String> needed = new ArrayList<>();
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // When the system wants a rationale for both permissions, needed stays empty and no
            // request is made. No callback arrives then, and storagePermissionGranted stays false.
            if (!needed.isEmpty()) {
                // The request is asynchronous. The answer arrives later in
                // onRequestPermissionsResult with permissionRequestCode, so onCreate carries on
                // before the user has replied.
                ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), permissionRequestCode);
            }
        }
    }

    /**
     * Results for other request codes are ignored. The flag is only raised here, never lowered, so
     * a later denial leaves an earlier true value in place.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults means the request ended without an answer. Every entry of the
        // request must be granted.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            // grantResults lines up with the permissions that were asked for. [GRANTED, DENIED]
            // leaves allGranted false and the flag unchanged, while [GRANTED] for a one-permission
            // request raises it.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                storagePermissionGranted = true; // Permission granted
            }
        }
    }

     /**
      * Only request code 1234 is looked at. Any other result passes through with no action.
      */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         if (requestCode == 1234) {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                 Settings.canDrawOverlays(this);
             }
         }
     }

    /**
     * The order of steps matters. setContentView must come before the findViewById calls, and the
     * optional rows must be hidden before the bind methods can reveal them. The money fields must
     * be rounded before bindBillingFields shows them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_member_inv);
        // getSupportActionBar() returns null when the theme supplies no action bar, so this line
        // needs a theme that has one.
        getSupportActionBar().setTitle("Invoice");
        // Two separate preference files are read: "appSession" for the server base URL and
        // "userappSession" for the user id. Both default to "".
        SharedPreferences dns = getSharedPreferences("appSession", MODE_PRIVATE);

        baseUrl= dns.getString("userBaseUrl", "");

        SharedPreferences userPreference = getSharedPreferences("userappSession", MODE_PRIVATE);
        userId = userPreference.getString("userId", "");

        rootLayout = findViewById(R.id.root);
        logoView = findViewById(R.id.logo_img);
        companyNameView = findViewById(R.id.tw_companyName);
        companyAddress1View = findViewById(R.id.tw_companyAddress1);
        companyAddress2View = findViewById(R.id.tw_companyAddress2);
        companyAddress3View = findViewById(R.id.tw_companyAddress3);
        companyEmailView = findViewById(R.id.tw_companyEmail);
        companyPhoneView = findViewById(R.id.tw_companyPhone);
        companyGstView = findViewById(R.id.tw_companyGST);
        companyWebView = findViewById(R.id.tw_companyWeb);

        invNoView = findViewById(R.id.tw_invno);
        nameView = findViewById(R.id.tw_name);
        invDateView = findViewById(R.id.tw_invDate);
        addressView = findViewById(R.id.tw_address);
        saccodeView = findViewById(R.id.tw_saccode);
        emailView = findViewById(R.id.tw_email);
        programView = findViewById(R.id.tw_program);
        startDateView = findViewById(R.id.tw_sDate);
        endDateView = findViewById(R.id.tw_eDate);
        amountView = findViewById(R.id.tw_amt);
        memberCompView = findViewById(R.id.tw_membercomp);
        memberCompGstView = findViewById(R.id.tw_membercompGST);
        taxesView = findViewById(R.id.tv_taxes);

        memberCompLayout = findViewById(R.id.llmem_comp);
        memberCompGstLayout = findViewById(R.id.llmem_compGST);
        // Hidden here. bindInvoiceFields shows them again only for a non-empty company name or
        // GST.
        memberCompLayout.setVisibility(View.GONE);
        memberCompGstLayout.setVisibility(View.GONE);

        enrollFeeView = findViewById(R.id.tw_enrollFee);
        discountView = findViewById(R.id.tw_Discount);
        taxableAmtView = findViewById(R.id.tw_taxableAmt);
        taxAmtView = findViewById(R.id.tw_taxAmt);
        finalDebitView = findViewById(R.id.tw_finalAmtdebit);
        finalCreditView = findViewById(R.id.tw_finalAmtcredit);
        dueAmtView = findViewById(R.id.tw_dueAmt);
        memberIdView = findViewById(R.id.tw_memID);

        enrollFeeRow = findViewById(R.id.llenroll);
        discountRow = findViewById(R.id.lldisc);
        taxableRow = findViewById(R.id.lltaxableAmt);
        taxRow = findViewById(R.id.lltaxAmt);
        // Hidden by default, so that bindBillingFields only has to reveal the rows that have a
        // value.
        enrollFeeRow.setVisibility(View.GONE);
        discountRow.setVisibility(View.GONE);
        taxableRow.setVisibility(View.GONE);
        taxRow.setVisibility(View.GONE);
        generateButton = findViewById(R.id.btn_generate);
        generateButton.setVisibility(View.VISIBLE);
        // With an empty userId the button stays VISIBLE. Any stored userId hides it, so the PDF
        // can only be asked for from this screen when no user id is saved.
        if (!userId.equals("")){
            generateButton.setVisibility(View.GONE);
        }
        // Every "mbill" key is read with "" as the default, so a missing key behaves like an empty
        // value in the tests that follow.
        preferences = getSharedPreferences("mbill", MODE_PRIVATE);
        invoiceNo = preferences.getString("m_invoice_no", "");
        memberName = preferences.getString("m_member_name", "");
        memberAddress = preferences.getString("m_member_address", "");
        memberEmail = preferences.getString("m_gmail", "");
        companyName = preferences.getString("m_comp_name", "");
        companyGst = preferences.getString("m_comp_gst", "");
        orgName = preferences.getString("m_org_name", "");
        orgLogo = preferences.getString("m_org_logo", "");
        gstNo = preferences.getString("m_gst_no", "");
        address = preferences.getString("m_address", "");
        address2 = preferences.getString("m_address2", "");
        city = preferences.getString("m_city", "");
        state = preferences.getString("m_state", "");
        companyEmail = preferences.getString("m_email", "");
        companyPhone = preferences.getString("m_phone", "");
        companyWebsite = preferences.getString("m_website", "");
        taxId = preferences.getString("m_tax_id", "");
        invoiceDate = preferences.getString("m_date", "");
        memberId = preferences.getString("m_member_id", "");
        programName = preferences.getString("m_program_name", "");
        startDate = preferences.getString("m_start_date", "");
        expiryDate = preferences.getString("m_expiry_date", "");
        amount = preferences.getString("m_amount", "");
        // Normalizes the stored amount to a whole number. Empty becomes "0". A plain integer such
        // as "15" stays 15. Anything else gets 0.5 added, is rounded down with Math.floor and is
        // cast to int. So "12.5" becomes 13 and "12.4" becomes 12.9, then 12. "0.3" becomes "0",
        // which later hides its row. Non-numeric text makes parseDouble throw
        // NumberFormatException out of onCreate. Values above the int range cap at
        // Integer.MAX_VALUE.
        if (amount.equals("")){
            amount = "0";
        }else {

            // The 0 is always replaced by one of the two branches below.
            double d=0;
            // The pattern accepts an optional minus sign and either a lone 0 or digits without a
            // leading zero, so "-3" and "150" take this branch unchanged. "007", "1e2" and "4.0"
            // go to the rounding branch and come out as 7, 100 and 4.
            if (amount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(amount);
            }
            else
            {
                d=Double.parseDouble(amount);
                // Adding 0.5 and flooring rounds halves upward, also for negatives. -2.5 gives
                // -2.0 and then -2, while -2.6 gives -2.1 and then -3.
                d=Math.floor(d+0.5);
            }
            // d is already whole here, so the cast only changes the type. A stored "NaN" parses to
            // NaN, stays NaN through the rounding, and the cast turns it into 0.
            int num=(int)d;

            amount = String.valueOf(num);

        }
        surcharge = preferences.getString("m_surcharge", "");
        // Unlike the other money fields, the enrollment fee is not rounded. It is shown as stored,
        // and only exactly "0" or "" hide its row, so "0.0" or "12.75" would be displayed as they
        // are.
        enrollmentFee = preferences.getString("m_enrollment_fee", "");
        discountAmount = preferences.getString("m_discount_amount", "");
        // Same rounding as amount. "12.5" becomes "13", and an empty value becomes "0", which
        // hides the discount row.
        if (discountAmount.equals("")){
            discountAmount = "0";
        }else {
            double d=0;
            if (discountAmount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(discountAmount);
            }
            else
            {
                d=Double.parseDouble(discountAmount);
                d=Math.floor(d+0.5);
            }
            int num=(int)d;

            discountAmount = String.valueOf(num);
        }
        taxableAmount = preferences.getString("m_taxable_amount", "");
        // Same rounding. "99.99" becomes 100.49, which is floored to 100.
        if (taxableAmount.equals("")){
            taxableAmount = "0";
        }else {
            double d=0;
            if (taxableAmount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(taxableAmount);
            }
            else
            {
                d=Double.parseDouble(taxableAmount);
                d=Math.floor(d+0.5);
            }
            int num=(int)d;

            taxableAmount = String.valueOf(num);
        }
        taxAmount = preferences.getString("m_tax_amount", "");
        // Same rounding. "0.49" becomes 0.99, which is floored to 0, so the text turns into "0"
        // and the tax row is hidden both on screen and in the PDF.
        if (taxAmount.equals("")){
            taxAmount = "0";
        }else {
            double d=0;
            if (taxAmount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(taxAmount);
            }
            else
            {
                d=Double.parseDouble(taxAmount);
                d=Math.floor(d+0.5);
            }
            int num=(int)d;

            taxAmount = String.valueOf(num);
        }
        finalDebitAmount = preferences.getString("m_final_amount_debit", "");
        // Same rounding. "-0.5" becomes 0.0 and ends as "0". The final amount is still shown,
        // since it has no show/hide test.
        if (finalDebitAmount.equals("")){
            finalDebitAmount = "0";
        }else {
            double d=0;
            if (finalDebitAmount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(finalDebitAmount);
            }
            else
            {
                d=Double.parseDouble(finalDebitAmount);
                d=Math.floor(d+0.5);
            }
            int num=(int)d;

            finalDebitAmount = String.valueOf(num);
        }
        finalCreditAmount = preferences.getString("m_final_amount_credit", "");
        // Same rounding. "250.5" becomes 251.0 and ends as "251".
        if (finalCreditAmount.equals("")){
            finalCreditAmount = "0";
        }else {
            double d=0;
            if (finalCreditAmount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(finalCreditAmount);
            }
            else
            {
                d=Double.parseDouble(finalCreditAmount);
                d=Math.floor(d+0.5);
            }
            int num=(int)d;

            finalCreditAmount = String.valueOf(num);
        }
        dueAmount = preferences.getString("m_due_amount", "");
        // Same rounding. The due amount is always shown, on screen and in the PDF, even when it is
        // "0".
        if (dueAmount.equals("")){
            dueAmount = "0";
        }else {
            double d=0;
            if (dueAmount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(dueAmount);
            }
            else
            {
                d=Double.parseDouble(dueAmount);
                d=Math.floor(d+0.5);
            }
            int num=(int)d;

            dueAmount = String.valueOf(num);
        }

       // Request Storage Permissions
        requestStoragePermissions();

        // Bind the  Company
        bindCompanyFields();

        // Bind the Invoice Fields
        bindInvoiceFields();

        // Bind the Billing Fields
        bindBillingFields();


        // The folder name comes from R.string.hdr_glib. The folder is made here, before the
        // listener is attached, and generatePdf makes it again if it is still missing.
        storagePath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.hdr_glib) + "/";
        // With an external root R and a folder name F from hdr_glib, the path is R/F/, and
        // storageDir points at that folder.
        storageDir = new File(storagePath);
        if (!storageDir.exists()) {
            // mkdirs() reports failure only through its return value, which is not checked here.
            // generatePdf repeats the existence check before writing.
            storageDir.mkdirs();
        }

        // PDF Button Click Listener
        generateButton.setOnClickListener(new PdfButtonClickListener(this));
    }

    /**
     * An iText cell event. After a cell is laid out, cellLayout draws extra lines along chosen
     * edges of that cell. Each constructor argument is a CellStyle for one edge, and null means
     * that edge is not drawn. generatePdf passes FontSizeStyle(10) for the top and bottom edges
     * only.
     */
    private class TableBorderDrawer implements PdfPCellEvent {

        protected CellStyle rightStyle;
        protected CellStyle leftStyle;
        protected CellStyle topStyle;
        protected CellStyle bottomStyle;

        public TableBorderDrawer(CellStyle rightStyle, CellStyle leftStyle, CellStyle topStyle, CellStyle bottomStyle) {
            this.rightStyle = rightStyle;
            this.leftStyle = leftStyle;
            this.topStyle = topStyle;
            this.bottomStyle = bottomStyle;
        }

        /**
         * Draws on cells[2], iText's line canvas (PdfPTable.LINECANVAS). It is written after the
         * background canvas, so the lines stay visible over a cell background such as the
         * due-amount colour. position is the cell's rectangle on the page.
         */
        @Override
        public void cellLayout(PdfPCell table, Rectangle position, PdfContentByte[] cells) {
            PdfContentByte canvas = cells[2];
            BaseColor clrbc = WebColors.getRGBColor("#e0e0e0");
            if (topStyle != null) {
                // Each side is bracketed by its own saveState() and restoreState() pair, so one side's style does not
                // carry into the next.
                canvas.saveState();
                canvas.setColorStroke(clrbc);
                canvas.setColorFill(clrbc);
                topStyle.applyStyle(canvas);
                // The top edge runs from the top-right to the top-left corner. With
                // FontSizeStyle(10) the stroke is 10 points wide and centred on that edge, so half
                // of it falls outside the cell.
                canvas.moveTo(position.getRight(), position.getTop());
                canvas.lineTo(position.getLeft(), position.getTop());
                canvas.stroke();
                canvas.restoreState();
            }
            if (bottomStyle != null) {
                canvas.saveState();
                canvas.setColorStroke(clrbc);
                canvas.setColorFill(clrbc);
                bottomStyle.applyStyle(canvas);
                // Same as the top edge, drawn along position.getBottom() instead.
                canvas.moveTo(position.getRight(), position.getBottom());
                canvas.lineTo(position.getLeft(), position.getBottom());
                canvas.stroke();
                canvas.restoreState();
            }
            if (leftStyle != null) {
                canvas.saveState();
                canvas.setColorStroke(clrbc);
                canvas.setColorFill(clrbc);
                leftStyle.applyStyle(canvas);
                canvas.moveTo(position.getRight(), position.getTop());
                canvas.lineTo(position.getRight(), position.getBottom());
                canvas.stroke();
                canvas.restoreState();
            }
            if (rightStyle != null) {
                canvas.saveState();
                rightStyle.applyStyle(canvas);
                canvas.setColorStroke(clrbc);
                canvas.setColorFill(clrbc);
                canvas.moveTo(position.getLeft(), position.getTop());
                canvas.lineTo(position.getLeft(), position.getBottom());
                canvas.stroke();
                canvas.restoreState();
            }
        }
    }


    /**
     * A single hook that sets line properties on the canvas just before TableBorderDrawer strokes
     * an edge. It runs inside the drawer's saveState()/restoreState() pair, so its effect ends
     * with that edge.
     */
    interface CellStyle {
        void applyStyle(PdfContentByte cellCanvas);
    }

    class BorderStyle implements CellStyle {

        /**
         * Round caps give each dash end a half-circle, which changes how the dash pattern set next
         * looks. Both settings last only until the drawer's restoreState().
         */
        @Override
        public void applyStyle(PdfContentByte cellAndBorder) {
            cellAndBorder.setLineCap(PdfContentByte.LINE_CAP_ROUND);
            cellAndBorder.setLineDash(0f, 4f, 2f);
        }
    }

    /**
     * Passes its int on to setLineWidth() as a float.
     */
    class FontSizeStyle implements CellStyle {
        /**
         * Line width in PDF units (points). generatePdf uses 10.
         */
        int size;

        public FontSizeStyle(int size) {
            this.size = size;
        }

        @Override
        public void applyStyle(PdfContentByte cellAndBorder) {
            cellAndBorder.setLineWidth((float) size);
        }
    }

    /**
     * Sets a dash pattern only. Colour and width stay as the drawer or other styles set them.
     */
    class PaddingStyle implements CellStyle {
        @Override
        public void applyStyle(PdfContentByte cellAndBorder) {
            cellAndBorder.setLineDash(3f, 3f);
        }
    }



    /**
     * Copies the company fields into the header views. The address line is always shown, even as a
     * bare "Address: ", while address2, city, email, phone, GST and website each hide their view
     * when empty. The city line also carries state, so city "A" with state "B" shows "A B", and an
     * empty city hides the line even when state has a value.
     */
    private void bindCompanyFields() {
        companyNameView.setText(orgName);
        companyAddress1View.setText("Address: " + address);

       if (!address2.equals("")) {
            companyAddress2View.setText(address2);
        } else {
            companyAddress2View.setVisibility(View.GONE);
        }

        if (!city.equals("")) {
            companyAddress3View.setText(city +" "+state);
        } else {
            companyAddress3View.setVisibility(View.GONE);
        }

        if (!companyEmail.equals("")) {
            companyEmailView.setText("Email: " + companyEmail);
        } else {
            companyEmailView.setVisibility(View.GONE);
        }

        if (!companyPhone.equals("")) {
            companyPhoneView.setText("Phone: " + companyPhone);
        } else {
            companyPhoneView.setVisibility(View.GONE);
        }

        if (!gstNo.equals("")) {
            companyGstView.setText("GST: " + gstNo);
        } else {
            companyGstView.setVisibility(View.GONE);
        }

        if (!companyWebsite.equals("")) {
            companyWebView.setText("Website: " + companyWebsite);
        } else {
            companyWebView.setVisibility(View.GONE);
        }

        if (!orgLogo.equals("")) {
            // With baseUrl B and orgLogo L this gives B/upload/logo/L. generatePdf fetches the
            // same URL again for the PDF.
            logoUrl = baseUrl + "/upload/logo/" + orgLogo;

            RequestCreator logoRequest = Picasso.get().load(logoUrl);
            // Skipping both the memory and the network cache makes each visit fetch the logo
            // afresh, so a logo replaced under the same name shows at once.
            logoRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
            logoRequest.networkPolicy(NetworkPolicy.NO_CACHE);
            // The placeholder drawable is shown in logoView until the request finishes.
            logoRequest.placeholder(R.drawable.progress_animation);
            logoRequest.into(logoView, new ImageLoadCallback(this) );

        } else {
            // Set default image if logoUrl is empty
            logoView.setImageResource(R.drawable.naimage);
            logoView.setVisibility(View.GONE);
        }
    }
/**
 * The member's company and GST rows rely on onCreate having hidden them, because this method only
 * ever makes them visible.
 */
private void bindInvoiceFields(){
    invNoView.setText(invoiceNo);
    if (!companyName.equals("")) {
        memberCompLayout.setVisibility(View.VISIBLE);
        memberCompView.setText(companyName);
    }
    if (!companyGst.equals("")) {
        memberCompGstLayout.setVisibility(View.VISIBLE);
        memberCompGstView.setText(companyGst);
    }
    // Name, address, email and member id are set even when empty. They leave blank values on
    // screen rather than hiding their views.
    nameView.setText(memberName);
    addressView.setText(memberAddress);
    emailView.setText(memberEmail);
    memberIdView.setText(memberId);

}
    /**
     * Dates and the program name are shown as stored. The money values were rounded in onCreate,
     * except enrollmentFee. The due, paid and final amounts are always shown, even as "0", while
     * the four optional rows appear only with a value.
     */
    private void bindBillingFields(){
    invDateView.setText(invoiceDate);
    programView.setText(programName);
    startDateView.setText(startDate);
    endDateView.setText(expiryDate);
    amountView.setText(amount);

    // The two nested tests together mean "neither "0" nor empty". For the rounded fields an empty
    // value was already turned into "0", so only the first test can hide them. For the unrounded
    // enrollment fee both tests matter.
    if (!enrollmentFee.equals("0")) {
        if (!enrollmentFee.equals("")) {
            enrollFeeRow.setVisibility(View.VISIBLE);
            enrollFeeView.setText(enrollmentFee);
        }
    }
    if (!discountAmount.equals("0")) {
        if (!discountAmount.equals("")) {
            discountRow.setVisibility(View.VISIBLE);
            discountView.setText(discountAmount);
        }
    }
    if (!taxableAmount.equals("0")) {
        if (!taxableAmount.equals("")) {
            taxableRow.setVisibility(View.VISIBLE);
            taxableAmtView.setText(taxableAmount);
        }

    }
    if (!taxAmount.equals("0")) {
        if (!taxAmount.equals("")) {
            taxRow.setVisibility(View.VISIBLE);
            taxAmtView.setText(taxAmount);
        }
    }
        dueAmtView.setText(dueAmount);
        finalCreditView.setText(finalCreditAmount);
        finalDebitView.setText(finalDebitAmount);

    }

    /**
     * Builds the PDF from the fields that onCreate filled: an A4 document with 10-point margins
     * holding one five-column table, whose first row nests the two-column header table. It then
     * writes the file, shows a toast and starts a share. The progress dialog is dismissed on
     * success and on each caught failure.
     */
    public void generatePdf() throws FileNotFoundException, DocumentException {
        Rectangle currentPageSize = PageSize.A4;

        WebColors.getRGBColor("#e0e0e0");
        // Background colour for the two due-amount cells.
        BaseColor color2 = WebColors.getRGBColor("#00ffff");
        Document document = new Document(currentPageSize, 10f, 10f, 10f, 10f);

        try {
            // Loaded from the app's assets with embedding on (true), so the PDF carries its own
            // font. The font is loaded before the file is created, so a font failure ends in the
            // outer catch with no file written.
            BaseFont OpenSansRegular = BaseFont.createFont("assets/fonts/arimoregular.ttf", "UTF-8", true);
            // Repeats onCreate's folder check, in case the folder was not made then or has been
            // removed since.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            pdfFile = new File(storageDir, "GLibrary_" + invoiceNo + ".pdf");
            // Opening the FileOutputStream creates the file or truncates an existing one. If the
            // folder is missing or not writable it throws FileNotFoundException, which the outer
            // catch handles before the document is opened.
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            // The document must be opened before anything is added. Content goes to pdfFile
            // through the writer attached above.
            document.open();


            // Header table with two equal columns. Cells without a colspan fill one column each,
            // so they pair up left and right, while colspan 2 cells take a full row.
            PdfPTable outerTable = new PdfPTable(2);
            outerTable.setWidthPercentage(100f);
            outerTable.setWidths(new float[]{50f, 50f}); // Two columns for the outer table
            outerTable.setSpacingBefore(0f);
            outerTable.setSpacingAfter(0f);

            // An empty, borderless full-width cell, which starts the header table with a blank
            // row.
            currentTable = new PdfPCell();
            currentTable.setColspan(2);
            currentTable.setBorder(Rectangle.NO_BORDER);
            // Each addCell on outerTable fills the next free column, so the order of the addCell
            // calls below decides which block lands on the left or the right.
            outerTable.addCell(currentTable); // Add the current table to the outerTable

            // Errors from here on still close the document
            try {
                // Title is 24 pt bold, body text 12 pt, headings 13 pt bold dark grey, totals 12
                // pt bold, and the closing note 10 pt.
                Font fonttitle = new Font(OpenSansRegular, 24f, Font.BOLD, BaseColor.BLACK);
                Font fontsub = new Font(OpenSansRegular, 12f, Font.NORMAL, BaseColor.BLACK);
                Font headingFont = new Font(OpenSansRegular, 13f, Font.BOLD, BaseColor.DARK_GRAY);
                Font boldFont = new Font(OpenSansRegular, 12f, Font.BOLD, BaseColor.BLACK);
                Font noteFont = new Font(OpenSansRegular, 10f, Font.NORMAL, BaseColor.BLACK);


                // Logo Cell inside a block
                if (!orgLogo.equals("")) {
                    // Runs only when orgLogo is non-empty, the same test under which
                    // bindCompanyFields set logoUrl, so logoUrl is not null here.
                    currentTable = new PdfPCell();
                    currentTable.setColspan(2);
                    currentTable.setBorder(Rectangle.NO_BORDER);
                    String Url = logoUrl;
                    // Fetches the logo over the network while the PDF is being built. A bad URL or
                    // a failed fetch throws past the DocumentException catch. The document is still closed,
                    // but only an error toast follows, and no share.
                    logoImage = Image.getInstance(new URL(Url));
                    // scaleToFit keeps the image's proportions inside a 200 by 100 box. A 400 by
                    // 100 image becomes 200 by 50, and a 100 by 300 image becomes about 33 by 100.
                    logoImage.scaleToFit(200f, 100f);
                    logoImage.setAlignment(Image.MIDDLE);
                    currentTable.addElement((Element) logoImage); // Add logo image to the current table
                    currentTable.setHorizontalAlignment(Element.ALIGN_CENTER);
                    currentTable.setPaddingBottom(5f);
                    currentTable.setPaddingTop(5f);
                    // The logo cell spans both columns, so it takes its own centred row, and the
                    // heading cells that follow start a fresh row.
                    outerTable.addCell(currentTable); // Add the current table to the outerTable
                }

                FontSizeStyle size10Style = new FontSizeStyle(10);
                BorderStyle borderStyle = new BorderStyle();
                PaddingStyle paddingStyle = new PaddingStyle();

                // Invoice Header Cell inside a block
                currentTable = new PdfPCell();
                // Left half of the invoice heading row. The heading text is right-aligned towards
                // the middle, and TableBorderDrawer draws a 10-point line on its top and bottom
                // edges.
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, size10Style, size10Style));

                // The R.string.hdr_invc text is upper-cased and followed by " : ", so the number
                // in the next cell reads as its value.
                String invoiceHeader = getString(R.string.hdr_invc).toUpperCase() + " : ";
                Paragraph contenth = new Paragraph(invoiceHeader, fonttitle);
                contenth.setAlignment(Element.ALIGN_RIGHT);
                currentTable.addElement((Element) contenth); // Add header chunk to the current table
                currentTable.setPaddingBottom(15f);
                outerTable.addCell(currentTable); // Add the current table to the outerTable

                // Invoice Number Cell inside a block
                currentTable = new PdfPCell();
                // Right half of the same row. It holds the invoice number, left-aligned so it sits
                // beside the heading, with the same top and bottom lines.
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, size10Style, size10Style));

                Paragraph c2 = new Paragraph(invoiceNo, fonttitle);
                c2.setAlignment(Element.ALIGN_LEFT);
                currentTable.addElement((Element) c2); // Add number chunk to the current table
                currentTable.setPaddingBottom(15f);
                outerTable.addCell(currentTable); // Add the current table to the outerTable

                // Table for Company Info
                currentTable = new PdfPCell();
                // Left column of the next header row: the member block. Each line is added only
                // when its value is non-empty, so the block shrinks when data is missing. Leading
                // is fixed at 20 points rather than scaled by font size.
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setPaddingBottom(10f);
                currentTable.setPaddingTop(10f);
                if (!companyName.isEmpty()) {
                    String comp = "Company : " + companyName;
                    Paragraph companyNameContent = new Paragraph(comp, fontsub);
                    companyNameContent.setAlignment(Element.ALIGN_LEFT);
                    companyNameContent.setLeading(20f, 0f);
                    currentTable.addElement((Element) companyNameContent); // Add the company name chunk to the current table
                }

                if (!companyGst.isEmpty()) {
                    String gstInfo = "GST No : " + companyGst;
                    Paragraph gstContent = new Paragraph(gstInfo, fontsub);
                    gstContent.setAlignment(Element.ALIGN_LEFT);
                    gstContent.setLeading(20f, 0f);
                    currentTable.addElement((Element) gstContent); // Add the GST content chunk to the current table
                }
                if (!memberName.isEmpty()) {
                    String name = "Name : " + memberName;
                    Paragraph memberNameContent = new Paragraph(name, fontsub);
                    memberNameContent.setAlignment(Element.ALIGN_LEFT);
                    memberNameContent.setLeading(20f, 0f);
                    currentTable.addElement((Element) memberNameContent); // Add the member name chunk to the current table
                }
                if (!memberAddress.isEmpty()) {
                    String address = "Address : " + memberAddress;
                    Paragraph memberAddressContent = new Paragraph(address, fontsub);
                    memberAddressContent.setAlignment(Element.ALIGN_LEFT);
                    memberAddressContent.setLeading(20f, 0f);
                    currentTable.addElement((Element) memberAddressContent); // Add the member address chunk to the current table
                }
                if (!memberEmail.isEmpty()) {
                    String email = "Email :" + memberEmail;
                    Paragraph Email_id = new Paragraph(email, fontsub);
                    Email_id.setAlignment(Element.ALIGN_LEFT);
                    Email_id.setLeading(20f, 0f);
                    currentTable.addElement((Element) Email_id); // Add the member email chunk to the current table
                }
                if (!memberId.isEmpty()) {
                    String memberId2 = "Member Id : " + memberId;
                    Paragraph Email_id = new Paragraph(memberId2, fontsub);
                    Email_id.setAlignment(Element.ALIGN_LEFT);
                    Email_id.setLeading(20f, 0f);
                    currentTable.addElement((Element) Email_id); // Add the member id chunk to the current table

                }
                // Fills the left column. The organisation block added next fills the right column
                // of the same row.
                outerTable.addCell(currentTable); // Add the company info table to the outerTable

                // Company Info Cell inside a block
                currentTable = new PdfPCell();
                // Right column of that row: the organisation block, right-aligned. orgName and the
                // Address line are always added, even when empty, as on screen. GST, the second
                // address line, city with state, email, phone and website appear only when set.
                currentTable.setBorder(Rectangle.NO_BORDER);
                Paragraph comn = new Paragraph(orgName, fontsub);
                comn.setAlignment(Element.ALIGN_RIGHT);
                comn.setLeading(20f, 0f);
                currentTable.setPaddingBottom(10f);
                currentTable.addElement((Element) comn); // Add company name chunk to the current table
                if (!gstNo.equals("")){
                    String Company_gst = "GST: " + gstNo;
                    Paragraph gst = new Paragraph(Company_gst, fontsub);
                    gst.setAlignment(Element.ALIGN_RIGHT);
                    gst.setLeading(20f, 0f);
                    currentTable.addElement((Element) gst);
                }
                String c_address = "Address: " + address;
                Paragraph  address3 = new Paragraph(c_address, fontsub);
                address3.setAlignment(Element.ALIGN_RIGHT);
                address3.setLeading(20f, 0f);
                currentTable.addElement((Element) address3);
                if (!address2.equals("")){
                    Paragraph address4 = new Paragraph(address2, fontsub);
                    address4.setAlignment(Element.ALIGN_RIGHT);
                    address4.setLeading(20f, 0f);
                    currentTable.addElement((Element) address4);
                }
                if (!city.equals("")){
                    // City and state are joined with a space, and the line depends on city alone,
                    // as on screen.
                    String c_city = city +" "+state;
                    Paragraph address5 = new Paragraph(c_city, fontsub);
                    address5.setAlignment(Element.ALIGN_RIGHT);
                    address5.setLeading(20f, 0f);
                    currentTable.addElement((Element) address5);
                }
                if (!companyEmail.equals("")){
                    String email = "Email: " + companyEmail;
                    Paragraph compEmail = new Paragraph(email, fontsub);
                    compEmail.setAlignment(Element.ALIGN_RIGHT);
                    compEmail.setLeading(20f, 0f);
                    currentTable.addElement((Element) compEmail);
                }
                if (!companyPhone.equals("")){
                    String phone = "Phone: " + companyPhone;
                    Paragraph compPhone = new Paragraph(phone, fontsub);
                    compPhone.setAlignment(Element.ALIGN_RIGHT);
                    compPhone.setLeading(20f, 0f);
                    currentTable.addElement((Element) compPhone);
                }
                if (!companyWebsite.equals("")){
                    String website = "Website: " + companyWebsite;
                    Paragraph website1 = new Paragraph(website, fontsub);
                    website1.setAlignment(Element.ALIGN_RIGHT);
                    website1.setLeading(20f, 0f);
                    currentTable.addElement((Element) website1);
                }
                currentTable.setPaddingBottom(10f);
                outerTable.addCell(currentTable); // Add the company info table to the outerTable

                // A one-column wrapper whose single borderless cell holds the whole header table.
                // The wrapper is placed in turn into the first row of finalTable.
                PdfPTable table = new PdfPTable(1);
                table.setWidthPercentage(100f);
                table.setSpacingBefore(0f);
                table.setSpacingAfter(0f);

                currentTable = new PdfPCell();
                currentTable.setColspan(1);
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.addElement(outerTable); // Add the outerTable to this block
                table.addCell(currentTable); // Add this block to the new table

                // The five 20f widths match the 5 given to PdfPTable(5). Every cell added below gets setColspan()
                // values that add up to 5 per row, and that sum should be kept when editing a row.
                PdfPTable finalTable = new PdfPTable(5);
                finalTable.setWidths(new float[]{20f, 20f, 20f, 20f, 20f});
                finalTable.setSpacingBefore(0f);
                finalTable.setSpacingAfter(0f);

                currentTable = new PdfPCell();
                currentTable.setColspan(5);
                currentTable.setBorder(Rectangle.NO_BORDER);
                // The whole outerTable block becomes the first, setColspan(5) entry of finalTable.
                currentTable.addElement(table); // Add the single-column table to this block
                finalTable.addCell(currentTable); // Add this block to the new table

                // Heading row: five single-column cells, each with a 10-point line on its bottom
                // edge only, because the third TableBorderDrawer argument (top) is null.
                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                String invosc = "INVOICE DATE";
                Paragraph invoicsechunk = new Paragraph(invosc, headingFont);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, null, size10Style));
                invoicsechunk.setLeading(30f, 0f);
                invoicsechunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) invoicsechunk);
                currentTable.setPaddingBottom(10f);
                currentTable.setPaddingLeft(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, null, size10Style));
                String prgm = "PROGRAM";
                Paragraph programchunk = new Paragraph(prgm, headingFont);
                programchunk.setAlignment(Element.ALIGN_CENTER);
                programchunk.setLeading(30f, 0f);
                currentTable.addElement((Element) programchunk);
                currentTable.setPaddingBottom(10f);
                currentTable.setPaddingLeft(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, null, size10Style));
                String startdate = "START DATE";
                Paragraph startdatechunk = new Paragraph(startdate, headingFont);
                startdatechunk.setLeading(30f, 0f);
                startdatechunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) startdatechunk);
                currentTable.setPaddingBottom(10f);
                currentTable.setPaddingLeft(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, null, size10Style));
                String enddate = "EXPIRY DATE";
                Paragraph enddatechunk = new Paragraph(enddate, headingFont);
                enddatechunk.setLeading(30f, 0f);
                enddatechunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) enddatechunk);
                currentTable.setPaddingBottom(10f);
                currentTable.setPaddingLeft(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                String amil = "AMOUNT";
                Paragraph amildatechunk = new Paragraph(amil, headingFont);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, null, size10Style));
                amildatechunk.setLeading(30f, 0f);
                amildatechunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) amildatechunk);
                currentTable.setPaddingBottom(10f);
                currentTable.setPaddingLeft(5f);
                finalTable.addCell(currentTable);

                /************************************** Data of column *******************************************/
                currentTable = new PdfPCell();
                // Value row: five borderless cells in the same order as the headings above, so
                // each value sits under its own heading.
                currentTable.setBorder(Rectangle.NO_BORDER);
                Paragraph datesschunk = new Paragraph(invoiceDate, fontsub);
                datesschunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) datesschunk);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                Paragraph prgmschunk = new Paragraph(programName, fontsub);
                prgmschunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) prgmschunk);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                Paragraph strdatchunk = new Paragraph(startDate, fontsub);
                strdatchunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) strdatchunk);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                Paragraph enddtchunk = new Paragraph(expiryDate, fontsub);
                enddtchunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) enddtchunk);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                // The amount is the rounded value from onCreate, with a fixed 14-point leading.
                Paragraph amlichunk = new Paragraph(amount, fontsub);
                amlichunk.setLeading(14f, 0f);
                amlichunk.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) amlichunk);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                // Each optional row adds setColspan(3), setColspan(1) and setColspan(1), which is 3 + 1 + 1 = 5. The
                // show/hide tests match bindBillingFields, so the PDF lists the same rows as the
                // screen.
                if (!enrollmentFee.equals("0")) {
                    if (!enrollmentFee.equals("")) {
                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(3);
                        Paragraph bchunk = new Paragraph("", fontsub);
                        bchunk.setAlignment(Element.ALIGN_RIGHT);
                        currentTable.addElement((Element) bchunk);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        String captionenrol = "Enrollment Fee : ";
                        Paragraph captable2 = new Paragraph(captionenrol, fontsub);
                        captable2.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) captable2);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        Paragraph ap1 = new Paragraph(enrollmentFee, fontsub);
                        ap1.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) ap1);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);
                    }
                }
                if (!discountAmount.equals("0")) {
                    if (!discountAmount.equals("")) {
                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(3);
                        Paragraph bchunk = new Paragraph("", fontsub);
                        bchunk.setAlignment(Element.ALIGN_RIGHT);
                        currentTable.addElement((Element) bchunk);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        String captiondisc = "Discount : ";
                        Paragraph captable3 = new Paragraph(captiondisc, fontsub);
                        captable3.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) captable3);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        Paragraph dis1 = new Paragraph(discountAmount, fontsub);
                        dis1.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) dis1);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);
                    }
                }
                if (!taxableAmount.equals("0")) {
                    if (!taxableAmount.equals("")) {
                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(3);
                        Paragraph bchunk = new Paragraph("", fontsub);
                        bchunk.setAlignment(Element.ALIGN_RIGHT);
                        currentTable.addElement((Element) bchunk);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        String captiontaxable = "Taxable Amount : ";
                        Paragraph captable4 = new Paragraph(captiontaxable, fontsub);
                        captable4.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) captable4);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        Paragraph text = new Paragraph(taxableAmount, fontsub);
                        text.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) text);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);
                    }
                }
                // Unlike the other optional rows, the first cell holds taxAmountText and is centred
                // instead of right-aligned.
                if (!taxAmount.equals("0")) {
                    if (!taxAmount.equals("")) {
                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(3);
                        Paragraph bchunk = new Paragraph(taxAmountText, fontsub);
                        bchunk.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) bchunk);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        String captiontax = "Tax Amount : ";
                        Paragraph caption2 = new Paragraph(captiontax, fontsub);
                        caption2.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) caption2);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);

                        currentTable = new PdfPCell();
                        currentTable.setBorder(Rectangle.NO_BORDER);
                        currentTable.setColspan(1);
                        Paragraph tax = new Paragraph(taxAmount, fontsub);
                        tax.setAlignment(Element.ALIGN_CENTER);
                        currentTable.addElement((Element) tax);
                        currentTable.setPaddingTop(5f);
                        currentTable.setPaddingBottom(5f);
                        finalTable.addCell(currentTable);
                    }
                }

                // Final amount row: an empty colspan 3 cell, then the caption and
                // finalDebitAmount, which is 3 + 1 + 1 = 5 columns. This row is always added, even
                // when the value is "0".
                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(3);
                Paragraph capt = new Paragraph("", fontsub);
                capt.setAlignment(Element.ALIGN_RIGHT);
                currentTable.addElement((Element) capt);
                // Add empty cell
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(1);
                String caption = "Final Amount :";
                Paragraph captable = new Paragraph(caption, boldFont);
                captable.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) captable);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(1);
                Paragraph clbloodgroup = new Paragraph(finalDebitAmount, boldFont);
                clbloodgroup.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) clbloodgroup);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                // Paid amount row, built the same way with finalCreditAmount.
                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(3);
                Paragraph capt1 = new Paragraph("", fontsub);
                capt1.setAlignment(Element.ALIGN_RIGHT);
                currentTable.addElement((Element) capt1);
                // Add empty cell
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(5f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(1);
                String caption2 = "Paid Amount :";
                Paragraph captable1 = new Paragraph(caption2, boldFont);
                captable1.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) captable1);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(1);
                Paragraph clbloodgroup1 = new Paragraph(finalCreditAmount, boldFont);
                clbloodgroup1.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) clbloodgroup1);
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                // Due amount row. The empty colspan 3 cell has no lines and no background. The
                // caption and value cells both get color2 as background and 10-point lines on top
                // and bottom.
                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(3);
                Paragraph eemptydis = new Paragraph("", boldFont);
                eemptydis.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) eemptydis);
                // Add empty cell
                currentTable.setPaddingTop(5f);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(1);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, size10Style, size10Style));
                String caption3 = "Due Amount : ";
                Paragraph caption34 = new Paragraph(caption3, boldFont);
                caption34.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) caption34);
                currentTable.setPaddingTop(5f);
                currentTable.setBackgroundColor(color2);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                currentTable = new PdfPCell();
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(1);
                currentTable.setCellEvent(new TableBorderDrawer(null, null, size10Style, size10Style));
                Paragraph amount22 = new Paragraph(dueAmount, boldFont);
                amount22.setAlignment(Element.ALIGN_CENTER);
                currentTable.addElement((Element) amount22);
                currentTable.setPaddingTop(5f);
                currentTable.setBackgroundColor(color2);
                currentTable.setPaddingBottom(15f);
                finalTable.addCell(currentTable);

                // A single setColspan(5) cell, so the note runs the full width of finalTable.
                currentTable = new PdfPCell();
                // Built like the other rows, but with one colspan 5 cell in place of the 3 + 1 + 1
                // split.
                currentTable.setBorder(Rectangle.NO_BORDER);
                currentTable.setColspan(5);
                String note = "* No Refund* *No Extension* *No Transfer* *Cheques would be subjected to realisation*";

                Paragraph doctor = new Paragraph(note, noteFont);
                doctor.setAlignment(Element.ALIGN_LEFT);
                // A 50-point leading puts a wide gap above the note's first line.
                doctor.setLeading(50f, 0f);
                currentTable.addElement((Element) doctor);
                currentTable.setPaddingTop(5f);
                finalTable.addCell(currentTable);

                // A4 is 595 points wide, so the table is locked at 545 points. The 10-point
                // margins leave 575, so 30 points remain free beside it. With setLockedWidth(true)
                // this total width is what iText uses for the table.
                finalTable.setTotalWidth(PageSize.A4.getWidth() - 50f);
                finalTable.setLockedWidth(true);

                // Add the finalTable to the document
                document.add(finalTable);

                // This is reached only if every step above succeeded. Any other exception skips
                // this dismissal, the toast and the share, and is handled by the outer catch.
                progressDialog.dismiss();
                // document.close() in the finally below, which finishes writing the PDF, runs
                // after this toast and after the share intent has been started.
                Toast.makeText(this, "PDF Generated Successfully", Toast.LENGTH_SHORT).show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // This StrictMode method is not part of the public SDK, so it is looked up
                        // and called by reflection. Any failure, including its absence, is
                        // printed, and the share still goes ahead.
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // An empty builder gives a VM policy with no checks and no penalties. It replaces
                // whatever VM policy the process had before.
                StrictMode.setVmPolicy(builder.build());

                try {
                    String filePath = pdfFile.getPath();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // setFlags replaces any flags on the intent with the read grant, which
                        // lets the receiving app open the content URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority string must match a FileProvider declared for the app, and
                        // pdfFile must lie under a path that provider shares. Otherwise
                        // getUriForFile throws IllegalArgumentException, which skips the catch
                        // below and reaches the outer catch.
                        uri = FileProvider.getUriForFile(this,
                                "com.talvaza.glibrary.fileProvider", pdfFile);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    } else {
                        uri = Uri.parse("file://" + filePath);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    }

                    intent.putExtra(Intent.EXTRA_SUBJECT, "Glibrary");

                    // On KitKat and later the send intent is started directly, and the system
                    // resolves the target app. Older versions wrap it in a chooser titled "Share
                    // File".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        startActivity(intent);
                    } else {
                        startActivity(Intent.createChooser(intent, "Share File"));
                    }
                } catch (ActivityNotFoundException e) {
                }

            } catch (DocumentException de) {
                // Logged, and the dialog is dismissed with a message. The finally still closes the
                // document, but no share happens.
                Log.e("PDFCreator", "DocumentException:" + de);
                progressDialog.dismiss();
                Toast.makeText(this, "PDF generation failed", Toast.LENGTH_SHORT).show();
            } finally {
                // Runs after success and after a DocumentException alike. On the success path this
                // is the call that finishes the PDF file.
                document.close();
            }
        } catch (Exception e) {
            // Catches font, file and URL errors, plus anything the inner catch misses. These are
            // printed, the dialog is dismissed and the user is told.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "PDF generation failed", Toast.LENGTH_SHORT).show();
        }

    }

}
