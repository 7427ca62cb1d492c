package com.app.data.xml;

import com.a.a.e.util.StringCodec;
import com.a.a.e.util.StringUtil;
import com.app.data.xml.exception.XmlException;

import java.util.Stack;

class BaseXmlWriter implements XmlSegment
{
	protected StringBuilder indent;
	private final char indentChar = ' ';
	protected Stack tagStack;
	protected StringBuilder buffer;
	protected String rootTag;
	protected boolean formatted = false;
	protected byte state = 3;

	protected BaseXmlWriter(String paramString)
	{
		this(paramString, (byte) 0);
	}
	private BaseXmlWriter(String paramString, byte paramByte)
	{
		this.rootTag = paramString;
		this.buffer = new StringBuilder();
		this.tagStack = new Stack();
		this.formatted = false;
		if (!StringUtil.isEmpty(paramString)) openTag(paramString);
	}
	
	@Override
	public String build()
	{
		try
		{
			if ((this.state < 4) && (this.tagStack.size() > 0)) closeAll();
			String builderBuff = this.buffer.toString();
			return builderBuff;
		}
		finally
		{
			this.state = 4;
		}
	}
	
	@Override
	public void appendSegment(XmlSegment paramXmlSegment) throws XmlException
	{
		if (paramXmlSegment == null)
			throw new NullPointerException("Can't append an null segement");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		if (this.state == 0) this.buffer.append('>');
		this.buffer.append(paramXmlSegment.build());
		this.state = 2;
	}
	
	public void appendText(String paramString) throws XmlException
	{
		if (paramString == null)
			throw new NullPointerException("Can't append an null text");
		if (this.state > 0)
			throw new XmlException(
					"Can't append a text behind a closed tag or a text(cdata)");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		this.buffer.append('>');
		this.buffer.append(StringCodec.escapeXml(paramString));
		this.state = 1;
	}

	public void appendAttribute(String paramString1, String paramString2)
			throws XmlException
	{
		if ((this.state > 0) || (StringUtil.isEmpty(paramString1))
				|| (paramString2 == null))
			throw new XmlException(
					"Can't append an attribute behind a closed tag or a text(cdata) or null key(value)");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		this.buffer.append(' ');
		this.buffer.append(StringCodec.escapeXml(paramString1));
		this.buffer.append("=\"");
		this.buffer.append(StringCodec.escapeXml(paramString2));
		this.buffer.append('"');
	}
	
	public void writeIndent(boolean paramBoolean)
	{
		if (this.formatted)
		{
			if ((paramBoolean) && (this.buffer.length() > 0))
				this.buffer.append('\n');
			this.buffer.append(this.indent.toString());
		}
	}

	public void closeAll()
	{
		while (this.tagStack.size() > 0)
			closeTag();
	}

	
	public void appendRaw(String paramString) throws XmlException
	{
		if (paramString == null)
			throw new NullPointerException("Can't append an null segement");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		if (this.state == 0) this.buffer.append('>');
		this.buffer.append(paramString);
		this.state = 2;
	}

	public void writeElement(String paramString1, String paramString2)
			throws XmlException
	{
		openTag(paramString1);
		appendText(paramString2);
		closeTag();
	}

	public boolean isFinished()
	{
		return this.state == 4;
	}

	public void openTag(String paramString)
	{
		if (StringUtil.isEmpty(paramString))
			throw new NullPointerException("Can't append an null tag");
		if (isFinished()) return;
		if (this.state == 0) this.buffer.append('>');
		writeIndent(true);
		String str = StringCodec.escapeXml(paramString);
		this.buffer.append('<');
		this.buffer.append(str);
		this.tagStack.push(str);
		if (this.formatted) this.indent.append(' ');
		this.state = 0;
	}

	public void closeTag()
	{
		if (isFinished()) return;
		if ((this.formatted) && (this.indent.length() > 0))
			this.indent.deleteCharAt(0);
		if (this.state == 1)
		{
			this.buffer.append("</");
			this.buffer.append((String) this.tagStack.pop());
			this.buffer.append('>');
		}
		else if (this.state == 2)
		{
			writeIndent(true);
			this.buffer.append("</");
			this.buffer.append((String) this.tagStack.pop());
			this.buffer.append('>');
		}
		else if (this.state == 3)
		{
			writeIndent(true);
			this.buffer.append("</");
			this.buffer.append((String) this.tagStack.pop());
			this.buffer.append('>');
		}
		else
		{
			this.buffer.append("/>");
			this.tagStack.pop();
		}
		this.state = 3;
	}

	public String toString()
	{
		return build();
	}
}
