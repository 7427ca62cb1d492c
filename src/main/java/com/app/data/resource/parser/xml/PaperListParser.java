/*
 * Builds an ItemsBean from the "paper" children, one ArticleBean per element. The id, unread,
 * exist and staticbg attributes are stored as title, subtitle, footer and header. Each entry is
 * put into the OrderedMap under its id. Null bytes or no paper child give an empty ItemsBean.
 */
package com.app.data.resource.parser.xml;

import com.app.client.config.beans.util.OrderedMap;
import com.app.data.resource.parser.BytesParser;
import com.app.xmpp.reader.TokenReader;
import com.app.xmpp.reader.error.ReaderException;
import com.config.beans.Bean;
import com.config.beans.nodes.ArticleBean;
import com.config.beans.nodes.ItemsBean;

public final class PaperListParser extends BytesParser
{
	@Override
	protected final Bean parseBytes(final byte[] bytes)
			throws ReaderException
	{
		final ItemsBean items = new ItemsBean();
		final OrderedMap list = items.getItems();
		if (bytes == null) return items;
		final TokenReader reader = openReader(bytes);
		if (!reader.toFirstChild("paper")) return items;
		do
		{
			final ArticleBean paper = new ArticleBean();
			paper.setTitle(reader.readAttribute("id"));
			paper.setSubtitle(reader.readAttribute("unread"));
			paper.setFooter(reader.readAttribute("exist"));
			paper.setHeader(reader.readAttribute("staticbg"));
			list.put(paper.getTitle(), paper);
		} while (reader.toNextSibling("paper"));
		reader.toParent();
		return items;
	}
}
