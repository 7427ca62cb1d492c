/*
 * Holds the shared DocumentStore, created when this class initializes.
 */
package com.app.doc.store;

final class DocumentStoreHolder {

    static DocumentStore instance = new DocumentStore();

}
