package com.app.data.resource.parser;

/** 所有以字节数组为内容的解析类的基类
 * */
public abstract class BytesParser extends BaseParser
{
	
}
