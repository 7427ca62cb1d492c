/*
 * Keeps one process-wide SharedPreferences handle and reads string values from it through static
 * methods. init must run before getString, because getString dereferences the stored handle
 * directly.
 */
package com.a.a.e.prefs;

import android.content.SharedPreferences;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

public final class PreferenceStore
{
    private static final Logger LOG;
    private static PreferenceStore INSTANCE;
    private static SharedPreferences preferences;
    
    static {
        LOG = LoggerFactory.getLogger(PreferenceStore.class);
        PreferenceStore.INSTANCE = new PreferenceStore();
    }
    
    public static PreferenceStore getInstance() {
        return PreferenceStore.INSTANCE;
    }
    
    public static void init(final SharedPreferences preferences) {
        PreferenceStore.preferences = preferences;
    }
    
    /**
     * Returns null when the key is absent; TimeOffsetStore reads that null as a zero offset.
     */
    public static String getString(final String key) {
        return PreferenceStore.preferences.getString(key, null);
    }
}
