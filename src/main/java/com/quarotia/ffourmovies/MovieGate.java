/*
 * Builds a tabbed home screen of video listings that it fetches as JSON arrays from endpoints
 * under a base URL passed in the launching intent. onCreate reads that base URL and the ad
 * settings from the intent, sets up ads according to adtype, wires the bottom navigation so that
 * exactly one of four layouts shows, and calls checkload, which schedules the home loaders over
 * staggered delays. Each loader sends a Volley GET on the shared requestQueue, parses the body
 * with Gson into item lists, and binds a RecyclerView adapter; the movie-style lists also fetch
 * further pages as the user scrolls. The loaders share loadingDialog and the swipe-refresh
 * spinners, and requestQueue must exist before any loader runs.
 */
package com.quarotia.ffourmovies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quarotia.ffourmovies.adapter.AllMovieListAdepter;
import com.quarotia.ffourmovies.adapter.CateAdapter;
import com.quarotia.ffourmovies.adapter.ImageSliderAdepter;
import com.quarotia.ffourmovies.adapter.TVListAdapter;
import com.quarotia.ffourmovies.model.HighLightItem;
import com.quarotia.ffourmovies.model.ImageSliderItem;
import com.quarotia.ffourmovies.model.cate_item;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

/**
 * Serves as the click listener for the three "more" buttons, which onCreate registers with this,
 * so onClick below handles all three.
 */
public class MovieGate extends AppCompatActivity implements View.OnClickListener {

    View rootView;


    View forgotPasswordLayout;
    /**
     * Holds the most recently created progress dialog. xList, loadChannel and the last step of
     * checkload dismiss whichever instance this field holds when they finish, not the one that
     * existed when their request was sent.
     */
    LoadingDialog loadingDialog;
    /**
     * A single Volley queue shared by every loader. onCreate creates it before checkload schedules
     * any request, so no loader may run before that point.
     */
    RequestQueue requestQueue;

    private boolean vpnStatus;



    public static LinearLayout resume_Layout;

    SwipeRefreshLayout homeSwipeRefreshLayout;

    Button recMovies,recSeries,moreMovies,moreSeries,moreLiveTv,cate_Live_TV;

    RecyclerView genre_list_Recycler_View;



