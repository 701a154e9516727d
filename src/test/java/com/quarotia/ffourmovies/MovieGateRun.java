/*
 * Drives a full session of MovieGate under Robolectric and prints what it shows instead of
 * asserting anything. The catalogue file is read as UTF-8 and handed to a VidsServer, whose URL,
 * read back from the server, is passed to Screen.start together with the ad settings from system
 * properties. After Screen.loadHome, the Home rows are printed. Each tab is selected in turn, and
 * the run waits for that tab's list to get a new adapter before printing it. Last, it lists the
 * dialogs still showing and stops the server.
 */
package com.quarotia.ffourmovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import contentserver.VidsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the README's start command. It starts the stand-in content server with a catalogue
 * (-Dcatalogue=FILE, stubs/server/catalogue.json by default) and MovieGate on it, as Android would,
 * with -Dadtype (0 by default), -Dbanner, -Dinter and -Dnat. It waits through the timed Home loads,
 * selects Movies, Search and Series in turn and prints what each list shows and which dialogs are up.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieGateRun {

    @Test
    public void run() throws Exception {
        String catalogue = System.getProperty("catalogue", "stubs/server/catalogue.json");
        VidsServer server = new VidsServer(0, new String(Files.readAllBytes(Paths.get(catalogue)), StandardCharsets.UTF_8));
        System.out.println("Content server: " + server.url() + " with " + catalogue);
        MovieGate movieGate = Screen.start(server.url(), Integer.getInteger("adtype", 0),
                System.getProperty("banner"), System.getProperty("inter"), System.getProperty("nat")).get();
        Screen.loadHome(movieGate);
        ViewPager2 slider = movieGate.findViewById(R.id.ViewPagerImageSlider);
        // The slider's pages are the children of the RecyclerView inside the ViewPager2, so its
        // titles are read from that child.
        System.out.println("Home slider" + (slider.getVisibility() == View.VISIBLE ? ": " + Screen.titles((RecyclerView) slider.getChildAt(0)) : " hidden"));
        print(movieGate, "Home Recent Movies", R.id.home_Recent_Movies_list_Recycler_View);
        print(movieGate, "Home Recent Series", R.id.home_Recent_Series_list_Recycler_View);
        print(movieGate, "Home Movies", R.id.Msub_Movie_list_Recycler_View);
        print(movieGate, "Home Live TV", R.id.home_Live_TV_list_Recycler_View);
        print(movieGate, "Home Categories", R.id.home_Cate_TV_list_Recycler_View);
        // Each pair is a bottom navigation item id and the id of the list that tab fills.
        int[][] tabs = {{R.id.Movies, R.id.xlist_Recycler_View}, {R.id.Search, R.id.mov_list_recycleview}, {R.id.Series, R.id.cate_list_recycleview}};
        BottomNavigationView bottomNavigationView = movieGate.findViewById(R.id.bottomNavigationView);
        for (int[] tab : tabs) {
            RecyclerView list = movieGate.findViewById(tab[1]);
            // The adapter is saved before selecting the tab, since the tab installs a new one when
            // its data arrives; waiting for a different adapter keeps the print from showing an
            // old or empty list.
            RecyclerView.Adapter<?> before = list.getAdapter();
            bottomNavigationView.setSelectedItemId(tab[0]);
            Screen.waitFor(() -> list.getAdapter() != before);
            print(movieGate, bottomNavigationView.getMenu().findItem(tab[0]).getTitle() + " tab", tab[1]);
        }
        List<String> dialogs = new ArrayList<>();
        // The shown-dialog record can still hold dialogs that were closed later, so each one is
        // also checked with isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The loading dialog is matched by identity with the activity's own instance.
            if (dialog == movieGate.loadingDialog.dialog && dialog.isShowing()) {
                dialogs.add("loading");
            } else if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
                // trim drops the joining space when the title or the message is empty.
                dialogs.add((alert.getTitle() + " " + alert.getMessage()).trim());
            }
        }
        System.out.println("Dialogs up: " + dialogs);
        // Stopping the server ends the run.
        server.stop();
    }

    /**
     * Prints one list's titles, found by view id in the activity.
     */
    private static void print(MovieGate movieGate, String name, int id) {
        System.out.println(name + ": " + Screen.titles(movieGate.findViewById(id)));
    }
}
