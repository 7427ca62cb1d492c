/*
 * Public entry point for server time. It uses ServerClock when an Android runtime was detected at
 * class load. Otherwise, or if ServerClock throws, it returns the plain local clock.
 */
package com.a.a.e.time;

import com.app.config.UrlConfig;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

public class ServerTime
{
    private static final Logger LOG;
    /**
     * Set once in the static block, so later changes in UrlConfig are not picked up.
     */
    private static boolean androidSupported;
    private static ServerTime INSTANCE;
    
    static {
        LOG = LoggerFactory.getLogger(ServerTime.class);
        ServerTime.androidSupported = UrlConfig.hasAndroidRuntime();
        ServerTime.INSTANCE = new ServerTime();
    }
    
    private ServerTime() {
    }
    
    public static ServerTime getInstance() {
        return ServerTime.INSTANCE;
    }
    
    public static long getCurrentServerTime() {
        if (ServerTime.androidSupported) {
            try {
                return ServerClock.getInstance().currentTime();
            }
            catch (Exception ex) {
                ServerTime.LOG.warn("getCurrentServerTime error,return  System.currentTimeMillis()");
            }
        }
        else {
            ServerTime.LOG.info("ServerTimeSynchronizer is't under android.");
        }
        return System.currentTimeMillis();
    }
}
