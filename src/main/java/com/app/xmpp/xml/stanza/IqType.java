/*
 * iq type values; IqQuery writes the chosen name as the type attribute.
 */
package com.app.xmpp.xml.stanza;

public enum IqType
{
    get,
    set,
    result,
    error
}
