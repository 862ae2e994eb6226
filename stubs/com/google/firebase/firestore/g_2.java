// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.TreeMap;

public class g_2 {

    private final FirebaseFirestore firestore;
    private final String path;

    g_2(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public b_2 f(String collectionPath) {
        return new b_2(firestore, path + "/" + collectionPath);
    }

    public Task<Void> p(Map<String, Object> data) {
        firestore.documents.put(path, new TreeMap<>(data));
        return Task.forResult(null);
    }

    public Task<Void> r(Map<String, Object> data) {
        firestore.documents.computeIfAbsent(path, key -> new TreeMap<>()).putAll(data);
        return Task.forResult(null);
    }

    public Task<h_2> h() {
        Map<String, Object> data = firestore.documents.get(path);
        return Task.forResult(new h_2(path.substring(path.lastIndexOf('/') + 1), data == null ? null : new TreeMap<>(data)));
    }
}
