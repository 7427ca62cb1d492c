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
		String tag = reader.readNext();
		if ("resource".equals(tag))
		{
			final ContactBean meta = document.getMeta();
			meta.setContactName(reader.readField("id"));
			meta.setDistrict(reader.readField("type"));
			meta.setCity(reader.readField("name"));
			meta.setStreet(reader.readField("download"));
			meta.setZip(reader.readField("custom"));
			meta.setCountry(reader.readField("slide"));
			meta.setPhone(reader.readField("time"));
			meta.setCountry(reader.readField("slide"));
			meta.setFax(reader.readField("silver"));
			meta.setEmail(reader.readField("gold"));
			meta.setWebsite(reader.readField("index"));
			meta.getAddress().setUrl(reader.readField("url"));
			meta.getAddress().setLocalPath(reader.readField("localpath"));
			meta.setNote(reader.readField("description"));
			meta.setMemo(reader.readField("vip_type"));
			meta.setRegion(reader.readField("update_wallpaper_id"));
			meta.setOwner(reader.readField("liked"));
			meta.getAddress().setLength(reader.readField("length"));
		}
		if (!reader.isMatch("item")) return document;
		do
		{
			final StyleBean layout = new StyleBean();
			layout.getLayout().setLength(reader.readField("length"));
			layout.setShadow(reader.readField("interact"));
			layout.getLayout().setLocalPath(reader.readField("localpath"));
			layout.setAlias(reader.readField("type"));
			layout.setPadding(reader.readField("posx"));
			layout.setMargin(reader.readField("posy"));
			layout.setStyleName(reader.readField("id"));
			layout.setAlign(reader.readField("layer"));
			layout.getLayout().setUrl(reader.readField("url"));
			layout.setWeight(reader.readField("screen"));
			layout.setColor(reader.readField("covered"));
			layout.setStyle(reader.readField("iscale"));
			layout.setBorder(reader.readField("key"));
			layout.setSize(reader.readField("edit"));
			layout.setWidth(reader.readField("app_package"));
			layout.setHeight(reader.readField("app_url"));
			layout.setTop(reader.readField("resid"));
			layout.setLeft(reader.readField("limit"));
			layout.setRight(reader.readField("param_type"));
			layout.setBottom(reader.readField("param_value"));
			document.getItems().add(layout);
		} while (reader.hasChild("item"));
		return document;
	}
}
