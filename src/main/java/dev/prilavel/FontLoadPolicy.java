package dev.prilavel;

public final class FontLoadPolicy {
    private FontLoadPolicy() {
    }

    // Adds the protective load flags to whatever the caller requested.
    public static int protect(int flags) {
        return flags | 2 | 0x8000;
    }

    /**
     * Logs the requested and protected flags only when the prilavel.diagnostics system property
     * is true; always returns protect(flags).
     */
    public static int intercept(String site, int flags) {
        int protectedFlags = protect(flags);
        if (Boolean.getBoolean("prilavel.diagnostics")) {
            System.getLogger("PrilaVel").log(System.Logger.Level.INFO,
                    "[PrilaVel] " + site + " flags=0x" + Integer.toHexString(flags) + " -> 0x"
                            + Integer.toHexString(protectedFlags));
        }
        return protectedFlags;
    }
}
