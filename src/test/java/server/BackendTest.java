package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrimex.teacher.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.BeforeClass;
import org.junit.Test;

/** The backend stand-in over real HTTPS, reached as the app reaches it: fixed host names, the hosts file and the trust store. */
public class BackendTest {
    static final String AUTH = "https://auth.school.example", API = "https://api.school.example";

    @BeforeClass
    public static void up() throws Exception {
        Backend.start();
    }

    static class Res {
        int status; String text; JSONObject json;
    }

    /** One request; body: JSON, or form text; headers: name, value pairs. */
    static Res call(String method, String url, String body, String... headers) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") || body.startsWith("[") ? "application/json;charset=utf-8" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        Res r = new Res();
        r.status = c.getResponseCode();
        InputStream in = r.status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) bo.write(b);
        r.text = new String(bo.toByteArray(), StandardCharsets.UTF_8);
        r.json = r.text.startsWith("{") ? JSON.parseObject(r.text) : null;
        return r;
    }

    static JSONObject login(String userType, String user, String password) throws Exception {
        Res r = call("POST", AUTH + "/oauth/token", "grant_type=password&userType=" + userType + "&username=" + user + "&password=" + password,
                "Authorization", AppConfig.basicAuth);
        assertEquals(r.text, 200, r.status);
        return r.json;
    }

    static String bearer(JSONObject token) { return token.getString("token_type") + " " + token.getString("access_token"); }

    @Test
    public void passwordLoginGivesTokenThatDataCallsNeed() throws Exception {
        JSONObject token = login("student", "13800000001", "parent-pass-1");
        assertEquals("bearer", token.getString("token_type"));
        assertEquals("U101", token.getString("userId"));

        Res none = call("GET", API + "/api/v1/student/info", null);
        assertEquals(401, none.status);
        assertEquals("未登录或登录已失效", none.json.getString("error_description"));

        Res info = call("GET", API + "/api/v1/student/info", null, "Authorization", bearer(token));
        assertEquals(0, info.json.getIntValue("code"));
        JSONObject user = info.json.getJSONObject("obj");
        assertEquals("13800000001", user.getJSONObject("user").getString("parentMobile"));
        assertEquals("东城校区", user.getJSONArray("students").getJSONObject(1).getJSONObject("campus").getString("campusName"));
    }

    @Test
    public void wrongPasswordOrClientIsRefusedWithItsMessage() throws Exception {
        Res wrong = call("POST", AUTH + "/oauth/token", "grant_type=password&userType=student&username=13800000001&password=nope",
                "Authorization", AppConfig.basicAuth);
        assertEquals(400, wrong.status);
        assertEquals("用户名或密码错误", wrong.json.getString("error_description"));

        Res teacherAsStudent = call("POST", AUTH + "/oauth/token", "grant_type=password&userType=student&username=13900000001&password=teacher-pass-1",
                "Authorization", AppConfig.basicAuth);
        assertEquals(400, teacherAsStudent.status);

        Res client = call("POST", AUTH + "/oauth/token", "grant_type=password&userType=student&username=13800000001&password=parent-pass-1",
                "Authorization", "Basic b3RoZXI6Y2xpZW50");
        assertEquals(401, client.status);
        assertEquals("invalid_client", client.json.getString("error"));
    }

    @Test
    public void refreshGivesNewTokenAndRetiresTheOldOne() throws Exception {
        JSONObject old = login("teacher", "13900000002", "teacher-pass-2");
        Res fresh = call("POST", AUTH + "/oauth/token", "grant_type=refresh_token&refresh_token=" + old.getString("refresh_token"),
                "Authorization", AppConfig.basicAuth);
        assertEquals(200, fresh.status);
        assertNotEquals(old.getString("access_token"), fresh.json.getString("access_token"));

        assertEquals(401, call("GET", API + "/teacher/v1/teacher/info", null, "Authorization", bearer(old)).status);
        Res info = call("GET", API + "/teacher/v1/teacher/info", null, "Authorization", bearer(fresh.json));
        assertEquals("刘洋", info.json.getJSONObject("obj").getString("name"));

        Res again = call("POST", AUTH + "/oauth/token", "grant_type=refresh_token&refresh_token=" + old.getString("refresh_token"),
                "Authorization", AppConfig.basicAuth);
        assertEquals(400, again.status);
        assertTrue(again.json.getString("error_description").startsWith("Invalid refresh token"));
    }

    @Test
    public void smsCodeIsIssuedThenCheckedOnRegisterAndSmsLogin() throws Exception {
        String mobile = "13800000099";
        assertEquals(2, call("GET", AUTH + "/oauth/user/mobileexist/" + mobile, null, "Authorization", AppConfig.basicAuth).json.getIntValue("code"));
        assertEquals(0, call("GET", AUTH + "/oauth/code/sms?mobile=" + mobile, null, "Authorization", AppConfig.basicAuth).json.getIntValue("code"));
        String code = Backend.lastSmsCode(mobile);
        assertNotNull(code);

        String wrongCode = code.equals("000000") ? "111111" : "000000";
        Res bad = call("POST", AUTH + "/oauth/user/register", "mobile=" + mobile + "&password=new-pass-1&smsCode=" + wrongCode, "Authorization", AppConfig.basicAuth);
        assertEquals(400, bad.status);
        assertEquals("验证码错误", bad.json.getString("error_description"));
        Res ok = call("POST", AUTH + "/oauth/user/register", "mobile=" + mobile + "&password=new-pass-1&smsCode=" + code, "Authorization", AppConfig.basicAuth);
        assertEquals(0, ok.json.getIntValue("code"));
        assertEquals(0, call("GET", AUTH + "/oauth/user/mobileexist/" + mobile, null, "Authorization", AppConfig.basicAuth).json.getIntValue("code"));

        Res used = call("POST", AUTH + "/oauth/mobile/token", "grant_type=password&userType=student&mobile=" + mobile + "&smsCode=" + code,
                "Authorization", AppConfig.basicAuth);
        assertEquals("验证码不存在或已过期", used.json.getString("error_description"));
        call("GET", AUTH + "/oauth/code/sms?mobile=" + mobile, null, "Authorization", AppConfig.basicAuth);
        Res sms = call("POST", AUTH + "/oauth/mobile/token", "grant_type=password&userType=student&mobile=" + mobile + "&smsCode=" + Backend.lastSmsCode(mobile),
                "Authorization", AppConfig.basicAuth);
        assertEquals(200, sms.status);
        login("student", mobile, "new-pass-1");
    }

    @Test
    public void listsAreFilteredAndPaged() throws Exception {
        String t = bearer(login("teacher", "13900000001", "teacher-pass-1"));
        JSONObject all = call("GET", API + "/teacher/v1/class/teacher/search?keyword=&pageSize=2&pageNum=1", null, "Authorization", t).json.getJSONObject("obj");
        assertEquals(3, all.getIntValue("totalCount"));
        assertEquals(2, all.getJSONArray("result").size());
        JSONObject page2 = call("GET", API + "/teacher/v1/class/teacher/search?keyword=&pageSize=2&pageNum=2", null, "Authorization", t).json.getJSONObject("obj");
        assertEquals("CL03", page2.getJSONArray("result").getJSONObject(0).getString("classNo"));
        JSONObject sunday = call("GET", API + "/teacher/v1/class/teacher/search?keyword=%E5%91%A8%E6%97%A5&pageSize=20&pageNum=1", null, "Authorization", t)
                .json.getJSONObject("obj");
        assertEquals("CL02", sunday.getJSONArray("result").getJSONObject(0).getString("classNo"));
        assertEquals(1, sunday.getIntValue("totalCount"));
        JSONObject ongoing = call("GET", API + "/teacher/v1/class/teacher/teachings", null, "Authorization", t).json.getJSONObject("obj");
        assertEquals("CL01", ongoing.getJSONArray("result").getJSONObject(0).getString("classNo"));
    }

    @Test
    public void submittedHomeworkIsReadBackAndCommented() throws Exception {
        String t = bearer(login("teacher", "13900000001", "teacher-pass-1"));
        call("POST", API + "/teacher/v1/homework/class/assigining/homework", "courseCode=K103&studentNos=S003", "Authorization", t);
        String p = bearer(login("student", "13800000002", "parent-pass-2"));
        Res answer = call("PUT", API + "/api/v1/homework/submit/CL01/H103/question/",
                "{\"questionNo\":\"Q1031\",\"answerContent\":\"B\",\"score\":\"100\",\"status\":\"completed\"}", "Authorization", p);
        assertEquals(0, answer.json.getIntValue("code"));
        call("PUT", API + "/api/v1/homework/submit/homework?homeworkNo=H103&classNo=CL01", null, "Authorization", p);

        JSONObject hw = call("GET", API + "/api/v1/homework/student?classNo=CL01&homeworkNo=H103", null, "Authorization", p).json.getJSONObject("obj");
        assertEquals("submitted", hw.getString("status"));
        JSONObject a = hw.getJSONArray("studentHomeworkQuestions").getJSONObject(0).getJSONObject("answerQuestion");
        assertEquals("B", a.getString("answerContent"));
        assertEquals("A", a.getString("answerRating"));

        String q = "?classNo=CL01&homeworkNo=H103&studentNo=S003";
        assertEquals("S003", call("GET", API + "/teacher/v1/homework/check/student/submitted/list" + q, null, "Authorization", t)
                .json.getJSONArray("obj").getJSONObject(0).getString("studentNo"));
        int before = call("GET", API + "/student/v1/point/S003/num", null, "Authorization", p).json.getJSONObject("obj").getIntValue("remainingPoint");
        call("POST", API + "/teacher/v1/homework/check/student/homework/comment" + q,
                "{\"content\":\"Good job\",\"point\":\"9\",\"checkTeacherNo\":\"T001\",\"multiMediaList\":[]}", "Authorization", t);
        assertEquals("Good job", call("GET", API + "/teacher/v1/homework/check/student/homework/comment" + q, null, "Authorization", t)
                .json.getJSONObject("obj").getString("content"));
        int after = call("GET", API + "/student/v1/point/S003/num", null, "Authorization", p).json.getJSONObject("obj").getIntValue("remainingPoint");
        assertEquals(5, after - before); // the campus caps a homework bonus at 5
        assertEquals("Good job", call("GET", API + "/api/v1/feed/list?pageNum=1&pageSize=20", null, "Authorization", p)
                .json.getJSONObject("obj").getJSONArray("result").getJSONObject(0).getJSONObject("feedContent").getString("textContent"));
    }

    @Test
    public void uploadedFileIsKeptAndServed() throws Exception {
        HttpsURLConnection put = (HttpsURLConnection) new URL("https://static.school.example/feedback/note.txt").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("hello".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, put.getResponseCode());
        assertEquals("hello", call("GET", "https://static.school.example/feedback/note.txt", null).text);
        assertEquals(404, call("GET", "https://static.school.example/feedback/none.txt", null).status);
        byte[] png = new byte[8];
        new URL("https://image.school.example/img/placeholder.png").openStream().read(png);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, png);
    }
}
