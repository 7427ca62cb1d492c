/*
 * A bean whose only field is an items list, starting empty.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ItemListModel extends BaseBean {
    private List items = new ArrayList();
}
