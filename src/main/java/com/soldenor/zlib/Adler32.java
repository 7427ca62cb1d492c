/*
 * Updates a running Adler-32 checksum with len bytes of buf from off, returning the new value with
 * the two 16-bit sums packed together.
 */
package com.soldenor.zlib;

final class Adler32
{
    static long update( long adler, byte[] buf, int off, int len )
    {
        // A null buffer gives 1, the starting value of a fresh checksum.
        if ( buf == null )
        {
            return 1L;
        }

        // The low half holds the byte sum and the high half the sum of those sums.
        long s1 = adler & 0xffff;

        long s2 = ( adler >> 16 ) & 0xffff;

        int k;

        while ( len > 0 )
        {
            // Blocks of at most 5552 bytes are summed before reducing modulo 65521, the zlib limit
            // for deferring the reduction.
            k = len < 5552 ? len : 5552;

            len -= k;

            while ( k >= 16 )
            {
                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                s1 += buf[off++] & 0xff;
                s2 += s1;

                k -= 16;
            }

            // The guard is needed because the do-while body runs once before testing k.
            if ( k != 0 )
            {
                do
                {
                    s1 += buf[off++] & 0xff;
                    s2 += s1;
                }
                while ( --k != 0 );
            }

            s1 %= /*BASE*/65521;
            s2 %= /*BASE*/65521;
        }

        // Starting from 1 with the single byte 97, s1 and s2 both become 98, giving 0x00620062.
        return ( s2 << 16 ) | s1;
    }
}
