/*
 * Holds the factory lambda that Koin runs to build the RadarResources singleton. It resolves the
 * Application from the calling scope and passes it as the Context. A failed lookup becomes
 * MissingAndroidContextException. Every Throwable is then rethrown unchanged through sneakyThrow.
 */
package com.quamevan.meteoradar.koin;

import android.app.Application;

import com.quamevan.meteoradar.resorces.RadarResources;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.android.error.MissingAndroidContextException;

public final class RadarResourcesDefinition extends Lambda<RadarResources>
        implements Function2<Scope, ParametersHolder, RadarResources> {
    public static final RadarResourcesDefinition INSTANCE = new RadarResourcesDefinition();

    public RadarResourcesDefinition() {
        // Arity 2 matches the scope receiver and the parameters holder Koin passes in.
        super(2);
    }

    @Override // Function2
    public final RadarResources invoke(Scope single, ParametersHolder it) {
        try {
            Intrinsics.checkNotNullParameter(single, "$this$single");
            Intrinsics.checkNotNullParameter(it, "it");
            Application application = null;
            try {
                // The lookup uses no qualifier and no parameters. It only succeeds if the Koin
                // setup registered an Application.
                application = (Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            } catch (Exception e) {
                // The lookup's own exception is dropped; the message points to the Koin
                // configuration instead.
                throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return new RadarResources(application);
        } catch (Throwable thrown) {
            // The same Throwable object is rethrown. The throw keyword only satisfies the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on invoke
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
