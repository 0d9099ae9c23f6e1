// Stand-in for Cloud Firestore's collection: its documents, and the listeners told of each add.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference extends Query {
    private final List<DocumentSnapshot> documents = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();

    CollectionReference() {
        super(null, null, null, Long.MAX_VALUE);
    }

    /**
     * Returns nothing here, unlike Firestore's add, which returns a Task for the new document.
     */
    public synchronized void add(Map<String, Object> data) {
        documents.add(new DocumentSnapshot(new HashMap<>(data)));
        listeners.forEach(Query::post);
    }

    synchronized List<DocumentSnapshot> documents() {
        return new ArrayList<>(documents);
    }

    synchronized void listen(Runnable listener) {
        listeners.add(listener);
        post(listener);
    }
}
