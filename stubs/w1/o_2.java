// Stand-in for the Facebook SDK's AppEventsLogger: no Facebook service here; activating the app only logs.
package w1;

import android.app.Application;
import android.util.Log;

public class o_2 {

    public static void a(Application application) {
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
