// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        // Needs no initialized FirebaseApp here, unlike Firestore, which throws when there is
        // none.
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
