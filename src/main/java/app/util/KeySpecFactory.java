/*
 * Returns a new KeyGenParameterSpec.Builder for the given alias and purpose flags.
 */
package app.util;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeySpecFactory {
    public static KeyGenParameterSpec.Builder createBuilder(String keystoreAlias, int purpose) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, purpose);
    }
}
