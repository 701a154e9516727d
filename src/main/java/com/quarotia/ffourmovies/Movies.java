/*
 * Shows one paged list of movies or series in a three-column grid, with a title and ad settings
 * taken from the starting intent. onCreate sets up the ads first, then the grid, whose adapter
 * reads movie_list directly, and then asks for page 0. loadPage fetches link followed by the page
 * number with Volley, parses the JSON array into ImageSliderItem entries, appends them and
 * refreshes the grid. The scroll listener and loadPage share loading, previousTotal and
 * currentPage, so only one page is awaited at a time.
 */
package com.quarotia.ffourmovies;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quarotia.ffourmovies.adapter.AllMovieListAdepter;
import com.quarotia.ffourmovies.model.ImageSliderItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that a More button of MovieGate opens. It shows the title that the string resource
 * id "nam" names and a three-column grid of the paged list at "link", with the ad network that
 * "adtype" picks.
 */
public class Movies extends AppCompatActivity {

    /**
     * link is a URL prefix that gets the page number appended, so a link ending in "?mm" fetches
     * "?mm0", then "?mm1" and so on.
     */
    String link, banner, inter;
    int adtype;
    final List<ImageSliderItem> movie_list = new ArrayList<>();
    AllMovieListAdepter myadepter;
    /**
     * previousTotal is the item count seen when the last page arrived, and currentPage is the last
     * page asked for.
     */
    int previousTotal = 0, currentPage = 0;
    /**
     * Starts true because page 0 is requested in onCreate before any scrolling.
     */
    boolean loading = true;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        // "nam" carries a string resource id, not text.
        setTitle(getIntent().getIntExtra("nam", 0));
        link = getIntent().getStringExtra("link");
        banner = getIntent().getStringExtra("banner");
        inter = getIntent().getStringExtra("inter");
        adtype = getIntent().getIntExtra("adtype", 0);
        LinearLayoutCompat releted = findViewById(R.id.releted);
        // The same ad networks as MovieGate: 2 for Google Mobile Ads, 1 for StartApp, else none.
        if (adtype == 2) {
            if (banner != null) {
                AdView adView = new AdView(this);
                adView.setAdUnitId(banner);
                adView.setAdSize(AdSize.FULL_BANNER);
                adView.loadAd(new AdRequest.Builder().build());
                releted.addView(adView);
            } else {
                releted.setVisibility(View.GONE);
            }
            // The interstitial is shown as soon as it loads, over this screen, and a failed load
            // is ignored.
            InterstitialAd.load(this, inter, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    interstitialAd.show(Movies.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                }
            });
        } else if (adtype == 1) {
            StartAppAd.showAd(this);
            releted.addView(new Banner(this));
        }

        RecyclerView recyclerView = findViewById(R.id.Movies_list_Recycler_View);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        myadepter = new AllMovieListAdepter(this, movie_list);
        recyclerView.setAdapter(myadepter);
        // The same paging rule as MovieGate's lists: the next page is asked for once three or fewer
        // unseen items remain, and an empty page ends the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                // Example: page 0 brings 10 items, so totalItemCount 10 > previousTotal 0 clears
                // loading and records 10.
                if (loading && totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // Example: with 10 items, 6 views attached and item 2 first visible, 10 - 6 = 4 <=
                // 2 + 3 = 5, so page 1 is requested.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 3)) {
                    loading = true;
                    currentPage++;
                    loadPage();
                }
            }
        });
        // The queue has to exist before the first loadPage, which adds its request to it.
        requestQueue = Volley.newRequestQueue(this);
        loadPage();
    }

    void loadPage() {
        // The URL is the prefix plus the page number, e.g. prefix "…?jav" and page 0 give
        // "…?jav0".
        StringRequest request = new StringRequest(Request.Method.GET, link + currentPage, response -> {
            // On an empty body loading stays true and the item count never grows, so the scroll
            // listener never clears it and no further page is asked for.
            if (!response.equals("")) {
                // Each element must be an object with title, img and link; a missing one of these
                // makes the parse fail.
                JsonArray jsonArray = new Gson().fromJson(response, JsonArray.class);
                for (JsonElement value : jsonArray) {
                    JsonObject jsonObject = value.getAsJsonObject();
                    String title = jsonObject.get("title").getAsString();
                    String img = jsonObject.get("img").getAsString();
                    // This local link shadows the field, so the list's URL prefix stays as it was.
                    String link = jsonObject.get("link").getAsString();
                    // A missing duration or desc gets the fixed string "0000".
                    String duration = jsonObject.get("duration") != null ? jsonObject.get("duration").getAsString() : "0000";
                    String desc = jsonObject.get("desc") != null ? jsonObject.get("desc").getAsString() : "0000";
                    movie_list.add(new ImageSliderItem(title, img, link, desc, duration));
                }
                // A full refresh is needed because the adapter holds this same list rather than a
                // copy.
                myadepter.notifyDataSetChanged();
                // Clearing the flag lets the next scroll that nears the end ask for the following
                // page.
                loading = false;
            }
        }, error -> {
        });
        requestQueue.add(request);
    }
}
