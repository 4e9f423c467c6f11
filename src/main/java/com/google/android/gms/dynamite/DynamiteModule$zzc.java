/*
 * Checked exception that carries a message and, optionally, the throwable that caused it.
 */
package com.google.android.gms.dynamite;

public final class DynamiteModule$zzc extends Exception {
    public DynamiteModule$zzc(String message) {
        super(message);
    }

    /**
     * The cause stays retrievable through getCause.
     */
    public DynamiteModule$zzc(String message, Throwable cause) {
        super(message, cause);
    }
}
