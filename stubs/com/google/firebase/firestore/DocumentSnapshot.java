// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A document's snapshot.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        // Gives the held map itself on every call, so edits to it show in later calls, unlike
        // Firestore, which builds a new map each time.
        return data;
    }

    public String getId() {
        return id;
    }
}
