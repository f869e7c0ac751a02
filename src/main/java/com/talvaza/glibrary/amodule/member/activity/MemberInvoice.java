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

import com.talvaza.glibrary.R;

import c.f.b.K;
import c.f.b.e_2;
import c.f.b.g.Qa;
import c.f.b.g.Ra;
import c.f.b.g.Ua;
import c.f.b.g.xb;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * Shows one membership invoice built from values stored in the "mbill" preferences. generatePdf
 * writes the same data as a PDF into storageDir and offers it through a share intent.
 */
public class MemberInvoice extends AppCompatActivity {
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
    LinearLayout memberCompLayout;
    LinearLayout memberCompGstLayout;

    LinearLayout enrollFeeRow;
    LinearLayout discountRow;
    LinearLayout taxableRow;
    LinearLayout taxRow;
    TextView taxesView;
    LinearLayout rootLayout;

    String baseUrl, userId;
    String logoUrl;
    private c.f.b.u  logoImage;

    /**
     * All amounts are held as text. After onCreate, the seven rounded amounts always hold a whole
     * number, or "0" when the stored value is empty. enrollmentFee and surcharge keep the stored
     * text unchanged.
     */
    String invoiceNo = "", memberName = "" ,memberAddress="",memberEmail="",invoiceDate="",memberId="", programName="",
            startDate="",expiryDate="",enrollmentFee="",discountAmount="",taxableAmount="",
            taxAmount="",finalDebitAmount="",finalCreditAmount="",dueAmount="",surcharge="",
            companyName="",companyGst="",orgName = "",orgLogo="",gstNo = "",address = "",address2 = "",city="",state="",companyEmail = "",companyPhone = "",
                    companyWebsite = "",taxId = "",amount ="",taxAmountText ="";

    /**
     * Replaced on every generatePdf call and named after invoiceNo.
     */
    private File pdfFile; // PDF file variable

    Button generateButton;
    ProgressDialog progressDialog;

    /**
     * Both storage requests use this one code, so onRequestPermissionsResult cannot tell them
     * apart by code.
     */
    public static int permissionRequestCode = 1;
    boolean storagePermissionGranted;
    private File storageDir;
    private String storagePath;

    private Qa currentTable;

