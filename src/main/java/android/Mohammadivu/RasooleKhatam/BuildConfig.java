package android.Mohammadivu.RasooleKhatam;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
