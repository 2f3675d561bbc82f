package androidx.profileinstaller;

/** Stand-in for AndroidX's ProfileInstallerInitializer (ClipTask only checks it is there). */
public final class ProfileInstallerInitializer {
}
