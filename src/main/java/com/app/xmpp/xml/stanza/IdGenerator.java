/*
 * Makes 15-character ids: a prefix from an MD5 of a random string, cut short to fit a hexadecimal
 * counter after it; counter 255 gives "ff" after 13 prefix characters.
 */
package com.app.xmpp.xml.stanza;

import com.a.a.e.util.Md5Digest;
import com.a.a.e.util.StringUtil;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator
{
    private final int length = 15;

    private String prefix;

    private AtomicLong counter;


    public IdGenerator()
    {
        prefix = Md5Digest.md5( StringUtil.randomString() );
        counter = new AtomicLong( 0 );
    }


    public final String nextId()
    {
        String id = Long.toHexString( counter.getAndIncrement() );
        return prefix.substring( 0, length - id.length() ) + id;
    }

}
