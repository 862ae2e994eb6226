// Stand-in for Firebase core's FirebaseApp: no Firebase project here; initialising gives the one app.
package x4;

import android.content.Context;

public class f_2 {

    private static final f_2 instance = new f_2();

    public static f_2 s(Context context) {
        return instance;
    }
}
