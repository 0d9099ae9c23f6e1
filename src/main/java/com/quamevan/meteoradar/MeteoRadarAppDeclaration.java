/*
 * Configures a starting KoinApplication for the app: it installs an AndroidLogger at the level
 * held in logLevel, registers application as the Android context, and then loads the module
 * returned by getMeteoRadarModule. The untyped invoke casts its argument and forwards it to the
 * typed one. Both INFO checks read the logger that is installed first. When that logger is at
 * INFO, module loading is wrapped in a timer and the resulting definition count is logged.
 * Otherwise the modules load with no log output.
 */
package com.quamevan.meteoradar;

import com.quamevan.meteoradar.koin.ModulesKt;

import kotlin.Unit;

import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Ref;

import org.koin.android.ext.koin.KoinExtKt;

import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.time.MeasureKt;

public final class MeteoRadarAppDeclaration extends Lambda implements Function1 {

    /**
     * The ref is read when invoke runs, not at construction, so whatever level it holds when Koin
     * starts is the one used.
     */
    public final Ref.ObjectRef<Level> logLevel;
    public final MeteoRadarApplication application;

    public MeteoRadarAppDeclaration(Ref.ObjectRef<Level> logLevel, MeteoRadarApplication application) {
        super(1);
        this.logLevel = logLevel;
        this.application = application;
    }


    public final void invoke(KoinApplication startKoin) {
        Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
        // A null level fails here, before any logger is created.
        Level level = logLevel.element;
        Intrinsics.checkNotNullParameter(level, "level");
        Koin koin = startKoin.getKoin();
        AndroidLogger logger = new AndroidLogger(level);
        Objects.requireNonNull(koin);
        Intrinsics.checkNotNullParameter(logger, "logger");
        // The logger is stored before the INFO checks below, which read it.
        koin.setupLogger(logger);
        Intrinsics.checkNotNullParameter(application, "androidContext");
        if(startKoin.getKoin().getLogger().isAt(Level.INFO)) {
            startKoin.getKoin().getLogger().info("[init] declare Android Context");
        }

        // The Android context module is registered before the app modules are loaded.
        KoinExtKt.androidContext(startKoin, application);

        Module meteoRadarModule = ModulesKt.getMeteoRadarModule();
        Intrinsics.checkNotNullParameter(meteoRadarModule, "modules");
        // Both loading paths below use this same one-element list.
        List modulesList = CollectionsKt.listOf(meteoRadarModule);
        Intrinsics.checkNotNullParameter(modulesList, "modules");
        // When this check holds, the method returns early and the direct loadModules(...) call at the end is
        // skipped.
        if(startKoin.getKoin().getLogger().isAt(Level.INFO)) {
            // measureDuration runs the load and returns its duration, which the log line prints as
            // milliseconds.
            double time = MeasureKt.measureDuration(() -> { startKoin.getKoin().loadModules(modulesList, true); return Unit.INSTANCE; });
            // Counts every instance in the registry after the load, not only the ones this module
            // declared.
            int size = startKoin.getKoin().getInstanceRegistry().getInstances().size();
            startKoin.getKoin().getLogger().info("loaded " + size + " definitions - " + time + " ms");
            return;
        }

        startKoin.getKoin().loadModules(modulesList, true);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point; an argument that is not a KoinApplication throws ClassCastException.
        invoke((KoinApplication) p1);
        return Unit.INSTANCE;
    }
}
