/*
 * Starts the Koin dependency container when Android creates the application object. It then passes
 * the new KoinApplication to a declaration built from a log level holder and this Application.
 */
package com.quamevan.meteoradar;

import android.app.Application;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import org.koin.core.KoinApplication;

import org.koin.core.context.GlobalContext;

import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.core.logger.Level;

public final class MeteoRadarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Ref.ObjectRef<Level> logLevel = new Ref.ObjectRef<>();
        logLevel.element = Level.DEBUG;
        logLevel.element = Level.ERROR;

        Function1 appDeclaration = new MeteoRadarAppDeclaration(logLevel, this);
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        GlobalContext globalContext = GlobalContext.INSTANCE;

        // Koin may be started only once per process
        synchronized (globalContext) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            // The check runs under the lock, so two concurrent starts cannot both register. A
            // repeat start throws KoinAppAlreadyStartedException, which goes out unchecked through
            // sneakyThrow.
            if (globalContext.getOrNull() != null) {
                throw sneakyThrow(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            globalContext.startKoin(koinApplication);
            // This runs after startKoin, so the KoinApplication is already the global one when the
            // declaration is invoked on it.
            appDeclaration.invoke(koinApplication);
        }
    }

    // Rethrows a checked exception without declaring it on onCreate
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
