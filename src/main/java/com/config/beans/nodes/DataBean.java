/*
 * Node bean holding one ActionBean for its data, created with the node in a final field.
 */
package com.config.beans.nodes;

import com.config.beans.model.ActionBean;

public class DataBean extends BaseBean {
    
    private final ActionBean data = new ActionBean();
    
}
