package com.quamevan.meteoradar.koin;

import com.quamevan.meteoradar.db.MeteoRadarDataProvider;
import com.quamevan.meteoradar.resorces.RadarResources;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ModulesKt$meteoRadarModule$1 extends Lambda implements Function1 {
    public static final ModulesKt$meteoRadarModule$1 INSTANCE = new ModulesKt$meteoRadarModule$1();

    public ModulesKt$meteoRadarModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point delegates to the typed one and always returns Unit.INSTANCE.
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    /**
     * Registers two singletons, the data provider and the radar resources. Both use the same scope
     * qualifier, no name qualifier and the same secondary types.
     */
    public final void invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ModulesKt$meteoRadarModule$1$1 beanDefinition$modulesKt$meteoRadarModule$1$1 = ModulesKt$meteoRadarModule$1$1.INSTANCE;
        Kind bKind = Kind.Singleton;
        ScopeRegistry.Companion bQualifier = ScopeRegistry.Companion;
        StringQualifier bScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List bSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition providerDefinition = new BeanDefinition(bScopeQualifier, Reflection.getOrCreateKotlinClass(MeteoRadarDataProvider.class), null, beanDefinition$modulesKt$meteoRadarModule$1$1, bKind, bSecondaryTypes);
        String providerMapping = BeanDefinitionKt.indexKey(providerDefinition.getPrimaryType(), null, bScopeQualifier);
        SingleInstanceFactory providerFactory = new SingleInstanceFactory(providerDefinition);
        module.saveMapping(providerMapping, providerFactory, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(providerFactory);
        }
        // Same steps as above, reusing the kind, qualifiers and secondary types. Only the class
        // and the factory differ.
        ModulesKt$meteoRadarModule$1$2 beanDefinition$modulesKt$meteoRadarModule$1$2 = ModulesKt$meteoRadarModule$1$2.INSTANCE;
        BeanDefinition resourcesDefinition = new BeanDefinition(bScopeQualifier, Reflection.getOrCreateKotlinClass(RadarResources.class), null, beanDefinition$modulesKt$meteoRadarModule$1$2, bKind, bSecondaryTypes);
        String resourcesMapping = BeanDefinitionKt.indexKey(resourcesDefinition.getPrimaryType(), null, bScopeQualifier);
        SingleInstanceFactory resourcesFactory = new SingleInstanceFactory(resourcesDefinition);
        module.saveMapping(resourcesMapping, resourcesFactory, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(resourcesFactory);
        }
    }
}
