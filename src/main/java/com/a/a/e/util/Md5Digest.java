/*
 * Produces lowercase hex MD5 digests of UTF-8 text. It caches one MessageDigest per algorithm name
 * in a shared map, and all use of a cached instance happens under a lock held per algorithm.
 */
package com.a.a.e.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Md5Digest {
    /**
     * Keyed by algorithm name. Each cached MessageDigest is stateful and shared by all callers, so
     * it is touched only inside the synchronized block below.
     */
    private static Map<String, MessageDigest> digestCache;

    static {
        Md5Digest.digestCache = new ConcurrentHashMap<String, MessageDigest>();
    }

    public static String md5(final String text) {
        return digest(text, "MD5");
    }

    private static String digest(final String text, final String algorithm) {
        String digest;
        try {
            digest = digest(text.getBytes("UTF-8"), algorithm);
        }
        catch (UnsupportedEncodingException ex) {
            // If UTF-8 cannot be used, the plain input text is returned in place of a digest.
            digest = text;
        }
        return digest;
    }

    private static String digest(final byte[] input, final String algorithm) {
        // Locking on the interned name gives all calls for the same algorithm one shared monitor.
        // digest() resets the instance after each use, ready for the next caller.
        synchronized (algorithm.intern()) {
            MessageDigest instance = Md5Digest.digestCache.get(algorithm);
            if (instance == null) {
                try {
                    instance = MessageDigest.getInstance(algorithm);
                    Md5Digest.digestCache.put(algorithm, instance);
                }
                catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                    // For an unknown algorithm nothing is cached, so the lookup runs again on
                    // every later call.
                    return null;
                }
            }
            instance.update(input);
            return StringCodec.toHex(instance.digest());
        }
    }
}
