// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A query: here, all the documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
            String id = document.getKey().substring(document.getKey().lastIndexOf('/') + 1);
            if (document.getKey().equals(path + "/" + id)) {
                snapshots.add(new QueryDocumentSnapshot(id, new TreeMap<>(document.getValue())));
            }
        }
        return Task.forResult(new QuerySnapshot(snapshots));
    }
}
