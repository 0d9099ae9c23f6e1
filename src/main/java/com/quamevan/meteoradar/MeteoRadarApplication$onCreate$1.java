package com.quamevan.meteoradar;

import com.quamevan.meteoradar.koin.ModulesKt;

import j8.a_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import k8.d_2;

import m7.h_2;

import o6.k_2;

import q8.b_2;

import x6.l_2;

import y6.i_2;
import y6.r_2;

public final class MeteoRadarApplication$onCreate$1 extends i_2 implements l_2 {

    public final r_2<b_2> $logLevel;
    public final MeteoRadarApplication this$0;

    public MeteoRadarApplication$onCreate$1(r_2<b_2> logLevel, MeteoRadarApplication meteoRadarApplication) {
        super(1);
        this.$logLevel = logLevel;
        this.this$0 = meteoRadarApplication;
    }


    public final void invoke(d_2 startKoin) {
        u.d_2.f(startKoin, "$this$startKoin");
        b_2 level = $logLevel.f;
        u.d_2.f(startKoin, "<this>");
        u.d_2.f(level, "level");
        k8.b_2 koin = startKoin.a;
        a_2 logger = new a_2(level);
        Objects.requireNonNull(koin);
        u.d_2.f(logger, "logger");
        // The logger is stored before the INFO checks below, which read startKoin.a.c.
        koin.c = logger;
        MeteoRadarApplication context = this.this$0;
        u.d_2.f(startKoin, "<this>");
        u.d_2.f(context, "androidContext");
        if(startKoin.a.c.d(b_2.INFO)) {
            startKoin.a.c.c("[init] declare Android Context");
        }

        // The Android context module is registered before the app modules are loaded.
        startKoin.a.a(h_2.v(l3.a_2.d(false, new i8.b_2(this$0), 1)), true);

        r8.a_2 meteoRadarModule = ModulesKt.getMeteoRadarModule();
        u.d_2.f(meteoRadarModule, "modules");
        List modulesList = h_2.v(meteoRadarModule);
        u.d_2.f(modulesList, "modules");
        // When this check holds, the method returns early and the direct a(...) call at the end is
        // skipped.
        if(startKoin.a.c.d(b_2.INFO)) {
            double time = m7.b_2.b(new k8.c_2(startKoin, modulesList));
            int size = ((Map) startKoin.a.b.h).size();
            startKoin.a.c.c("loaded " + size + " definitions - " + time + " ms");
            return;
        }

        startKoin.a.a(modulesList, startKoin.b);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point; an argument that is not a d_2 throws ClassCastException.
        invoke(((d_2)p1));
        return k_2.a;
    }
}
