package com.quamevan.meteoradar.tools;

import com.quamevan.meteoradar.resorces.RadarResources;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class StampMaker$special$$inlined$inject$default$1 extends Lambda implements Function0 {
    public final KoinComponent $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public StampMaker$special$$inlined$inject$default$1(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override // Function0
    public final Object invoke() {
        KoinComponent component = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The lookup goes through component.getScope() when the component is a KoinScopeComponent, otherwise through
        // getKoin(). StampMaker passes a null qualifier and null parameters.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RadarResources.class), qualifier, parameters);
    }
}
