/*
 * Holds one Android Account constant, created once when the class loads.
 */
package unnamed;

import android.accounts.Account;

public abstract class SyncAccount {
    public static final Account account = new Account("shared", "mobstore");
}
