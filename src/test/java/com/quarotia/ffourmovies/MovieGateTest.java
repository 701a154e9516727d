/*
 * Robolectric tests of MovieGate and the Movies screen it opens, each run against a fresh
 * VidsServer built from Screen.catalogue before the test and stopped after it. Tests that need a
 * different catalogue stop the first server and assign a new one to the field, so the teardown
 * stops the replacement. Network results arrive on other threads, so the tests poll with
 * Screen.waitFor, and they move main-looper time with idle or idleFor for timed steps.
 * server.queries records which page keys the app asked for, which lets the tests check paging and
 * reloads exactly.
 */
package com.quarotia.ffourmovies;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.startapp.sdk.ads.banner.Banner;

import contentserver.VidsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MovieGateTest {

    VidsServer server;
    MovieGate movieGate;

    @Before
    public void startServer() throws Exception {
        // Against this catalogue the tests expect three slider items, twelve items under mm, msub
        // and jav, ten shown under xitem, four under kcountries and five under cate.
        server = new VidsServer(0, Screen.catalogue(3, 12, 4, 5));
    }

    @After
    public void stopServer() {
        // Also stops any server a test put in place of the first one.
        server.stop();
    }

    /**
     * adtype picks the ad network, and banner, inter and nat are ad unit ids, any of which may be
     * null.
     */
    void start(int adtype, String banner, String inter, String nat) {
        movieGate = Screen.start(server.url(), adtype, banner, inter, nat).get();
    }

    RecyclerView list(int id) {
        return movieGate.findViewById(id);
    }

    /** The titles of the test catalogue's first items under key. */
    static List<String> titles(String key, int count) {
        // Example: titles("mm", 3) gives ["mm 0", "mm 1", "mm 2"].
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            titles[i] = key + " " + i;
        }
        return Arrays.asList(titles);
    }

    /**
     * Setting the selected item runs the bottom navigation listener just as a tap does.
     */
    void select(int item) {
        ((BottomNavigationView) movieGate.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
    }

    @Test
    public void startShowsSecureWindowStatusColourToastAndLoadingDialog() {
        start(0, null, null, null);
        assertNotEquals(0, movieGate.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(ContextCompat.getColor(movieGate, R.color.Home_TitleBar_BG), movieGate.getWindow().getStatusBarColor());
        assertEquals("Congratulations!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(movieGate.loadingDialog.dialog.isShowing());
    }

    @Test
    public void homeFillsEveryRowInTimedStagesThenDismissesLoading() throws Exception {
        start(0, null, null, null);
        // Two seconds of main-looper time let the first timed Home stage send its requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screen.waitFor(() -> server.queries.size() == 4);
        // The short pause lets any extra request arrive, so the exact four-query check would catch
        // it; the queries are sorted because their order of arrival is not fixed.
        Thread.sleep(300);
        assertEquals(Arrays.asList("cate", "kcountries", "mm0", "slider"), server.queries.stream().sorted().collect(Collectors.toList()));
        // The loading dialog is still up after this first stage, and only Screen.loadHome brings
        // the remaining rows.
        assertTrue(movieGate.loadingDialog.dialog.isShowing());
        Screen.loadHome(movieGate);
        assertEquals(titles("mm", 10), Screen.titles(list(R.id.home_Recent_Movies_list_Recycler_View)));
        assertEquals(titles("msub", 10), Screen.titles(list(R.id.home_Recent_Series_list_Recycler_View)));
        assertEquals(titles("jav", 10), Screen.titles(list(R.id.Msub_Movie_list_Recycler_View)));
        assertEquals(titles("kcountries", 4), Screen.titles(list(R.id.home_Live_TV_list_Recycler_View)));
        assertEquals(titles("cate", 5), Screen.titles(list(R.id.home_Cate_TV_list_Recycler_View)));
        assertEquals(titles("xitem", 10), Screen.titles(list(R.id.xlist_Recycler_View)));
        // Only the first three are compared, because the slider appends copies of its items once
        // it nears the end.
        assertEquals(titles("slider", 3), Screen.titles(slider()).subList(0, 3));
        assertFalse(movieGate.loadingDialog.dialog.isShowing());
    }

    RecyclerView slider() {
        return (RecyclerView) ((ViewPager2) movieGate.findViewById(R.id.ViewPagerImageSlider)).getChildAt(0);
    }

    @Test
    public void pagedListAsksForTheNextPageNearItsEndAndStopsAtAnEmptyPage() throws Exception {
        start(0, null, null, null);
        Screen.loadHome(movieGate);
        RecyclerView row = list(R.id.home_Recent_Movies_list_Recycler_View);
        row.scrollBy(100000, 0);
        Screen.waitFor(() -> server.queries.contains("mm2"));
        // A second scroll past the end shows that the empty mm2 page ends paging, since no mm3 is
        // asked for.
        row.scrollBy(100000, 0);
        // The pause and idle let any stray request arrive and any late result be drawn before the
        // checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(titles("mm", 12), Screen.titles(row));
        assertEquals(Arrays.asList("mm0", "mm1", "mm2"), server.queries.stream().filter(q -> q.startsWith("mm")).collect(Collectors.toList()));
    }

    @Test
    public void sliderAdvancesEveryThreeSecondsPastItsLastItem() throws Exception {
        start(0, null, null, null);
        Screen.loadHome(movieGate);
        ViewPager2 viewPager2 = movieGate.findViewById(R.id.ViewPagerImageSlider);
        assertEquals(View.VISIBLE, viewPager2.getVisibility());
        // Each page change is counted in steps of 0.1 s: the slider moves on every 3 s, past the
        // catalogue's three slides.
        for (int page = viewPager2.getCurrentItem(); page < 5; page++) {
            int steps = 0;
            while (steps < 40 && viewPager2.getCurrentItem() == page) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                steps++;
            }
            assertEquals(page + 1, viewPager2.getCurrentItem());
            // The first page is not timed, because its 3 s period began during loadHome.
            if (page > 0) {
                assertEquals(30, steps, 2);
            }
        }
        // Passing item 3 means the slider has moved beyond the catalogue's three items.
        assertTrue(viewPager2.getCurrentItem() > 3);
        // More items remain ahead of the current one, so the appended copies keep the slider
        // going.
        assertTrue(viewPager2.getAdapter().getItemCount() > viewPager2.getCurrentItem() + 1);
    }

    @Test
    public void noDataHidesTheSlider() throws Exception {
        // A catalogue with no slider items leaves the slider with nothing to show.
        server.stop();
        server = new VidsServer(0, Screen.catalogue(0, 12, 4, 5));
        start(0, null, null, null);
        Screen.loadHome(movieGate);
        Screen.waitFor(() -> movieGate.findViewById(R.id.ViewPagerImageSlider).getVisibility() == View.GONE);
        assertEquals(View.GONE, movieGate.findViewById(R.id.ViewPagerImageSlider).getVisibility());
    }

    @Test
    public void moviesTabShowsTheXitemGridInThreeColumnsAndRefreshReloadsIt() throws Exception {
        start(0, null, null, null);
        select(R.id.Movies);
        assertEquals(View.VISIBLE, movieGate.findViewById(R.id.Movies_Layout).getVisibility());
        assertEquals(View.GONE, movieGate.findViewById(R.id.Home_Layout).getVisibility());
        RecyclerView grid = list(R.id.xlist_Recycler_View);
        // The grid gets its adapter only once the xitem0 response has been handled.
        Screen.waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(titles("xitem", 10), Screen.titles(grid));
        assertEquals(View.GONE, movieGate.findViewById(R.id.Movies_Shimmer_Layout).getVisibility());
        assertFalse(movieGate.loadingDialog.dialog.isShowing());
        RecyclerView.Adapter<?> before = grid.getAdapter();
        Screen.refresh(movieGate.findViewById(R.id.Moviee_Swipe_Refresh_Layout));
        Screen.waitFor(() -> grid.getAdapter() != before);
        // xitem0 is asked for twice, once for the first load and once for the refresh.
        assertEquals(2, Collections.frequency(server.queries, "xitem0"));
        assertEquals(titles("xitem", 10), Screen.titles(grid).subList(0, 10));
    }

    @Test
    public void searchTabShowsTheKcountriesGridInTwoColumnsAndRefreshFillsTheLiveTvRow() throws Exception {
        start(0, null, null, null);
        RecyclerView grid = list(R.id.mov_list_recycleview);
        // The Live TV More button is expected to switch to the Search tab and select it in the
        // bottom navigation.
        movieGate.findViewById(R.id.More_Live_TV).performClick();
        assertEquals(View.VISIBLE, movieGate.findViewById(R.id.Search_Layout).getVisibility());
        assertEquals(R.id.Search, ((BottomNavigationView) movieGate.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        Screen.waitFor(() -> grid.getAdapter() != null && !movieGate.loadingDialog.dialog.isShowing());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(titles("kcountries", 4), Screen.titles(grid));
        assertEquals(View.GONE, movieGate.findViewById(R.id.mov_Shimmer_Layout).getVisibility());
        assertFalse(movieGate.loadingDialog.dialog.isShowing());
        select(R.id.Home);
        RecyclerView.Adapter<?> before = grid.getAdapter();
        select(R.id.Search);
        Screen.waitFor(() -> grid.getAdapter() != before);
        assertEquals(View.VISIBLE, movieGate.findViewById(R.id.Search_Layout).getVisibility());
        assertEquals(titles("kcountries", 4), Screen.titles(grid));
        // Home's timed stages have not run, so the Live TV row has no adapter until the Search
        // refresh below fills it.
        assertNull(list(R.id.home_Live_TV_list_Recycler_View).getAdapter());
        Screen.refresh(movieGate.findViewById(R.id.mov_Swipe_Refresh_Layout));
        Screen.waitFor(() -> list(R.id.home_Live_TV_list_Recycler_View).getAdapter() != null);
        assertEquals(titles("kcountries", 4), Screen.titles(list(R.id.home_Live_TV_list_Recycler_View)));
    }

    void selectAndWaitForTheLoadingDialogToGo(int item) throws InterruptedException {
        select(item);
        // Passes only if the dialog goes away after the tab's request ends, whatever its outcome.
        Screen.waitFor(() -> !movieGate.loadingDialog.dialog.isShowing());
        assertFalse(movieGate.loadingDialog.dialog.isShowing());
    }

    @Test
    public void tabLoadingDialogsGoOnTheNoDataMarkersAndOnErrors() throws Exception {
        server.stop();
        // No paged items and no kcountries, so those requests get the no-data markers.
        server = new VidsServer(0, Screen.catalogue(3, 0, 0, 5));
        start(0, null, null, null);
        selectAndWaitForTheLoadingDialogToGo(R.id.Movies);
        selectAndWaitForTheLoadingDialogToGo(R.id.Search);
        // The Home Live TV row asks the same endpoint and takes its "No Data Avaliable" as no data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screen.waitFor(() -> server.queries.size() == 10);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list(R.id.home_Live_TV_list_Recycler_View).getAdapter());
        // With the server stopped, the same tabs are selected again, and each request now fails;
        // the dialog must still go away.
        server.stop();
        selectAndWaitForTheLoadingDialogToGo(R.id.Movies);
        selectAndWaitForTheLoadingDialogToGo(R.id.Search);
    }

    @Test
    public void seriesTabShowsTheCateGridInThreeColumnsAndRefreshReloadsIt() throws Exception {
        start(0, null, null, null);
        RecyclerView grid = list(R.id.cate_list_recycleview);
        // The Categories button is expected to switch to the Series tab.
        movieGate.findViewById(R.id.Cate_Live_TV).performClick();
        assertEquals(View.VISIBLE, movieGate.findViewById(R.id.Series_Layout).getVisibility());
        assertEquals(R.id.Series, ((BottomNavigationView) movieGate.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        Screen.waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(titles("cate", 5), Screen.titles(grid));
        assertEquals(View.GONE, movieGate.findViewById(R.id.vies_Shimmer_Layout).getVisibility());
        select(R.id.Home);
        // The button, the tab and the refresh each install a new adapter, and each step waits for
        // that change.
        RecyclerView.Adapter<?> fromButton = grid.getAdapter();
        select(R.id.Series);
        Screen.waitFor(() -> grid.getAdapter() != fromButton);
        assertEquals(View.VISIBLE, movieGate.findViewById(R.id.Series_Layout).getVisibility());
        RecyclerView.Adapter<?> fromTab = grid.getAdapter();
        Screen.refresh(movieGate.findViewById(R.id.vie_Swipe_Refresh_Layout));
        Screen.waitFor(() -> grid.getAdapter() != fromTab);
        assertEquals(titles("cate", 5), Screen.titles(grid));
    }

    @Test
    public void moreButtonsOpenMoviesWithTheirLinkTitleAndAdSettings() throws Exception {
        // adtype 1 is StartApp, so each opened Movies screen must show a StartApp Banner in
        // releted.
        start(1, "banner-id", "inter-id", null);
        int[][] buttons = {{R.id.More_Movies, R.string.jav}, {R.id.More_Recent_Movies, R.string.mm}, {R.id.More_Recent_Series, R.string.msub}};
        String[] keys = {"jav", "mm", "msub"};
        for (int i = 0; i < buttons.length; i++) {
            movieGate.findViewById(buttons[i][0]).performClick();
            Intent intent = shadowOf(movieGate).getNextStartedActivity();
            assertEquals(Movies.class.getName(), intent.getComponent().getClassName());
            // Movies appends the page number to this link, so the first grid request here is
            // vids.php?jav0.
            assertEquals(server.url() + "vids.php?" + keys[i], intent.getStringExtra("link"));
            assertEquals(buttons[i][1], intent.getIntExtra("nam", 0));
            assertEquals("banner-id", intent.getStringExtra("banner"));
            assertEquals("inter-id", intent.getStringExtra("inter"));
            assertEquals(1, intent.getIntExtra("adtype", 0));
            // The intent the button built is used to start Movies, so the test covers both sides
            // of the hand-off.
            Movies movies = Robolectric.buildActivity(Movies.class, intent).setup().get();
            assertEquals(movieGate.getString(buttons[i][1]), movies.getTitle().toString());
            assertTrue(((LinearLayoutCompat) movies.findViewById(R.id.releted)).getChildAt(0) instanceof Banner);
            RecyclerView grid = movies.findViewById(R.id.Movies_list_Recycler_View);
            Screen.waitFor(() -> grid.getAdapter().getItemCount() >= 10);
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(titles(keys[i], 10), Screen.titles(grid).subList(0, 10));
            // Scrolling to the bottom brings page 1 with the last 2 items, making 12.
            grid.scrollBy(0, 100000);
            Screen.waitFor(() -> grid.getAdapter().getItemCount() == 12);
            assertEquals(titles(keys[i], 12), Screen.titles(grid));
        }
    }

    /**
     * Only AlertDialogs still showing are counted, which leaves out the loading dialog and any
     * closed ones.
     */
    List<Dialog> shownAlertDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).collect(Collectors.toList());
    }

    @Test
    public void adtypeTwoShowsBannerNativeTemplateAndInterstitial() {
        // The banner goes into releted as an AdView with the given id.
        start(2, "banner-id", "inter-id", "nat-id");
        LinearLayoutCompat releted = movieGate.findViewById(R.id.releted);
        assertEquals(View.VISIBLE, releted.getVisibility());
        assertEquals("banner-id", ((AdView) releted.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, movieGate.findViewById(R.id.admob_native_template).getVisibility());
        // The interstitial is checked through the first shown AlertDialog, whose message is "Ad".
        assertEquals("Ad", shadowOf((AlertDialog) shownAlertDialogs().get(0)).getMessage());
    }

    @Test
    public void adtypeTwoWithoutIdsHidesReletedAndShowsNoAd() {
        start(2, null, null, null);
        // Idling lets any ad callbacks run before checking that nothing appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, movieGate.findViewById(R.id.releted).getVisibility());
        assertEquals(View.GONE, movieGate.findViewById(R.id.admob_native_template).getVisibility());
        assertEquals(0, shownAlertDialogs().size());
    }

    @Test
    public void adtypeOneShowsStartAppAdAndBannerAndAdtypeZeroNone() {
        start(1, null, null, null);
        assertTrue(((LinearLayoutCompat) movieGate.findViewById(R.id.releted)).getChildAt(0) instanceof Banner);
        assertEquals("Ad", shadowOf((AlertDialog) shownAlertDialogs().get(0)).getMessage());
        // The shown-dialog record is cleared so the adtype 1 alert is not counted for the adtype 0
        // start.
        ShadowDialog.reset();
        start(0, "banner-id", "inter-id", "nat-id");
        shadowOf(Looper.getMainLooper()).idle();
        // adtype 0 adds nothing to releted even though all ids are given.
        assertEquals(0, ((LinearLayoutCompat) movieGate.findViewById(R.id.releted)).getChildCount());
        assertEquals(View.GONE, movieGate.findViewById(R.id.admob_native_template).getVisibility());
        assertEquals(0, shownAlertDialogs().size());
    }

    @Test
    public void noInternetDialogStaysUntilTheConnectionIsBack() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current connection is kept so that it can be restored later in the test.
        NetworkInfo connection = connectivityManager.getActiveNetworkInfo();
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        start(0, null, null, null);
        AlertDialog dialog = (AlertDialog) shownAlertDialogs().get(0);
        assertEquals("No Internet", shadowOf(dialog).getTitle());
        assertEquals("Check your Internet connection and try again", shadowOf(dialog).getMessage());
        // The dialog is not cancelable, so it can only close when the connection returns.
        assertFalse(shadowOf(dialog).isCancelable());
        ArrayList<View> wifi = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(wifi, "Wifi", View.FIND_VIEWS_WITH_TEXT);
        wifi.get(0).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(movieGate).getNextStartedActivity().getAction());
        // A connectivity broadcast while still offline leaves the dialog up; idle runs the
        // receiver on the main looper.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // Only after the network is restored does the next broadcast close the dialog.
        shadowOf(connectivityManager).setActiveNetworkInfo(connection);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backDialogOpensTheStorePageOrGoesHomeAndFinishes() {
        start(0, null, null, null);
        movieGate.onBackPressed();
        // The positive button is expected to open the app's store page and leave the activity
        // running.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Intent store = shadowOf(movieGate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("?id=com.quarotia.ffourmovies"));
        assertFalse(movieGate.isFinishing());
        movieGate.onBackPressed();
        // The negative button is expected to start the home screen and finish the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_negative).performClick();
        Intent home = shadowOf(movieGate).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(movieGate.isFinishing());
    }
}
