/*
 * Screen listing the .jpg files found under a folder on external storage, with a search box.
 * onCreate resets the static files list and fills it with scanFiles walking the folder tree. It
 * hands that same list to a HistoryAdapter as both the shown and the source list, then reverses
 * it. Text typed in the search box goes to a SearchTextWatcher built around this activity.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.user.memberdash.UserHome;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryQRcode extends AppCompatActivity {

    public EditText searchField;
    static QRFileEntry currentFile;
    /**
     * Static so the static scanFiles can add to it; onCreate resets it before scanning so entries
     * from an earlier instance do not remain.
     */
    static List<QRFileEntry> files;
    static RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    HistoryAdapter adapter;
    File storageDir;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_history_qrcode);

        getSupportActionBar().setTitle("QR Code File");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        storageDir = new File(Environment.getExternalStorageDirectory() +
                getString(R.string.hdr_glib) + "/");
        files = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        scanFiles(storageDir);
        adapter = new HistoryAdapter(files, files,this);
        recyclerView.setAdapter(adapter);
        // Reverses in place, and the adapter holds this same list, so the rows follow the new
        // order.
        Collections.reverse(files);

        searchField = findViewById(R.id.search);
        attachSearchListener(searchField);
    }

    // Recursively collects the .jpg files below root
    private static void scanFiles(File root) {
        // listFiles returns null for a non-directory or on an I/O error, which ends this branch.
        if (root == null || root.listFiles() == null) {
            return;
        }
        for (File file : root.listFiles()) {
            if (file.isFile()) {
                String name = file.getName();
                // Matches ".jpg" anywhere in the name and only in lower case, so "a.JPG" is
                // skipped.
                if (name.contains(".jpg")) {
                    currentFile = new QRFileEntry();
                    currentFile.setName(name);
                    currentFile.setPath(file.getPath());
                    files.add(currentFile);
                }
            } else {
                // Anything that is not a normal file, such as a folder, is searched recursively.
                scanFiles(file);
            }
        }
    }

    private void attachSearchListener(EditText searchField) {
        searchField.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button opens UserHome, and the item is still passed on to the superclass.
            startActivity(new Intent(getBaseContext(), UserHome.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
