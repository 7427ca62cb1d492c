/*
 * Declares id, name, url and author strings, a data byte array and a WorldWeatherBean resource,
 * all initially null.
 */
package com.app.client.config.beans.simple;

import com.app.client.config.beans.nodes.WorldWeatherBean;
import com.a.a.a.a.reflect.BaseBean;

public class SimpleWallpaperModel extends BaseBean {
    private String id = null;
    private String name = null;
    private String url = null;
    private String author = null;
    private byte[] data = null;
    private WorldWeatherBean resource = null;
}
