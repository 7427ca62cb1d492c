/*
 * Decodes the bytes as UTF-8 and passes the string to the shared XmlBeanParser instance to build a
 * Bean. An UnsupportedEncodingException prints its trace and gives null.
 */
package com.app.data.resource.parser.xml;

import com.a.a.e.util.StringCodec;
import com.app.data.resource.parser.BytesParser;
import com.config.beans.Bean;
import com.config.beans.XmlBeanParser;

import java.io.UnsupportedEncodingException;

/** 读字节数组转为字符串,再分析XML对象
 * */
public final class StringParser extends BytesParser
{
	@Override
	protected final Bean parseBytes(byte[] bytes)
	{
		try
		{
			final String xml = StringCodec.toUtf8String(bytes);
			final Bean data = XmlBeanParser.getInstance().parse(xml);
			return data;
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
