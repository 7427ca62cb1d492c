package com.app.data.xml;

import com.app.data.xml.exception.XmlException;

/**
 * Anything that renders to XML text and can take nested segments.
 */
public interface XmlSegment
{
	/**最后生成完整XML字符串
	 * @return XML字符串 */
	public String build();
	/**在当前位置追加XML片段
	 * @param segment 待合并XML对象
	 * @throws XmlException */
	public void appendSegment(XmlSegment segment) throws XmlException;

}
