/*
 * String helpers for XML escaping and unescaping, hex output and UTF-8 conversion. escapeXml
 * copies unchanged runs in bulk and splices in entity text. unescapeXml relies on
 * StringUtil.replaceAll.
 */
package com.a.a.e.util;

import java.io.UnsupportedEncodingException;

public final class StringCodec {
    /**
     * Entity texts spliced in by escapeXml; unescapeXml maps the same four entities back.
     */
    static final char[] AMP_ENTITY;
    static final char[] GT_ENTITY;
    static final char[] LT_ENTITY;
    static final char[] QUOT_ENTITY;

    static {
        QUOT_ENTITY = "&quot;".toCharArray();
        AMP_ENTITY = "&amp;".toCharArray();
        LT_ENTITY = "&lt;".toCharArray();
        GT_ENTITY = "&gt;".toCharArray();
    }

    /**
     * n marks where the pending run of unchanged characters starts. Each special character first
     * flushes chars[n..i), then either drops the character or appends its entity. For example,
     * "a<b": at i=1 "a" is flushed, "&lt;" is appended and n becomes 2; the final flush adds "b",
     * giving "a&lt;b".
     */
    public static String escapeXml(final String s) {
        char[] escaped = null;
        if (s == null) {
            return null;
        }
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        // Reserves about 30% more than the input length to leave room for entity text.
        final StringBuffer sb = new StringBuffer(length * 13 / 10);
        int n = 0;
        int i;
        for (i = 0; i < length; ++i) {
            final char c = chars[i];
            // Every character above '>' can never need escaping and stays in the current run
            // without a switch.
            if (c <= '>') {
                switch (c) {
                    default: {
                        // Printable characters such as apostrophe or digits stay in the run.
                        if (c >= ' ') {
                            continue;
                        }
                        // Control characters other than newline and carriage return are dropped by
                        // skipping past them. Newline and carriage return are kept.
                        if (c != '\n' && c != '\r') {
                            if (i > n) {
                                sb.append(chars, n, i - n);
                            }
                            n = i + 1;
                            continue;
                        }
                        continue;
                    }
                    case '<': {
                        if (i > n) {
                            sb.append(chars, n, i - n);
                        }
                        n = i + 1;
                        sb.append(StringCodec.LT_ENTITY);
                        continue;
                    }
                    case '>': {
                        if (i > n) {
                            sb.append(chars, n, i - n);
                        }
                        n = i + 1;
                        sb.append(StringCodec.GT_ENTITY);
                        continue;
                    }
                    case '&': {
                        if (i > n) {
                            sb.append(chars, n, i - n);
                        }
                        // a numeric entity such as &#123; is kept as it is
                        if (length > i + 5 && chars[i + 1] == '#' && Character.isDigit(chars[i + 2]) && Character.isDigit(chars[i + 3]) && Character.isDigit(chars[i + 4]) && chars[i + 5] == ';') {
                            // Setting n to i leaves the ampersand in the pending run, so it is
                            // copied unchanged. Only exactly three digits between "&#" and ";"
                            // qualify.
                            n = i;
                            continue;
                        }
                        n = i + 1;
                        sb.append(StringCodec.AMP_ENTITY);
                        continue;
                    }
                    case '"': {
                        if (i > n) {
                            sb.append(chars, n, i - n);
                        }
                        n = i + 1;
                        sb.append(StringCodec.QUOT_ENTITY);
                        continue;
                    }
                    // NUL and 0x01 are dropped here, before the default branch is reached.
                    case 0:
                    case 1: {
                        if (i > n) {
                            sb.append(chars, n, i - n);
                        }
                        n = i + 1;
                        continue;
                    }
                }
            }
        }
        // n stays 0 only when nothing was flushed or replaced. In that case the original string is
        // returned as it is.
        if (n != 0) {
            if (i > n) {
                sb.append(chars, n, i - n);
            }
            escaped = sb.toString().toCharArray();
        }
        return (escaped != null) ? new String(escaped) : s;
    }

    /**
     * Writes two digits per byte, padding values below 16 with a zero. For example, 0x0A gives
     * "0a" and 0xFF gives "ff".
     */
    public static String toHex(final byte[] array) {
        final StringBuilder sb = new StringBuilder(array.length * 2);
        for (int i = 0; i < array.length; ++i) {
            if ((array[i] & 0xFF) < 16) {
                sb.append("0");
            }
            sb.append(Long.toString(array[i] & 0xFF, 16));
        }
        return sb.toString();
    }

    /**
     * Replaces &amp; last, so "&amp;lt;" becomes "&lt;" and not "<". A null input passes through
     * as null because replaceAll returns null for it.
     */
    public static String unescapeXml(String s) {
        s = StringUtil.replaceAll(s, "&lt;", "<");
        s = StringUtil.replaceAll(s, "&gt;", ">");
        s = StringUtil.replaceAll(s, "&quot;", "\"");
        s = StringUtil.replaceAll(s, "&amp;", "&");
        return s;
    }

    public static String toUtf8String(final byte[] bytes) throws UnsupportedEncodingException {
        if (bytes == null) {
            return null;
        }
        return new String(bytes, 0, bytes.length, "UTF-8");
    }

    public static byte[] toUtf8Bytes(final String s) throws UnsupportedEncodingException {
        // An empty string gives null, not an empty array.
        if (StringUtil.isEmpty(s)) {
            return null;
        }
        return s.getBytes("UTF-8");
    }
}
