/*
 * Deferred lookup of RadarResources from Koin. The component, qualifier and parameter factory are
 * captured at construction and used only when invoke runs, so the result is whatever the container
 * holds at that moment. Nothing is cached here, and every invoke performs a new lookup.
 */
package com.quamevan.meteoradar.tools;

import com.quamevan.meteoradar.resorces.RadarResources;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class InjectRadarResources extends Lambda<RadarResources> implements Function0<RadarResources> {
    public final KoinComponent component;
    /**
     * Passed to the scope as a function; it is never called here.
     */
    public final Function0<ParametersHolder> parameters;
    public final Qualifier qualifier;

    public InjectRadarResources(KoinComponent component, Qualifier qualifier, Function0<ParametersHolder> parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // Function0
    public final RadarResources invoke() {
        // The lookup goes through component.getScope() when the component is a KoinScopeComponent, otherwise through
        // getKoin(). StampMaker passes a null qualifier and null parameters.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RadarResources.class), qualifier, parameters);
    }
}
