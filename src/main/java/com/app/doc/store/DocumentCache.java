/*
 * An event object bound to the document event type when it is constructed.
 */
package com.app.doc.store;

import com.app.core.event.EventBase;
import com.app.core.event.EventType;

public final class DocumentCache extends EventBase {

    public DocumentCache() {
        super(EventType.document);
    }

}
