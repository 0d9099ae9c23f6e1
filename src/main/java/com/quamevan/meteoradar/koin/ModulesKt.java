/*
 * Builds the Koin module once, at class load, from MeteoRadarModuleDeclaration with eager creation
 * off, and exposes it through a getter.
 */
package com.quamevan.meteoradar.koin;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class ModulesKt {
    private static final Module meteoRadarModule = ModuleDSLKt.module(false, MeteoRadarModuleDeclaration.INSTANCE);

    public static final Module getMeteoRadarModule() {
        return meteoRadarModule;
    }
}
