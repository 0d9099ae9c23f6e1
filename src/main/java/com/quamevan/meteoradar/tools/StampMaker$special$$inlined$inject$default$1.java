package com.quamevan.meteoradar.tools;

import com.quamevan.meteoradar.resorces.RadarResources;

import l8.b_2;

import x6.a_2;

import y6.i_2;
import y6.s_2;

public final class StampMaker$special$$inlined$inject$default$1 extends i_2 implements a_2 {
    public final l8.a_2 $this_inject;
    public final a_2 $parameters;
    public final t8.a_2 $qualifier;

    public StampMaker$special$$inlined$inject$default$1(l8.a_2 component, t8.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override // x6.a_2
    public final Object invoke() {
        l8.a_2 component = this.$this_inject;
        t8.a_2 qualifier = this.$qualifier;
        a_2 parameters = this.$parameters;
        // The lookup goes through component.a() when the component is a b_2, otherwise through
        // getKoin(). StampMaker passes a null qualifier and null parameters.
        return (component instanceof b_2 ? ((b_2) component).a() : component.getKoin().a.d).a(s_2.a(RadarResources.class), qualifier, parameters);
    }
}
