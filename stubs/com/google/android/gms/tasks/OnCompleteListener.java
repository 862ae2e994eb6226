// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks): a task here is complete
// when it is handed out; its listeners run on the main thread.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
