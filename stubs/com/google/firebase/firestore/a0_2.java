// Replacement for Cloud Firestore (com.google.firebase.firestore), a database server that can't be had here:
// a small working in-memory store of documents by path, kept while the process lives.
// A query's result.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public class a0_2 implements Iterable<z_2> {

    private final List<z_2> documents;

    a0_2(List<z_2> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<z_2> iterator() {
        return documents.iterator();
    }
}
