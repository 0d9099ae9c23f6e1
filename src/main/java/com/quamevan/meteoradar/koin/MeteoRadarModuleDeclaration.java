/*
 * Registers two root-scope singletons in a Koin module: MeteoRadarDataProvider and RadarResources.
 * Each gets a BeanDefinition whose factory lambda (DataProviderDefinition or
 * RadarResourcesDefinition) builds the instance. The definition is wrapped in a
 * SingleInstanceFactory and saved under a key made from its type, no qualifier and the root scope.
 * The class is the Function1 body that ModulesKt hands to Koin's module builder, which calls
 * invoke once with the new Module as receiver.
 */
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

public final class MeteoRadarModuleDeclaration extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves as the module body.
     */
    public static final MeteoRadarModuleDeclaration INSTANCE = new MeteoRadarModuleDeclaration();

    public MeteoRadarModuleDeclaration() {
        // Arity 1 matches Function1: the only argument is the Module receiver.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry point delegates to the typed one and always returns Unit.INSTANCE.
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Singleton;
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();
        // No name qualifier and no secondary types, so this singleton can only be looked up by its
        // exact primary type.
        BeanDefinition providerDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(MeteoRadarDataProvider.class), null, DataProviderDefinition.INSTANCE, kind, secondaryTypes);
        String providerMapping = BeanDefinitionKt.indexKey(providerDefinition.getPrimaryType(), null, scopeQualifier);
        SingleInstanceFactory providerFactory = new SingleInstanceFactory(providerDefinition);
        // The false flag disallows replacing an existing mapping under the same key.
        module.saveMapping(providerMapping, providerFactory, false);
        // ModulesKt builds this module with createdAtStart false, so this branch is skipped and
        // each singleton is created on its first lookup.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(providerFactory);
        }
        BeanDefinition resourcesDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(RadarResources.class), null, RadarResourcesDefinition.INSTANCE, kind, secondaryTypes);
        String resourcesMapping = BeanDefinitionKt.indexKey(resourcesDefinition.getPrimaryType(), null, scopeQualifier);
        SingleInstanceFactory resourcesFactory = new SingleInstanceFactory(resourcesDefinition);
        module.saveMapping(resourcesMapping, resourcesFactory, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(resourcesFactory);
        }
    }
}
