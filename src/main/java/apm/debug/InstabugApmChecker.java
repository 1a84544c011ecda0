/*
 * Decides whether APM debugging is on for this app. It reads a system property through reflection
 * and compares it with the app's package name. The context and logger are fetched from the locator
 * once, when the checker is built. Every reflection failure is logged and ends in false.
 */
package apm.debug;

import android.content.Context;

import locator.AppContextProvider;
import logging.InstabugLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Checks whether the debug.instabug.apm.app system property names this app's package.
 */
public final class InstabugApmChecker {


    public final Context context = AppContextProvider.getContext();
    public final InstabugLogger logger = AppContextProvider.getLogger();

    public boolean isApmDebugEnabled() {
        String sysProperty = "";
        String currentPackageName = "";

        // With no context the name stays empty, and the empty check in the return then forces
        // false.
        if (context != null) currentPackageName = context.getApplicationContext().getPackageName();

        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");

            try {
                Method get = systemProperties.getDeclaredMethod("get", String.class);

                try {
                    sysProperty = (String) get.invoke(null, "debug.instabug.apm.app");
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    logger.logError(exception.getMessage() != null ? exception.getMessage() : "", exception);
                }

            } catch (NoSuchMethodException exception) {
                logger.logError(exception.getMessage() != null ? exception.getMessage() : "", exception);
            }
        } catch (ClassNotFoundException exception) {
            logger.logError(exception.getMessage() != null ? exception.getMessage() : "", exception);
        }
        // Example: package "a.b" with property "a.b" gives true, while a different value, or any
        // failure above that leaves sysProperty at its initial value, gives false.
        return !currentPackageName.isEmpty() && currentPackageName.equals(sysProperty);
    }
}
