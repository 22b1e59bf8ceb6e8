/* Stand-in for Play Core 1.x's InstallStatus (the library is not served by any registry). */
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
