// Stand-in for AndroidX's ActivityResultLauncher (androidx.activity.result) of a permission request.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultLauncher<I> {

    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContracts.RequestPermission contract;
    private final ActivityResultCallback<Boolean> callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Always asks, even when already granted; AndroidX answers true at once then.
     */
    public void launch(I permission) {
        activity.requestPermissions(new String[]{(String) permission}, requestCode);
    }

    public void onResult(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
