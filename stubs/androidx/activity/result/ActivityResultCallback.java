// Stand-in for AndroidX's ActivityResultCallback (androidx.activity.result).
package androidx.activity.result;

public interface ActivityResultCallback<O> {

    void onActivityResult(O result);
}
