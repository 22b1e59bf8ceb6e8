/* Stand-in for Play Core 1.x's InstallStateUpdatedListener (the library is not served by any registry). */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
