/*
 * Holds one shared default KindConfig, built from ConfigKind.c and 81.
 */
package unnamed;

public final class ConfigDefaults {
    public static final KindConfig DEFAULT_CONFIG = new KindConfig(ConfigKind.c, 81);
}
