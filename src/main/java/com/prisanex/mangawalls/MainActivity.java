/*
 * Reads the bundled wallpaper list once in onCreate with Gson and shows each entry's file name as
 * a plain text row. The parsed array is kept, so the row position a tap reports picks the matching
 * entry, and that entry's resource name and extension are passed to the wallpaperboy screen as
 * intent extras.
 */
package com.prisanex.mangawalls;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.prisanex.mangawalls.models.WallpaperFile;

import java.io.InputStreamReader;

/**
 * Launcher screen: lists the wallpapers that ship with the app (res/raw/wallpapers.json); a tap
 * opens wallpaperboy with the entry's raw resource name and extension.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Parsed entries in the same order as the list rows; the click handler indexes it by row
     * position.
     */
    WallpaperFile[] wallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The JSON must be a top-level array of objects, one entry per element.
        wallpapers = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.wallpapers)), WallpaperFile[].class);
        String[] names = new String[wallpapers.length];
        for (int i = 0; i < wallpapers.length; i++) {
            names[i] = wallpapers[i].getfilename();
        }

        ListView list = findViewById(R.id.wallpaper_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MainActivity.this, wallpaperboy.class);
            // The key is "url" but it carries the raw resource name, for example wall_blue_square
            // for the second bundled entry.
            intent.putExtra("url", wallpapers[position].getQuoteimage());
            intent.putExtra("ext", wallpapers[position].getExt());
            startActivity(intent);
        });
    }
}
