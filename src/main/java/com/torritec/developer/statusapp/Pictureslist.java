/*
 * Grid screen that downloads and shows one list of pictures from the address passed in the "url"
 * extra. onCreate binds the toolbar and banner ad, sets a two-column grid, and starts
 * PictureLoadTask. The task shows a progress dialog, then sends a GET request through Volley with
 * listener objects that receive the task itself and fill the shared pictures list. The toolbar
 * menu repeats the home screen's share and rate actions.
 */
package com.torritec.developer.statusapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.gallery.ImageItem;
import app.gallery.PicturesListCallback;
import app.gallery.ToastErrorCallback;

import java.util.ArrayList;

public class Pictureslist extends AppCompatActivity
{

    /**
     * Public fields shared with the inner task and with the Volley listeners built from it:
     * pictures holds the loaded items, progressDialog is created by the task, and url is the
     * address to fetch.
     */
    public AdView adView;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ArrayList<ImageItem> pictures;
    public ProgressDialog progressDialog;
    public String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictureslist);


        pictures=new ArrayList<>();
        // Null when the launching intent has no "url" extra; MainActivity sets it for every card
        // except categories, which opens Category instead.
        url=this.getIntent().getStringExtra("url");
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        //creating google admanager
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        //banner ad
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adrequest=new AdRequest.Builder().build();
        adView.loadAd(adrequest);



        recyclerView = (RecyclerView) findViewById(R.id.picturelistrecycler);
        // Two columns per row, so for example 7 items fill 4 rows with the last row half full.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Started after the recycler view has its layout manager, so the listeners can attach
        // results to a ready grid.
        new PictureLoadTask().execute();

        // Same share and rate handling as on the home screen, including returning false so the
        // item is not marked consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId()==R.id.shareapp)
                {
                    Toast.makeText(getApplicationContext(),"Share this app",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.torritec.developer.statusapp");
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, "Share Via.."));
                }
                else if(item.getItemId()==R.id.rateapp)
                {
                    Toast.makeText(getApplicationContext(),"Rate this app",Toast.LENGTH_LONG).show();
                    final String appPackageName =getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }

                return false;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * The String parameters, Integer progress and String result are barely used: execute passes no
     * arguments, progress is never published, and the class does not override onPostExecute.
     */
    public class PictureLoadTask extends AsyncTask<String,Integer,String>
    {
        /**
         * Gives code handed this task, such as the Volley listeners, a reference to the enclosing
         * activity.
         */
        public Pictureslist pictureslist = Pictureslist.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Stored in the outer activity's field rather than in the task, so code outside the
            // task can reach it and close it when loading ends.
            progressDialog=new ProgressDialog(Pictureslist.this);
            progressDialog.setTitle("Kindly Wait");
            progressDialog.setMessage("Processing your request");
            progressDialog.show();


        }

        /**
         * Only builds and queues the request, which Volley then runs on its own threads, so this
         * returns long before any response arrives.
         */
        @Override
        public String doInBackground(String... strings)
        {
            // the listeners fill the list and close the progress dialog
            StringRequest request=new StringRequest(StringRequest.Method.GET,url,new PicturesListCallback(this),new ToastErrorCallback(this));

            // Builds a new request queue each time the task runs, and stops it once the request
            // has finished.
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            // Stops the queue once its single request has finished, whether with a response or
            // with an error, so each run's queue does not outlive its request.
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);

            return "process complete";
        }
    }
}
