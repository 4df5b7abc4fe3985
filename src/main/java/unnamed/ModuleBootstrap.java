/*
 * Registers a ModuleTag built from byte 3 with InitRegistry when the class initializes.
 */
package unnamed;

public final class ModuleBootstrap {
    static {
        InitRegistry.register(new ModuleTag((byte) 3));
    }
}
