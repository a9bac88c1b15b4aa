/* Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (not served). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
