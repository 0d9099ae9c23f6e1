package com.quamevan.meteoradar.koin;

import com.quamevan.meteoradar.db.MeteoRadarDataProvider;
import com.quamevan.meteoradar.resorces.RadarResources;

import l7.f_2;

import n8.c_2;

import o6.k_2;

import r8.a_2;

import t8.b_2;

import u.d_2;

import x6.l_2;

import y6.i_2;
import y6.s_2;

public final class ModulesKt$meteoRadarModule$1 extends i_2 implements l_2 {
    public static final ModulesKt$meteoRadarModule$1 INSTANCE = new ModulesKt$meteoRadarModule$1();

    public ModulesKt$meteoRadarModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point delegates to the typed one and always returns k_2.a.
        invoke((a_2) obj);
        return k_2.a;
    }

    /**
     * Registers two singletons, the data provider and the radar resources. Both use the same scope
     * qualifier, no name qualifier and the same secondary types.
     */
    public final void invoke(a_2 module) {
        d_2.f(module, "$this$module");
        ModulesKt$meteoRadarModule$1$1 beanDefinition$modulesKt$meteoRadarModule$1$1 = ModulesKt$meteoRadarModule$1$1.INSTANCE;
        c_2 bKind = c_2.Singleton;
        u8.a_2 bQualifier = u8.a_2.e;
        b_2 bScopeQualifier = u8.a_2.f;
        p6.i_2 bSecondaryTypes = p6.i_2.f;
        n8.a_2 providerDefinition = new n8.a_2(bScopeQualifier, s_2.a(MeteoRadarDataProvider.class), null, beanDefinition$modulesKt$meteoRadarModule$1$1, bKind, bSecondaryTypes);
        String providerMapping = f_2.b(providerDefinition.b, null, bScopeQualifier);
        p8.b_2 providerFactory = new p8.b_2(providerDefinition);
        module.a(providerMapping, providerFactory, false);
        if (module.a) {
            module.b.add(providerFactory);
        }
        // Same steps as above, reusing the kind, qualifiers and secondary types. Only the class
        // and the factory differ.
        ModulesKt$meteoRadarModule$1$2 beanDefinition$modulesKt$meteoRadarModule$1$2 = ModulesKt$meteoRadarModule$1$2.INSTANCE;
        n8.a_2 resourcesDefinition = new n8.a_2(bScopeQualifier, s_2.a(RadarResources.class), null, beanDefinition$modulesKt$meteoRadarModule$1$2, bKind, bSecondaryTypes);
        String resourcesMapping = f_2.b(resourcesDefinition.b, null, bScopeQualifier);
        p8.b_2 resourcesFactory = new p8.b_2(resourcesDefinition);
        module.a(resourcesMapping, resourcesFactory, false);
        if (module.a) {
            module.b.add(resourcesFactory);
        }
    }
}
