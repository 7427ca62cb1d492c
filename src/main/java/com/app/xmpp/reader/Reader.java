package com.app.xmpp.reader;

import com.app.xmpp.reader.error.ReaderException;

public interface Reader
{
    String readNext() throws ReaderException;

    boolean isMatch( String pattern ) throws ReaderException;

    String readField( String pattern ) throws ReaderException;

    String readFieldIfMatch( String pattern ) throws ReaderException;
}
