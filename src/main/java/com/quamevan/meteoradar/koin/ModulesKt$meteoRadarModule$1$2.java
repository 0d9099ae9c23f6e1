package com.quamevan.meteoradar.koin;

import android.app.Application;

import com.quamevan.meteoradar.resorces.RadarResources;

import u.d_2;

import v8.a_2;

import x6.p_2;

import y6.i_2;
import y6.s_2;

public final class ModulesKt$meteoRadarModule$1$2 extends i_2<RadarResources>
        implements p_2<a_2, s8.a_2, RadarResources> {
    public static final ModulesKt$meteoRadarModule$1$2 INSTANCE = new ModulesKt$meteoRadarModule$1$2();

    public ModulesKt$meteoRadarModule$1$2() {
        super(2);
    }

    @Override // x6.p_2
    public final RadarResources invoke(a_2 single, s8.a_2 it) {
        try {
            d_2.f(single, "$this$single");
            d_2.f(it, "it");
            d_2.f(single, "<this>");
            Application application = null;
            try {
                // The Application must already be registered in the container. Any lookup failure
                // is swapped for a message about the missing configuration, and the original
                // exception is dropped.
                application = (Application) single.a(s_2.a(Application.class), null, null);
            } catch (Exception e) {
                throw new h8.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            // The Application serves as the Context from which the colours are read.
            return new RadarResources(application);
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so the message above reaches the caller as it was
            // thrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on invoke
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
