/* Stand-in for Play Core 1.x's OnSuccessListener (the library is not served by any registry). */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
