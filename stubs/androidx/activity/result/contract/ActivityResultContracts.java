// Stand-in for AndroidX's ActivityResultContracts (androidx.activity.result.contract): only RequestPermission,
// whose answer is whether it was granted.
package androidx.activity.result.contract;

import android.content.pm.PackageManager;

public class ActivityResultContracts {

    public static class RequestPermission {

        /**
         * AndroidX parses a result code and Intent instead.
         */
        public Boolean parseResult(int[] grantResults) {
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
