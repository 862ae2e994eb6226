// Stand-in for AndroidX's ActivityResultLauncher (androidx.activity.result) of a permission request.
package androidx.activity.result;

import android.app.Activity;

public class c_2 {

    private final Activity activity;
    private final int requestCode;
    private final e.c_2 contract;
    private final ActivityResultCallback<Boolean> callback;

    public c_2(Activity activity, int requestCode, e.c_2 contract, ActivityResultCallback<Boolean> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void a(String permission) {
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    public void onResult(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
