/*
 * Activity that shows a remote document in a WebView by loading it through a fixed viewer URL.
 * onCreate builds that URL from the fileUrl extra and calls loadUrl. loadUrl configures the
 * WebView, shows a Loading dialog, hands the dialog to EbookWebViewClient and then loads the page.
 * Both up navigation and back finish the activity.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaza.glibrary.R;

public class ViewEbook extends AppCompatActivity {
    WebView webView;
    /**
     * onCreate appends the encoded fileUrl extra after this prefix; a missing extra becomes the
     * text null.
     */
    String viewerUrlPrefix = "https://docs.google.com/viewer?url=";

    private void loadUrl(String url) {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The client is set before loadUrl so it receives this load's events. The dialog is passed
        // to the client and is not dismissed here.
        this.webView.setWebViewClient(new EbookWebViewClient(this, progressDialog));
        this.webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, which here only calls finish.
        onBackPressed();
        return true;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        finish();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a_view_ebook);
        getSupportActionBar().setTitle("Ebook");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String fileUrl = getIntent().getStringExtra("fileUrl");
        // Uri.encode leaves : and / as they are but escapes ? and & as %3F and %26. This keeps the
        // file URL's own query inside the viewer's url parameter instead of splitting it.
        String url = this.viewerUrlPrefix + Uri.encode(fileUrl, ":/");
        this.webView = (WebView) findViewById(R.id.browser);
        loadUrl(url);
    }
}
