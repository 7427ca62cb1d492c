package com.a.a.e.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Md5Digest {
    private static Map<String, MessageDigest> digestCache;

    static {
        Md5Digest.digestCache = new ConcurrentHashMap<String, MessageDigest>();
    }

    public static String md5(final String s) {
        return digest(s, "MD5");
    }

    private static String digest(final String s, final String s2) {
        String digest;
        try {
            digest = digest(s.getBytes("UTF-8"), s2);
        }
        catch (UnsupportedEncodingException ex) {
            digest = s;
        }
        return digest;
    }

    private static String digest(final byte[] input, final String s) {
        synchronized (s.intern()) {
            MessageDigest instance = Md5Digest.digestCache.get(s);
            if (instance == null) {
                try {
                    instance = MessageDigest.getInstance(s);
                    Md5Digest.digestCache.put(s, instance);
                }
                catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
            instance.update(input);
            return StringCodec.toHex(instance.digest());
        }
    }
}
