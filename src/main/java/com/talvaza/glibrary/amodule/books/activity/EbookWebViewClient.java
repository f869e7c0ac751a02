/*
 * WebView client for the ebook screen: it keeps each link navigation inside the same WebView,
 * shows a long toast with the description when a load fails, and closes the given progress dialog
 * when a page finishes.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class EbookWebViewClient extends WebViewClient {

    final ViewEbook ebookView;
    final ProgressDialog progressDialog;

    EbookWebViewClient(ViewEbook ebookView, ProgressDialog progressDialog) {
        this.ebookView =ebookView;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(ebookView, "Error:" + description, Toast.LENGTH_LONG).show();
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here stops the system from opening it in another
        // app.
        view.loadUrl(url);
        return true;
    }
    @Override
    public void onPageFinished(WebView webview,String url){
        // onPageFinished can fire more than once, so isShowing prevents a second dismiss.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

}
