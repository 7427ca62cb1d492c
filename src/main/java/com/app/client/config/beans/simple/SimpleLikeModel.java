/*
 * A bean whose only field is a likes list, starting empty.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleLikeModel extends BaseBean {
    private List likes = new ArrayList();
}
