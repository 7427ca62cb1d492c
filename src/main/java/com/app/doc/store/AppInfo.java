/*
 * Defines how callers read an app's uid and version strings.
 */
package com.app.doc.store;

public interface AppInfo {

    String getUid();

    String getVersion();
}
