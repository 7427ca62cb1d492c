/*
 * Supplies the offset that ServerClock adds to System.currentTimeMillis. The offset is stored as a
 * decimal string in PreferenceStore under a fixed key.
 */
package com.a.a.e.time;

import com.a.a.e.prefs.PreferenceStore;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

class TimeOffsetStore {
    private static final Logger LOG;
    private static TimeOffsetStore INSTANCE;
    private PreferenceStore preferences;

    static {
        LOG = LoggerFactory.getLogger(TimeOffsetStore.class);
        TimeOffsetStore.INSTANCE = new TimeOffsetStore();
    }

    private TimeOffsetStore() {
        this.preferences = PreferenceStore.getInstance();
    }

    static TimeOffsetStore getInstance() {
        return TimeOffsetStore.INSTANCE;
    }

    final long getOffset() {
        final String difference = PreferenceStore.getString("key_server_time_difference");
        // A missing value means no offset. A value that is not a valid long makes Long.valueOf
        // throw NumberFormatException to the caller.
        return (difference == null) ? 0L : Long.valueOf(difference);
    }
}
