// Stand-in for the Facebook SDK's FacebookSdk: no Facebook service here; its settings and start do nothing.
package com.facebook;

/**
 * Every method has an empty body and stores nothing, where the real SDK keeps these settings.
 */
public class FacebookSdk {

    public static void setAutoInitEnabled(boolean autoInitEnabled) {
    }

    public static void fullyInitialize() {
    }

    public static void setAutoLogAppEventsEnabled(boolean autoLogAppEventsEnabled) {
    }

    public static void setAdvertiserIDCollectionEnabled(boolean advertiserIDCollectionEnabled) {
    }
}
