/*
 * Maps wallpaper resource XML into a DocumentBean. The attributes of a root named "resource" fill
 * the meta ContactBean and its address. Each "item" child becomes a StyleBean, appended to the
 * document's items in document order. XML attribute names do not match the bean setters, so the
 * attribute-to-setter pairing below is what defines the mapping. Null bytes return null, while a
 * missing item list still returns the document.
 */
package com.app.data.resource.parser.xml;

import com.app.data.resource.parser.BytesParser;
import com.app.xmpp.reader.TokenReader;
import com.app.xmpp.reader.error.ReaderException;
import com.config.beans.Bean;
import com.config.beans.nodes.ContactBean;
import com.config.beans.nodes.DocumentBean;
import com.config.beans.nodes.StyleBean;

public final class WallpaperParser extends BytesParser
{
	@Override
	protected final Bean parseBytes(final byte[] bytes)
			throws ReaderException
	{
		if (bytes == null) return null;
		final DocumentBean document = new DocumentBean();
		final TokenReader reader = openReader(bytes);
		// The root's attributes are read only when its name is exactly "resource"; any other root
		// leaves meta untouched, but items are still read.
		String tag = reader.readName();
		if ("resource".equals(tag))
		{
			final ContactBean meta = document.getMeta();
			meta.setContactName(reader.readAttribute("id"));
			meta.setDistrict(reader.readAttribute("type"));
			meta.setCity(reader.readAttribute("name"));
			meta.setStreet(reader.readAttribute("download"));
			meta.setZip(reader.readAttribute("custom"));
			meta.setCountry(reader.readAttribute("slide"));
			meta.setPhone(reader.readAttribute("time"));
			meta.setCountry(reader.readAttribute("slide"));
			meta.setFax(reader.readAttribute("silver"));
			meta.setEmail(reader.readAttribute("gold"));
			meta.setWebsite(reader.readAttribute("index"));
			// url, localpath and length go to the nested address object rather than onto the
			// contact itself.
			meta.getAddress().setUrl(reader.readAttribute("url"));
			meta.getAddress().setLocalPath(reader.readAttribute("localpath"));
			meta.setNote(reader.readAttribute("description"));
			meta.setMemo(reader.readAttribute("vip_type"));
			meta.setRegion(reader.readAttribute("update_wallpaper_id"));
			meta.setOwner(reader.readAttribute("liked"));
			meta.getAddress().setLength(reader.readAttribute("length"));
		}
		// With no item child, the document is returned with no items added and whatever meta was
		// set above.
		if (!reader.toFirstChild("item")) return document;
		do
		{
			final StyleBean layout = new StyleBean();
			// length, localpath and url of each item go into the nested layout object; every other
			// attribute goes onto the StyleBean itself.
			layout.getLayout().setLength(reader.readAttribute("length"));
			layout.setShadow(reader.readAttribute("interact"));
			layout.getLayout().setLocalPath(reader.readAttribute("localpath"));
			layout.setAlias(reader.readAttribute("type"));
			layout.setPadding(reader.readAttribute("posx"));
			layout.setMargin(reader.readAttribute("posy"));
			layout.setStyleName(reader.readAttribute("id"));
			layout.setAlign(reader.readAttribute("layer"));
			layout.getLayout().setUrl(reader.readAttribute("url"));
			layout.setWeight(reader.readAttribute("screen"));
			layout.setColor(reader.readAttribute("covered"));
			layout.setStyle(reader.readAttribute("iscale"));
			layout.setBorder(reader.readAttribute("key"));
			layout.setSize(reader.readAttribute("edit"));
			layout.setWidth(reader.readAttribute("app_package"));
			layout.setHeight(reader.readAttribute("app_url"));
			layout.setTop(reader.readAttribute("resid"));
			layout.setLeft(reader.readAttribute("limit"));
			layout.setRight(reader.readAttribute("param_type"));
			layout.setBottom(reader.readAttribute("param_value"));
			document.getItems().add(layout);
		} while (reader.toNextSibling("item"));
		return document;
	}
}
