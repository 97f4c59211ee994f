// Stand-in for Raygun4Android (com.raygun.raygun4android): keeps the on/off switches the app asks about;
// it records nothing and sends nothing.
package com.raygun.raygun4android;

import android.app.Activity;
import android.app.Application;

import com.raygun.raygun4android.messages.shared.RaygunUserInfo;

import java.util.List;
import java.util.Map;

public final class RaygunClient {
    private static boolean sInitialized;
    private static boolean sRUMEnabled;

    private RaygunClient() {
    }

    public static void init(Application application) {
        sInitialized = true;
    }

    /** No crash handler is installed. */
    public static void enableCrashReporting() {
    }

    public static void enableRUM(Activity activity) {
        sRUMEnabled = sInitialized;
    }

    public static boolean isRUMEnabled() {
        return sRUMEnabled;
    }

    /** Nothing is sent. */
    public static void send(Throwable throwable, List<?> tags) {
    }

    /** Nothing is sent. */
    public static void send(Throwable throwable, List<?> tags, Map<?, ?> customData) {
    }

    /** The user is not kept. */
    public static void setUser(RaygunUserInfo user) {
    }
}
