/*
 * Estimates server time by adding the offset from TimeOffsetStore to the local clock. A single
 * instance is created when the class loads, and it takes the offset store at that point.
 */
package com.a.a.e.time;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

class ServerClock
{
    private static final Logger LOG;
    private static ServerClock INSTANCE;
    private TimeOffsetStore offsetSource;
    
    static {
        LOG = LoggerFactory.getLogger(ServerClock.class);
        ServerClock.INSTANCE = new ServerClock();
    }
    
    private ServerClock() {
        this.offsetSource = TimeOffsetStore.getInstance();
    }
    
    static ServerClock getInstance() {
        return ServerClock.INSTANCE;
    }
    
    /**
     * The offset is read again on every call, so a newly stored offset takes effect at once. For
     * example, local time 1000 plus offset 250 gives 1250.
     */
    final long currentTime() {
        final long time = System.currentTimeMillis() + this.offsetSource.getOffset();
        ServerClock.LOG.verboseFormat("currentTime is {}", time);
        return time;
    }
}
