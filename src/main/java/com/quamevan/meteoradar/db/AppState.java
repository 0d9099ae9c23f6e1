/*
 * Models the app's states: two stateless singletons, AppInit and AppUpdate, and NewItemsArrived,
 * which carries a list of MapItem. Each nested subclass calls the public constructor that takes a
 * DefaultConstructorMarker, passing null. That constructor ignores the marker and delegates to the
 * private one.
 */
package com.quamevan.meteoradar.db;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppState {
    private AppState() {}

    public AppState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AppInit extends AppState {
        public static final AppInit INSTANCE;

        static {
            AppInit appInit = new AppInit();
            INSTANCE = appInit;
        }

        private AppInit() {
            super(null);
        }
    }

    public static final class AppUpdate extends AppState {
        public static final AppUpdate INSTANCE;

        static {
            AppUpdate appUpdate = new AppUpdate();
            INSTANCE = appUpdate;
        }

        private AppUpdate() {
            super(null);
        }
    }

    public static final class NewItemsArrived extends AppState {
        private final List<MapItem> items;

        public NewItemsArrived(List<MapItem> items) {
            super(null);
            // A null list is rejected with an exception; the reference is stored as given, not
            // copied.
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        public final List<MapItem> getItems() {
            return this.items;
        }
    }
}
