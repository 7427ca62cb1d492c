/*
 * Declares id, thumb and preview strings plus a final tags list, with get and set inherited from
 * AnnotatedBean.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleListModel extends BaseBean {
    private String id = null;
    private String thumb = null;
    private String preview = null;
    private final List tags = new ArrayList();
}
