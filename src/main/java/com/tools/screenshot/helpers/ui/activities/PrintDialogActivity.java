/*
 * Creates a PrintHelper on start and prints the intent's data URI scaled to fit the page. The
 * activity closes once printing finishes or the file cannot be opened.
 */
package com.tools.screenshot.helpers.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.print.PrintHelper;

import java.io.FileNotFoundException;

import timber.log.Timber;

/**
 * Hands the image in the intent's data to the system print dialog and finishes when it is done.
 */
public class PrintDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrintHelper printHelper = new PrintHelper(this);
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        try {
            // The job title comes from the "title" extra, which is null when the caller did not
            // set it.
            printHelper.printBitmap(getIntent().getStringExtra("title"), getIntent().getData(),
                    new PrintHelper.OnPrintFinishCallback() {
                        @Override
                        public void onFinish() {
                            finish();
                        }
                    });
        } catch (FileNotFoundException e) {
            // The error is logged and the activity closed here, because the onFinish callback is
            // the only other place that finishes it.
            Timber.e(e);
            finish();
        }
    }
}
