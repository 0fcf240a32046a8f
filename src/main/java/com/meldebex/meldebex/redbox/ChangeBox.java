/*
 * Lets the player pick the box color from a list of nine, where every color except red is unlocked
 * by the best score saved in the "MyPrefsFile" preferences. onCreate builds the ColorItem objects,
 * gives each one the unlocked icon when the stored best score passes its threshold, and hands the
 * list to ColorAdapter for display. A tapped row is accepted only if its item carries the unlocked
 * bitmap. The chosen color int is then written under "color" in the same preferences file.
 */
package com.meldebex.meldebex.redbox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ChangeBox extends AppCompatActivity {

    SharedPreferences prefs;
    ListView colorListView;
    Button homeButton;
    Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_box);
        // Captured so the anonymous listeners below can pass this activity as the Intent and Toast
        // context.
        final ChangeBox activity = this;

        homeButton = (Button) findViewById(R.id.btn_home_from_change_box);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HomeActivity.class);
                startActivity(intent);

            }
        });

        playButton = (Button) findViewById(R.id.btn_play_from_change_box);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);

            }
        });

        Bitmap bitmapLocked = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_color_locked);
        // Final because the click handler compares against this exact instance; lock state is
        // encoded by which Bitmap object an item holds, not by a separate flag.
        final Bitmap bitmapUnLocked = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_unlocked);

        prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // Defaults to 0 when no best score has been stored yet, leaving everything except red
        // locked.
        int playerBestScore = prefs.getInt("best_score", 0);

        // Red starts with the unlocked icon, so it can be selected at any score.
        final ColorItem redBoxColor = new ColorItem(Color.rgb(255, 0, 0), "Red", bitmapUnLocked);
        final ColorItem orangeBoxColor = new ColorItem(Color.rgb(255, 128, 0), "Orange", bitmapLocked);
        final ColorItem lightGreenBoxColor = new ColorItem(Color.rgb(191, 255, 0), "Light Green", bitmapLocked);
        final ColorItem greenishBlueBoxColor = new ColorItem(Color.rgb(0, 255, 128), "Turquoise", bitmapLocked);
        final ColorItem lightBlueBoxColor = new ColorItem(Color.rgb(0, 191, 255), "Sky", bitmapLocked);
        final ColorItem blueBoxColor = new ColorItem(Color.rgb(0, 0, 255), "Dark Blue", bitmapLocked);
        final ColorItem purpleBoxColor = new ColorItem(Color.rgb(128, 0, 255), "Purple", bitmapLocked);
        final ColorItem pinkBoxColor = new ColorItem(Color.rgb(255, 0, 255), "Pink", bitmapLocked);
        final ColorItem redishBoxColor = new ColorItem(Color.rgb(255, 0, 64), "Final Color", bitmapLocked);

        // Thresholds are strict: a best score of 10 keeps Orange locked and 11 unlocks it. Each
        // check is independent, so a score of 75 unlocks Orange through Dark Blue.
        if (playerBestScore > 10) orangeBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 20) lightGreenBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 30) greenishBlueBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 50) lightBlueBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 70) blueBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 100) purpleBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 120) pinkBoxColor.setBitmap(bitmapUnLocked);
        if (playerBestScore > 150) redishBoxColor.setBitmap(bitmapUnLocked);


        // Insertion order is the display order and must match the positions the click handler
        // indexes into.
        final ArrayList<ColorItem> list = new ArrayList<ColorItem>();
        list.add(redBoxColor);
        list.add(orangeBoxColor);
        list.add(lightGreenBoxColor);
        list.add(greenishBlueBoxColor);
        list.add(lightBlueBoxColor);
        list.add(blueBoxColor);
        list.add(purpleBoxColor);
        list.add(pinkBoxColor);
        list.add(redishBoxColor);



        colorListView = (ListView) findViewById(R.id.lv_change_box);
        // Passing 0 for the layout and text resources works here because ColorAdapter overrides
        // getView and inflates its own row layout.
        ColorAdapter adapter = new ColorAdapter(this, 0, 0, list);
        colorListView.setAdapter(adapter);
        colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
                // Reference comparison against bitmapUnLocked; a locked row only shows the toast
                // and leaves the saved color unchanged.
                if (list.get(position).getBitmap() == bitmapUnLocked) {
                    editor.putInt("color", list.get(position).getColor());
                    // commit writes synchronously, so the color is stored before the confirmation
                    // toast appears.
                    editor.commit();
                    Toast.makeText(activity, list.get(position).getName() + " Set", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(activity, "Get Higher Score To Unlock This Color", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
