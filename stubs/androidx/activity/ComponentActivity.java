// Stand-in for AndroidX's ComponentActivity (androidx.activity): only the permission request that
// registerForActivityResult registers; the launcher asks the activity and hands the answer to its callback.
package androidx.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {

    private final List<ActivityResultLauncher<String>> launchers = new ArrayList<>();

    /**
     * Unlike AndroidX, this stub accepts registration at any lifecycle state; AndroidX throws if
     * called once the activity is STARTED.
     */
    public ActivityResultLauncher<String> registerForActivityResult(ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        ActivityResultLauncher<String> launcher = new ActivityResultLauncher<>(this, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode >= 0 && requestCode < launchers.size()) {
            launchers.get(requestCode).onResult(grantResults);
        }
    }
}
