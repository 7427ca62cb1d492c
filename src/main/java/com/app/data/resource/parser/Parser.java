package com.app.data.resource.parser;

import com.config.beans.Bean;

/** 文件内容转换为JavaBean对象
 * */
public interface Parser
{
	/**
	 * @param path
	 *            文件路径
	 * @return Bean 数据对象
	 */
	public Bean parse(String path);
}
