// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A query: here, all the documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class y_2 {

    final FirebaseFirestore firestore;
    final String path;

    y_2(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<a0_2> e() {
        List<z_2> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
            String id = document.getKey().substring(document.getKey().lastIndexOf('/') + 1);
            if (document.getKey().equals(path + "/" + id)) {
                snapshots.add(new z_2(id, new TreeMap<>(document.getValue())));
            }
        }
        return Task.forResult(new a0_2(snapshots));
    }
}
