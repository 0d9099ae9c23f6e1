/*
 * Koin definition for MeteoRadarDataProvider. Apart from null checks, it ignores its scope and
 * parameters and builds a new provider on every invoke. The module registers the shared INSTANCE
 * inside a SingleInstanceFactory, and that factory decides how often this runs.
 */
package com.quamevan.meteoradar.koin;

import com.quamevan.meteoradar.db.MeteoRadarDataProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DataProviderDefinition extends Lambda<MeteoRadarDataProvider>
        implements Function2<Scope, ParametersHolder, MeteoRadarDataProvider> {
    public static final DataProviderDefinition INSTANCE = new DataProviderDefinition();

    public DataProviderDefinition() {
        super(2);
    }

    @Override // Function2
    public final MeteoRadarDataProvider invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MeteoRadarDataProvider();
    }
}
