// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A document. Here update also makes the document when it is missing.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.TreeMap;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Map<String, Object> data) {
        // Only the top-level map is copied, so nested maps and lists stay shared with the caller
        // and later edits to them change the stored document, unlike Firestore, which converts the
        // data when it is written.
        firestore.documents.put(path, new TreeMap<>(data));
        return Task.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        firestore.documents.computeIfAbsent(path, key -> new TreeMap<>()).putAll(data);
        return Task.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents.get(path);
        return Task.forResult(new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), data == null ? null : new TreeMap<>(data)));
    }
}
