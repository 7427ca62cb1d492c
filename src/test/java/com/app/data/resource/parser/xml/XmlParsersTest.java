/*
 * Feeds small XML documents as UTF-8 bytes to three parsers and checks the beans they build. Where
 * a bean offers no getter, the test reads its private fields by reflection. A paper list gives one
 * ArticleBean per paper in document order. A config document maps each element's name to its text.
 * A wallpaper document fills a meta bean and one StyleBean per item.
 */
package com.app.data.resource.parser.xml;

import static org.junit.Assert.assertEquals;

import com.a.a.a.a.reflect.DataStore;
import com.config.beans.nodes.ArticleBean;
import com.config.beans.nodes.DocumentBean;
import com.config.beans.nodes.ItemsBean;
import com.config.beans.nodes.StyleBean;

import java.lang.reflect.Field;

import org.junit.Test;

public class XmlParsersTest {

	// the beans keep what they read in private fields
	private static Object field(Object bean, String name) throws Exception {
		Field field = bean.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(bean);
	}

	@Test
	public void paperListReadsEachPaperInOrder() throws Exception {
		ItemsBean items = (ItemsBean) new PaperListParser().parseBytes(
				"<papers><paper id=\"3\" unread=\"1\" exist=\"true\" staticbg=\"bg3.jpg\"/><paper id=\"1\" unread=\"0\"/></papers>"
						.getBytes("UTF-8"));
		// The paper with id 3 comes first because it is first in the document: its id lands in the
		// title, unread in subtitle and staticbg in header.
		ArticleBean first = (ArticleBean) items.getItems().getByIndex(0);
		assertEquals("3", first.getTitle());
		assertEquals("1", field(first, "subtitle"));
		assertEquals("bg3.jpg", field(first, "header"));
		// Papers are also keyed by their id, so the second paper is found under key 1.
		assertEquals("1", ((ArticleBean) items.getItems().get("1")).getTitle());
		// Only two papers exist, so index 2 must give null rather than throw.
		assertEquals(null, items.getItems().getByIndex(2));
	}

	@Test
	public void configReadsEachElementsText() throws Exception {
		DataStore values = (DataStore) new ConfigParser().parseBytes(
				"<userproperty><name>Tom</name><level>3</level></userproperty>".getBytes("UTF-8"));
		assertEquals("Tom", values.get("name"));
		assertEquals("3", values.get("level"));
	}

	@Test
	public void wallpaperReadsTheResourceAndItsItems() throws Exception {
		DocumentBean document = (DocumentBean) new WallpaperParser().parseBytes(("<resource id=\"9\" name=\"Sea\" url=\"http://x/9\""
				+ " localpath=\"/sd/9\" length=\"120\"><item id=\"a\" length=\"5\" localpath=\"/sd/a\"/><item id=\"b\"/></resource>")
				.getBytes("UTF-8"));
		// The resource's id is kept in the meta's name field and its name in city, while url and
		// length go to the meta's address bean.
		assertEquals("9", field(document.getMeta(), "name"));
		assertEquals("Sea", field(document.getMeta(), "city"));
		assertEquals("http://x/9", field(document.getMeta().getAddress(), "url"));
		assertEquals("120", field(document.getMeta().getAddress(), "length"));
		// Both items count, including the second, which carries only an id.
		assertEquals(2, document.getItems().size());
		StyleBean first = (StyleBean) document.getItems().get(0);
		assertEquals("a", field(first, "name"));
		assertEquals("/sd/a", field(first.getLayout(), "localPath"));
		assertEquals("b", field(document.getItems().get(1), "name"));
	}
}
