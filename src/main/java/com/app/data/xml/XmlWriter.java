package com.app.data.xml;

/**
 * Writer that opens the given tag, when non-empty, as its root.
 */
public final class XmlWriter extends BaseXmlWriter
{
	public XmlWriter(String tag)
	{
		super(tag);

	}
}
