/*
 * Holds the application id and the user-facing message strings, each with an English default that
 * can be replaced. applicationId has no default, so getApplicationId throws until it is assigned.
 */
package app.clipboard;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public String applicationId;
    public boolean initialized;
    public String errorTitle = "Error";
    public String emptyMessage = "";
    public String warningTitle = "Warning";
    public String clipboardStoppedMessage = "Clipboard listening stopped";
    public String serviceRunningMessage = "Service is running";
    public String shizukuModeMessage = "Shizuku mode is active";
    public String rootModeMessage = "Root mode is active";
    public String errorLabel = "Error";
    public String shizukuDisconnectedMessage = "Shizuku service has been disconnected";
    public String waitingToRunningMessage = "Waiting to Running";
    public String waitingToRunningServiceMessage = "Waiting to Running Service";

    public final String getApplicationId() {
        String str = this.applicationId;
        if (str != null) {
            return str;
        }
        // Reading before assignment throws UninitializedPropertyAccessException instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("applicationId");
        throw null;
    }
}
