/*
 * Builds the XML for an iq stanza: root attributes from Stanza, an optional type, then an optional
 * query element with a namespace and an optional method element inside it, and finally either the
 * attached handler segment or the raw body. Setters must be called before the first build. Once
 * the writer reports it is finished, build only returns the writer's output again.
 */
package com.app.xmpp.xml.stanza;

import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.a.a.e.util.StringUtil;
import com.app.data.xml.XmlSegment;
import com.app.data.xml.exception.XmlException;

public class IqQuery
        extends
        Stanza
        implements
        XmlSegment
{

    private static final Logger log
            = LoggerFactory.getLogger( IqQuery.class );

    /**
     * Null or empty means no query element is written, and then no method element either.
     */
    private String namespace;

    private String methodName;

    /**
     * Written as the version attribute only when above zero, so the default 0 leaves it out; 3
     * gives version="3".
     */
    private int version;

    private IqType type;


    private IqQuery()
    {
        super( StanzaKind.iq.name() );
    }


    /**
     * from is cleared so no from attribute is written.
     */
    public IqQuery( String to, IqType type )
    {
        super( StanzaKind.iq.name() );
        this.from = null;
        this.to = to;
        this.type = type;
    }


    @Override
    public final String build()
    {
        if ( isClosed() )
        {
            return writer.build();
        }

        writeAttributes();

        if ( type != null )
        {
            try
            {
                writer.appendAttribute
                        (
                                "type",
                                type.name()
                        );
            }
            catch ( XmlException ex )
            {
                // Failures are logged and building goes on, so the attribute is just missing from
                // the output.
                log.error( "", ex );
            }
        }

        if ( !StringUtil.isEmpty( namespace ) )
        {
            try
            {
                writer.openTag( "query" );

                // Appended right after openTag, so the namespace lands on the query element.
                writer.appendAttribute( "xmlns", namespace );
            }
            catch ( XmlException ex )
            {
                log.error( "", ex );
            }

            if ( !StringUtil.isEmpty( methodName ) )
            {
                try
                {
                    writer.openTag( "method" );

                    writer.appendAttribute
                            (
                                    "name",
                                    methodName
                            );

                    if ( version > 0 )
                    {
                        writer.appendAttribute
                                (
                                        "version",
                                        String.valueOf( version )
                                );
                    }
                }
                catch ( XmlException ex )
                {
                    log.error( "", ex );
                }
            }
        }

        // attachHandler runs first in any case; when it attached a handler the body is ignored, so
        // body is written only for stanzas without segments.
        if ( !attachHandler() && !StringUtil.isEmpty( body ) )
        {
            try
            {
                writer.appendRaw( body );
            }
            catch ( XmlException ex )
            {
                log.error( "", ex );
            }
        }

        return writer.build();
    }


    public final void setNamespace( String namespace )
    {
        this.namespace = namespace;
    }


    public final void setMethodName( String methodName )
    {
        this.methodName = methodName;
    }


    /**
     * Printing triggers a build, which on first use assigns the id.
     */
    @Override
    public String toString()
    {
        return build();
    }
}
