package com.quamevan.meteoradar.koin;

import l3.a_2;

public final class ModulesKt {
    /**
     * Built once when the class loads, so every caller shares this one module instance.
     */
    private static final r8.a_2 meteoRadarModule = a_2.d(false, ModulesKt$meteoRadarModule$1.INSTANCE, 1);

    public static final r8.a_2 getMeteoRadarModule() {
        return meteoRadarModule;
    }
}
