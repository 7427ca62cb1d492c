/*
 * A bean holding a url and a path, both initially null.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

public class SimpleDownloadModel extends BaseBean {
    private String url = null;
    private String path = null;
}
