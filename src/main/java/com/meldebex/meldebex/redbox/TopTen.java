/*
 * Fetches the player list from the server URL stored in the returnDB string resource, showing a
 * blocking loading dialog meanwhile, and displays up to ten entries. The Volley response listener
 * parses a "players" array into ScoreEntry objects. It then calls showTopPlayers, which sorts
 * them, takes the first ten and hands them to ScoreAdapter. On a network error the dialog is
 * dismissed and the list stays empty.
 */
package com.meldebex.meldebex.redbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopTen extends AppCompatActivity implements View.OnClickListener {

    ArrayList<ScoreEntry> players;
    ListView listView;
    ScoreAdapter adapter;
    RequestQueue requestQueue;
    Button homeButton;
    /**
     * Assigned in the order entries arrive in the response, before sorting, so a rank reflects
     * server order rather than the order shown.
     */
    private int rank = 1;
    private ProgressDialog loadingDialog;


    public void showTopPlayers() {

        final ArrayList<ScoreEntry> list = new ArrayList<ScoreEntry>();

        // The ordering comes from ScoreEntry's natural ordering.
        Collections.sort(players);
        // Bounded by both limits, so a list with fewer than ten players, or none, is handled.
        for (int i = 0; i < 10 && i < players.size(); i++) {
            list.add(players.get(i));
        }

        adapter = new ScoreAdapter(this, 0, 0, list);
        listView.setAdapter(adapter);
        // Dismissed only after the adapter is set, so the dialog stays up until the list is ready.
        loadingDialog.dismiss();


    }

    @Override
    public void onClick(View v) {
        if (v.equals(homeButton)) {

            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ten);

        String returnDBUrl = getString(R.string.returnDB);

        homeButton = (Button) findViewById(R.id.btn_home_from_top_ten);
        homeButton.setOnClickListener(this);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Loading");
        // Not cancelable, so the screen stays blocked until the response or error listener
        // dismisses the dialog.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("RedBox is loading Top 10...");
        loadingDialog.show();

        players = new ArrayList<>();

        listView = (ListView) findViewById(R.id.lv_top_ten);

        // Instantiate the RequestQueue.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // POST request
        JsonObjectRequest createUserRequest = new JsonObjectRequest(Request.Method.POST, returnDBUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                System.out.println(response.toString());
                JSONArray array;
                String name;
                String score;
                String id;

                // If parsing fails partway, entries already added are kept and still shown,
                // because showTopPlayers runs after the catch.
                try {
                    array = response.getJSONArray("players");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        name = object.getString("name");
                        score = object.getString("score");
                        id = object.getString("id");
                        // The score arrives as a string and is converted to an int here; the rank
                        // counter advances once per entry.
                        players.add(new ScoreEntry(id, Integer.valueOf(score), name, String.valueOf(rank++)));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                showTopPlayers();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                System.out.append(error.getMessage());
                loadingDialog.dismiss();

            }
        });

        // Add the request to the RequestQueue.
        requestQueue.add(createUserRequest);
    }
}
