/*
 * Base for outgoing XML stanzas: a subclass names the root element and fills the routing fields,
 * body and handler. Its build step calls writeAttributes and then attachHandler to write them
 * through the XmlWriter. Ids come from one static IdGenerator, so all stanzas draw from the same
 * counter, and a stanza's id is created on first write and then kept.
 */
package com.app.xmpp.xml.stanza;

import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.a.a.e.util.StringUtil;
import com.app.data.xml.XmlSegment;
import com.app.data.xml.XmlWriter;
import com.app.data.xml.exception.XmlException;

public abstract class Stanza
{

    private static final Logger log
            = LoggerFactory.getLogger( Stanza.class );

    /**
     * The AtomicLong inside makes concurrent nextId calls return distinct counter values.
     */
    public static IdGenerator idGenerator = new IdGenerator();

    protected String from, to, id;

    protected String body;

    /**
     * Null when the kind is empty or null; isClosed then reports false.
     */
    protected XmlWriter writer;

    protected XmlSegment handler;

    private String idPrefix;


    public Stanza( String kind )
    {
        if ( !StringUtil.isEmpty( kind ) )
        {
            writer = new XmlWriter( kind );
        }
    }


    /**
     * The first segment becomes the handler and later ones are passed to handler.appendSegment, so
     * one segment is attached and the rest hang off it.
     */
    public final void appendSegment
            (
                    XmlSegment segment
            )
            throws XmlException
    {
        if ( this.handler == null )
        {
            this.handler = segment;
        }
        else
        {
            this.handler.appendSegment( segment );
        }
    }


    public final boolean isClosed()
    {
        return writer == null ? false : writer.isFinished();
    }


    protected final void writeAttributes()
    {
        if ( !isClosed() )
        {
            if ( from != null )
            {
                try
                {
                    this.writer.appendAttribute( "from", from );
                }
                catch ( XmlException ex )
                {
                    log.error( "", ex );
                }
            }

            if ( to != null )
            {
                try
                {
                    this.writer.appendAttribute( "to", to );
                }
                catch ( XmlException ex )
                {
                    log.error( "", ex );
                }
            }

            try
            {
                // the generated id is kept so later writes reuse it
                if ( id == null )
                {
                    // With idPrefix "p" this gives "p-" followed by the generated id.
                    id = idPrefix != null
                            ? idPrefix + "-" + idGenerator.nextId()
                            : idGenerator.nextId();
                }

                this.writer.appendAttribute( "id", id );
            }
            catch ( XmlException ex )
            {
                log.error( "", ex );
            }
        }
    }


    /**
     * Returns true whenever a handler exists and the writer is open, even when the append was
     * logged as failed, so callers then skip the body.
     */
    protected final boolean attachHandler()
    {
        boolean attached = false;

        if ( !isClosed() && handler != null )
        {
            try
            {
                this.writer.appendSegment( handler );
            }
            catch ( XmlException ex )
            {
                log.error( "", ex );
            }

            attached = true;
        }

        return attached;
    }

}
