// Stand-in for Raygun4Android (com.raygun.raygun4android): real-user monitoring; sends nothing.
package com.raygun.raygun4android;

public final class RUM {
    private RUM() {
    }

    /** Nothing is recorded or sent. */
    public static void sendRUMTimingEvent(RaygunRUMEventType eventType, String name, long milliseconds) {
    }
}
