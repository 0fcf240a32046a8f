/*
 * Runs the top-ten screen and StringRequest against local HTTP servers. Before each test a score
 * server starts on a free port, and every plain-http connection in the JVM is routed to it through
 * proxy properties, so the host in a URL does not matter and only the path does. serve() later
 * swaps in a server with one fixed answer by repointing the proxy. await() pumps the main looper
 * so Volley's callbacks run inside the test.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.a.a.a.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The score server stand-in on 127.0.0.1, reached through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class ScoreServerRequestsTest {

    /**
     * System properties are global to the JVM; the tests rely on connections opened afterwards
     * using the new port.
     */
    private static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Before
    public void startScoreServer() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed so the score server
        // can bind it next.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // main returns once the server is started, leaving it running on its own threads.
        scores.ScoreServer.main(new String[] {String.valueOf(port)});
        proxyTo(port);
    }

    /** A server that gives every request the same answer. */
    private static void serve(String contentType, byte[] body) throws Exception {
        // Port 0 again picks a free port, read back below for the proxy.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            // The length is sent up front, so exactly body.length bytes must follow.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        proxyTo(server.getAddress().getPort());
    }

    /** Volley answers on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 50 ms intervals, about 10 s in all; idling runs queued
        // main-looper tasks such as Volley's deliveries.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void topTenShowsTheTenHighestScoresHighestFirst() throws Exception {
        // Scores are (i*7 % 12)*10. Since 7 and 12 share no factor, i = 1..12 gives each of 0, 10,
        // …, 110 once; for example, i = 5 gives 35 % 12 = 11, so 110.
        for (int i = 1; i <= 12; i++) {
            HttpURLConnection post = (HttpURLConnection) new URL("http://scores.example/inserUser.php").openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write(("name=player" + i + "&score=" + (i * 7 % 12) * 10 + "&id=" + i).getBytes());
            assertEquals(200, post.getResponseCode());
        }
        // Building the activity starts the fetch and, as the next lines show, a ProgressDialog.
        TopTen topTen = Robolectric.buildActivity(TopTen.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        ListView list = topTen.findViewById(R.id.lv_top_ten);
        // The adapter appears only after the answer is parsed, so its presence marks completion.
        await(() -> list.getAdapter() != null);
        assertFalse(loading.isShowing());
        assertEquals(10, list.getAdapter().getCount());
        for (int rank = 1; rank <= 10; rank++) {
            View row = list.getAdapter().getView(rank - 1, null, list);
            // Rank r expects 120 - 10r, from 110 down to 20, so the two lowest scores, 10 and 0,
            // are cut. The server sends scores as JSON strings, so this order must be numeric: in
            // text order "110" would sort below "20".
            int score = 120 - rank * 10;
            assertEquals(String.valueOf(rank), ((TextView) row.findViewById(R.id.tv_rank)).getText().toString());
            // 7*7 = 49 = 4*12 + 1, so multiplying by 7 mod 12 undoes itself: score 110 gives 11*7
            // % 12 = 5, so player5.
            assertEquals("player" + (score / 10 * 7 % 12), ((TextView) row.findViewById(R.id.tv_player_name)).getText().toString());
            assertEquals(String.valueOf(score), ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        }
    }

    @Test
    public void topTenPrintsTheErrorOfAnAnswerThatIsNotJson() throws Exception {
        // Any URL now gets status 200 with the body oops labelled as JSON.
        serve("application/json", "oops".getBytes());
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Standard output is captured because the printed exception is the only sign of this
        // failure; the finally block restores it for later tests.
        System.setOut(new PrintStream(printed, true));
        try {
            TopTen topTen = Robolectric.buildActivity(TopTen.class).setup().get();
            await(() -> printed.toString().contains("JSONException"));
            // The loading dialog is still dismissed on failure, and no adapter is set.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(((ListView) topTen.findViewById(R.id.lv_top_ten)).getAdapter());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void stringRequestSendsItsFieldsAndDecodesTheAnswersCharset() throws Exception {
        List<String> answers = new ArrayList<>();
        List<VolleyError> errors = new ArrayList<>();
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        // Volley URL-encodes getParams in UTF-8 into a form body and the server decodes it, so the
        // ampersand, quotes and ë must survive the round trip. The order of Map.of is unspecified,
        // which does not matter because the server looks fields up by name.
        queue.add(new StringRequest(Request.Method.POST, "http://scores.example/inserUser.php", answers::add, errors::add) {
            @Override
            protected Map<String, String> getParams() {
                return Map.of("name", "Zoë & \"Max\"", "score", "42", "id", "7");
            }
        });
        await(() -> answers.size() == 1);
        queue.add(new StringRequest(Request.Method.GET, "http://scores.example/returnDB.php", answers::add, errors::add));
        await(() -> answers.size() == 2);
        // The server escapes the quotes, which appear as \\\" in this Java literal. The list holds
        // only this player because each test starts a new server with an empty list.
        assertEquals("{\"players\":[{\"name\":\"Zoë & \\\"Max\\\"\",\"score\":\"42\",\"id\":\"7\"}]}", answers.get(1));

        // No context matches this path, so the server answers 404 and Volley calls the error
        // listener instead of the success one.
        queue.add(new StringRequest(Request.Method.GET, "http://scores.example/missing.php", answers::add, errors::add));
        await(() -> errors.size() == 1);
        assertEquals(2, answers.size());

        // getBytes with UTF_16 starts with a byte-order mark, which UTF-16 decoding reads to pick
        // the byte order; the text comes back right only if the header's charset is used.
        serve("text/plain; charset=UTF-16", "Zoë".getBytes(StandardCharsets.UTF_16));
        queue.add(new StringRequest(Request.Method.GET, "http://scores.example/returnDB.php", answers::add, errors::add));
        await(() -> answers.size() == 3);
        assertEquals("Zoë", answers.get(2));
    }
}
