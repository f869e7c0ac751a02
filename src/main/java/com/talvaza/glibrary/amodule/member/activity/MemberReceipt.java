/*
 * Shows a payment receipt built from intent extras and from organization details fetched from
 * organization.php, then saves it as a PDF and shares it. onCreate reads baseUrl and permission
 * from appSession, starts the organization request, fills the receipt views, asks for storage
 * permission and creates the storage folder. generatePdf draws pageBitmap onto one screen-sized
 * PDF page, writes it into storageDir and sends it with a share intent; captureViewBitmap turns a
 * view into such a bitmap. loadingDialog, opened by loadCompanyDetails, is dismissed by
 * generatePdf once the file is written.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONArray;

public class MemberReceipt extends AppCompatActivity {

    LinearLayout rootLayout;
    TextView invoiceView, memberView, dateView, paymentAmountView,
            errorView, companyNameView, companyGstView, companyAddress1View,
            companyAddress2View, companyAddress3View, companyEmailView,
            companyPhoneView, companyWebView, payModeView;
    String invoiceNo;
    ImageView logoView;
    Button generateButton;
    ProgressDialog loadingDialog;
    ///////////////////Pdf//////
    private String storageDirPath;
    private File pdfFile;
    /**
     * One code is shared by both storage requests and checked in onRequestPermissionsResult.
     */
    public static int permissionRequestCode=1;
    private File storageDir;
    Bitmap pageBitmap;
    /**
     * Set to true when both storage permissions are already held, or when the first result of a
     * request with permissionRequestCode is a grant.
     */
    boolean storagePermissionGranted;

    /**
     * Draws the view into a new ARGB_8888 bitmap at four bytes per pixel, so 1080 x 1920 takes
     * 8,294,400 bytes. Any part of the view beyond width and height is cut off.
     */
    public static Bitmap captureViewBitmap(View cs, int width, int height) {
        Bitmap prt=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(prt);
        cs.draw(canvas);
        return prt;
    }

    /**
     * Needs pageBitmap already set, storageDir from onCreate and loadingDialog from
     * loadCompanyDetails before it runs.
     */
    final  void generatePdf(){

        int cwidth=0;
        int cheight=0;

        WindowManager windowManager= (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The display size in pixels becomes the page size in PostScript points, so a 1080 x 2400
        // screen gives a 1080 x 2400 point page.
        float hi=displayMetrics.heightPixels;
        float wi=displayMetrics.widthPixels;
        cheight=(int)hi;
        cwidth=(int)wi;

        PdfDocument document1=new PdfDocument();
        PdfDocument.PageInfo pageInfo=new PdfDocument.PageInfo.Builder(cwidth,cheight,1).create();
        PdfDocument.Page page=document1.startPage(pageInfo);
        Canvas canvas=page.getCanvas();

        Paint paint=new Paint();
        // Fills the whole page with the default Paint's colour before the bitmap is drawn over it.
        canvas.drawPaint(paint);

        // pageBitmap is replaced by a filtered copy stretched to exactly the page size, so its
        // aspect ratio is not kept.
        pageBitmap = Bitmap.createScaledBitmap(pageBitmap,cwidth,cheight,true);

        paint.setColor(Color.WHITE);

        canvas.drawBitmap(pageBitmap,0,0,null);
        document1.finishPage(page);


        //save the pdf file

        if (!storageDir.exists()) {
            // The mkdirs result is not checked; if the folder still does not exist, opening the
            // stream throws FileNotFoundException, which is caught as an IOException below.
            storageDir.mkdirs();
        }
        // With no intent extras invoiceNo is null and concatenation names the file
        // GGMS_Receipt_null.pdf. An existing file with the same name is overwritten.
        pdfFile=new File(storageDir,""+"GGMS_Receipt_"+invoiceNo+".pdf");
        try {

            // try-with-resources closes the stream even when writeTo throws.
            try (FileOutputStream pdfOut = new FileOutputStream(pdfFile)) {
                document1.writeTo(pdfOut);
            }

            //Toast to user
            loadingDialog.dismiss();
            Toast.makeText(this, "PDF Generated Successfully", Toast.LENGTH_SHORT).show();


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Replaces the VM policy with one built without any detect options.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            // If no app accepts the intent, ActivityNotFoundException is caught and the user sees
            // nothing.
            try {
                String filename = pdfFile.getPath();

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(this,"com.talvaza.glibrary.fileProvider",pdfFile);
                } else {
                    uri = Uri.parse("file://" + filename);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Glibrary");
                // On API 19 and later the send intent starts directly; below that it is wrapped in
                // a "Share File" chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    startActivity(shareIntent);
                } else {
                    startActivity(Intent.createChooser(shareIntent, "Share File"));
                }
            } catch (ActivityNotFoundException exception) {

            }


        } catch (IOException e) {
            // A write failure skips sharing and shows the exception text in a long toast.
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(),  Toast.LENGTH_LONG).show();
        }

        // The document is closed on both paths, after sharing has been started.
        document1.close();

    }



    /**
     * If both permissions are already held, only the flag is set. Otherwise each permission is
     * requested separately with the same code, and only while shouldShowRequestPermissionRationale
     * is false for it, so a permission that needs a rationale is not requested here.
     */
    private void requestStoragePermission(){

        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)== PermissionChecker.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PermissionChecker.PERMISSION_GRANTED){
            storagePermissionGranted=true;
        }else{
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},permissionRequestCode);

            }

            if(!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},permissionRequestCode);

            }
        }
    }


    private void loadCompanyDetails() {
        // generatePdf later dismisses this same dialog, so loadingDialog must still refer to it
        // then.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading...");
        loadingDialog.show();
        Request<JSONArray> request = new JsonArrayRequest(
                baseUrl + "/api/organization.php?type=view",
                new MemberReceiptResponseListener(this),
                new MemberReceiptErrorListener(this)
        );
        RetryPolicy policy = new MemberReceiptRetryPolicy(MemberReceipt.this);
        request.setRetryPolicy(policy);
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Both are read from appSession in onCreate; baseUrl must be set before loadCompanyDetails
     * builds its URL.
     */
    String baseUrl, permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_member_receipt);
        getSupportActionBar().setTitle("Member Receipt");
        SharedPreferences preferences = this.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        permission = preferences.getString("userPermission", "");
        // The organization request is queued before the views below are looked up.
        loadCompanyDetails();
        ///////////

        rootLayout = findViewById(R.id.root);
        invoiceView = findViewById(R.id.tv_InvNo);
        memberView = findViewById(R.id.tv_mNameId);
        dateView = findViewById(R.id.tv_date);
        paymentAmountView = findViewById(R.id.tv_paymentAmt);
        payModeView = findViewById(R.id.tv_payMode);
        errorView = findViewById(R.id.error_msg);

        // A single missing extra makes its line read "null", as in "Invoice #null". With no extras
        // at all, the views keep their layout text and invoiceNo stays null.
        if (getIntent().getExtras() != null) {

            invoiceNo = getIntent().getStringExtra("rInv");
            String date = getIntent().getStringExtra("rDate");
            String name = getIntent().getStringExtra("rName");
            String id = getIntent().getStringExtra("rId");
            String payAmt = getIntent().getStringExtra("rPay");
            String payMode = getIntent().getStringExtra("rPayMode");
            invoiceView.setText("Invoice #" + invoiceNo);
            memberView.setText("for " + name + " #" + id);
            dateView.setText("paid on " + date);

            // The char literals join as text because the left operand is already a String, giving
            // "Payment Amount: Rs 500" for payAmt "500"; if they came first, they would be added
            // as numbers.
            paymentAmountView.setText("Payment Amount: " + 'R' + 's' + ' ' + payAmt);
            payModeView.setText("PAYMENT METHOD: " + payMode);
        }
        logoView = findViewById(R.id.logo_img);
        companyNameView = findViewById(R.id.tw_companyName);
        companyGstView = findViewById(R.id.tw_companyGST);
        companyAddress1View = findViewById(R.id.tw_companyAddress1);
        companyAddress2View = findViewById(R.id.tw_companyAddress2);
        companyAddress3View = findViewById(R.id.tw_companyAddress3);
        companyEmailView = findViewById(R.id.tw_companyEmail);
        companyPhoneView = findViewById(R.id.tw_companyPhone);
        companyWebView = findViewById(R.id.tw_companyWeb);
        /////////////PDF/////////////

        //request storage permission
        requestStoragePermission();
        // The folder sits at the top of external storage, is named by the hdr_glib string
        // resource, and is created right after the permission request is sent, before any answer.
        storageDirPath=Environment.getExternalStorageDirectory()+"/"+getString(R.string.hdr_glib);
        storageDir = new File(storageDirPath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }



        ///////
        generateButton = findViewById(R.id.btn_generate);
        generateButton.setOnClickListener(new MemberReceiptDownloadClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int SYSTEM_ALERT_WINDOW_PERMISSION = 1234;
        if (requestCode == SYSTEM_ALERT_WINDOW_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, so a grant from either of the two separate requests
        // sets the flag, while a denial leaves it unchanged.
        if(requestCode== permissionRequestCode && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            //granted
            storagePermissionGranted=true;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen, and every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;

    }
}
