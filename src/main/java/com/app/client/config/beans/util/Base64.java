/*
 * Converts bytes to and from Base64 text using the standard alphabet with '+' and '/'. Encoding
 * pads the output to a multiple of four characters and inserts no line breaks. Decoding takes the
 * pad count from the last two characters. When position 76 holds a CR, it also skips a CRLF pair
 * after every 76 characters.
 */
package com.app.client.config.beans.util;

import java.util.Arrays;

public final class Base64 {
    
    public static final char[] ENCODE_TABLE = new char[] {
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
        'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
        'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
        'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };
    /**
     * Maps a character code to its 6-bit value; codes outside the alphabet hold -1, and only codes
     * below 256 can be looked up.
     */
    private static final int[] DECODE_TABLE = new int[256];

    static {
        Arrays.fill(DECODE_TABLE, -1);
        final int length = ENCODE_TABLE.length;
        for (int i = 0; i < length; i++) {
            DECODE_TABLE[ENCODE_TABLE[i]] = i;
        }
        // Padding decodes to zero, so a '=' read as data adds no bits.
        DECODE_TABLE['='] = 0;
    }

    public static String encode(byte[] bytes) {
        return new String(encodeChars(bytes));
    }

    public static byte[] decode(String source) {
        if (source.length() == 0) return new byte[0];
        final int inLength = source.length();
        // Counts the trailing '=' characters, at most two; each one removes one output byte.
        int pads = (source.charAt(inLength - 1) == '='?
            (source.charAt(inLength - 1 - 1) == '='? 2 : 1) : 0);
        
        // Input wrapped with CRLF after every 76 characters: those separators are skipped.
        int endIdx = 0;
        if (inLength > 76 && source.charAt(76) == '\r') {
            // Assumes full 78-character lines of 76 data characters plus CRLF, each line adding
            // two separator characters to subtract.
            endIdx = (inLength / 78) << 1;
        }
        // Six bits per data character, minus one byte per pad: "TQ==" gives (6*4)/8 - 2 = 1 byte.
        final int outLength = ((6 * (inLength - endIdx)) >> 3) - pads;
        final byte[] bytes = new byte[outLength];
        // The main loop decodes whole 3-byte groups; a padded last group is left to the tail
        // below.
        final int outLength2 = outLength / 3 * 3;
        int appear = 0;
        int outIdx = 0, inIdx = 0;
        for (; outIdx < outLength2; ) {
            final int a = DECODE_TABLE[source.charAt(inIdx++)];
            final int b = DECODE_TABLE[source.charAt(inIdx++)];
            final int c = DECODE_TABLE[source.charAt(inIdx++)];
            final int d = DECODE_TABLE[source.charAt(inIdx++)];
            final int buff = (a << 18) | (b << 12) | (c << 6) | d;
            bytes[outIdx++] = (byte) (buff >> 16);
            bytes[outIdx++] = (byte) (buff >> 8);
            bytes[outIdx++] = (byte) buff;
            // After 19 groups, which is 76 characters, the loop skips the CRLF pair that follows.
            if (endIdx > 0 && ++appear == 19) {
                appear = 0;
                inIdx += 2;
            }
        }
        // For "TQ==" the tail packs 19<<18 and 16<<12, and byte 0 is b2>>16 = 77.
        if (outIdx < outLength) {
            int b2 = 0;
            for (int aux = 18; inIdx <= inLength - 1 - pads; ) {
                b2 |= DECODE_TABLE[source.charAt(inIdx++)] << aux;
                aux -= 6;
            }
            for (int aux = 16; outIdx < outLength; ) {
                bytes[outIdx++] = (byte) (b2 >> aux);
                aux -= 8;
            }
        }
        return bytes;
    }

    private static char[] encodeChars(byte[] bytes) {
        final char[] table = ENCODE_TABLE;
        final int length = (bytes == null? 0 : bytes.length);
        if (length == 0) return new char[0];
        final int length3 = 3 * (length / 3);
        // Four characters per started 3-byte group: 5 bytes give ((5-1)/3+1)*4 = 8.
        final int outLength = 0 + (((length - 1) / 3 + 1) << 2);
        final char[] out = new char[outLength];
        for (int inIdx = 0, outIdx = 0; inIdx < length3; ) {
            final int d = 0xff & bytes[inIdx++];
            final int e = 0xff & bytes[inIdx++];
            final int f = 0xff & bytes[inIdx++];
            // Packs three bytes into 24 bits and emits four 6-bit indexes, so "Man" (77, 97, 110)
            // becomes TWFu.
            final int g = (d << 16) | (e << 8) | f;
            out[outIdx++] = table[0x3f & (g >>> 18)];
            out[outIdx++] = table[0x3f & (g >>> 12)];
            out[outIdx++] = table[0x3f & (g >>> 6)];
            out[outIdx++] = table[0x3f & g];
        }
        final int diff = length - length3;
        if (diff > 0) {
            final int a = 0xff & bytes[length3];
            final int b = (diff == 2? (0xff & bytes[length - 1]) << 2 : 0);
            // Places the leftover byte at bits 10-17 and any second byte at bits 2-9, giving 18
            // bits for three characters; the single byte 77 yields TQ==.
            final int c = (a << 10) | b;
            out[outLength - 4] = table[c >> 12];
            out[outLength - 3] = table[c >>> 6 & 0x3f];
            out[outLength - 2] = (diff == 2? table[c & 0x3f] : '=');
            out[outLength - 1] = '=';
        }
        return out;
    }
}
