// Stand-in for the Facebook SDK's FacebookSdk: no Facebook service here; its settings and start do nothing.
package v1;

public class a0_2 {

    public static void W(boolean autoInitEnabled) {
    }

    public static void j() {
    }

    public static void X(boolean autoLogAppEventsEnabled) {
    }

    public static void V(boolean advertiserIDCollectionEnabled) {
    }
}
