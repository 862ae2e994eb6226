// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A document's snapshot.
package com.google.firebase.firestore;

import java.util.Map;

public class h_2 {

    private final String id;
    private final Map<String, Object> data;

    h_2(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean a() {
        return data != null;
    }

    public Map<String, Object> d() {
        return data;
    }

    public String f() {
        return id;
    }
}
