// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A collection.
package com.google.firebase.firestore;

import java.util.Objects;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        Objects.requireNonNull(documentPath, "Provided document path must not be null.");
        // An empty document path is joined as is here, unlike Firestore, which throws for it.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
