package com.quamevan.meteoradar.koin;

import com.quamevan.meteoradar.db.MeteoRadarDataProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ModulesKt$meteoRadarModule$1$1 extends Lambda<MeteoRadarDataProvider>
        implements Function2<Scope, ParametersHolder, MeteoRadarDataProvider> {
    public static final ModulesKt$meteoRadarModule$1$1 INSTANCE = new ModulesKt$meteoRadarModule$1$1();

    public ModulesKt$meteoRadarModule$1$1() {
        super(2);
    }

    @Override // Function2
    public final MeteoRadarDataProvider invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MeteoRadarDataProvider();
    }
}
