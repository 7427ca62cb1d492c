/*
 * A bean whose only field is an extras map, starting empty.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ExtraMapModel extends BaseBean {
    private Map extras = new HashMap();
}