    private ViewPager2 viewPager2;
    List<ImageSliderItem> imageSliderItems;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, and the activity is
     * constructed on the main thread, so the slider runnable runs where it may touch views.
     */
    private final Handler sliderHandler = new Handler();
    /**
     * Moves the slider one page forward. onPageSelected reposts this runnable 3000 ms after every
     * page change, so once any page is selected the slider keeps advancing every three seconds; on
     * the last page the requested index is past the end, so the view does not move.
     */
    private final Runnable sliderRunnable=new Runnable() {
        @Override
        public void run() {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem()+1);
        }
    };
    int webseriesImageSliderMaxVisible,movieImageSliderMaxVisible;
    int genre_visible_in_home;
    int liveTvVisiableInHome;


    /**
     * Every loader reads shuffleContents: when it equals 1, each freshly fetched first page is
     * shuffled before it is bound, and any other value keeps the server's order.
     */
    int showMessage,shuffleContents;
    LinearLayout liveTvLayout,genreLayout;


    String messageTitle, message,imageSliderType;
    boolean removeAds=false,playPremium=false,downloadPremium=false;
    int onlyPremium=1;
    int adType;

    /**
     * url is the base taken from the "main" extra, and onCreate builds the other strings by
     * appending vids.php queries to it. The paged links get the page number appended directly, so
     * the first request for mmLink is base + "vids.php?mm" + "0" and the next one ends in "mm1".
     */
    String url="",mmLink="",msubLink="",javLink="",xItem="", countries="",cate="";


    /**
     * Read from the "adtype" extra with a default of 0. The value 2 selects the Google Mobile Ads
     * setup, 1 selects the StartApp setup, and any other value adds no ads; onClick passes it on
     * unchanged to Movies.
     */
    Integer adtype;
    /**
     * Set only inside the interstitial load callback. It stays null until an ad arrives and goes
     * back to null when loading fails.
     */
    InterstitialAd mInterstitialAd;
    RelativeLayout bannerViewLayout, adViewLayout;
    /**
     * Captured as a field so that anonymous listeners can reach the activity, since inside them
     * this refers to the listener; adapters and layout managers take it as their Context.
     */
    Context context = this;
    LinearLayout admobNativeadTemplateLayout;


    /**
     * Ad unit ids copied from the intent extras in onCreate. They are null when the launching
     * intent omits them, and onClick forwards them to Movies.
     */
    String banner="";
    String inter = "";
    String nat = "";
    String tempLanguage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and keeps its content out of recent-apps
        // thumbnails and out of non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // clear FLAG_TRANSLUCENT_STATUS flag:
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.Home_TitleBar_BG));
        // The layout must be inflated before the findViewById calls below; otherwise those calls
        // return null.
        setContentView(R.layout.activity_movie_gate);
        // When the "main" extra is absent, url is null. checkload then schedules none of its
        // loaders, because each of its steps checks that same value.
        url=getIntent().getStringExtra("main");
        nat=getIntent().getStringExtra("nat");
        inter=getIntent().getStringExtra("inter");
        banner=getIntent().getStringExtra("banner");
        mmLink = url+"vids.php?mm";
        adtype=getIntent().getIntExtra("adtype",0);
        Toast.makeText(this, "Congratulations!!!", Toast.LENGTH_SHORT).show();
        msubLink = url+"vids.php?msub";
        javLink = url+"vids.php?jav";
        xItem = url+"vids.php?xitem";
        countries = url+"vids.php?kcountries";
        cate = url+"vids.php?cate";

        //Bottom Navigation
        BottomNavigationView bottomNavigationView=findViewById(R.id.bottomNavigationView);
        View homeLayout=findViewById(R.id.Home_Layout);
        View searchLayout=findViewById(R.id.Search_Layout);

        View moviesLayout=findViewById(R.id.Movies_Layout);
        View seriesLayout=findViewById(R.id.Series_Layout);
        // The Google Mobile Ads branch shows a banner in the releted container, loads a native ad
        // into the template view, and shows an interstitial as soon as one loads. All three run
        // before MobileAds.initialize further down.
        if (adtype==2) {
            // Without a banner id, the releted container is hidden so that it takes no space. With
            // one, a FULL_BANNER AdView is created, loaded and appended to that container.
            if (banner!=null) {
                AdView adView = new AdView(this);
                adView.setAdUnitId(banner);
                adView.setAdSize(AdSize.FULL_BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                if(adView.getAdSize()!= null || adView.getAdUnitId() != null) {
                    findViewById(R.id.releted).setVisibility(View.VISIBLE);
                    adView.loadAd(adRequest);
                    ((LinearLayoutCompat) findViewById(R.id.releted)).addView(adView);
                }
            }else{
                findViewById(R.id.releted).setVisibility(View.GONE);
            }
            AdRequest adRequest1 = new AdRequest.Builder().build();
            //Native Ad
            AdLoader adLoader = new AdLoader.Builder(this, nat)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            TemplateView template = findViewById(R.id.admob_native_template);
                            if (nat!=null) {
                                template.setVisibility(View.VISIBLE);
                                template.setNativeAd(nativeAd);
                            }
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());

            //Interstitial

            InterstitialAd.load(this, inter, adRequest1, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MovieGate.this);
                    }

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    mInterstitialAd = null;
                }
            });
        }else if(adtype==1){
            // The StartApp branch shows a StartApp interstitial at once and then adds a StartApp
            // banner to the same releted container, centred at the bottom through the
            // RelativeLayout rules.
            StartAppAd.showAd(this);
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            findViewById(R.id.releted).setVisibility(View.VISIBLE);
            ((LinearLayoutCompat) findViewById(R.id.releted)).addView(banner, bannerParameters);
        }
        // Each tab shows its own layout and hides the other three. Movies and Search start a fetch
        // and open a fresh loading dialog, while Series fetches categories without a dialog.
        // Returning true lets the navigation view mark the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // reselecting the current tab does nothing
            if (bottomNavigationView.getSelectedItemId() != item.getItemId()) {
                switch (item.getItemId()){
                    case R.id.Home:
                        homeLayout.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.GONE);
                        moviesLayout.setVisibility(View.GONE);
                        seriesLayout.setVisibility(View.GONE);


                        break;
                    case R.id.Movies:
                        homeLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.GONE);
                        moviesLayout.setVisibility(View.VISIBLE);
                        seriesLayout.setVisibility(View.GONE);
                        // xList only queues a request here. Volley delivers its response later on
                        // the main thread, after this handler returns, so the dialog created on
                        // the next line is already in loadingDialog when the response or error
                        // listener dismisses it.
                        xList();
                        loadingDialog=new LoadingDialog(this);
                        loadingDialog.dialog.show();

                        break;
                    case R.id.Search:
                        homeLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                        moviesLayout.setVisibility(View.GONE);
                        seriesLayout.setVisibility(View.GONE);
                        // loadChannel dismisses this dialog on its response, on "No Data Avaliable"
                        // and on an error.
                        loadChannel();
                        loadingDialog=new LoadingDialog(this);
                        loadingDialog.dialog.show();

                        break;
                    case R.id.Series:
                        homeLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.GONE);
                        moviesLayout.setVisibility(View.GONE);
                        seriesLayout.setVisibility(View.VISIBLE);
                        // loadCates fills the Series grid and stops that tab's spinner; it never
                        // touches loadingDialog, which is why this tab opens none.
                        loadCates();


                        break;
                }
            }
            return true;
        });

        // The queue has to exist before checkload, because every loader that checkload schedules
        // adds its request to this field.
        requestQueue = Volley.newRequestQueue(this);
        // Schedules the home loaders: movieList, the slider, loadChannels and loadCate at 2000 ms,
        // loadChannels again at 3000 ms, mmsubList and seriesList at 4000 ms, and xList together
        // with the dialog dismissal at 5000 ms.
        checkload(url);



        // Opens the dialog for the initial home load. The last step of checkload, about 5 seconds
        // from now, dismisses whatever dialog loadingDialog holds at that moment.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.dialog.show();

        // Assigned after checkload has been called. This is safe because the first scheduled step,
        // the one that fetches the slider, runs only 2000 ms later.
        viewPager2 = findViewById(R.id.ViewPagerImageSlider);
        MobileAds.initialize(this);
        recMovies = findViewById(R.id.More_Recent_Movies);
        recSeries = findViewById(R.id.More_Recent_Series);
        moreMovies = findViewById(R.id.More_Movies);
        moreLiveTv = findViewById(R.id.More_Live_TV);
        cate_Live_TV = findViewById(R.id.Cate_Live_TV);
        // All three buttons go to the activity's onClick, which opens Movies with the paged link
        // that matches the button.
        recMovies.setOnClickListener(this);
        recSeries.setOnClickListener(this);
        moreMovies.setOnClickListener(this);
        // Switches to the Search tab in code, makes its layout the only one visible, and fills its
        // channel grid with loadChannel.
        moreLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigationView.setSelectedItemId(R.id.Search);
                homeLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                moviesLayout.setVisibility(View.GONE);
                seriesLayout.setVisibility(View.GONE);
                loadChannel();
            }
        });
        // Switches to the Series tab in code, makes its layout the only one visible, and fills its
        // category grid with loadCates.
        cate_Live_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigationView.setSelectedItemId(R.id.Series);
                homeLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                moviesLayout.setVisibility(View.GONE);
                seriesLayout.setVisibility(View.VISIBLE);
                loadCates();
            }
        });
        SwipeRefreshLayout movieSwipe = findViewById(R.id.Moviee_Swipe_Refresh_Layout);
        SwipeRefreshLayout movSwipe = findViewById(R.id.mov_Swipe_Refresh_Layout);
        SwipeRefreshLayout vieSwipe = findViewById(R.id.vie_Swipe_Refresh_Layout);
        homeSwipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);


        // each call replaces the previous listener; only the last one stays active
        homeSwipeRefreshLayout.setOnRefreshListener(this::movieList);
        homeSwipeRefreshLayout.setOnRefreshListener(this::seriesList);
        homeSwipeRefreshLayout.setOnRefreshListener(this::mmsubList);
        // Each tab's pull-to-refresh reruns that tab's loader: Movies reloads xList, Search reruns
        // loadChannels (which fills the home Live TV row and then stops this spinner), and Series
        // reruns loadCates.
        movieSwipe.setOnRefreshListener(this::xList);
        movSwipe.setOnRefreshListener(this::loadChannels);
        vieSwipe.setOnRefreshListener(this::loadCates);
        homeSwipeRefreshLayout.setOnRefreshListener(this::customImageSlider);
        // This is the home listener that stays in effect, so pulling to refresh on Home only stops
        // the spinner and fetches nothing.
        homeSwipeRefreshLayout.setOnRefreshListener(() -> homeSwipeRefreshLayout.setRefreshing(false));



        // The no-internet dialog is tied to the activity lifecycle passed here. The property
        // settings below configure its texts and buttons, and build() creates it.
        NoInternetDialogSignal.Builder builder = new NoInternetDialogSignal.Builder(
                this,
                getLifecycle()
        );

        DialogPropertiesSignal properties = builder.getDialogProperties();

        properties.setConnectionCallback(new ConnectionCallback() {
            @Override
            public void hasActiveConnection(boolean hasActiveConnection) {
            }
        });

        // With cancelable set to false, the user cannot dismiss the dialog while the device is
        // offline.
        properties.setCancelable(false);
        properties.setNoInternetConnectionTitle("No Internet");
        properties.setNoInternetConnectionMessage("Check your Internet connection and try again");
        properties.setShowInternetOnButtons(true);
        properties.setPleaseTurnOnText("Please turn on");
        properties.setWifiOnButtonText("Wifi");
        properties.setMobileDataOnButtonText("Mobile data");
        properties.setOnAirplaneModeTitle("No Internet");
        properties.setOnAirplaneModeMessage("You have turned on the airplane mode.");
        properties.setPleaseTurnOffText("Please turn off");
        properties.setAirplaneModeOffButtonText("Airplane mode");
        properties.setShowAirplaneModeOffButtons(true);

        builder.build();

        // Created here rather than at the field so that it exists before the first slider response
        // arrives, which checkload delays by 2000 ms. onResponse appends to this list.
        imageSliderItems = new ArrayList<>();

        // Turning off clipping on both the padding and the children lets the neighbouring pages
        // show at the edges of the slider. The offscreen limit of 3 keeps up to three pages on
        // each side laid out.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of ViewPager2 is its internal RecyclerView; turning its overscroll mode off
        // removes the edge glow when the user drags past the first or last page.
        viewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer=new CompositePageTransformer();
        // Adds 40 pixels of space between adjacent pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        // Scales each page by its distance from the centre. At position 0, r is 1, giving scaleY
        // 1.05 and scaleX 1.1; at ±1, r is 0, giving 0.85 and 0.9; at 0.5, r is 0.5, giving 0.95
        // and 1.0.
        compositePageTransformer.addTransformer((page, position) -> {
            float r=1-Math.abs(position);
            page.setScaleY(0.85f+r*0.2f);
            page.setScaleX(0.9f+r*0.2f);
        });

        viewPager2.setPageTransformer(compositePageTransformer);
        // Every selection, whether from a swipe or from the runnable, cancels the pending advance
        // and posts a new one. At most one advance is therefore pending, and a manual swipe
        // restarts the three-second wait.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                sliderHandler.removeCallbacks(sliderRunnable);
                sliderHandler.postDelayed(sliderRunnable,3000);
            }
        });

    }
    /**
     * Fetches the slider items from the base URL plus "vids.php?slider" and passes the body to
     * onResponse. A failed request does nothing, so the slider stays as it was.
     */
    void customImageSlider (){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url + "vids.php?slider", this::onResponse, error -> {
        });
        requestQueue.add(stringRequest);
    }


    /**
     * The exact body "No Data Avaliable" hides the slider. Any other body is parsed as a JSON
     * array whose elements need title, img and link; each element makes the slider visible and
     * adds one item.
     */
    private void onResponse(String response) {
        if (!response.equals("No Data Avaliable")) {
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(response, JsonArray.class);

            for (JsonElement value : jsonArray) {
                JsonObject jsonObject = value.getAsJsonObject();
                viewPager2.setVisibility(View.VISIBLE);
                String title = jsonObject.get("title").getAsString();
                String img = jsonObject.get("img").getAsString();
                String link = jsonObject.get("link").getAsString();
                // Only a missing desc or duration key falls back to "0000"; a key that is present
                // is read as a string.
                String desc = jsonObject.get("desc") != null ? jsonObject.get("desc").getAsString() : "0000";
                String duration = jsonObject.get("duration") != null ? jsonObject.get("duration").getAsString() : "0000";
                imageSliderItems.add(new ImageSliderItem(title, img, link, desc, duration));
            }
            // A new adapter receives the accumulated list and the pager. The home spinner stops
            // only on this path, not when the body is the no-data marker.
            viewPager2.setAdapter(new ImageSliderAdepter(imageSliderItems, viewPager2));
            SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            viewPager2.setVisibility(View.GONE);
        }
    }


    /**
     * Loads page 0 of mmLink into the horizontal Recent Movies row and then fetches later pages as
     * the user scrolls near the end. The single-element arrays act as mutable holders, because the
     * anonymous listeners may only capture effectively final locals; each call gets its own fresh
     * state.
     */
    void movieList(){
        int[] previousTotal = {0};
        boolean[] loading = {true};
        int[] firstVisibleItem = new int[1];
        int[] visibleItemCount = new int[1];
        int[] totalItemCount = new int[1];
        int[] currentPage = {0};
        StringRequest request = new StringRequest(Request.Method.GET, mmLink+currentPage[0], new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body is the end-of-data marker: nothing is bound and the row keeps its
                // previous state.
                if (!response.equals("")) {

                    Gson gson = new Gson();
                    JsonArray jsonArray =gson.fromJson(response,JsonArray.class);
                    List<ImageSliderItem> movie_list = new ArrayList<>();
                    for (JsonElement value : jsonArray){
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String img = jsonObject.get("img").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        // On the first page, missing duration and desc become empty strings, while
                        // pages fetched on scroll use "0000" instead.
                        String duration = jsonObject.get("duration")!=null ? jsonObject.get("duration").getAsString(): "";
                        String desc = jsonObject.get("desc")!=null? jsonObject.get("desc").getAsString():"";
                        movie_list.add(new ImageSliderItem(title, img, link, desc, duration));
                    }
                    // Only the first page is shuffled; later pages are appended in the order the
                    // server sends them.
                    if(shuffleContents==1){
                        Collections.shuffle(movie_list);
                    }
                    RecyclerView homeView = findViewById(R.id.home_Recent_Movies_list_Recycler_View);
                    // A GridLayoutManager with span 1 and HORIZONTAL orientation lays the items
                    // out as a single scrolling row.
                    GridLayoutManager gridLayoutManager=new GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false);
                    homeView.setLayoutManager(gridLayoutManager);
                    homeView.setVisibility(View.VISIBLE);
                    // The adapter keeps the same movie_list that the scroll listener appends to,
                    // so notifyDataSetChanged after an append is enough to show the new items.
                    AllMovieListAdepter myadepter = new AllMovieListAdepter(context,movie_list)

                            ;
                    homeView.setAdapter(myadepter);
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                    // load the next page when the end of the list comes near
                    homeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            visibleItemCount[0] = homeView.getChildCount();
                            totalItemCount[0] = gridLayoutManager.getItemCount();
                            firstVisibleItem[0] = gridLayoutManager.findFirstVisibleItemPosition();
                            // loading starts as true and clears on the first scroll after the item
                            // count has grown past the previous total. For example, after 20 items
                            // are bound, a count of 20 is greater than 0, so loading becomes false
                            // and previousTotal becomes 20.
                            if (loading[0] && (totalItemCount[0] > previousTotal[0])) {
                                loading[0] = false;
                                previousTotal[0] = totalItemCount[0];
                            }

                            // Fetches the next page when no more than 3 items remain beyond the
                            // visible ones. With 20 items, 4 visible children and the first
                            // visible item at position 13, 20 − 4 = 16 and 13 + 3 = 16, so the
                            // request fires.
                            if (!loading[0] && (totalItemCount[0] - visibleItemCount[0]) <= (firstVisibleItem[0] + 3)) {

                                loading[0] = true;
                                // The page counter advances before the request is sent. An empty
                                // body or an error leaves loading true, and because the item count
                                // then stops growing, later scrolls send no further requests.
                                currentPage[0]++;
                                StringRequest stringRequest = new StringRequest(Request.Method.GET, mmLink+currentPage[0], new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (!response.equals("")) {

                                            Gson gson = new Gson();
                                            JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                                            for (JsonElement value : jsonArray) {
                                                JsonObject jsonObject = value.getAsJsonObject();

                                                String title = jsonObject.get("title").getAsString();
                                                String img = jsonObject.get("img").getAsString();
                                                String link = jsonObject.get("link").getAsString();
                                                String duration = jsonObject.get("duration")!=null ? jsonObject.get("duration").getAsString(): "0000";
                                                String desc = jsonObject.get("desc")!=null? jsonObject.get("desc").getAsString():"0000";
                                                movie_list.add(new ImageSliderItem(title, img, link, desc, duration));

                                                SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);
                                                swipeRefreshLayout.setRefreshing(false);


                                            }

                                            // Redraws the list after the whole page has been
                                            // appended.
                                            myadepter.notifyDataSetChanged();

                                            // Clearing loading as soon as the page is appended
                                            // lets the next scroll request the following page if
                                            // the user is still within 3 items of the end.
                                            loading[0] = false;
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                                requestQueue.add(stringRequest);
                            }
                        }
                    });

                    homeView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);
    }


    /**
     * Works like movieList but reads msubLink and fills the horizontal Recent Series row, with the
     * same paging state, the same 3-item threshold and the same end-of-data rule for an empty
     * body.
     */
    void seriesList(){
        int[] previousTotal = {0};
        boolean[] loading = {true};
        int[] firstVisibleItem = new int[1];
        int[] visibleItemCount = new int[1];
        int[] totalItemCount = new int[1];
        int[] currentPage = {0};
        StringRequest request = new StringRequest(Request.Method.GET, msubLink+currentPage[0], new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!response.equals("")) {
                    Gson gson = new Gson();
                    JsonArray jsonArray =gson.fromJson(response,JsonArray.class);
                    List<ImageSliderItem> movie_list = new ArrayList<>();
                    for (JsonElement value : jsonArray){
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String img = jsonObject.get("img").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        String duration = jsonObject.get("duration")!=null ? jsonObject.get("duration").getAsString(): "";
                        String desc = jsonObject.get("desc")!=null? jsonObject.get("desc").getAsString():"";
                        movie_list.add(new ImageSliderItem(title, img, link, desc, duration));
                    }
                    if(shuffleContents==1){
                        Collections.shuffle(movie_list);
                    }
                    // This row is made visible only at the end of the response handler, after its
                    // adapter and scroll listener are set.
                    RecyclerView homeView = findViewById(R.id.home_Recent_Series_list_Recycler_View);
                    GridLayoutManager gridLayoutManager=new GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false);
                    homeView.setLayoutManager(gridLayoutManager);
                    AllMovieListAdepter myadepter = new AllMovieListAdepter(context,movie_list)

                            ;
                    homeView.setAdapter(myadepter);
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                    homeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            visibleItemCount[0] = homeView.getChildCount();
                            totalItemCount[0] = gridLayoutManager.getItemCount();
                            firstVisibleItem[0] = gridLayoutManager.findFirstVisibleItemPosition();



                            if (loading[0] && (totalItemCount[0] > previousTotal[0])) {
                                loading[0] = false;
                                previousTotal[0] = totalItemCount[0];
                            }

                            // The trigger is the same as in movieList: the remaining items, total
                            // − visible, must be no more than first visible + 3 before page
                            // currentPage + 1 is requested.
                            if (!loading[0] && (totalItemCount[0] - visibleItemCount[0]) <= (firstVisibleItem[0] + 3)) {

                                loading[0] = true;
                                currentPage[0]++;
                                StringRequest stringRequest = new StringRequest(Request.Method.GET, msubLink+currentPage[0], new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (!response.equals("")) {

                                            Gson gson = new Gson();
                                            JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                                            for (JsonElement value : jsonArray) {
                                                JsonObject jsonObject = value.getAsJsonObject();

                                                String title = jsonObject.get("title").getAsString();
                                                String img = jsonObject.get("img").getAsString();
                                                String link = jsonObject.get("link").getAsString();
                                                String duration = jsonObject.get("duration")!=null ? jsonObject.get("duration").getAsString(): "0000";
                                                String desc = jsonObject.get("desc")!=null? jsonObject.get("desc").getAsString():"0000";
                                                movie_list.add(new ImageSliderItem(title, img, link, desc, duration));

                                            }


                                            myadepter.notifyDataSetChanged();

                                            loading[0] = false;
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                                requestQueue.add(stringRequest);
                            }
                        }
                    });
                    homeView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);
    }



    /**
     * Works like movieList but pages through javLink and fills Msub_Movie_list_Recycler_View, a
     * single horizontal row.
     */
    void mmsubList(){
        int[] previousTotal = {0};
        boolean[] loading = {true};
        int[] firstVisibleItem = new int[1];
        int[] visibleItemCount = new int[1];
        int[] totalItemCount = new int[1];
        int[] currentPage = {0};
        StringRequest request = new StringRequest(Request.Method.GET, javLink+currentPage[0], new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!response.equals("")) {

                    Gson gson = new Gson();
                    JsonArray jsonArray =gson.fromJson(response,JsonArray.class);
                    List<ImageSliderItem> movie_list = new ArrayList<>();
                    for (JsonElement value : jsonArray) {
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String img = jsonObject.get("img").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        String duration = jsonObject.get("duration") != null ? jsonObject.get("duration").getAsString() : "";
                        String desc = jsonObject.get("desc") != null ? jsonObject.get("desc").getAsString() : "";
                        movie_list.add(new ImageSliderItem(title, img, link, desc, duration));
                    }
                    if(shuffleContents==1){
                        Collections.shuffle(movie_list);
                    }
                    RecyclerView homeView = findViewById(R.id.Msub_Movie_list_Recycler_View);
                    GridLayoutManager gridLayoutManager=new GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false);
                    homeView.setLayoutManager(gridLayoutManager);
                    AllMovieListAdepter myadepter = new AllMovieListAdepter(context,movie_list)

                            ;
                    homeView.setAdapter(myadepter);
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                    homeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            visibleItemCount[0] = homeView.getChildCount();
                            totalItemCount[0] = gridLayoutManager.getItemCount();
                            firstVisibleItem[0] = gridLayoutManager.findFirstVisibleItemPosition();



                            if (loading[0] && (totalItemCount[0] > previousTotal[0])) {
                                loading[0] = false;
                                previousTotal[0] = totalItemCount[0];
                            }

                            // Needs the same near-end condition as the other rows; each request
                            // adds one page to the shared list and notifies the adapter.
                            if (!loading[0] && (totalItemCount[0] - visibleItemCount[0]) <= (firstVisibleItem[0] + 3)) {

                                loading[0] = true;
                                currentPage[0]++;
                                StringRequest stringRequest = new StringRequest(Request.Method.GET, javLink+currentPage[0], new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (!response.equals("")) {

                                            Gson gson = new Gson();
                                            JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                                            for (JsonElement value : jsonArray) {
                                                JsonObject jsonObject = value.getAsJsonObject();

                                                String title = jsonObject.get("title").getAsString();
                                                String img = jsonObject.get("img").getAsString();
                                                String link = jsonObject.get("link").getAsString();
                                                String duration = jsonObject.get("duration")!=null ? jsonObject.get("duration").getAsString(): "0000";
                                                String desc = jsonObject.get("desc")!=null? jsonObject.get("desc").getAsString():"0000";
                                                movie_list.add(new ImageSliderItem(title, img, link, desc, duration));

                                            }


                                            myadepter.notifyDataSetChanged();

                                            loading[0] = false;
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                                requestQueue.add(stringRequest);
                            }
                        }
                    });
                    homeView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);
    }




    /**
     * Loads page 0 of xItem into the Movies tab grid and pages further on scroll. Unlike the home
     * rows, it hides the shimmer, dismisses loadingDialog and stops the Movies tab spinner on
     * success, on an empty body and on a network error.
     */
    void xList(){
        int[] previousTotal = {0};
        boolean[] loading = {true};
        int[] firstVisibleItem = new int[1];
        int[] visibleItemCount = new int[1];
        int[] totalItemCount = new int[1];
        int[] currentPage = {0};
        StringRequest request = new StringRequest(Request.Method.GET, xItem+currentPage[0], new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!response.equals("")) {

                    Gson gson = new Gson();
                    JsonArray jsonArray =gson.fromJson(response,JsonArray.class);
                    List<ImageSliderItem> xlist = new ArrayList<>();
                    for (JsonElement value : jsonArray) {
                        JsonObject jsonObject = value.getAsJsonObject();

                        String title = jsonObject.get("title").getAsString();
                        String img = jsonObject.get("img").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        String duration = jsonObject.get("duration") != null ? jsonObject.get("duration").getAsString() : "";
                        String desc = jsonObject.get("desc") != null ? jsonObject.get("desc").getAsString() : "";
                        xlist.add(new ImageSliderItem(title, img, link, desc, duration));
                    }
                    if(shuffleContents==1){
                        Collections.shuffle(xlist);
                    }
                    RecyclerView xRecycleview = findViewById(R.id.xlist_Recycler_View);
                    // Three columns scrolling vertically. The trigger works the same way: with 30
                    // items, 12 visible children and the first visible item at 15, 30 − 12 = 18
                    // and 15 + 3 = 18, so the next page is requested.
                    GridLayoutManager gridLayoutManager=new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
                    xRecycleview.setLayoutManager(gridLayoutManager);
                    AllMovieListAdepter myadepter = new AllMovieListAdepter(context,xlist)

                            ;
                    xRecycleview.setAdapter(myadepter);
                    // Also stops the home spinner, although this list lives on the Movies tab.
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Home_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                    xRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            visibleItemCount[0] = xRecycleview.getChildCount();
                            totalItemCount[0] = gridLayoutManager.getItemCount();
                            firstVisibleItem[0] = gridLayoutManager.findFirstVisibleItemPosition();



                            if (loading[0] && (totalItemCount[0] > previousTotal[0])) {
                                loading[0] = false;
                                previousTotal[0] = totalItemCount[0];
                            }

                            if (!loading[0] && (totalItemCount[0] - visibleItemCount[0]) <= (firstVisibleItem[0] + 3)) {

                                loading[0] = true;
                                currentPage[0]++;
                                StringRequest stringRequest = new StringRequest(Request.Method.GET, xItem+currentPage[0], new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (!response.equals("")) {

                                            Gson gson = new Gson();
                                            JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                                            for (JsonElement value : jsonArray) {
                                                JsonObject jsonObject = value.getAsJsonObject();

                                                String title = jsonObject.get("title").getAsString();
                                                String img = jsonObject.get("img").getAsString();
                                                String link = jsonObject.get("link").getAsString();
                                                String duration = jsonObject.get("duration")!=null ? jsonObject.get("duration").getAsString(): "0000";
                                                String desc = jsonObject.get("desc")!=null? jsonObject.get("desc").getAsString():"0000";
                                                xlist.add(new ImageSliderItem(title, img, link, desc, duration));

                                            }


                                            myadepter.notifyDataSetChanged();

                                            loading[0] = false;
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                                requestQueue.add(stringRequest);
                            }
                        }
                    });
                    // The shimmer placeholder is hidden only when data arrives. On an empty body
                    // or an error it stays, and only the dialog and the spinner are cleared.
                    findViewById(R.id.Movies_Shimmer_Layout).setVisibility(View.GONE);
                    xRecycleview.setVisibility(View.VISIBLE);
                    // The Movies tab handler and checkload both call xList, and this line
                    // dismisses whichever dialog loadingDialog holds when the response arrives.
                    loadingDialog.dialog.dismiss();
                    SwipeRefreshLayout movieeSwipeRefreshLayout = findViewById(R.id.Moviee_Swipe_Refresh_Layout);
                    movieeSwipeRefreshLayout.setRefreshing(false);

                }else{
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Moviee_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                    loadingDialog.dialog.dismiss();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.Moviee_Swipe_Refresh_Layout);
                swipeRefreshLayout.setRefreshing(false);
                loadingDialog.dialog.dismiss();
            }
        });
        requestQueue.add(request);
    }





    /**
     * Fills the horizontal Live TV row on Home from the countries endpoint, whose empty marker is
     * "No Data Avaliable".
     */
    void loadChannels(){
        StringRequest request = new StringRequest(Request.Method.GET, countries, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                // Each element needs title, img and link, with no optional keys. The list is
                // rebuilt on every call, so a refresh replaces the row's contents instead of
                // adding to them.
                if (!response.equals("No Data Avaliable")) {
                    Gson gson = new Gson();
                    JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                    List<HighLightItem> countriesList = new ArrayList<>();
                    for (JsonElement value : jsonArray) {
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String img = jsonObject.get("img").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        countriesList.add(new HighLightItem(title, img, link));
                    }
                    if (shuffleContents == 1) {
                        Collections.shuffle(countriesList);
                    }
                    RecyclerView countryView = findViewById(R.id.home_Live_TV_list_Recycler_View);
                    TVListAdapter myadepter = new TVListAdapter(MovieGate.this, countriesList)

                            ;

                    // A single horizontal row. The mov spinner is stopped here because the Search
                    // tab's pull-to-refresh calls this method.
                    countryView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false))
                    ;
                    countryView.setAdapter(myadepter);
                    countryView.setVisibility(View.VISIBLE);
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.mov_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                }else{
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.mov_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);


    }


    /**
     * Fetches the same countries endpoint as loadChannels but fills the Search tab grid, hides its
     * shimmer, and dismisses loadingDialog in all three outcomes: data, the "No Data Avaliable"
     * marker, or an error.
     */
    void loadChannel(){
        StringRequest request = new StringRequest(Request.Method.GET,  countries, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                if (!response.equals("No Data Avaliable")) {

                    Gson gson = new Gson();
                    JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                    List<HighLightItem> countriesList = new ArrayList<>();
                    for (JsonElement value : jsonArray) {
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String img = jsonObject.get("img").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        countriesList.add(new HighLightItem(title, img, link));
                    }
                    if (shuffleContents == 1) {
                        Collections.shuffle(countriesList);
                    }
                    RecyclerView countryView = findViewById(R.id.mov_list_recycleview);
                    TVListAdapter myadepter = new TVListAdapter(MovieGate.this, countriesList)

                            ;
                    // The two-argument GridLayoutManager scrolls vertically, so the channels fill
                    // two columns.
                    countryView.setLayoutManager(new GridLayoutManager(context, 2));
                    countryView.setAdapter(myadepter);
                    findViewById(R.id.mov_Shimmer_Layout).setVisibility(View.GONE);
                    countryView.setVisibility(View.VISIBLE);

                    loadingDialog.dialog.dismiss();
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.mov_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);

                }else{
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.mov_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);
                    loadingDialog.dialog.dismiss();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.mov_Swipe_Refresh_Layout);
                swipeRefreshLayout.setRefreshing(false);
                loadingDialog.dialog.dismiss();
            }
        });
        requestQueue.add(request);
    }

    /**
     * Fills the home category row from the cate endpoint, where the empty marker is an empty body
     * rather than "No Data Avaliable". Each element needs title and link. No spinner or dialog is
     * touched, and errors are ignored.
     */
    void loadCate(){
        StringRequest request = new StringRequest(Request.Method.GET, cate, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                if (!response.equals("")) {
                    Gson gson = new Gson();
                    JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                    List<cate_item> cate_list = new ArrayList<>();
                    for (JsonElement value : jsonArray) {
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        cate_list.add(new cate_item(title, link));
                    }
                    if (shuffleContents == 1) {
                        Collections.shuffle(cate_list);
                    }
                    RecyclerView countryView = findViewById(R.id.home_Cate_TV_list_Recycler_View);
                    CateAdapter myadepter = new CateAdapter(MovieGate.this, cate_list)

                            ;

                    countryView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false))
                    ;
                    countryView.setAdapter(myadepter);
                    countryView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);


    }

    /**
     * Fills the Series tab's three-column vertical grid from the same cate endpoint. The shimmer
     * is hidden only on data, the vie spinner stops on both data and an empty body, and an error
     * changes nothing.
     */
    void loadCates(){
        StringRequest request = new StringRequest(Request.Method.GET,  cate, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                if (!response.equals("")) {

                    Gson gson = new Gson();
                    JsonArray jsonArray = gson.fromJson(response, JsonArray.class);
                    List<cate_item> cate_list = new ArrayList<>();
                    for (JsonElement value : jsonArray) {
                        JsonObject jsonObject = value.getAsJsonObject();
                        String title = jsonObject.get("title").getAsString();
                        String link = jsonObject.get("link").getAsString();
                        cate_list.add(new cate_item(title, link));
                    }
                    if (shuffleContents == 1) {
                        Collections.shuffle(cate_list);
                    }
                    RecyclerView countryView = findViewById(R.id.cate_list_recycleview);
                    CateAdapter myadepter = new CateAdapter(MovieGate.this, cate_list)

                            ;
                    countryView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false))
                    ;
                    countryView.setAdapter(myadepter);
                    findViewById(R.id.vies_Shimmer_Layout).setVisibility(View.GONE);
                    countryView.setVisibility(View.VISIBLE);
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.vie_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);

                }else{
                    SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.vie_Swipe_Refresh_Layout);
                    swipeRefreshLayout.setRefreshing(false);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);
    }


    /**
     * Each button opens Movies with the unpaged base link of its list, the ad ids and adtype.
     * "nam" carries a string resource id as an int, not its text, so the receiver has to resolve
     * it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.More_Movies:
                Intent intent = new Intent(this, Movies.class);
                intent.putExtra("nam", R.string.jav);
                intent.putExtra("banner",banner);
                intent.putExtra("inter",inter);
                intent.putExtra("adtype", adtype);
                intent.putExtra("link", javLink);
                startActivity(intent);
                break;
            case R.id.More_Recent_Movies:
                Intent intent2 = new Intent(this, Movies.class);
                intent2.putExtra("link", mmLink);
                intent2.putExtra("banner",banner);
                intent2.putExtra("inter",inter);
                intent2.putExtra("adtype", adtype);
                intent2.putExtra("nam", R.string.mm);
                startActivity(intent2);
                break;
            case R.id.More_Recent_Series:
                Intent intent3 = new Intent(this, Movies.class);
                intent3.putExtra("link", msubLink);
                intent3.putExtra("banner",banner);
                intent3.putExtra("inter",inter);
                intent3.putExtra("adtype", adtype);
                intent3.putExtra("nam", R.string.msub);
                startActivity(intent3);
                break;
        }
    }
    /**
     * Runs the home loaders in four nested delayed steps, 2000, 1000, 1000 and 1000 ms apart, so
     * the last step fires about 5 seconds after the call. Every check tests the same unchanging
     * parameter, so when main is null none of the steps run.
     */
    private void checkload(String main) {
        // A no-argument Handler uses the calling thread's looper, the main thread here, so each
        // loader and the dismissal below run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (main!=null) {
                    movieList();
                    customImageSlider();
                    loadChannels();
                    loadCate();
                }
                if (main!=null){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (main!=null) {
                                loadChannels();
                            }
                            if (main!=null){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (main != null) {
                                            mmsubList();
                                            seriesList();
                                        }
                                        if (main != null) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (main != null) {
                                                        xList();
                                                        // Dismisses the dialog at the fixed 5-second mark,
                                                        // whether or not any response has arrived yet.
                                                        loadingDialog.dialog.dismiss();
                                                    }
                                                }
                                            }, 1000);
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    }, 1000);
                }
            }
        }, 2000);
    }
    /**
     * Replaces the default back behaviour with a confirmation dialog; super is not called, so the
     * activity is not finished here. Because the dialog is cancelable, the user can dismiss it and
     * stay on this screen.
     */
    @Override
    public void onBackPressed() {
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .setTitle("\u1002\u1031\u102b\u1004\u103a\u1038\u1000\u103c\u102e\u1038\u1010\u102d\u102f\u1037 \u101b\u1031.")
                .setMessage("\u1006\u1031\u102c\u1037\u101c\u103a\u101d\u1032\u1000\u102d\u102f \u1000\u103c\u101a\u103a\u1015\u1031\u1038\u1026\u1038\u1019\u101c\u102c\u1038???")
                .setCancelable(true)
                .setPositiveButton("\u1015\u1031\u1038\u1019\u101a\u103a", R.drawable.ic_baseline_exit, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // The positive button opens the store listing for this app's own package name
                    // through an ACTION_VIEW intent.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.getPackageName())));
                })
                .setNegativeButton("\u1011\u103d\u1000\u103a\u1019\u101a\u103a", R.drawable.ic_baseline_exit, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // The negative button sends the user to the home screen with an
                    // ACTION_MAIN/CATEGORY_HOME intent in a new task, and finish() then removes
                    // this activity from its task.
                    Intent intent1 = new Intent(Intent.ACTION_MAIN);
                    intent1.addCategory(Intent.CATEGORY_HOME);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                }).build();
        mDialog.show();
    }
}
