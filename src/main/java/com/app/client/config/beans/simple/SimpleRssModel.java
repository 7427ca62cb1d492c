/*
 * Declares the string fields title, link, description and date, an image byte array and a
 * ChildrenBean source, all initially null.
 */
package com.app.client.config.beans.simple;

import com.config.beans.nodes.ChildrenBean;
import com.a.a.a.a.reflect.BaseBean;

public class SimpleRssModel extends BaseBean {
    private String title = null;
    private String link = null;
    private String description = null;
    private String date = null;
    private byte[] image = null;
    private ChildrenBean source = null;
}
