/*
 * Home screen of the app: it shows a banner ad, subscribes the device to the messaging topic
 * "status", and creates and loads six interstitial ads, one for each of six cards. Each card's
 * click handler follows the same pattern with its own ad: when a() on that ad returns true it
 * calls f() and opens the card's screen only from onAdClosed, otherwise it opens the screen at
 * once and starts a new ad load. Five cards open Pictureslist with a card-specific "url" extra,
 * and the categories card opens Category with no extra. The back key shows a custom exit dialog,
 * and the toolbar menu offers sharing and rating the app.
 */
package com.torritec.developer.statusapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
{
    /**
     * Banner view from the layout, loaded once in onCreate with a default request.
     */
    public AdView adView;

    public Toolbar toolbar;

    /**
     * One interstitial per card, each paired by name with the card field of the same prefix below;
     * all six are created and loaded in onCreate before any card listener can run.
     */
    public InterstitialAd latestAd;
    public InterstitialAd trendingAd;
    public InterstitialAd categoriesAd;
    public InterstitialAd marathiMixedAd;
    public InterstitialAd wallpaperAd;
    public InterstitialAd dailyAd;

    /**
     * Card views bound in onCreate; each card's listener reads only its own ad field.
     */
    public CardView latestCard;
    public CardView trendingCard;
    public CardView categoriesCard;
    public CardView marathiMixedCard;
    public CardView wallpaperCard;
    public CardView dailyCard;

    ArrayList pictures=new ArrayList();



    @Override
    public void onBackPressed() {
        // Builds the exit dialog from the R.layout.alert view, whose yes, no and rate text views
        // act as the dialog's buttons.
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        final View mView= getLayoutInflater().inflate(R.layout.alert,null);
        TextView yes=(TextView)mView.findViewById(R.id.yes);
        TextView no=(TextView)mView.findViewById(R.id.no);
        TextView rate=(TextView)mView.findViewById(R.id.rate);
        builder.setView(mView);
        final AlertDialog dialog=builder.create();
        // Both calls together mean neither the back key nor an outside touch can close the dialog,
        // so it closes only through "yes" (which finishes the activity) or "no"; "rate" leaves it
        // open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle("Do you want to Exit...?");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

    dialog.show();
    }




    /**
     * Sets up ads, the toolbar and the card listeners; the views must be looked up after
     * setContentView, and the ads must exist before the listeners that use them are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //creating google admanager
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        //banner ad
        adView=(AdView)findViewById(R.id.adView);
        // A default request with no targeting options; the same builder pattern is used for every
        // interstitial load below.
        AdRequest adrequest=new AdRequest.Builder().build();
        adView.loadAd(adrequest);



        toolbar=(Toolbar)findViewById(R.id.toolbar);


        ImageView cover=(ImageView)findViewById(R.id.cover);

        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu appears
        // on it.
        setSupportActionBar(toolbar);

        ArrayList list=new ArrayList();
        final Handler ha=new Handler();
        // Registers this device for messages sent to the "status" topic; the completion listener
        // is empty, so a failed subscription goes unreported.
        FirebaseMessaging.getInstance().subscribeToTopic("status")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        }
                    });






        //interstitial ads
        latestAd =new InterstitialAd(this);

        // Each interstitial gets its unit id and starts loading right away, so the first card tap
        // may find it ready.
        latestAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        latestAd.loadAd(new AdRequest.Builder().build());
        trendingAd=new InterstitialAd(this);
        trendingAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        trendingAd.loadAd(new AdRequest.Builder().build());

        categoriesAd=new InterstitialAd(this);
        categoriesAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        categoriesAd.loadAd(new AdRequest.Builder().build());

        marathiMixedAd=new InterstitialAd(this);
        marathiMixedAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        marathiMixedAd.loadAd(new AdRequest.Builder().build());

        wallpaperAd=new InterstitialAd(this);
        wallpaperAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        wallpaperAd.loadAd(new AdRequest.Builder().build());

        dailyAd=new InterstitialAd(this);
        dailyAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        dailyAd.loadAd(new AdRequest.Builder().build());


        // View ids in R.layout.activity_main that map to the six cards; trending uses
        // R.id.trending and marathi mixed uses R.id.marathimixed.
        latestCard=(CardView)findViewById(R.id.latest);
        trendingCard=(CardView)findViewById(R.id.trending);
        categoriesCard=(CardView)findViewById(R.id.categories);
        marathiMixedCard=(CardView)findViewById(R.id.marathimixed);
        wallpaperCard=(CardView)findViewById(R.id.wallpaper);
        dailyCard=(CardView)findViewById(R.id.daily);

        // Template for every card below: a true a() defers navigation to onAdClosed, while a false
        // a() navigates now and requests a new ad so a later tap can take the ad branch.
        latestCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(latestAd.a())
                {
                    latestAd.f();
                    // The listener is replaced on each tap, so only the handler from the latest
                    // tap runs when the ad closes; the screen opens only after the user closes the
                    // ad.
                    latestAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            String url="https://images.example/love.php";
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    });
                }

                else
                {
                    // Pictureslist reads the "url" extra and fetches its list of images from that
                    // address.
                    Intent intent=new Intent(MainActivity.this.getApplicationContext(),Pictureslist.class);
                    String url="https://images.example/love.php";
                    intent.putExtra("url",url);
                    startActivity(intent);
                    // Reloading here refills this card's ad for the next tap without delaying the
                    // screen just opened.
                    latestAd.loadAd(new AdRequest.Builder().build());


                }
            }
        });

        // Same pattern as the latest card, for marathiMixedAd and its own page address.
        marathiMixedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(marathiMixedAd.a())
                {
                    marathiMixedAd.f();
                    marathiMixedAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            String url="https://images.example/marathimixed.php";
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    });
                }
                else
                {
                    Intent intent=new Intent(MainActivity.this.getApplicationContext(),Pictureslist.class);
                    String url="https://images.example/marathimixed.php";
                    intent.putExtra("url",url);
                    startActivity(intent);
                    marathiMixedAd.loadAd(new AdRequest.Builder().build());
                }

            }
        });

        // Same pattern, for wallpaperAd and the wallpaper page address.
        wallpaperCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(wallpaperAd.a())
                {
                    wallpaperAd.f();
                    wallpaperAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            String url="https://images.example/wallpaperimages.php";
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    });
                }
                else
                {
                    Intent intent=new Intent(MainActivity.this.getApplicationContext(),Pictureslist.class);
                    String url="https://images.example/wallpaperimages.php";
                    intent.putExtra("url",url);
                    startActivity(intent);
                    wallpaperAd.loadAd(new AdRequest.Builder().build());
                }

            }
        });

        // Unlike the other cards, this one opens Category with no "url" extra, on both the ad and
        // the no-ad paths.
        categoriesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(categoriesAd.a())
                {
                    categoriesAd.f();
                    categoriesAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent=new Intent(MainActivity.this,Category.class);
                            startActivity(intent);
                        }
                    });
                }

                else
                {

                    Intent intent=new Intent(MainActivity.this,Category.class);


                    startActivity(intent);

                    categoriesAd.loadAd(new AdRequest.Builder().build());

                }
            }
        });

        // Same pattern, for trendingAd; its page address is life.php.
        trendingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (trendingAd.a())
                {
                    trendingAd.f();
                    trendingAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            String url="https://images.example/life.php";
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    });

                }

                else
                {
                    Intent intent=new Intent(MainActivity.this.getApplicationContext(),Pictureslist.class);
                    String url="https://images.example/life.php";
                    intent.putExtra("url",url);
                    startActivity(intent);
                    trendingAd.loadAd(new AdRequest.Builder().build());

                }


            }
        });

        // Same pattern, for dailyAd and the daily image page address.
        dailyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (dailyAd.a())
                {
                    dailyAd.f();
                    dailyAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            String url="https://images.example/dailyimage.php";
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    });

                }

                else
                {
                    Intent intent=new Intent(MainActivity.this.getApplicationContext(),Pictureslist.class);
                    String url="https://images.example/dailyimage.php";
                    intent.putExtra("url",url);
                    startActivity(intent);
                    dailyAd.loadAd(new AdRequest.Builder().build());

                }



            }
        });



    // Menu ids come from R.menu.menu, inflated in onCreateOptionsMenu.
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if(item.getItemId()==R.id.shareapp)
            {
                Toast.makeText(getApplicationContext(),"Share this app",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The share text hardcodes the store link rather than building it from
                // getPackageName(), unlike the rate branch.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.torritec.developer.statusapp");
                intent.setType("text/plain");
                // The chooser lets the user pick which app sends the plain-text link.
                MainActivity.this.startActivity(Intent.createChooser(intent, "Share Via.."));
            }
            else if(item.getItemId()==R.id.rateapp)
            {
                Toast.makeText(getApplicationContext(),"Rate this app",Toast.LENGTH_LONG).show();
                final String appPackageName =getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Same market-then-web fallback as the exit dialog's rate button.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
            // Returning false marks the event as not consumed, so any other handling of the item
            // still runs.
            return false;
        }
    });


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true is what makes the inflated menu visible.
        return true;
    }

}
