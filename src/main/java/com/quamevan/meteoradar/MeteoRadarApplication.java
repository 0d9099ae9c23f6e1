package com.quamevan.meteoradar;

import android.app.Application;

import m8.a_2;

import q8.b_2;

import u.d_2;

import x5.f0_2;

import x6.l_2;

import y6.r_2;

public final class MeteoRadarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        r_2<b_2> logLevel = new r_2<>();
        logLevel.f = b_2.DEBUG;
        // The last assignment wins, so the callback reads ERROR as its level.
        logLevel.f = b_2.ERROR;

        l_2 appDeclaration = new MeteoRadarApplication$onCreate$1(logLevel, this);
        d_2.f(appDeclaration, "appDeclaration");
        a_2 globalContext = a_2.a;
        d_2.f(appDeclaration, "appDeclaration");

        // Koin may be started only once per process
        synchronized (globalContext) {
            k8.d_2 koinApplication = new k8.d_2(null);
            // Checked while holding the lock, so a second start in one process throws instead of
            // replacing the stored application.
            if (a_2.b != null) {
                throw new f0_2("A Koin Application has already been started", 5);
            }
            a_2.b = koinApplication.a;
            appDeclaration.invoke(koinApplication);
        }
    }
}
