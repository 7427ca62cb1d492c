/*
 * General string helpers: random tokens, literal substring replacement, emptiness checks and an
 * MD5 hex digest that builds a new MessageDigest on each call.
 */
package com.a.a.e.util;

import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class StringUtil
{
    private static Logger LOG;
    /**
     * Holds 72 characters in which the ten digits appear twice. That makes each digit twice as
     * likely as each letter in randomString.
     */
    private static char[] ALPHABET;
    private static transient Random RANDOM;
    
    static {
        StringUtil.LOG = LoggerFactory.getLogger(StringUtil.class);
        StringUtil.ALPHABET = ("0123456789abcdefghijklmnopqrstuvwxyz" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
        StringUtil.RANDOM = new Random();
    }
    
    /**
     * Always returns 15 characters, each drawn independently from ALPHABET.
     */
    public static String randomString() {
        final char[] cbuf = new char[15];
        for (int i = 0; i < cbuf.length; ++i) {
            cbuf[i] = StringUtil.ALPHABET[StringUtil.RANDOM.nextInt(StringUtil.ALPHABET.length)];
        }
        return new String(cbuf);
    }
    
    /**
     * Replaces non-overlapping literal matches from left to right. Trace for ("a-b-c", "-", "+"):
     * the match at 1 writes "a+", the search resumes at 2 and the match at 3 writes "b+", then the
     * tail "c" gives "a+b+c". With no match, the input instance itself is returned.
     */
    public static String replaceAll(final String str, final String src, final String dst) {
        if (str == null) {
            return null;
        }
        int index = str.indexOf(src, 0);
        if (index < 0) {
            return str;
        }
        final char[] chars = str.toCharArray();
        final char[] dstChars = dst.toCharArray();
        final int srcLength = src.length();
        final StringBuilder sb = new StringBuilder(chars.length);
        sb.append(chars, 0, index).append(dstChars);
        int from;
        for (from = index + srcLength; (index = str.indexOf(src, from)) > 0; index = str.indexOf(src, from)) {
            sb.append(chars, from, index - from).append(dstChars);
            from = index + srcLength;
        }
        sb.append(chars, from, chars.length - from);
        return sb.toString();
    }
    
    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }
    
    /**
     * Gives the same lowercase hex text as Md5Digest.md5. Unlike md5, it throws on failure instead
     * of returning null or the raw text.
     */
    public static String md5Hex(final String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.reset();
        instance.update(s.getBytes("UTF-8"));
        final byte[] digest = instance.digest();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; ++i) {
            // Pads single-digit byte values with a leading zero so every byte takes two
            // characters.
            if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & digest[i]));
            }
            else {
                sb.append(Integer.toHexString(0xFF & digest[i]));
            }
        }
        return sb.toString();
    }
}
