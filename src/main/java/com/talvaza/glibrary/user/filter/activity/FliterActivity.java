/*
 * Filter screen with three tabs (author, publication, type) above one RecyclerView list and a
 * search box. onCreate looks up the views, gives each control its own listener class, and fills
 * the list with authors. Each tab listener then reaches back into the package-private fields and
 * load methods here, so the views must be assigned before any click arrives. Every load method
 * replaces both the item list and the adapter. The adapter reports counts back through
 * onCountChanged, which reveals the result bar.
 */
package com.talvaza.glibrary.user.filter.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.itemlist.Item;
import app.itemlist.ItemAdapter;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

public class FliterActivity  extends AppCompatActivity implements ItemAdapter.OnCountChangeListener
{

    ImageView closeButton;
    TextView authorTab,publicationTab,typeTab,resetButton,resultText;
    EditText searchBox;
    RelativeLayout resultLayout;

    RecyclerView recyclerView;
    List<Item> items;
    ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_filter);
        authorTab=(TextView)findViewById(R.id.tv_fauthor);
        // The author tab starts out selected (white) because onCreate ends by loading authors.
        authorTab.setBackgroundColor(getResources().getColor(R.color.white));
        publicationTab=(TextView)findViewById(R.id.tv_fpublication);
        typeTab=(TextView)findViewById(R.id.tv_ftype);
        searchBox=(EditText)findViewById(R.id.search_layout);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_search);
        searchBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        closeButton=(ImageView)findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        resetButton=(TextView) findViewById(R.id.tv_reset);
        resetButton.setOnClickListener(new ResetClickListener(this));
        resultText=(TextView)findViewById(R.id.tv_result);
        resultLayout=(RelativeLayout) findViewById(R.id.blayout);
        // The result bar stays hidden until the adapter reports a count.
        resultLayout.setVisibility(View.GONE);
        authorTab.setOnClickListener(new AuthorTabClickListener(this));
        publicationTab.setOnClickListener(new PublicationTabClickListener(this));
        typeTab.setOnClickListener(new TypeTabClickListener(this));
        recyclerView = findViewById(R.id.rv_filter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This runs last so the RecyclerView already has its layout manager when the adapter is
        // set.
        loadAuthors();
    }

    final void loadAuthors()
    {

        // A new list and a new adapter are built on every call, replacing the previous adapter.
        // The loop runs for i = 1 to 19, giving 19 rows with ids "1" to "19", labels such as
        // "Author 3" and the fixed third value "8". This activity is passed in as the count
        // listener.
        items = new ArrayList<>();
        for (int i = 1; i < 20; i++)
        {
            items.add(new Item(String.valueOf(i), "Author " + String.valueOf(i),"8"));
        }
        adapter = new ItemAdapter(items,items,this,FliterActivity.this);
        recyclerView.setAdapter(adapter);

    }

    final void loadPublications()
    {

        items = new ArrayList<>();
        // Same pattern as loadAuthors, with 11 rows (i = 1 to 11) labelled "Publication n" and
        // third value "10".
        for (int i = 1; i < 12; i++)
        {
            items.add(new Item(String.valueOf(i), "Publication " + String.valueOf(i),"10"));
        }
        adapter = new ItemAdapter(items,items,this,FliterActivity.this);
        recyclerView.setAdapter(adapter);
    }
    final void loadTypes()
    {

        items = new ArrayList<>();
        // Four rows (i = 1 to 4) labelled "Type n", with third value "24".
        for (int i = 1; i < 5; i++)
        {
            items.add(new Item(String.valueOf(i), "Type " + String.valueOf(i),"24"));
        }
        adapter = new ItemAdapter(items,items,this,FliterActivity.this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCountChanged(String count)
    {
        // Makes the result bar visible and shows the reported count; for example, a count of "12"
        // reads "Show all 12 books >".
        resultLayout.setVisibility(View.VISIBLE);
        resultText.setText("Show all "+count+" books >");
    }
}
