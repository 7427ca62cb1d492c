/*
 * Root element names; IqQuery passes iq.name() as its writer's root tag.
 */
package com.app.xmpp.xml.stanza;

public enum StanzaKind
{
    iq,
    presence,
    message
}
