/*
 * Alternative uid supplier, used by DocumentStore whenever one is set.
 */
package com.app.doc.store;

public interface UidSource {

    String getUid();
}
