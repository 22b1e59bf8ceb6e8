/* Stand-in for Play Core 1.x's InstallState (the library is not served by any registry). */
package com.google.android.play.core.install;

/** The progress of an update install; a value of InstallStatus. */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
