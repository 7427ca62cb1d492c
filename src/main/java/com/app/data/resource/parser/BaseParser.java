/*
 * Base for file parsers. parse reads the named file's bytes through FileLoader and hands them to
 * the subclass's parseBytes, logging the length and the elapsed time. A missing file (null bytes)
 * or any exception gives null instead of throwing, so callers must check for null.
 */
package com.app.data.resource.parser;

import com.app.xmpp.reader.TokenReader;
import com.app.xmpp.reader.error.ReaderException;
import com.app.config.FileLoader;
import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.config.beans.Bean;

/** 解析器抽象
 * */
public abstract class BaseParser implements Parser
{
	protected final Logger log = LoggerFactory.getLogger(getClass());
	
	public static TokenReader openReader(byte[] bytes) throws ReaderException
	{
		return new TokenReader(bytes);
	}
	
	protected abstract Bean parseBytes(byte[] bytes) throws ReaderException;
	
	public final Bean parse(String fileName)
	{
		long start = System.currentTimeMillis();
		try
		{
			byte[] xmlBytes = FileLoader.readFile(fileName);
			if (xmlBytes == null) return null;
			log.verboseFormat("parser file path : {} length:{}", fileName,
					xmlBytes.length);
			return parseBytes(xmlBytes);
		}
		catch (Exception e)
		{
			log.error("parser file path : " + fileName, e);
			return null;
		}
		finally
		{
			// Runs on every exit path, including failures and null reads.
			log.verboseFormat("parser file path : {} use time:{}", fileName,
					System.currentTimeMillis() - start);
		}
	}
}
