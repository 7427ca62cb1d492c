/*
 * Declares the city fields name, code and region and an entries list, with get and set inherited
 * from AnnotatedBean.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CityModel extends BaseBean {
    private String name = null;
    private String code = null;
    private String region = null;
    private final List entries = new ArrayList();
}
