package unnamed;

public final class ConfigDefaults {
    /**
     * Single shared instance, created once when the class loads.
     */
    public static final zx6 DEFAULT_CONFIG = new zx6(hv6.c, 81);
}
