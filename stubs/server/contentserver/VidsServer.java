// Stand-in for the app's content server, which can't be had here: it answers GET /vids.php?<query>
// on 127.0.0.1 from a catalogue, a JSON object whose keys (slider, mm, msub, jav, xitem, kcountries,
// cate) each hold an array of {title, img, link, desc?, duration?} objects. The paged keys take the
// page number straight after the key (mm0, mm1, ...) and answer pages of 10, then an empty body.
// slider and kcountries answer "No Data Avaliable" when empty, cate an empty body.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VidsServer {

    private static final int PAGE_SIZE = 10;
    private static final Pattern PAGED = Pattern.compile("(mm|msub|jav|xitem)(\\d+)");

    /** Every query asked, in order. */
    public final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject catalogue;
    private final HttpServer server;

    /** Starts answering at once; port 0 takes any free port. */
    public VidsServer(int port, String catalogueJson) throws IOException {
        catalogue = new Gson().fromJson(catalogueJson, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/vids.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            queries.add(query);
            String answer = answer(query == null ? "" : query);
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL that MovieGate takes as "main". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String answer(String query) {
        Matcher paged = PAGED.matcher(query);
        if (paged.matches()) {
            JsonArray items = catalogue.getAsJsonArray(paged.group(1));
            JsonArray page = new JsonArray();
            int from = Integer.parseInt(paged.group(2)) * PAGE_SIZE;
            for (int i = from; i < Math.min(from + PAGE_SIZE, items.size()); i++) {
                page.add(items.get(i));
            }
            return page.size() == 0 ? "" : page.toString();
        }
        if (!query.equals("slider") && !query.equals("kcountries") && !query.equals("cate")) {
            return null;
        }
        JsonArray items = catalogue.getAsJsonArray(query);
        if (items.size() > 0) {
            return items.toString();
        }
        return query.equals("cate") ? "" : "No Data Avaliable";
    }
}
