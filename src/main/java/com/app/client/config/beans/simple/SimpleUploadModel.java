/*
 * A bean whose only field is a DocumentBean upload, initially null.
 */
package com.app.client.config.beans.simple;

import com.config.beans.nodes.DocumentBean;
import com.a.a.a.a.reflect.BaseBean;

public class SimpleUploadModel extends BaseBean {
    private DocumentBean upload = null;
}
