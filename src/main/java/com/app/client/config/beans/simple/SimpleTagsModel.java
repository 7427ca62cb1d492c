/*
 * A bean whose only field is a final tags list, starting empty.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleTagsModel extends BaseBean {
    private final List tags = new ArrayList();
}
