/*
 * Two cases run against the backend. Class search with empty search text returns rows on page 1
 * and none on page 2. After the access token is expired on the backend, a class-list call still
 * returns a response, the stored token has changed, and the chosen student is the same as before.
 */
package com.melrimex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.model.MyClassVOListModel;
import com.melrimex.en.ui.JobTestSupport;
import com.app.core.model.AuthTokenModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/**
 * ApiClient and TeacherApi against the backend stand-in, the session kept by UserSession: what the screens' job
 * tests don't reach, the paging's last page and a token that has run out.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void teacherClassListIsPaged() throws Exception {
        JobTestSupport.signIn(false);
        MyClassVOListModel first = JobTestSupport.fetch(r -> TeacherApi.searchClasses(1, "", r));
        assertFalse(first.getResult().isEmpty());
        // Page 2 with the same empty search text is past the end, so an empty result and not an
        // error marks the last page.
        MyClassVOListModel past = JobTestSupport.fetch(r -> TeacherApi.searchClasses(2, "", r));
        assertTrue(past.getResult().isEmpty());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallResent() throws Exception {
        JobTestSupport.signIn(true, "13800000002", "parent-pass-2");
        AuthTokenModel auth = SessionHelper.getAuthToken();
        // Invalidates the token on the backend only. The session still holds it, so the next call
        // is sent with a token that is no longer accepted.
        Backend.expire(auth.getAccess_token());

        CommonResponse classes = JobTestSupport.fetch(r -> ApiClient.getClassList("in_progress", r));
        assertNotNull(classes);
        AuthTokenModel now = SessionHelper.getAuthToken();
        assertNotEquals(auth.getAccess_token(), now.getAccess_token());
        // The refresh replaces the token but keeps the signed-in student, S003, in the session.
        assertEquals("S003", SessionHelper.getCurrentStudent().getStudentNo());
    }
}
