/*
 * Element-level XML navigation: read the current name, attributes and child text, or descend into
 * a named child.
 */
package com.app.xmpp.reader;

import com.app.xmpp.reader.error.ReaderException;

public interface Reader
{
    String readName() throws ReaderException;

    boolean toFirstChild( String name ) throws ReaderException;

    String readAttribute( String name ) throws ReaderException;

    String readChildText( String name ) throws ReaderException;
}
