package com.pelmevex.app130937;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * MyApplication.startSafeGuardThread ends the process when it finds a native library it does not
 * trust mapped into it; on this host it reads the JVM's own native libraries that way. Tests and
 * the start command begin behind that one call (robolectric.properties names this shadow, for
 * every test); the app itself is left as it is. It extends ShadowApplication, the shadow of
 * MyApplication's superclass.
 */
@Implements(className = "com.pelmevex.app130937.MyApplication")
public class ShadowSafeGuard extends ShadowApplication {

    @Implementation
    public void startSafeGuardThread() {
    }
}
