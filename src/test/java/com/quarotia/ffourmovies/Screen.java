package com.quarotia.ffourmovies;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and MovieGateRun share: starting MovieGate, waiting for answers, reading lists. */
final class Screen {

    /** A catalogue with the given number of items under each key, titled "<key> <n>". */
    static String catalogue(int slider, int paged, int kcountries, int cate) {
        JsonObject catalogue = new JsonObject();
        catalogue.add("slider", items("slider", slider));
        for (String key : new String[]{"mm", "msub", "jav", "xitem"}) {
            catalogue.add(key, items(key, paged));
        }
        catalogue.add("kcountries", items("kcountries", kcountries));
        catalogue.add("cate", items("cate", cate));
        return catalogue.toString();
    }

    private static JsonArray items(String key, int count) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", key + " " + i);
            item.addProperty("img", key + i + ".png");
            item.addProperty("link", key + "/" + i);
            items.add(item);
        }
        return items;
    }

    static ActivityController<MovieGate> start(String main, int adtype, String banner, String inter, String nat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieGate.class)
                .putExtra("main", main).putExtra("adtype", adtype)
                .putExtra("banner", banner).putExtra("inter", inter).putExtra("nat", nat);
        return Robolectric.buildActivity(MovieGate.class, intent).setup();
    }

    /** Runs the main looper until done holds, or about 10 s have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Passes the timed Home loads and waits for the Movies grid, the last of them. */
    static void loadHome(MovieGate movieGate) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> adapted(movieGate, R.id.xlist_Recycler_View) && adapted(movieGate, R.id.home_Recent_Movies_list_Recycler_View)
                && adapted(movieGate, R.id.home_Recent_Series_list_Recycler_View) && adapted(movieGate, R.id.Msub_Movie_list_Recycler_View)
                && adapted(movieGate, R.id.home_Live_TV_list_Recycler_View) && adapted(movieGate, R.id.home_Cate_TV_list_Recycler_View));
    }

    static boolean adapted(MovieGate movieGate, int id) {
        return ((RecyclerView) movieGate.findViewById(id)).getAdapter() != null;
    }

    /** Pulls to refresh: runs the listener that the code set on the layout. */
    static void refresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The title each item of the list's adapter shows, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
