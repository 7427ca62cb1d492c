/*
 * Parses an XML document from a string or byte array with the VTD-XML library, then walks it with
 * a single cursor that all methods share. Moves such as toFirstChild, toNextSibling and toParent
 * change the current element. Reads such as readName, readAttribute, readText and readContent act
 * on whatever element the cursor is on. readChildText steps into a named child, reads its text and
 * steps back, so it leaves the cursor where it found it. Every checked library failure is rethrown
 * as ReaderException.
 */
package com.app.xmpp.reader;

import com.a.a.e.util.StringCodec;
import com.app.xmpp.reader.error.ReaderException;
import com.ximpleware.EncodingException;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TokenReader
        implements
        Reader
{
    private VTDGen parser = null;

    /**
     * Navigator over the parsed tokens; its current element is the one every read and move method
     * acts on.
     */
    private VTDNav cursor = null;

    /**
     * Bytes handed to the parser, kept so readContent can copy slices of them by offset and
     * length.
     */
    private byte[] data = null;


    public TokenReader()
    {
        parser = new VTDGen();
        cursor = null;
        data = null;
    }


    public TokenReader( String xml ) throws ReaderException
    {
        try
        {
            VTDGen parser = new VTDGen();

            // The string is encoded to UTF-8 first and that same array is kept, so fragment
            // offsets later index into it.
            data = StringCodec.toUtf8Bytes( xml );

            parser.setDoc( data );

            // false turns off namespace awareness, so names are matched as written, prefixes
            // included.
            parser.parse( false );

            cursor = parser.getNav();
        }
        catch ( EncodingException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( com.ximpleware.EOFException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( EntityException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( ParseException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( Exception ex )
        {
            throw new ReaderException( ex );
        }
    }


    public TokenReader( byte[] xml ) throws ReaderException
    {
        try
        {
            VTDGen parser = new VTDGen();

            parser.setDoc( xml );

            parser.parse( false );

            cursor = parser.getNav();

            // Assigned only after a successful parse; the caller's array itself is kept, not a
            // copy.
            data = xml;
        }
        catch ( EncodingException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( com.ximpleware.EOFException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( EntityException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( ParseException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( Exception ex )
        {
            throw new ReaderException( ex );
        }
    }


    /**
     * Turns a token index into text: -1, which the navigator uses for an absent token, gives null,
     * as does a null raw string; otherwise the raw token text goes through
     * StringCodec.unescapeXml.
     */
    private String getString( final int index ) throws NavException
    {
        String result = null;

        if ( index != -1 )
        {
            String temp = cursor.toRawString( index );

            if ( temp != null )
            {
                result = StringCodec.unescapeXml( temp );
            }
        }

        return result;
    }


    /**
     * Copies the current element's content fragment out of data; for example, offset 10 and length
     * 5 yield data[10] through data[14].
     */
    private byte[] getRawBytes() throws ReaderException
    {
        try
        {
            // lower 32 bits hold the offset, upper 32 bits the length
            final long range = cursor.getContentFragment();

            final ByteArrayOutputStream stream = new ByteArrayOutputStream();

            stream.write
                    (
                            data,
                            ( int ) ( range ),
                            ( int ) ( range >> 32 )
                    );

            return stream.toByteArray();
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final String readName() throws ReaderException
    {
        try
        {
            // The current index is the element's start-tag token, so its string is the element
            // name.
            return getString( cursor.getCurrentIndex() );
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final boolean toFirstChild( final String name )
            throws ReaderException
    {
        try
        {
            // Moves to the first child with this name; when none exists it returns false and the
            // cursor stays put.
            return cursor.toElement( VTDNav.FIRST_CHILD, name );
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final String readAttribute( final String name )
            throws ReaderException
    {
        try
        {
            // getAttrVal gives -1 for a missing attribute, which getString turns into null.
            return getString( cursor.getAttrVal( name ) );
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( Exception ex )
        {
            throw new ReaderException( ex );
        }
    }


    public final boolean toFirstChild() throws ReaderException
    {
        try
        {
            return cursor.toElement( VTDNav.FIRST_CHILD );
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final String readChildText
            (
                    final String name
            )
            throws ReaderException
    {
        String result = null;

        // The step back to the parent happens only after a successful move down, so the cursor
        // ends on the element it started on; no such child, or a child without text, gives null.
        if ( toFirstChild( name ) )
        {
            result = readText();

            toParent();
        }

        return result;
    }


    public final boolean toParent() throws ReaderException
    {
        try
        {
            return cursor.toElement( VTDNav.PARENT );
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
    }


    /**
     * Children are walked by toFirstChild, then toNextSibling until it returns false, then
     * toParent.
     */
    public final boolean toNextSibling() throws ReaderException
    {
        try
        {
            return cursor.toElement( VTDNav.NEXT_SIBLING );
        }
        catch ( NavException e )
        {
            throw new ReaderException( e );
        }
    }


    public final boolean toNextSibling( final String name )
            throws ReaderException
    {
        try
        {
            return cursor.toElement( VTDNav.NEXT_SIBLING, name );
        }
        catch ( NavException e )
        {
            throw new ReaderException( e );
        }
    }


    public final String readText() throws ReaderException
    {
        // -1 when the element has no text token, which becomes null below.
        final int index = cursor.getText();

        try
        {
            return getString( index );
        }
        catch ( NavException ex )
        {
            throw new ReaderException( ex );
        }
    }


    public final boolean isNamed( String name )
            throws ReaderException
    {
        try
        {
            return cursor.matchElement( name );
        }
        catch ( NavException e )
        {
            throw new ReaderException( e );
        }
    }


    /**
     * Unlike readText, returns everything between the start and end tags, child markup included,
     * decoded from the stored bytes as UTF-8 with no unescapeXml step.
     */
    public final String readContent() throws ReaderException
    {
        try
        {
            return StringCodec.toUtf8String( getRawBytes() );
        }
        catch ( UnsupportedEncodingException ex )
        {
            throw new ReaderException( ex );
        }
        catch ( ReaderException ex )
        {
            throw new ReaderException( ex );
        }
    }

}
