// Stand-in for Raygun4Android (com.raygun.raygun4android): the kinds of timing event.
package com.raygun.raygun4android;

public enum RaygunRUMEventType {
    ACTIVITY_LOADED
}
