package com.app.xmpp.reader;

import com.a.a.e.util.StringCodec;
import com.app.xmpp.reader.error.ReaderException;
import com.c.c;
import com.c.d;
import com.c.k;
import com.c.l;
import com.c.n;
import com.c.t;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TokenReader
        implements
        Reader
{
    private n parser = null;

    private t cursor = null;

    private byte[] data = null;


    public TokenReader()
    {
        parser = new n();
        cursor = null;
        data = null;
    }


    public TokenReader( String xml ) throws ReaderException
    {
        try
        {
            n parser = new n();

            data = StringCodec.toUtf8Bytes( xml );

            parser.a( data );

            parser.b();

            cursor = parser.a();
        }
        catch ( c ex )
        {
            throw new ReaderException( ex );
        }
        catch ( com.c.b ex )
        {
            throw new ReaderException( ex );
        }
        catch ( d ex )
        {
            throw new ReaderException( ex );
        }
        catch ( l ex )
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
            n parser = new n();

            parser.a( xml );

            parser.b();

            cursor = parser.a();

            data = xml;
        }
        catch ( c ex )
        {
            throw new ReaderException( ex );
        }
        catch ( com.c.b ex )
        {
            throw new ReaderException( ex );
        }
        catch ( d ex )
        {
            throw new ReaderException( ex );
        }
        catch ( l ex )
        {
            throw new ReaderException( ex );
        }
        catch ( Exception ex )
        {
            throw new ReaderException( ex );
        }
    }


    private String getString( final int value ) throws k
    {
        String result = null;

        if ( value != -1 )
        {
            String temp = cursor.b( value );

            if ( temp != null )
            {
                result = StringCodec.unescapeXml( temp );
            }
        }

        return result;
    }


    private byte[] getRawBytes() throws ReaderException
    {
        try
        {
            // lower 32 bits hold the offset, upper 32 bits the length
            final long range = cursor.b();

            final ByteArrayOutputStream stream = new ByteArrayOutputStream();

            stream.write
                    (
                            data,
                            ( int ) ( range ),
                            ( int ) ( range >> 32 )
                    );

            return stream.toByteArray();
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final String readNext() throws ReaderException
    {
        try
        {
            return getString( cursor.a() );
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final boolean isMatch( final String value )
            throws ReaderException
    {
        try
        {
            return cursor.a( 2, value );
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final String readField( final String value )
            throws ReaderException
    {
        try
        {
            return getString( cursor.a( value ) );
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
        catch ( Exception ex )
        {
            throw new ReaderException( ex );
        }
    }


    public final boolean isComplete() throws ReaderException
    {
        try
        {
            return cursor.a( 2 );
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
    }


    @Override
    public final String readFieldIfMatch
            (
                    final String value
            )
            throws ReaderException
    {
        String result = null;

        if ( isMatch( value ) )
        {
            result = readCurrent();

            hasNext();
        }

        return result;
    }


    public final boolean hasNext() throws ReaderException
    {
        try
        {
            return cursor.a( 1 );
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
    }


    public final boolean hasChildren() throws ReaderException
    {
        try
        {
            return cursor.a( 4 );
        }
        catch ( k e )
        {
            throw new ReaderException( e );
        }
    }


    public final boolean hasChild( final String name )
            throws ReaderException
    {
        try
        {
            return cursor.a( 4, name );
        }
        catch ( k e )
        {
            throw new ReaderException( e );
        }
    }


    public final String readCurrent() throws ReaderException
    {
        final int value = cursor.c();

        try
        {
            return getString( value );
        }
        catch ( k ex )
        {
            throw new ReaderException( ex );
        }
    }


    public final boolean isNamed( String value )
            throws ReaderException
    {
        try
        {
            return cursor.b( value );
        }
        catch ( k e )
        {
            throw new ReaderException( e );
        }
    }


    public final String getText() throws ReaderException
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
