/*
 * Shows a screen of sixteen category cards and sends the user to Pictureslist with an "url" extra
 * naming the page for the card they tapped. onCreate sets the order: window flags and layout
 * first, then the banner ad, then one k object per card, then view lookups, click listeners,
 * toolbar menu actions, and finally one background page fetch. Each card listener asks its own k
 * object, through a(), whether to go through f() and an AdListener registered with c() before
 * navigating, or to navigate at once and call b() with a fresh AdRequest. PageFetcher puts a
 * single Volley GET request on a queue of its own and passes it callbacks that receive this
 * fetcher.
 */
package com.torritec.developer.statusapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import c.c.b.b.a.k;

import app.gallery.CategoryJsonCallback;
import app.gallery.ImageItem;
import app.gallery.NoOpCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class Category extends AppCompatActivity {
    /**
     * Created empty on every onCreate, so nothing in it carries over when the activity is
     * recreated, for example after a rotation.
     */
    public ArrayList<ImageItem> items;
    public Toolbar toolbar;
    public AdView adView;
    /**
     * One k per card, matched to a card only through the click listener that uses it, so adding a
     * category means adding a field here, its three setup calls in onCreate and its own listener.
     */
    public k loveInterstitial,lifeInterstitial,attitudeInterstitial,friendshipInterstitial,funnyInterstitial,familyInterstitial,cuteInterstitial,festivalInterstitial,girlsInterstitial,motivationalInterstitial,greetingsInterstitial,gmInterstitial,gnInterstitial,sadInterstitial,featuredInterstitial,swarajyaInterstitial;
    /**
     * Fifteen image fields; the sixteenth image view for the last card is kept only in a local
     * inside onCreate.
     */
    public ImageView loveImage,lifeImage,attitudeImage,friendshipImage,funnyImage,familyImage,cuteImage,festivalImage,girlsImage,motivationalImage,greetingsImage,gmImage,gnImage,sadImage,featuredImage;
    /**
     * Field names do not always match the layout ids or the k fields they pair with:
     * familyLoveCard uses familyInterstitial, girlyCard uses girlsInterstitial, and featuredCard
     * is looked up by an id with a different name.
     */
    public CardView loveCard,lifeCard,attitudeCard,friendshipCard,funnyCard,familyLoveCard,cuteCard,festivalCard,girlyCard,motivationalCard,greetingsCard,gmCard,gnCard,sadCard,featuredCard,swarajyaCard;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView. Android throws an
        // AndroidRuntimeException once content has been added, so this line cannot move below the
        // layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the same flag as both value and mask sets only FLAG_FULLSCREEN and leaves every
        // other window flag as it was, which hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById call below depends on this inflation. A lookup made before it returns
        // null, and the later setOnClickListener calls would then throw.
        setContentView(R.layout.activity_category);
        items = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.picturelistrecycler);

        //-----------toolbar------------
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The toolbar becomes the support action bar and is then hidden at once. Its menu listener
        // further down is still attached to the same Toolbar object.
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();
        // The completion callback is empty, and the banner request below is built straight away
        // without waiting for initialization to report back.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner view comes from the inflated layout, and it gets a single request built with
        // default AdRequest settings.
        adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The same three calls repeat for each of the sixteen k objects: build it with this
        // activity, pass the unit string to d(), then pass a freshly built AdRequest to b().
        loveInterstitial=new k(this);
        loveInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        loveInterstitial.b(new AdRequest.Builder().build());

        // The featured object is set up second here, although its card listener is registered
        // last. The setup order does not need to match the listener order.
        featuredInterstitial=new k(this);
        featuredInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        featuredInterstitial.b(new AdRequest.Builder().build());

        lifeInterstitial=new k(this);
        lifeInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        lifeInterstitial.b(new AdRequest.Builder().build());

        attitudeInterstitial=new k(this);
        attitudeInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        attitudeInterstitial.b(new AdRequest.Builder().build());

        friendshipInterstitial=new k(this);
        friendshipInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        friendshipInterstitial.b(new AdRequest.Builder().build());

        funnyInterstitial=new k(this);
        funnyInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        funnyInterstitial.b(new AdRequest.Builder().build());

        familyInterstitial=new k(this);
        familyInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        familyInterstitial.b(new AdRequest.Builder().build());

        cuteInterstitial=new k(this);
        cuteInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        cuteInterstitial.b(new AdRequest.Builder().build());

        festivalInterstitial=new k(this);
        festivalInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        festivalInterstitial.b(new AdRequest.Builder().build());

        girlsInterstitial=new k(this);
        girlsInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        girlsInterstitial.b(new AdRequest.Builder().build());

        motivationalInterstitial=new k(this);
        motivationalInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        motivationalInterstitial.b(new AdRequest.Builder().build());

        greetingsInterstitial=new k(this);
        greetingsInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        greetingsInterstitial.b(new AdRequest.Builder().build());

        gmInterstitial=new k(this);
        gmInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        gmInterstitial.b(new AdRequest.Builder().build());

        gnInterstitial=new k(this);
        gnInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        gnInterstitial.b(new AdRequest.Builder().build());

        sadInterstitial=new k(this);
        sadInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        sadInterstitial.b(new AdRequest.Builder().build());

        // This is the last of the sixteen setups. Each object gets an identical unit string, so
        // the objects differ only in which card's listener uses them.
        swarajyaInterstitial=new k(this);
        swarajyaInterstitial.d("ca-app-pub-0000000000000000/0000000000");
        swarajyaInterstitial.b(new AdRequest.Builder().build());

        // Each cast assumes the view with that id in activity_category is a CardView. A different
        // widget type would throw ClassCastException at startup.
        loveCard=(CardView)findViewById(R.id.love1);
        lifeCard=(CardView)findViewById(R.id.life);
        attitudeCard=(CardView)findViewById(R.id.attitude);
        friendshipCard=(CardView)findViewById(R.id.friendship);
        funnyCard=(CardView)findViewById(R.id.funny);
        familyLoveCard=(CardView)findViewById(R.id.familylove);
        cuteCard=(CardView)findViewById(R.id.cute);
        festivalCard=(CardView)findViewById(R.id.festival);
        girlyCard=(CardView)findViewById(R.id.girly);
        motivationalCard=(CardView)findViewById(R.id.motivational);
        greetingsCard=(CardView)findViewById(R.id.greetings);
        gmCard=(CardView)findViewById(R.id.gm);
        gnCard=(CardView)findViewById(R.id.gn);
        sadCard=(CardView)findViewById(R.id.sad);
        // The featured card is found by an id named differently from the field, so check this id
        // when renaming views in the layout.
        featuredCard=(CardView)findViewById(R.id.ashish);
        swarajyaCard=(CardView)findViewById(R.id.swarajya);

        // The image lookups follow the same pattern as the cards. An id missing from the layout
        // gives null here without any error at this point.
        loveImage=(ImageView)findViewById(R.id.loveimage);
        lifeImage=(ImageView)findViewById(R.id.lifeimage);
        attitudeImage=(ImageView)findViewById(R.id.attitudeimage);
        friendshipImage=(ImageView)findViewById(R.id.friendshipimage);
        funnyImage=(ImageView)findViewById(R.id.funnyimage);
        familyImage=(ImageView)findViewById(R.id.familyimage);
        cuteImage=(ImageView)findViewById(R.id.cuteimage);
        festivalImage=(ImageView)findViewById(R.id.festivalimage);
        girlsImage=(ImageView)findViewById(R.id.girlsimage);
        motivationalImage=(ImageView)findViewById(R.id.motivationalimage);
        greetingsImage=(ImageView)findViewById(R.id.greetingsimage);
        gmImage=(ImageView)findViewById(R.id.gmimage);
        gnImage=(ImageView)findViewById(R.id.gnimage);
        sadImage=(ImageView)findViewById(R.id.sadimage);
        featuredImage=(ImageView)findViewById(R.id.ashishimage);
        // A local, unlike the other images. It can only be used inside onCreate and is not
        // reachable from the rest of the class.
        ImageView swarajyaImage=(ImageView)findViewById(R.id.swarajyaimage);


        // If a() returns true, the flow calls f() and then registers, through c(), a listener
        // whose onAdClosed opens the page. In that branch navigation waits until onAdClosed fires.
        // Otherwise the page opens at once and b() gets a new request, so the next tap checks a()
        // again.
        loveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loveInterstitial.a()){
                    loveInterstitial.f();
                    loveInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            // The application context only supplies the package for the explicit
                            // component, and startActivity is still called on the activity.
                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            // "url" is the only extra sent. Each of the sixteen listeners uses the
                            // same key, so renaming it means changing all of them together.
                            intent.putExtra("url","https://pictures.example/love.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/love.php");
                    startActivity(intent);
                    // b() is called here only after navigating. The a()-true branch above does not
                    // call b() inside this listener.
                    loveInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // Same two-branch flow as the love card, but with lifeInterstitial and the life page.
        lifeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lifeInterstitial.a()){
                    lifeInterstitial.f();
                    lifeInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/life.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/life.php");
                    startActivity(intent);
                    lifeInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // Example of the false branch: tapping this card while attitudeInterstitial.a() is false
        // opens Pictureslist on the attitude page immediately, then calls attitudeInterstitial.b()
        // with a new request.
        attitudeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(attitudeInterstitial.a()){
                    attitudeInterstitial.f();
                    attitudeInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/attitude.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/attitude.php");
                    startActivity(intent);
                    attitudeInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // Uses friendshipInterstitial and the friendship page. Since a new AdListener goes to c()
        // on every true-branch tap, each tap registers its own listener.
        friendshipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(friendshipInterstitial.a()){
                    friendshipInterstitial.f();
                    friendshipInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/friendship.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/friendship.php");
                    startActivity(intent);
                    friendshipInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // Funny card flow, using the funny page and funnyInterstitial.
        funnyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(funnyInterstitial.a()){
                    funnyInterstitial.f();
                    funnyInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/funny.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/funny.php");
                    startActivity(intent);
                    funnyInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // familyLoveCard is paired with familyInterstitial and the family page, so the card field
        // and the k field have different stems.
        familyLoveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(familyInterstitial.a()){
                    familyInterstitial.f();
                    familyInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/family.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/family.php");
                    startActivity(intent);
                    familyInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // Cute card flow. Both branches build the same Intent, so a page change has to be made in
        // both places.
        cuteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cuteInterstitial.a()){
                    cuteInterstitial.f();
                    cuteInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/cute.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/cute.php");
                    startActivity(intent);
                    cuteInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // Festival card flow, using the festival page and festivalInterstitial.
        festivalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(festivalInterstitial.a()){
                    festivalInterstitial.f();
                    festivalInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/festival.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/festival.php");
                    startActivity(intent);
                    festivalInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // girlyCard is paired with girlsInterstitial and opens the girls page.
        girlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(girlsInterstitial.a()){
                    girlsInterstitial.f();
                    girlsInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/girls.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/girls.php");
                    startActivity(intent);
                    girlsInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // Motivational card flow. Nothing is launched until either onAdClosed fires or the else
        // branch runs.
        motivationalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(motivationalInterstitial.a()){
                    motivationalInterstitial.f();
                    motivationalInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/motivational.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/motivational.php");
                    startActivity(intent);
                    motivationalInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // Greetings card flow, using greetingsInterstitial and the greetings page.
        greetingsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(greetingsInterstitial.a()){
                    greetingsInterstitial.f();
                    greetingsInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/greetings.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/greetings.php");
                    startActivity(intent);
                    greetingsInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // Example: tapping the gm card when gmInterstitial.a() is true calls f() and registers the
        // listener. Pictureslist opens on the gm page only when onAdClosed runs.
        gmCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gmInterstitial.a()){
                    gmInterstitial.f();
                    gmInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/gm.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/gm.php");
                    startActivity(intent);
                    gmInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });
        // gn card flow, using gnInterstitial and the gn page.
        gnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gnInterstitial.a()){
                    gnInterstitial.f();
                    gnInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/gn.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/gn.php");
                    startActivity(intent);
                    gnInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // Sad card flow, using sadInterstitial and the sad page.
        sadCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sadInterstitial.a()){
                    sadInterstitial.f();
                    sadInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/sad.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/sad.php");
                    startActivity(intent);
                    sadInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // The swarajya card uses its own k object. Its image is held only in the onCreate local
        // above.
        swarajyaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(swarajyaInterstitial.a()){
                    swarajyaInterstitial.f();
                    swarajyaInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/swarajya.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/swarajya.php");
                    startActivity(intent);
                    swarajyaInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // featuredCard's listener is the last one registered and pairs with featuredInterstitial,
        // which was set up second.
        featuredCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(featuredInterstitial.a()){
                    featuredInterstitial.f();
                    featuredInterstitial.c(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                            intent.putExtra("url","https://pictures.example/featured.php");
                            startActivity(intent);
                        }
                    });
                }else {
                    Intent intent=new Intent(getApplicationContext(),Pictureslist.class);
                    intent.putExtra("url","https://pictures.example/featured.php");
                    startActivity(intent);
                    featuredInterstitial.b(new AdRequest.Builder().build());
                }

            }
        });

        // The two item ids are checked in turn. Any other item, or a null-safe miss, falls through
        // to the return with no action.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId()==R.id.shareapp){

                    // The share intent carries the store listing link as plain text. createChooser
                    // makes the user pick a target instead of using a default app.
                    Toast.makeText(getApplicationContext(),"Share this app",Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.torritec.developer.statusapp");
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent,"Share Via.."));
                }else
                if(item.getItemId()==R.id.rateapp){
                    // The store app's own scheme is tried first. If no app handles it,
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // listing as a web address built from getPackageName().
                    Toast.makeText(getApplicationContext(),"Rate this app",Toast.LENGTH_LONG).show();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
                // Returns false for every item, including the two handled above, so the click is
                // reported as not consumed.
                return false;
            }
        });
        // One fetch of the attitude page starts on every onCreate, independent of any card tap.
        // execute() is called with no arguments, so doInBackground gets an empty array.
        PageFetcher pageFetcher=new PageFetcher("https://pictures.example/attitude.php");
        pageFetcher.execute();
    }

    /**
     * Inflating R.menu.menu gives the options menu the items whose ids the toolbar listener
     * checks. Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Runs a single Volley request. doInBackground only enqueues the request, so the task ends
     * before any response arrives. The response and the error are then handled by the two
     * callbacks given this fetcher.
     */
    public class PageFetcher extends AsyncTask<String,Integer,String> {
        public String url;
        /**
         * Holds the enclosing activity for code that receives this fetcher. It keeps that activity
         * reachable for as long as the fetcher is.
         */
        public Category category = Category.this;
        /**
         * The address is fixed here at construction, not taken from execute() arguments.
         */
        public PageFetcher(String url) {
            this.url = url;
        }
        @Override
        public String doInBackground(String... strings) {
            // method 0 is a GET request
            StringRequest request = new StringRequest(StringRequest.Method.GET, url, new CategoryJsonCallback(this), new NoOpCallback(this));
            // A queue for this one request, stopped once it has finished.
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            // The queue stops after its first request finishes, success or error. Only one request
            // is ever added, so stopping here ends the worker threads of this one-off queue.
            queue.addRequestFinishedListener(finished -> queue.stop());
            // Volley runs the network call on its own threads and delivers the response or error
            // on the main thread, so the callbacks may touch views.
            queue.add(request);
            // Returned straight after enqueuing, whatever later happens to the request. It does
            // not show that the request succeeded.
            return "Proess complete";
        }
    }

}
