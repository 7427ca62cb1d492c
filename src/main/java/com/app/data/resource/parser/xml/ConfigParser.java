/*
 * Stores the first child and each following sibling as a flat DataStore entry, mapping the node
 * name to its text content. Null bytes or no child give an empty store, not null.
 */
package com.app.data.resource.parser.xml;

import com.a.a.a.a.reflect.DataStore;
import com.app.data.resource.parser.BytesParser;
import com.app.xmpp.reader.TokenReader;
import com.app.xmpp.reader.error.ReaderException;
import com.config.beans.Bean;

/** 逐个读取节点名与文本,存为键值对
 * */
public final class ConfigParser extends BytesParser
{
	@Override
	protected final Bean parseBytes(final byte[] bytes)
			throws ReaderException
	{
		final DataStore dataStore = new DataStore();
		if (bytes == null) return dataStore;
		final TokenReader reader = openReader(bytes);
		if (!reader.toFirstChild()) return dataStore;
		do
		{
			dataStore.set(reader.readName(), reader.readContent());
		} while (reader.toNextSibling());
		return dataStore;
	}
}
