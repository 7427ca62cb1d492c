package com.app.data.xml.exception;

import java.io.IOException;

/**
 * Checked IOException subtype thrown when a writer call breaks state rules.
 */
public final class XmlException extends IOException
{
	public XmlException(String s)
	{
		super(s);
	}

}
