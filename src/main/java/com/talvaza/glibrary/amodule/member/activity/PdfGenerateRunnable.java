/*
 * Runs MemberInvoice.generatePdf through the invoice held by its click listener. It catches the
 * two checked exceptions and prints their stack traces.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.itextpdf.text.DocumentException;

import java.io.FileNotFoundException;

class PdfGenerateRunnable implements Runnable {

    final PdfButtonClickListener clickListener;

    public void run() {
        try {
            clickListener.invoice.generatePdf();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (DocumentException exception) {
            exception.printStackTrace();
        }
    }

    PdfGenerateRunnable(PdfButtonClickListener pdfButtonClickListener) {
        clickListener = pdfButtonClickListener;
    }
}
