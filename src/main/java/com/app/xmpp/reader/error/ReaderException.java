/*
 * Checked exception holding a message or wrapping another failure as its cause.
 */
package com.app.xmpp.reader.error;

public final class ReaderException
        extends
        Exception
{
    public ReaderException( String message )
    {
        super( message );
    }


    public ReaderException( Throwable cause )
    {
        super( cause );
    }
}