    /**
     * Asks for read and write storage separately, each in its own request with its own callback. A
     * permission for which the system says a rationale should be shown is not requested here.
     */
    private void requestStoragePermissions() {
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            storagePermissionGranted = true;
        } else {
            // Requesting the permission
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults means the request ended without an answer. Because each request
        // carries a single permission, only the first entry is read.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true; // Permission granted
            }
        }
    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         if (requestCode == 1234) {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                 Settings.canDrawOverlays(this);
             }
         }
     }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences;
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.a_member_inv);
        // Needs a theme with an action bar, because getSupportActionBar() returns null otherwise.
        getSupportActionBar().setTitle("Invoice");
        // Every preference read here defaults to "", so a missing key behaves the same as an empty
        // value.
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
        // The optional rows start hidden. The bind methods make them visible only when their value
        // is present.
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
        enrollFeeRow.setVisibility(View.GONE);
        discountRow.setVisibility(View.GONE);
        taxableRow.setVisibility(View.GONE);
        taxRow.setVisibility(View.GONE);
        generateButton = findViewById(R.id.btn_generate);
        generateButton.setVisibility(View.VISIBLE);
        // The button stays visible only when "userappSession" has no userId.
        if (!userId.equals("")){
            generateButton.setVisibility(View.GONE);
        }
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
        // as "15" stays 15. Anything else gets 0.5 added and is cast to int, which truncates
        // toward zero. So "12.5" becomes 13 and "12.4" becomes 12.9, then 12. "0.3" becomes "0",
        // which later hides its row. Non-numeric text makes parseDouble throw
        // NumberFormatException out of onCreate. Values above the int range cap at
        // Integer.MAX_VALUE.
        if (amount.equals("")){
            amount = "0";
        }else {

            double d=0;
            // The pattern matches only integers with no leading zeros. "007" takes the other
            // branch but still ends as 7.
            if (amount.matches("-?(0|[1-9]\\d*)"))
            {
                d=Double.parseDouble(amount);
            }
            else
            {
                d=Double.parseDouble(amount);
                d=d+0.5;
            }
            int num=(int)d;

            amount = String.valueOf(num);

        }
        // surcharge and enrollmentFee are not normalized, so "0.00" stays as it is and does not
        // count as "0" later.
        surcharge = preferences.getString("m_surcharge", "");
        enrollmentFee = preferences.getString("m_enrollment_fee", "");
        discountAmount = preferences.getString("m_discount_amount", "");
        // Same rounding as amount. This must run before bindBillingFields, which hides the row
        // only for the exact text "0".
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
                d=d+0.5;
            }
            int num=(int)d;

            discountAmount = String.valueOf(num);
        }
        // Same rounding as amount.
        taxableAmount = preferences.getString("m_taxable_amount", "");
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
                d=d+0.5;
            }
            int num=(int)d;

            taxableAmount = String.valueOf(num);
        }
        // Same rounding as amount.
        taxAmount = preferences.getString("m_tax_amount", "");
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
                d=d+0.5;
            }
            int num=(int)d;

            taxAmount = String.valueOf(num);
        }
        // Same rounding as amount. Empty becomes "0", so this field always shows a number.
        finalDebitAmount = preferences.getString("m_final_amount_debit", "");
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
                d=d+0.5;
            }
            int num=(int)d;

            finalDebitAmount = String.valueOf(num);
        }
        // Same rounding as amount.
        finalCreditAmount = preferences.getString("m_final_amount_credit", "");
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
                d=d+0.5;
            }
            int num=(int)d;

            finalCreditAmount = String.valueOf(num);
        }
        // Same rounding as amount.
        dueAmount = preferences.getString("m_due_amount", "");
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
                d=d+0.5;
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


        // The folder name comes from R.string.hdr_glib. generatePdf only builds a File inside this
        // folder and never creates it, so the folder is made here, before the listener is
        // attached.
        storagePath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.hdr_glib) + "/";
        storageDir = new File(storagePath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // PDF Button Click Listener
        generateButton.setOnClickListener(new PdfButtonClickListener(this));
    }

    /**
     * For each side whose style is non-null, applies that style and draws between two corners of
     * position using the colour "#e0e0e0". A null style skips its side entirely.
     */
    private class TableBorderDrawer implements Ra {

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

        @Override
        public void a(Qa table, c.f.b.M position, c.f.b.g.aa[] cells) {
            // All four sides draw on the third entry of cells.
            c.f.b.g.aa canvas = cells[2];
            // The colour is parsed again on every call.
            e_2 clrbc = c.f.b.d.a_2.a("#e0e0e0");
            if (topStyle != null) {
                // Each side is bracketed by its own O() and L() pair, so one side's style does not
                // carry into the next.
                canvas.O();
                canvas.a(clrbc);
                canvas.b(clrbc);
                topStyle.applyStyle(canvas);
                canvas.c(position.v(), position.A());
                canvas.a(position.u(), position.A());
                canvas.Q();
                canvas.L();
            }
            if (bottomStyle != null) {
                canvas.O();
                canvas.a(clrbc);
                canvas.b(clrbc);
                bottomStyle.applyStyle(canvas);
                canvas.c(position.v(), position.s());
                canvas.a(position.u(), position.s());
                canvas.Q();
                canvas.L();
            }
            if (leftStyle != null) {
                canvas.O();
                canvas.a(clrbc);
                canvas.b(clrbc);
                leftStyle.applyStyle(canvas);
                canvas.c(position.v(), position.A());
                canvas.a(position.v(), position.s());
                canvas.Q();
                canvas.L();
            }
            if (rightStyle != null) {
                canvas.O();
                // On this side the style runs before the two colour calls, the reverse of the
                // other three sides. The colour calls therefore come last.
                rightStyle.applyStyle(canvas);
                canvas.a(clrbc);
                canvas.b(clrbc);
                canvas.c(position.u(), position.A());
                canvas.a(position.u(), position.s());
                canvas.Q();
                canvas.L();
            }
        }
    }


    /**
     * A hook that TableBorderDrawer runs on the canvas before drawing one side.
     */
    interface CellStyle {
        void applyStyle(c.f.b.g.aa cellCanvas);
    }

    /**
     * Applies fixed arguments and ignores all cell data.
     */
    class BorderStyle implements CellStyle {

        @Override
        public void applyStyle(c.f.b.g.aa cellAndBorder) {
            cellAndBorder.a(1);
            cellAndBorder.a(0f, 4f, 2f);
        }
    }

    /**
     * Passes its int on to d() as a float.
     */
    class FontSizeStyle implements CellStyle {
        int size;

        public FontSizeStyle(int size) {
            this.size = size;
        }

        @Override
        public void applyStyle(c.f.b.g.aa cellAndBorder) {
            cellAndBorder.d((float) size);
        }
    }

    class PaddingStyle implements CellStyle {
        @Override
        public void applyStyle(c.f.b.g.aa cellAndBorder) {
            cellAndBorder.d(3f, 3f);
        }
    }



    /**
     * An empty optional field hides its view, and that view is not shown again from here. state is
     * printed only together with a non-empty city, so a state on its own is dropped.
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
            // The logo path is baseUrl + "/upload/logo/" + orgLogo. generatePdf reads this same
            // logoUrl, and it is set only when orgLogo is non-empty.
            logoUrl = baseUrl + "/upload/logo/" + orgLogo;

            c.g.a.J j1 = c.g.a.C.a(MemberInvoice.this).a(logoUrl);
            j1.a(c.g.a.x.NO_CACHE);
            j1.a(c.g.a.y.NO_CACHE);
            j1.a(R.drawable.progress_animation);
            j1.a(logoView, new ImageLoadCallback(this) );

        } else {
            // Set default image if logoUrl is empty
            logoView.setImageResource(R.drawable.naimage);
            logoView.setVisibility(View.GONE);
        }
    }
private void bindInvoiceFields(){
    invNoView.setText(invoiceNo);
    // The member's company lines stay hidden unless a value is stored.
    if (!companyName.equals("")) {
        memberCompLayout.setVisibility(View.VISIBLE);
        memberCompView.setText(companyName);
    }
    if (!companyGst.equals("")) {
        memberCompGstLayout.setVisibility(View.VISIBLE);
        memberCompGstView.setText(companyGst);
    }
    nameView.setText(memberName);
    addressView.setText(memberAddress);
    emailView.setText(memberEmail);
    memberIdView.setText(memberId);

}
    private void bindBillingFields(){
    invDateView.setText(invoiceDate);
    programView.setText(programName);
    startDateView.setText(startDate);
    endDateView.setText(expiryDate);
    amountView.setText(amount);

    // A row is shown only when its value is neither "0" nor "". For the rounded amounts an empty
    // value was already turned into "0", but enrollmentFee can still be "".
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
        // These three lines are always shown, even when the value is "0".
        dueAmtView.setText(dueAmount);
        finalCreditView.setText(finalCreditAmount);
        finalDebitView.setText(finalDebitAmount);

    }

    /**
     * Requires progressDialog to be set before this is called, because it is dismissed below.
     * Field values must already be loaded by onCreate.
     */
    public void generatePdf() {
        c.f.b.M currentPageSize = c.f.b.J.k;

        c.f.b.d.a_2.a("#e0e0e0");
        e_2 color2 = c.f.b.d.a_2.a("#00ffff");
        c.f.b.k document = new c.f.b.k(currentPageSize, 10f, 10f, 10f, 10f);

        try {
            c.f.b.g.c_2 OpenSansRegular = c.f.b.g.c_2.a("assets/fonts/arimoregular.ttf", "UTF-8", true);
            // An empty invoiceNo gives "GLibrary_.pdf".
            pdfFile = new File(storageDir, "GLibrary_" + invoiceNo + ".pdf");
            // FileOutputStream truncates an existing file, so generating the same invoice again
            // overwrites the old PDF.
            xb.a(document, new FileOutputStream(pdfFile));
            document.a();


            // Cells are added to outerTable in pairs. Order matters: the logo, header and invoice
            // number, then member info, then organization info.
            Ua outerTable = new Ua(2);
            outerTable.d(100f);
            outerTable.a(new float[]{50f, 50f}); // Two columns for the outer table
            outerTable.b(0f);
            outerTable.a(0f);

            currentTable = new Qa();
            currentTable.d(2);
            currentTable.b(0);
            outerTable.a(currentTable); // Add the current table to the outerTable

            // Errors from here on still close the document
            try {
                c.f.b.q fonttitle = new c.f.b.q(OpenSansRegular, 24f, 1, e_2.e);
                c.f.b.q fontsub = new c.f.b.q(OpenSansRegular, 12f, 0, e_2.e);
                c.f.b.q headingFont = new c.f.b.q(OpenSansRegular, 13f, 1, e_2.d);
                c.f.b.q boldFont = new c.f.b.q(OpenSansRegular, 12f, 1, e_2.e);
                c.f.b.q noteFont = new c.f.b.q(OpenSansRegular, 10f, 0, e_2.e);


                // Logo Cell inside a block
                if (!orgLogo.equals("")) {
                    currentTable = new Qa();
                    currentTable.d(2);
                    currentTable.b(0);
                    String Url = logoUrl;
                    // Fetches the logo over the network while the PDF is being built. A bad URL or
                    // a failed fetch throws past the c.f.b.l catch. The document is still closed,
                    // but no toast or share follows.
                    logoImage = c.f.b.u.a(new URL(Url));
                    logoImage.c(200f, 100f);
                    logoImage.d(1);
                    currentTable.a((c.f.b.m) logoImage); // Add logo image to the current table
                    currentTable.e(1);
                    currentTable.n(5f);
                    currentTable.p(5f);
                    outerTable.a(currentTable); // Add the current table to the outerTable
                }

                FontSizeStyle size10Style = new FontSizeStyle(R.color.Gray);
                BorderStyle borderStyle = new BorderStyle();
                PaddingStyle paddingStyle = new PaddingStyle();

                // Invoice Header Cell inside a block
                currentTable = new Qa();
                currentTable.b(0);
                currentTable.a(new TableBorderDrawer(null, null, size10Style, size10Style));

                String invoiceHeader = getString(R.string.hdr_invc).toUpperCase() + " : ";
                K contenth = new K(invoiceHeader, fonttitle);
                contenth.d(2);
                currentTable.a((c.f.b.m) contenth); // Add header chunk to the current table
                currentTable.n(15f);
                outerTable.a(currentTable); // Add the current table to the outerTable

                // Invoice Number Cell inside a block
                currentTable = new Qa();
                currentTable.b(0);
                currentTable.a(new TableBorderDrawer(null, null, size10Style, size10Style));

                String invno = invoiceNo ;
                K c2 = new K(invno, fonttitle);
                c2.d(0);
                currentTable.a((c.f.b.m) c2); // Add number chunk to the current table
                currentTable.n(15f);
                outerTable.a(currentTable); // Add the current table to the outerTable

                // Table for Company Info
                currentTable = new Qa();
                currentTable.b(0);
                currentTable.n(10f);
                currentTable.p(10f);
                // Each member line is added only when its value is non-empty, and an empty value
                // drops the label with it.
                if (!companyName.isEmpty()) {
                    String comp = "Company : " + companyName;
                    K companyNameContent = new K(comp, fontsub);
                    companyNameContent.d(0);
                    companyNameContent.a(20f, 0f);
                    currentTable.a((c.f.b.m) companyNameContent); // Add the company name chunk to the current table
                }

                if (!companyGst.isEmpty()) {
                    String gstInfo = "GST No : " + companyGst;
                    K gstContent = new K(gstInfo, fontsub);
                    gstContent.d(0);
                    gstContent.a(20f, 0f);
                    currentTable.a((c.f.b.m) gstContent); // Add the GST content chunk to the current table
                }
                if (!memberName.isEmpty()) {
                    String name = "Name : " + memberName;
                    K memberNameContent = new K(name, fontsub);
                    memberNameContent.d(0);
                    memberNameContent.a(20f, 0f);
                    currentTable.a((c.f.b.m) memberNameContent); // Add the member name chunk to the current table
                }
                if (!memberAddress.isEmpty()) {
                    String address = "Address : " + memberAddress;
                    K memberAddressContent = new K(address, fontsub);
                    memberAddressContent.d(0);
                    memberAddressContent.a(20f, 0f);
                    currentTable.a((c.f.b.m) memberAddressContent); // Add the member address chunk to the current table
                }
                if (!memberEmail.isEmpty()) {
                    String email = "Email :" + memberEmail;
                    K Email_id = new K(email, fontsub);
                    Email_id.d(0);
                    Email_id.a(20f, 0f);
                    currentTable.a((c.f.b.m) Email_id); // Add the member email chunk to the current table
                }
                if (!memberId.isEmpty()) {
                    String memberId2 = "Member Id : " + memberId;
                    K Email_id = new K(memberId2, fontsub);
                    Email_id.d(0);
                    Email_id.a(20f, 0f);
                    currentTable.a((c.f.b.m) Email_id); // Add the member id chunk to the current table

                }
                outerTable.a(currentTable); // Add the company info table to the outerTable

                // Company Info Cell inside a block
                currentTable = new Qa();
                currentTable.b(0);
                // The organization name and the "Address:" line are always added, even when empty.
                // The lines after them are added only when their value is present.
                String compname = orgName ;
                K comn = new K(compname, fontsub);
                comn.d(2);
                comn.a(20f, 0f);
                currentTable.n(10f);
                currentTable.a((c.f.b.m) comn); // Add company name chunk to the current table
                if (!gstNo.equals("")){
                    String Company_gst = "GST: " + gstNo;
                    K gst = new K(Company_gst, fontsub);
                    gst.d(2);
                    gst.a(20f, 0f);
                    currentTable.a((c.f.b.m) gst);
                }
                String c_address = "Address: " + address;
                K  address3 = new K(c_address, fontsub);
                address3.d(2);
                address3.a(20f, 0f);
                currentTable.a((c.f.b.m) address3);
                if (!address2.equals("")){
                    String c_address2 = address2;
                    K address4 = new K(c_address2, fontsub);
                    address4.d(2);
                    address4.a(20f, 0f);
                    currentTable.a((c.f.b.m) address4);
                }
                // As on screen, state appears only when city is non-empty.
                if (!city.equals("")){
                    String c_city = city +" "+state;
                    K address5 = new K(c_city, fontsub);
                    address5.d(2);
                    address5.a(20f, 0f);
                    currentTable.a((c.f.b.m) address5);
                }
                if (!companyEmail.equals("")){
                    String email = "Email: " + companyEmail;
                    K compEmail = new K(email, fontsub);
                    compEmail.d(2);
                    compEmail.a(20f, 0f);
                    currentTable.a((c.f.b.m) compEmail);
                }
                if (!companyPhone.equals("")){
                    String phone = "Phone: " + companyPhone;
                    K compPhone = new K(phone, fontsub);
                    compPhone.d(2);
                    compPhone.a(20f, 0f);
                    currentTable.a((c.f.b.m) compPhone);
                }
                if (!companyWebsite.equals("")){
                    String website = "Website: " + companyWebsite;
                    K website1 = new K(website, fontsub);
                    website1.d(2);
                    website1.a(20f, 0f);
                    currentTable.a((c.f.b.m) website1);
                }
                currentTable.n(10f);
                outerTable.a(currentTable); // Add the company info table to the outerTable

                Ua table = new Ua(1);
                table.d(100f);
                table.b(0f);
                table.a(0f);

                currentTable = new Qa();
                currentTable.d(1);
                currentTable.b(0);
                currentTable.a(outerTable); // Add the outerTable to this block
                table.a(currentTable); // Add this block to the new table

                // The five 20f widths match the 5 given to Ua(5). Every cell added below gets d()
                // values that add up to 5 per row, and that sum should be kept when editing a row.
                Ua finalTable = new Ua(5);
                finalTable.a(new float[]{20f, 20f, 20f, 20f, 20f});
                finalTable.b(0f);
                finalTable.a(0f);

                currentTable = new Qa();
                currentTable.d(5);
                currentTable.b(0);
                // The whole outerTable block becomes the first, d(5) entry of finalTable.
                currentTable.a(table); // Add the single-column table to this block
                finalTable.a(currentTable); // Add this block to the new table

                // The headings must stay in the same order as the data cells below them. Only the
                // bottom style is set, so TableBorderDrawer draws only that one side.
                currentTable = new Qa();
                currentTable.b(0);
                String invosc = "INVOICE DATE";
                K invoicsechunk = new K(invosc, headingFont);
                currentTable.a(new TableBorderDrawer(null, null, null, size10Style));
                invoicsechunk.a(30f, 0f);
                invoicsechunk.d(1);
                currentTable.a((c.f.b.m) invoicsechunk);
                currentTable.n(10f);
                currentTable.o(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.a(new TableBorderDrawer(null, null, null, size10Style));
                String prgm = "PROGRAM";
                K programchunk = new K(prgm, headingFont);
                programchunk.d(1);
                programchunk.a(30f, 0f);
                currentTable.a((c.f.b.m) programchunk);
                currentTable.n(10f);
                currentTable.o(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.a(new TableBorderDrawer(null, null, null, size10Style));
                String startdate = "START DATE";
                K startdatechunk = new K(startdate, headingFont);
                startdatechunk.a(30f, 0f);
                startdatechunk.d(1);
                currentTable.a((c.f.b.m) startdatechunk);
                currentTable.n(10f);
                currentTable.o(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.a(new TableBorderDrawer(null, null, null, size10Style));
                String enddate = "EXPIRY DATE";
                K enddatechunk = new K(enddate, headingFont);
                enddatechunk.a(30f, 0f);
                enddatechunk.d(1);
                currentTable.a((c.f.b.m) enddatechunk);
                currentTable.n(10f);
                currentTable.o(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                String amil = "AMOUNT";
                K amildatechunk = new K(amil, headingFont);
                currentTable.a(new TableBorderDrawer(null, null, null, size10Style));
                amildatechunk.a(30f, 0f);
                amildatechunk.d(1);
                currentTable.a((c.f.b.m) amildatechunk);
                currentTable.n(10f);
                currentTable.o(5f);
                finalTable.a(currentTable);

                /************************************** Data of column *******************************************/
                currentTable = new Qa();
                currentTable.b(0);
                String datess = invoiceDate;
                K datesschunk = new K(datess, fontsub);
                datesschunk.d(1);
                currentTable.a((c.f.b.m) datesschunk);
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                String prgms = programName;
                K prgmschunk = new K(prgms, fontsub);
                prgmschunk.d(1);
                currentTable.a((c.f.b.m) prgmschunk);
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                String strdat = startDate;
                K strdatchunk = new K(strdat, fontsub);
                strdatchunk.d(1);
                currentTable.a((c.f.b.m) strdatchunk);
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                String enddt = expiryDate;
                K enddtchunk = new K(enddt, fontsub);
                enddtchunk.d(1);
                currentTable.a((c.f.b.m) enddtchunk);
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                String amili = amount;
                K amlichunk = new K(amili, fontsub);
                amlichunk.a(14f, 0f);
                amlichunk.d(1);
                currentTable.a((c.f.b.m) amlichunk);
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                // Each optional row adds d(3), d(1) and d(1), which is 3 + 1 + 1 = 5. The
                // show/hide tests match bindBillingFields, so the PDF lists the same rows as the
                // screen.
                if (!enrollmentFee.equals("0")) {
                    if (!enrollmentFee.equals("")) {
                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(3);
                        String hg1 = "";
                        K bchunk = new K(hg1, fontsub);
                        bchunk.d(2);
                        currentTable.a((c.f.b.m) bchunk);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String captionenrol = "Enrollment Fee : ";
                        K captable2 = new K(captionenrol, fontsub);
                        captable2.d(1);
                        currentTable.a((c.f.b.m) captable2);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String ap = enrollmentFee;
                        K ap1 = new K(ap, fontsub);
                        ap1.d(1);
                        currentTable.a((c.f.b.m) ap1);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);
                    }
                }
                if (!discountAmount.equals("0")) {
                    if (!discountAmount.equals("")) {
                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(3);
                        String hg1 = "";
                        K bchunk = new K(hg1, fontsub);
                        bchunk.d(2);
                        currentTable.a((c.f.b.m) bchunk);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String captiondisc = "Discount : ";
                        K captable3 = new K(captiondisc, fontsub);
                        captable3.d(1);
                        currentTable.a((c.f.b.m) captable3);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String dis = discountAmount;
                        K dis1 = new K(dis, fontsub);
                        dis1.d(1);
                        currentTable.a((c.f.b.m) dis1);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);
                    }
                }
                if (!taxableAmount.equals("0")) {
                    if (!taxableAmount.equals("")) {
                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(3);
                        String hg1 = "";
                        K bchunk = new K(hg1, fontsub);
                        bchunk.d(2);
                        currentTable.a((c.f.b.m) bchunk);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String captiontaxable = "Taxable Amount : ";
                        K captable4 = new K(captiontaxable, fontsub);
                        captable4.d(1);
                        currentTable.a((c.f.b.m) captable4);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String taxablavat = taxableAmount;
                        K text = new K(taxablavat, fontsub);
                        text.d(1);
                        currentTable.a((c.f.b.m) text);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);
                    }
                }
                // Unlike the other optional rows, the first cell holds taxAmountText and uses d(1)
                // instead of d(2).
                if (!taxAmount.equals("0")) {
                    if (!taxAmount.equals("")) {
                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(3);
                        String hg1 = taxAmountText;
                        K bchunk = new K(hg1, fontsub);
                        bchunk.d(1);
                        currentTable.a((c.f.b.m) bchunk);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String captiontax = "Tax Amount : ";
                        K caption2 = new K(captiontax, fontsub);
                        caption2.d(1);
                        currentTable.a((c.f.b.m) caption2);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);

                        currentTable = new Qa();
                        currentTable.b(0);
                        currentTable.d(1);
                        String taxvat = taxAmount;
                        K tax = new K(taxvat, fontsub);
                        tax.d(1);
                        currentTable.a((c.f.b.m) tax);
                        currentTable.p(5f);
                        currentTable.n(5f);
                        finalTable.a(currentTable);
                    }
                }

                // Final Amount and Paid Amount are always printed, even when "0".
                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(3);
                String empty = "";
                K capt = new K(empty, fontsub);
                capt.d(2);
                currentTable.a((c.f.b.m) capt);
                // Add empty cell
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(1);
                String caption = "Final Amount :";
                K captable = new K(caption, boldFont);
                captable.d(1);
                currentTable.a((c.f.b.m) captable);
                currentTable.p(5f);
                currentTable.n(15f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(1);
                String fd = finalDebitAmount;
                K clbloodgroup = new K(fd, boldFont);
                clbloodgroup.d(1);
                currentTable.a((c.f.b.m) clbloodgroup);
                currentTable.p(5f);
                currentTable.n(15f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(3);
                String empty2 = "";
                K capt1 = new K(empty2, fontsub);
                capt1.d(2);
                currentTable.a((c.f.b.m) capt1);
                // Add empty cell
                currentTable.p(5f);
                currentTable.n(5f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(1);
                String caption2 = "Paid Amount :";
                K captable1 = new K(caption2, boldFont);
                captable1.d(1);
                currentTable.a((c.f.b.m) captable1);
                currentTable.p(5f);
                currentTable.n(15f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(1);
                String fd1 = finalCreditAmount;
                K clbloodgroup1 = new K(fd1, boldFont);
                clbloodgroup1.d(1);
                currentTable.a((c.f.b.m) clbloodgroup1);
                currentTable.p(5f);
                currentTable.n(15f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(3);
                String empty3 = "";
                K eemptydis = new K(empty3, boldFont);
                eemptydis.d(1);
                currentTable.a((c.f.b.m) eemptydis);
                // Add empty cell
                currentTable.p(5f);
                currentTable.n(15f);
                finalTable.a(currentTable);

                // The due cells get both top and bottom styles plus color2 ("#00ffff"), which sets
                // them apart from the rows above.
                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(1);
                currentTable.a(new TableBorderDrawer(null, null, size10Style, size10Style));
                String caption3 = "Due Amount : ";
                K caption34 = new K(caption3, boldFont);
                caption34.d(1);
                currentTable.a((c.f.b.m) caption34);
                currentTable.p(5f);
                currentTable.a(color2);
                currentTable.n(15f);
                finalTable.a(currentTable);

                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(1);
                currentTable.a(new TableBorderDrawer(null, null, size10Style, size10Style));
                String discaAmt = dueAmount;
                K amount22 = new K(discaAmt, boldFont);
                amount22.d(1);
                currentTable.a((c.f.b.m) amount22);
                currentTable.p(5f);
                currentTable.a(color2);
                currentTable.n(15f);
                finalTable.a(currentTable);

                // A single d(5) cell, so the note runs the full width of finalTable.
                currentTable = new Qa();
                currentTable.b(0);
                currentTable.d(5);
                String note = "* No Refund* *No Extension* *No Transfer* *Cheques would be subjected to realisation*";

                K doctor = new K(note, noteFont);
                doctor.d(0);
                doctor.a(50f, 0f);
                currentTable.a((c.f.b.m) doctor);
                currentTable.p(5f);
                finalTable.a(currentTable);

                // Uses the same page-size constant as the document, less 50.
                finalTable.c(c.f.b.J.k.B() - 50f);
                finalTable.e(true);

                // Add the finalTable to the document
                document.a(finalTable);

                // This is reached only if every step above succeeded. Any other exception skips
                // this dismissal, the toast and the share, and is only printed by the outer catch.
                progressDialog.dismiss();
                Toast.makeText(this, "PDF Generated Successfully", Toast.LENGTH_SHORT).show();

                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Replaces the process-wide VM policy with an empty one. This affects the whole
                // app, not just this screen.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // The share starts here, before the finally block below closes the document. If no
                // app accepts application/pdf, the exception is dropped and the user sees nothing.
                try {
                    String filePath = pdfFile.getPath();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // setFlags replaces every flag on the intent with the read grant alone.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority must match the provider declared in the manifest, and
                        // pdfFile must lie under one of that provider's paths. Otherwise
                        // getUriForFile throws IllegalArgumentException, which ends up in the
                        // outer catch.
                        uri = FileProvider.getUriForFile(this,
                                "com.talvaza.glibrary.fileProvider", pdfFile);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    } else {
                        // Below API 24 a raw file path is shared directly.
                        uri = Uri.parse("file://" + filePath);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    }

                    intent.putExtra(Intent.EXTRA_SUBJECT, "Glibrary");

                    // On API 19 and later the intent is started as is. Only older versions wrap it
                    // in a chooser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        startActivity(intent);
                    } else {
                        startActivity(Intent.createChooser(intent, "Share File"));
                    }
                } catch (ActivityNotFoundException e) {
                }

            } catch (c.f.b.l de) {
                // Only logged. The finally still closes the document, but no share happens.
                Log.e("PDFCreator", "DocumentException:" + de);
            } finally {
                document.close();
            }
        } catch (Exception e) {
            // Catches font, file and URL errors, plus anything the inner catch misses. These are
            // printed only, and the user is not told.
            e.printStackTrace();
        }

    }

}
