/*
 * Wraps one private SharedPreferences file holding the language, a launch counter, an install-time
 * value and a list of ints stored as a JSON array string. One Editor is created in the constructor
 * and reused, and each setter commits synchronously.
 */
package com.lanvolia.fbguideforstalker.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionManager {

    public static final String PREF_NAME = "GuideWhatsAppStalker";
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public SharedPreferences pref;

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public String getLanguageString() {
        return pref.getString("languageString", "en");
    }

    public void setLanguageString(String languageString) {
        editor.putString("languageString", languageString);
        editor.commit();
    }

    public boolean isAppRunSecondTime() {
        // Example: the first call stores AppRunFirstTime and returns false, the second stores
        // AppRunSecTime and returns true, and every later call returns false.
        boolean isSec = false;
        System.out.println("AppRunFirstTime" + pref.getBoolean("AppRunFirstTime", false));
        System.out.println("AppRunSecTime" + pref.getBoolean("AppRunSecTime", false));
        if (pref.getBoolean("AppRunFirstTime", false)) {
            if (!pref.getBoolean("AppRunSecTime", false)) {
                isSec = true;
                editor.putBoolean("AppRunSecTime", true);
                editor.commit();
            }
        } else {
            editor.putBoolean("AppRunFirstTime", true);
            editor.commit();
        }
        return isSec;
    }

    /**
     * Reads the stored list, appends pos with duplicates kept, and writes the list back as JSON.
     */
    public void setPositionList(int pos) {

        editor.putInt("tickPositionList", pos);
        ArrayList<Integer> ticks = getInTArrayPref("tickPositionList");
        ticks.add(pos);
        setINTArrayPref("tickPositionList", ticks);
        editor.commit();
    }


    public Long getAppTime() {
        // When nothing is stored, the current time is returned, so a fresh install reads as now.
        return pref.getLong("firtInstallTime", System.currentTimeMillis());
    }

    public void setAppTime(Long appTime) {
        // Stores now plus appTime in milliseconds, so 60000 gives a time one minute ahead.
        editor.putLong("firtInstallTime", System.currentTimeMillis() + appTime);
        editor.commit();
    }

    public void setINTArrayPref(String key, ArrayList<Integer> values) {
        JSONArray a = new JSONArray();
        // Removed first so an empty list leaves no old value behind; putString with null also
        // removes the key, so a later read gives an empty list.
        editor.remove(key).commit();
        for (int i = 0; i < values.size(); i++) {
            a.put(values.get(i));
        }
        if (!values.isEmpty()) {
            editor.putString(key, a.toString());
        } else {
            editor.putString(key, null);
        }
        editor.commit();
    }

    public ArrayList<Integer> getInTArrayPref(String key) {
        String json = pref.getString(key, null);
        ArrayList<Integer> values = new ArrayList<Integer>();
        if (json != null) {
            try {
                JSONArray a = new JSONArray(json);
                for (int i = 0; i < a.length(); i++) {
                    // optInt gives 0 for an element that is not a number; invalid JSON only prints
                    // the error and returns an empty list.
                    values.add(a.optInt(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

}
