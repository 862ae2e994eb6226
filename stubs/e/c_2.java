// Stand-in for AndroidX's ActivityResultContracts.RequestPermission: the answer is whether it was granted.
package e;

import android.content.pm.PackageManager;

public class c_2 {

    public Boolean parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
