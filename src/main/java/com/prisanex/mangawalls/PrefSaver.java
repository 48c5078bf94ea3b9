/*
 * Each count method loads the whole settings object, changes one field and writes the whole object
 * back. The object comes from the stored JSON, or from the bundled defaults while nothing is
 * stored, so the first update also copies those defaults into storage. should_i_show_video_ads
 * works from the same loaded object.
 */
package com.prisanex.mangawalls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prisanex.mangawalls.models.AppSettings;

import java.io.InputStreamReader;

/**
 * Keeps the settings model as Gson JSON in the app's SharedPreferences, together with the
 * interstitial count that the ads update and reset. Until something is stored, the settings
 * that ship with the app (res/raw/app_settings.json) are returned.
 */
public class PrefSaver {
    static final String PREFS_NAME = "app_settings";
    static final String SETTINGS_KEY = "settings_model";

    SharedPreferences preferences;
    Context context;
    Gson gson = new Gson();

    public PrefSaver(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * While nothing is stored, the bundled file is parsed again on every call. Each caller gets a
     * new object, and changes to it are lost unless they are saved.
     */
    public AppSettings get_settings_from_pref() {
        String json = preferences.getString(SETTINGS_KEY, null);
        if (json == null) {
            return gson.fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.app_settings)), AppSettings.class);
        }
        return gson.fromJson(json, AppSettings.class);
    }

    public boolean should_i_show_video_ads() {
        AppSettings model = get_settings_from_pref();
        // Example: with rewarded_shown_after at 4, counts 0 to 3 give false and 4 or more give
        // true, but only while rewarded_status is on.
        return model.getRewarded_status() && model.getCurrent_intrestial_shown_count() >= model.getRewarded_shown_after();
    }

    public void update_intrestial_count() {
        AppSettings model = get_settings_from_pref();
        model.setCurrent_intrestial_shown_count(model.getCurrent_intrestial_shown_count() + 1);
        save_settings_to_pref(model);
    }

    public void reset_current_intrestial_shown_count() {
        AppSettings model = get_settings_from_pref();
        model.setCurrent_intrestial_shown_count(0);
        save_settings_to_pref(model);
    }

    void save_settings_to_pref(AppSettings model) {
        // apply writes to disk in the background but updates the in-memory preferences at once. A
        // following read sees the change, even from a new PrefSaver on the same context.
        preferences.edit().putString(SETTINGS_KEY, gson.toJson(model)).apply();
    }
}
