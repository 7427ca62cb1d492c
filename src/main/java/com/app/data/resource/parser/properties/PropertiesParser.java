/*
 * Loads the bytes as Java properties text and copies every key with its value into a DataStore,
 * which is returned as the Bean. An IOException from loading is logged and gives null.
 */
package com.app.data.resource.parser.properties;

import com.a.a.a.a.reflect.DataStore;
import com.app.data.resource.parser.BaseParser;
import com.config.beans.Bean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Properties;

/** PROPERTY格式的文件解析类
 * */
public final class PropertiesParser extends BaseParser
{
	private DataStore loadKeySet(byte[] buffer)
	{
		try
		{
			long start = System.currentTimeMillis();
			Properties properties = new Properties();
			ByteArrayInputStream in = new ByteArrayInputStream(buffer);
			properties.load(in);
			long time = System.currentTimeMillis() - start;
			log.verboseFormat("message parser use time1:{}", time);
			DataStore dataStore = new DataStore();
			for (Object k : properties.keySet())
			{
				String key = (String) k;
				dataStore.set(key, properties.getProperty(key));
			}
			// Measured from the same start, so this second figure covers the load time as well as
			// the copy.
			time = System.currentTimeMillis() - start;
			log.verboseFormat("message parser use time2:{}", time);
			return dataStore;
		}
		catch (IOException e)
		{
			log.info("error", e);
			return null;
		}
	}
	@Override
	protected final Bean parseBytes(byte[] bytes)
	{
		return this.loadKeySet(bytes);
	}
}
