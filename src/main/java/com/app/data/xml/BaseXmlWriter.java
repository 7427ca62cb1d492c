/*
 * Builds an XML string step by step in a StringBuilder, keeping open tag names on a stack and the
 * writer's position in a one-byte state. openTag leaves its start tag unterminated so that
 * appendAttribute can extend it. The next text, child, segment or raw write first emits the
 * closing '>'. build closes whatever is still open and freezes the writer.
 */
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
	/**
	 * 0 means a start tag is open without '>', 1 means text was written, 2 means a segment or raw
	 * was appended, 3 means a tag was closed or nothing was written yet, and 4 means finished.
	 * Starting at 3 makes a root-less writer behave as if an element had just been closed.
	 */
	protected byte state = 3;

	protected BaseXmlWriter(String tag)
	{
		this(tag, (byte) 0);
	}
	private BaseXmlWriter(String tag, byte unused)
	{
		this.rootTag = tag;
		this.buffer = new StringBuilder();
		this.tagStack = new Stack();
		this.formatted = false;
		if (!StringUtil.isEmpty(tag)) openTag(tag);
	}
	
	@Override
	public String build()
	{
		try
		{
			// Example: new XmlWriter("a"), then appendAttribute("k","v"), openTag("b") and
			// appendText("x"). build then closes b from state 1 and a from state 3, giving <a
			// k="v"><b>x</b></a> when formatting is off.
			if ((this.state < 4) && (this.tagStack.size() > 0)) closeAll();
			return this.buffer.toString();
		}
		finally
		{
			this.state = 4;
		}
	}
	
	@Override
	public void appendSegment(XmlSegment segment) throws XmlException
	{
		if (segment == null)
			throw new NullPointerException("Can't append an null segement");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		if (this.state == 0) this.buffer.append('>');
		this.buffer.append(segment.build());
		this.state = 2;
	}
	
	public void appendText(String text) throws XmlException
	{
		if (text == null)
			throw new NullPointerException("Can't append an null text");
		// Text is allowed only right after openTag (state 0), so an element holds either one text
		// or children, never both and never two texts.
		if (this.state > 0)
			throw new XmlException(
					"Can't append a text behind a closed tag or a text(cdata)");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		this.buffer.append('>');
		this.buffer.append(StringCodec.escapeXml(text));
		this.state = 1;
	}

	public void appendAttribute(String key, String value)
			throws XmlException
	{
		if ((this.state > 0) || (StringUtil.isEmpty(key))
				|| (value == null))
			throw new XmlException(
					"Can't append an attribute behind a closed tag or a text(cdata) or null key(value)");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		this.buffer.append(' ');
		this.buffer.append(StringCodec.escapeXml(key));
		this.buffer.append("=\"");
		this.buffer.append(StringCodec.escapeXml(value));
		this.buffer.append('"');
	}
	
	public void writeIndent(boolean newLine)
	{
		if (this.formatted)
		{
			if ((newLine) && (this.buffer.length() > 0))
				this.buffer.append('\n');
			this.buffer.append(this.indent.toString());
		}
	}

	public void closeAll()
	{
		while (this.tagStack.size() > 0)
			closeTag();
	}

	
	public void appendRaw(String raw) throws XmlException
	{
		if (raw == null)
			throw new NullPointerException("Can't append an null segement");
		if (isFinished())
			throw new XmlException("Can't operate a finished packet");
		if (this.state == 0) this.buffer.append('>');
		this.buffer.append(raw);
		this.state = 2;
	}

	public void writeElement(String tag, String text)
			throws XmlException
	{
		openTag(tag);
		appendText(text);
		closeTag();
	}

	public boolean isFinished()
	{
		return this.state == 4;
	}

	public void openTag(String tag)
	{
		if (StringUtil.isEmpty(tag))
			throw new NullPointerException("Can't append an null tag");
		// Unlike the append methods, opening or closing a tag after build does nothing instead of
		// throwing.
		if (isFinished()) return;
		if (this.state == 0) this.buffer.append('>');
		writeIndent(true);
		String str = StringCodec.escapeXml(tag);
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
			// State 0 means nothing followed the start tag, so the element is written self-closed
			// as <tag/>.
			this.buffer.append("/>");
			this.tagStack.pop();
		}
		this.state = 3;
	}

	/**
	 * Calling toString also finishes the writer, so later appends throw.
	 */
	public String toString()
	{
		return build();
	}
}
