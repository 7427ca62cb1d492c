/*
 * Declares no members of its own; everything comes from BaseBean.
 */
package com.app.client.config.beans.simple;

import com.a.a.a.a.reflect.BaseBean;

public class SimpleWallpaperItemModel extends BaseBean {}
