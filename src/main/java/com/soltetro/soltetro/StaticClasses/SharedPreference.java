/*
 * Wraps one private preferences file opened by name; each write goes through edit() and apply(),
 * so it shows in reads at once while the disk write happens in the background.
 */
package com.soltetro.soltetro.StaticClasses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences store of strings.
 */
public class SharedPreference {
    SharedPreferences sp;

    public SharedPreference(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean containKey(String key) {
        return sp.contains(key);
    }

    public void saveValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public void removeValue(String key) {
        sp.edit().remove(key).apply();
    }

    public void clearAll() {
        sp.edit().clear().apply();
    }

    public SharedPreferences getSp() {
        return sp;
    }
}
