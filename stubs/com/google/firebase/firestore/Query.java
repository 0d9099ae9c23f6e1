// Stand-in for Cloud Firestore's query: orders and cuts the in-memory documents of one collection.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private final CollectionReference collection;
    private final String field;
    private final Direction direction;
    private final long limit;

    Query(CollectionReference collection, String field, Direction direction, long limit) {
        this.collection = collection == null ? (CollectionReference) this : collection;
        this.field = field;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(collection, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(collection, field, direction, limit);
    }

    /**
     * The task is already complete here, unlike Firestore, whose get() completes once the server
     * or cache answers.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(result());
    }

    /** The listener gets the result on the main looper now and after each add to the collection. */
    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        // Nothing is returned here, unlike Firestore, whose addSnapshotListener returns a
        // ListenerRegistration for removing the listener.
        collection.listen(() -> listener.onEvent(result(), null));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private QuerySnapshot result() {
        List<DocumentSnapshot> documents = collection.documents();
        if (field != null) {
            Comparator<DocumentSnapshot> order = Comparator.comparing(d -> (Comparable) d.getData().get(field));
            documents.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return new QuerySnapshot(documents.subList(0, (int) Math.min(limit, documents.size())));
    }
}
