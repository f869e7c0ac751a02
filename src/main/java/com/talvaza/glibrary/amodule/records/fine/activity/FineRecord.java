/*
 * Fine-record screen. onCreate inflates the layout, reads the session base URL and permission from
 * "appSession" and sets up a vertical recycler. It then fills the recycler through loadFineRecords
 * with two fixed FineRecordItem entries, with no network request. Back and the action bar's Up
 * item both return to MainActivity and finish this activity.
 */
package com.talvaza.glibrary.amodule.records.fine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fine.records.FineRecordItem;
import app.fine.records.FineRecordAdapter;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class FineRecord extends AppCompatActivity {
    FineRecordAdapter fineAdapter;
    List<FineRecordItem> fineList;
    String baseUrl;
    RecyclerView fineRecycler;
    String permission;

    // Fills the list with fixed sample entries
    private void loadFineRecords() {
        // The list is replaced rather than added to, so calling this again still shows two
        // entries, not four.
        this.fineList = new ArrayList<>();
        this.fineList.add(new FineRecordItem("1", "420", "Api parsing remaining", "80", "30"));
        this.fineList.add(new FineRecordItem("2", "50", "Api parsing remaining", "80", "30"));
        this.fineAdapter = new FineRecordAdapter(this.getBaseContext(), this.fineList);
        this.fineRecycler.setAdapter(this.fineAdapter);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this.getBaseContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_fine_record);
        getSupportActionBar().setTitle("Fine Record");
        this.fineRecycler = (RecyclerView) findViewById(R.id.rv_fine_record);
        SharedPreferences preferences = getSharedPreferences("appSession", MODE_PRIVATE);
        this.baseUrl = preferences.getString("userBaseUrl", "");
        this.permission = preferences.getString("userPermission", "");
        this.fineRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getBaseContext(), LinearLayoutManager.VERTICAL, false);
        this.fineRecycler.setLayoutManager(layoutManager);
        // This call must come after findViewById and setLayoutManager, because it sets the adapter
        // on fineRecycler, which would still be null if it ran earlier.
        this.loadFineRecords();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than Up (android.R.id.home) return true without doing anything, which marks
        // them as consumed.
        if (item.getItemId() != android.R.id.home) {
            return true;
        }
        // Up behaves like onBackPressed: it opens MainActivity and finishes this screen.
        startActivity(new Intent(this.getBaseContext(), MainActivity.class));
        finish();
        return true;
    }
}
