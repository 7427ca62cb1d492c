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
    private static char[] ALPHABET;
    private static transient Random RANDOM;
    
    static {
        StringUtil.LOG = LoggerFactory.getLogger(StringUtil.class);
        final String s = "0123456789abcdefghijklmnopqrstuvwxyz";
        final String s2 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringUtil.ALPHABET = (s + s2).toCharArray();
        StringUtil.RANDOM = new Random();
    }
    
    public static String randomString() {
        final char[] cbuf = new char[15];
        for (int i = 0; i < cbuf.length; ++i) {
            cbuf[i] = StringUtil.ALPHABET[StringUtil.RANDOM.nextInt(StringUtil.ALPHABET.length)];
        }
        return new String(cbuf);
    }
    
    public static String replaceAll(final String str, final String src, final String dst) {
        if (str == null) {
            return null;
        }
        int index = str.indexOf(src, 0);
        if (index < 0) {
            return str;
        }
        final char[] charArray = str.toCharArray();
        final char[] charArray2 = dst.toCharArray();
        final int length2 = src.length();
        final StringBuilder sb = new StringBuilder(charArray.length);
        sb.append(charArray, 0, index).append(charArray2);
        int n3;
        for (n3 = index + length2; (index = str.indexOf(src, n3)) > 0; index = str.indexOf(src, n3)) {
            sb.append(charArray, n3, index - n3).append(charArray2);
            n3 = index + length2;
        }
        sb.append(charArray, n3, charArray.length - n3);
        return sb.toString();
    }
    
    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }
    
    public static String md5Hex(final String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.reset();
        instance.update(s.getBytes("UTF-8"));
        final byte[] digest = instance.digest();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; ++i) {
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
