/*
 * Root-less writer: its tag is null, so it starts in state 3 with nothing open. It silently skips
 * null text, null attribute values and elements with a null tag or text. Any XmlException from
 * attributes or elements is rethrown as an unchecked RuntimeException.
 */
package com.app.data.xml;

import com.app.data.xml.exception.XmlException;

public final class NullSafeXmlWriter extends BaseXmlWriter
{
	/**	不输出空元素XML
	 */
	public NullSafeXmlWriter(){
		super(null);
	}
	@Override
	public final void appendText(String text) throws XmlException
	{
		if(text != null)
		{
			super.appendText(text);
		}
	}
	
	@Override
	public final void appendAttribute(String key, String value)
	{
		if(value != null)
		{
			try
			{
				super.appendAttribute(key, value);
			}
			catch (XmlException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
	
	@Override	
	public final  void writeElement(String tag, String text)
	{
		if(tag != null && text != null)
		{
			try
			{
				super.writeElement(tag, text);
			}
			catch (XmlException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
