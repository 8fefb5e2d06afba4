package com.melrimex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrimex.en.model.AnswerModel;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkList2Model;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.MyClassVOListModel;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import server.Backend;

/**
 * ApiClient and TeacherApi against the backend stand-in, the session kept by UserSession.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    static class Result<T> extends ResultCallback<T> {
        boolean done, success;
        HttpError error;
        T value;

        @Override
        public void onResult(HttpRequest req, boolean success, HttpError error, T result) {
            this.done = true;
            this.success = success;
            this.error = error;
            this.value = result;
        }

        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        UserSession.getInstance().logout();
    }

    /** Logs in as the app does: the token, then the user info kept with it. */
    private AuthTokenModel login(String type, String user, String password) throws Exception {
        Result<AuthTokenModel> token = new Result<>();
        ApiClient.loginWithPassword(type, user, password, token);
        assertTrue(token.await().success);
        UserSession.getInstance().login(token.value);
        if ("student".equals(type)) {
            Result<UserInfoModel> info = new Result<>();
            ApiClient.getStudentInfo(token.value, info);
            token.value.setUserInfo(info.await().value);
            UserSession.getInstance().updateUser(token.value);
        }
        return token.value;
    }

    @Test
    public void passwordLoginStoresTheSessionThatLaterCallsCarry() throws Exception {
        login("student", "13800000001", "parent-pass-1");
        assertTrue(SessionHelper.isLoggedIn());
        assertEquals("S001", SessionHelper.getCurrentStudent().getStudentNo());

        Result<HomeWorkList2Model> list = new Result<>();
        ApiClient.getHomeWorkList(0, 1, list);
        assertTrue(list.await().success);
        assertFalse(list.value.getResult().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Result<AuthTokenModel> token = new Result<>();
        ApiClient.loginWithPassword("teacher", "13900000001", "wrong", token);
        assertFalse(token.await().success);
        assertEquals("用户名或密码错误", token.error.message);
        assertFalse(SessionHelper.isLoggedIn());
    }

    @Test
    public void teacherClassListIsPaged() throws Exception {
        login("teacher", "13900000001", "teacher-pass-1");
        Result<MyClassVOListModel> first = new Result<>();
        TeacherApi.searchClasses(1, "", first);
        assertTrue(first.await().success);
        assertFalse(first.value.getResult().isEmpty());

        Result<MyClassVOListModel> past = new Result<>();
        TeacherApi.searchClasses(2, "", past);
        assertTrue(past.await().value.getResult().isEmpty());
    }

    @Test
    public void submittedAnswerIsReadBack() throws Exception {
        AuthTokenModel auth = login("student", "13800000001", "parent-pass-1");
        auth.getUserInfo().setCurrentStudentIndex(1);
        UserSession.getInstance().updateUser(auth);

        AnswerModel answer = new AnswerModel();
        answer.setQuestionNo("Q1021");
        answer.setAnswerContent("A,C");
        answer.setStudentNo("S002");
        Result<String> submit = new Result<>();
        ApiClient.submitHomeworkAnswer("H102", "CL01", answer, submit);
        assertTrue(submit.await().success);

        Result<HomeWorkModel> detail = new Result<>();
        ApiClient.getHomeworkSubmitDetail("CL01", "H102", detail);
        String content = null;
        for (AnsweredQuestionModel q : detail.await().value.getStudentHomeworkQuestions()) {
            if ("Q1021".equals(q.getQuestionVO().getQuestionNo())) content = q.getAnswerQuestion().getAnswerContent();
        }
        assertEquals("A,C", content);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallResent() throws Exception {
        AuthTokenModel auth = login("student", "13800000002", "parent-pass-2");
        Backend.expire(auth.getAccess_token());

        Result<com.melrimex.en.model.CommonResponse> classes = new Result<>();
        ApiClient.getClassList("in_progress", classes);
        assertTrue(classes.await().success);
        AuthTokenModel now = SessionHelper.getAuthToken();
        assertNotEquals(auth.getAccess_token(), now.getAccess_token());
        assertEquals("S003", SessionHelper.getCurrentStudent().getStudentNo());
    }
}
