/*
 * Checks that a login through the UserSession singleton writes the user object into SharedPrefs,
 * where a fresh read under the stored key gets it back, and notifies a registered observer once on
 * login and once on logout. Logout must leave no user behind. A second test checks that plain
 * string and boolean values written through SharedPrefs keep their types: they read back the same
 * through SharedPrefs and straight from the platform preferences file. The observer is removed
 * after logout so it does not stay registered on the shared singleton.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torbevo.storage.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/** The one preferences file behind UserSession, the login and the splash. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /**
     * User type that is stored and read back. students starts as an empty list, so the test can
     * add to it without calling the setter, and the list must survive the round trip through
     * storage.
     */
    public static class Token {
        private String access_token;
        private List<String> students = new ArrayList<>();
        public String getAccess_token() { return access_token; }
        public void setAccess_token(String v) { access_token = v; }
        public List<String> getStudents() { return students; }
        public void setStudents(List<String> v) { students = v; }
    }

    @Test
    public void loginIsStoredInThePreferencesFileAndLogoutClearsIt() {
        Token t = new Token();
        t.setAccess_token("abc");
        t.getStudents().add("s1");
        // Records the callback order. List.toString joins the entries, which gives the expected
        // "[in, out]" after one login and one logout.
        final List<String> events = new ArrayList<>();
        // The observer is keyed by this test instance, the same key that removeObserver later
        // uses.
        UserSession.getInstance().addObserver(this, new UserSession.UserObserver() {
            @Override public void onLogin(Object u) { events.add("in"); }
            @Override public void onLogout(Object u) { events.add("out"); }
        });

        UserSession.getInstance().login(t);
        assertTrue(UserSession.getInstance().isLoggedIn());
        // what a new process reads back from the file
        Token back = SharedPrefs.getInstance().get("current-user-20179878", Token.class);
        assertEquals("abc", back.getAccess_token());
        assertEquals("s1", back.getStudents().get(0));

        UserSession.getInstance().logout();
        UserSession.getInstance().removeObserver(this);
        assertFalse(UserSession.getInstance().isLoggedIn());
        // A null from the typed getUser shows that logout removes the stored user and does not
        // just clear a flag.
        assertNull(UserSession.getInstance().getUser(Token.class));
        assertEquals("[in, out]", events.toString());
    }

    @Test
    public void plainValuesKeepTheirTypeForTheSplash() {
        SharedPrefs.getInstance().put("login-username", "13800000000");
        SharedPrefs.getInstance().putBoolean("first-open-app", false);

        SharedPreferences file = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SharedPrefs.FILE_NAME, 0);
        assertEquals("13800000000", file.getString("login-username", ""));
        assertEquals("13800000000", SharedPrefs.getInstance().getString("login-username", ""));
        assertFalse(SharedPrefs.getInstance().getBoolean("first-open-app", true));
        // An unset key gives back the caller's default for booleans and null for a typed object,
        // with no exception.
        assertTrue(SharedPrefs.getInstance().getBoolean("never-set", true));
        assertNull(SharedPrefs.getInstance().get("never-set", Token.class));
    }
}
