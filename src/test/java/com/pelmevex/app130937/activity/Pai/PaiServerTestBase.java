package com.pelmevex.app130937.activity.Pai;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import account.UserSession;
import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The Pai tests' start: the server stand-in up as the app's host, users signed up as the login screens do it. */
public abstract class PaiServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        UserSession.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    /** Signs the user up; it is then the signed-in user. */
    protected void signIn(String username) throws Exception {
        SignedIn.signUp(server, username, "");
    }

    /** The screen the app's router opens for a link (pelmevex130937://host?query). */
    protected Intent link(String hostAndQuery) {
        return Router.INSTANCE.buildIntent(RuntimeEnvironment.getApplication(), "pelmevex130937://" + hostAndQuery, null);
    }

    protected static void waitUntil(Callable<Boolean> done) throws Exception {
        SignedIn.waitUntil(done);
    }
}
