package com.quamevan.meteoradar.koin;

import com.quamevan.meteoradar.db.MeteoRadarDataProvider;

import u.d_2;

import v8.a_2;

import x6.p_2;

import y6.i_2;

public final class ModulesKt$meteoRadarModule$1$1 extends i_2<MeteoRadarDataProvider>
        implements p_2<a_2, s8.a_2, MeteoRadarDataProvider> {
    public static final ModulesKt$meteoRadarModule$1$1 INSTANCE = new ModulesKt$meteoRadarModule$1$1();

    public ModulesKt$meteoRadarModule$1$1() {
        super(2);
    }

    @Override // x6.p_2
    public final MeteoRadarDataProvider invoke(a_2 single, s8.a_2 it) {
        d_2.f(single, "$this$single");
        d_2.f(it, "it");
        return new MeteoRadarDataProvider();
    }
}
