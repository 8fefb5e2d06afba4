/*
 * Wraps every HTTP call the app makes to the school's auth and business servers in static methods.
 * Each method starts from newRequest(), which stamps version, platform and session headers, then
 * sets verb, URL and parameters, attaches a callback adapter, and queues the request on one shared
 * lazily built HttpClient. ParsedCallback unwraps the server's CommonResponse envelope into the
 * caller's type, while ResponseCallback parses the whole body into the given class. Both adapters
 * log each exchange and turn transport errors into readable messages. On HTTP 401 with a logged-in
 * session, ParsedCallback logs the user out, while ResponseCallback refreshes the token once
 * through AuthTokenCallback and resends the original request.
 */
package com.melrimex.teacher;

import com.melrimex.en.model.AnswerModel;
import com.melrimex.en.model.AnswerRatingListModel;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.CheckRegisteredModel;
import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.model.ElimPageWrapperModel;
import com.melrimex.en.model.HomeWorkList2Model;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.HomeworkInfoModel;
import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.model.MainPageModel;
import com.melrimex.en.model.MyClassWrapperModel;
import com.melrimex.en.model.OriginCourseModel;
import com.melrimex.en.model.OriginCourseVOModel2;
import com.melrimex.en.model.SealHistoryModel;
import com.melrimex.en.model.SealListModel;
import com.melrimex.en.model.SealMainModel;
import com.melrimex.en.model.SealNumModel;
import com.melrimex.en.model.SealProductCostWrapperModel;
import com.melrimex.en.model.SealProductModel;
import com.melrimex.en.model.SnsItemListModel;
import com.melrimex.en.model.SoundTokenModel;
import com.melrimex.en.model.VersionModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.app.core.AppLog;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.CampusModel;
import com.app.core.model.ParentModel;
import com.app.core.model.StudentModel;
import com.app.core.model.UserInfoModel;

import java.util.List;

import org.torbevo.AppContextHolder;
import org.torbevo.AssocArray;
import org.torbevo.JsonUtils;
import org.torbevo.core.AppInfo;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpClient;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.HttpResponse;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.http.engine.HttpEngine_UrlConnection;

public class ApiClient {

    /**
     * Shared client, built on first use by getHttpClient and reused afterwards; cancelRequest
     * reads it directly so that cancelling never builds a client.
     */
    private static HttpClient httpClient;

    /**
     * 相对路径补全为静态资源域名下的完整地址，已是完整地址则原样返回
     */
    public static String toAbsoluteUrl(String url){
        if(url.startsWith("http")){
            return url;
        }
        return "https://static.school.example/" + url;
    }


    /**
     * Builds the client once, with 30-second connect, read and write timeouts on the URLConnection
     * engine; every later call returns the same instance, so these settings apply to all requests,
     * including the resends made by AuthTokenCallback.
     */
    public static HttpClient getHttpClient(){
        if(httpClient == null){
            HttpClient cfg = HttpClient.create();
            cfg.setConnectTimeout(30000L);
            cfg.setReadTimeout(30000L);
            cfg.setWriteTimeout(30000L);
            cfg.setEngine(HttpEngine_UrlConnection.create());
            httpClient = cfg;
        }
        return httpClient;
    }


    /**
     * 用户登录(账号密码方式)
     * @param userType 用户类型
     * @param username    账号
     * @param password 密码
     */
    public static void loginWithPassword(String userType, String username, String password, ResultCallback<AuthTokenModel> callback){
        // Token requests carry the app's basic client credentials in place of a user token; the
        // form fields go to the OAuth token endpoint.
        HttpRequest req = newRequest();
        req.post();
        req.setUrl("https://auth.school.example/oauth/token");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addHeader("Authorization", AppConfig.basicAuth);
        req.addParam("grant_type", "password");
        req.addParam("userType", userType);
        req.addParam("username", username);
        req.addParam("password", password);

        // Because the target class is AuthTokenModel, a 401 here never starts a token refresh in
        // ResponseCallback; the error goes to the caller after its message is normalized, so an
        // OAuth body with error_description reaches the caller as just that description.
        req.setCallback(new ResponseCallback<>(callback, AuthTokenModel.class));
        execute(req);
    }


    /**
     * 登录(短信)
     * @param userType  用户类型
     * @param mobile    账号: 手机号
     * @param smsCode   短信验证码
     */
    public static void loginWithSms(String userType, String mobile, String smsCode, ResultCallback<AuthTokenModel> callback){
        HttpRequest req = newRequest();
        req.post();
        // The SMS flow uses the separate mobile token endpoint but still sends grant_type
        // password, with mobile and smsCode in place of username and password.
        req.setUrl("https://auth.school.example/oauth/mobile/token");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addHeader("Authorization", AppConfig.basicAuth);
        req.addParam("grant_type", "password");
        req.addParam("userType", userType);
        req.addParam("mobile", mobile);
        req.addParam("smsCode", smsCode);

        req.setCallback(new ResponseCallback<>(callback, AuthTokenModel.class));
        execute(req);
    }

    /**
     * 检测手机号是否被注册
     * @param mobile 手机号
     */
    public static void checkMobileRegistered(String mobile, ResultCallback<CheckRegisteredModel> callback){
        // The mobile number is appended to the path as given, with no encoding, and the only
        // header added here beyond newRequest's is the basic client credentials.
        String url = "https://auth.school.example/oauth/user/mobileexist/"+mobile;
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(url);
        req.addHeader("Authorization", AppConfig.basicAuth);

        req.setCallback(new ResponseCallback<>(callback, CheckRegisteredModel.class));
        execute(req);
    }


    /**
     * @param mobile 手机号
     * @param password 密码
     * @param smscode 验证码
     */
    public static void register(String mobile, String password, String smscode, ResultCallback<CommonResponse> callback){
        // Registration posts the SMS code with the new credentials; the reply is parsed whole into
        // CommonResponse, so the caller must read its code to tell server-side rejection from
        // success.
        HttpRequest req = newRequest();
        req.post();
        req.setUrl("https://auth.school.example/oauth/user/register");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addHeader("Authorization", AppConfig.basicAuth);
        req.addParam("mobile", mobile);
        req.addParam("password", password);
        req.addParam("smsCode", smscode);

        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }


    /**
     * @param mobile 手机号
     * @param password 密码
     * @param smscode 验证码
     */
    public static void resetPassword(String mobile, String password, String smscode, ResultCallback<String> callback){
        // No basic client credentials are added here, so the only Authorization header is the
        // session token newRequest attaches when one exists; the reply's obj is handed back as a
        // String through ParsedCallback.
        HttpRequest req = newRequest();
        req.post();
        req.setUrl("https://auth.school.example/oauth/user/resetpassword");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addParam("mobile", mobile);
        req.addParam("password", password);
        req.addParam("smsCode", smscode);

        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }


    /**
     * 用户修改密码(需要输入原始密码)
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public static void changePassword(String oldPassword, String newPassword, ResultCallback<CommonResponse> callback){
        // Relies on the session's bearer token added by newRequest to identify the user whose
        // password changes.
        HttpRequest req = newRequest();
        req.post();
        req.setUrl("https://auth.school.example/oauth/user/changepassword");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addParam("oldPassword", oldPassword);
        req.addParam("newPassword", newPassword);

        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }


    /**
     * 刷新登陆用户的凭证
     */
    public static void refreshToken(ResultCallback<AuthTokenModel> callback){
        // Requires a logged-in session: a missing AuthTokenModel throws NullPointerException
        // before any request is built.
        AuthTokenModel auth = UserSession.getInstance().getUser(AuthTokenModel.class);

        HttpRequest req = newRequest();
        req.post();
        req.setUrl("https://auth.school.example/oauth/token");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addHeader("Authorization", AppConfig.basicAuth);
        // Uses the stored refresh token rather than the access token, so this works after the
        // access token has expired.
        req.addParam("grant_type", "refresh_token");
        req.addParam("refresh_token", auth.getRefresh_token());

        // The AuthTokenModel target class is what stops a 401 on this refresh from starting yet
        // another refresh inside ResponseCallback.
        req.setCallback(new ResponseCallback<>(callback, AuthTokenModel.class));
        execute(req);
    }

    /**
     * 退出登录
     */
    public static void logout(ResultCallback<CommonResponse> callback){
        // Requires a session token; the access token is sent both in the header and as the
        // accesstoken form field.
        AuthTokenModel auth = UserSession.getInstance().getUser(AuthTokenModel.class);

        HttpRequest req = newRequest();
        req.post();
        req.setUrl("https://auth.school.example/oauth/user/logout");
        req.addHeader("content-type", "application/x-www-form-urlencoded");
        req.addHeader("Authorization", auth.getToken_type()+" "+auth.getAccess_token());
        req.addParam("accesstoken", auth.getAccess_token());

        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }


    /**
     * 查询(获取)地区列表
     *  @param provinceCode 省份编号
     *  @param cityCode 市级编号
     */
    public static void getCampusAreas(String provinceCode, String cityCode, ResultCallback<List<CampusModel>> callback){
        // Both codes go out as form parameters; the list type is read through CampusListType
        // because a Class object cannot carry List<CampusModel>.
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/campus/area/list");
        req.addFormParam("provinceCode", provinceCode);
        req.addFormParam("cityCode", cityCode);

        req.setCallback(new ParsedCallback<>(callback, new CampusListType()));
        execute(req);
    }

    /**
     * 获取短信验证码的接口
     * @param mobile 手机号
     */
    public static void sendSmsCode(String mobile, ResultCallback<CommonResponse> callback){
        // A GET with basic client credentials; the reply is parsed whole into CommonResponse, so
        // business failure shows up only in its code.
        HttpRequest req = newRequest();
        req.get();
        req.setUrl("https://auth.school.example/oauth/code/sms");
        req.addHeader("Authorization", AppConfig.basicAuth);
        req.addFormParam("mobile", mobile);

        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }


    /**
     * 获取作业列表接口
     * @param type 2进行中;1未完成;0已完成
     */
    public static void getHomeWorkList(int type, int pageNum, ResultCallback<HomeWorkList2Model> callback){
        // Maps the tab number to an endpoint: 2 gives inprogress, 1 incomplete, 0 completed; any
        // other value leaves the path empty, so the request goes to baseUrl itself.
        String url = "";
        if(type == 2){
            url = "/api/v1/homework/inprogress";
        }else if(type == 1){
            url = "/api/v1/homework/incomplete";
        }else if(type == 0){
            url = "/api/v1/homework/completed";
        }
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + url);
        req.addFormParam("pageNum", pageNum+"");
        // Page size is fixed at 20 for this list, as it is for the feed, goods and point-history
        // lists below.
        req.addFormParam("pageSize", 20+"");

        // The type is folded into the log name, so in debug mode each tab's last response is saved
        // to its own file, for example "作业-作业列表-1.json".
        req.setCallback(new ParsedCallback<>(callback, HomeWorkList2Model.class, "作业-作业列表-"+type));
        execute(req);
    }

    /**
     * 作业预览
     * @param classNo 班级号
     * @param homeworkNo 作业编号
     */
    public static void previewHomework(String classNo, String homeworkNo, ResultCallback<AnswerRatingListModel> callback){
        // Shares the classNo plus homeworkNo query form of the other homework calls but returns
        // rating data.
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/homework/preview/general/view");
        req.addFormParam("classNo", classNo);
        req.addFormParam("homeworkNo", homeworkNo);

        req.setCallback(new ParsedCallback<>(callback, AnswerRatingListModel.class, "作业预览--学生端--提交前"));
        execute(req);
    }

    public static void getMainPage(ResultCallback<MainPageModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/index");
        req.setCallback(new ParsedCallback<>(callback, MainPageModel.class, "首页-学生"));
        execute(req);
    }

    /**
     * 成长足迹列表
     */
    public static void getSnsFeed(int pageNum, ResultCallback<SnsItemListModel> callback){
        // pageNum is passed through unchanged, so the caller decides whether numbering starts at 0
        // or 1.
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/feed/list");
        req.addFormParam("pageNum", pageNum+"");
        req.addFormParam("pageSize", 20+"");

        req.setCallback(new ParsedCallback<>(callback, SnsItemListModel.class, "成长足迹"));
        execute(req);
    }

    /**
     * 作业详情接口-学生
     * @param classNo
     * @param homeworkNo
     */
    public static void getHomeworkDetail(String classNo, String homeworkNo, ResultCallback<HomeWorkModel> callback){
        // Same endpoint and parameters as getHomeworkSubmitDetail; the two differ only in the
        // debug log file name.
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/homework/student");
        req.addFormParam("classNo", classNo);
        req.addFormParam("homeworkNo", homeworkNo);

        req.setCallback(new ParsedCallback<>(callback, HomeWorkModel.class, "作业详情"));
        execute(req);
    }

    /**
     * Queuing is asynchronous: this returns at once and the result arrives later through the
     * callback already set on the request, so every caller must set the callback before calling
     * this.
     */
    public static void execute(HttpRequest req) {
        ApiClient.getHttpClient().enqueue(req); // 直接放入队列
    }

    /**
     * 作业详情接口-学生
     */
    public static void getHomeworkSubmitDetail(String classNo, String homeworkNo, ResultCallback<HomeWorkModel> callback){
        // Same request as getHomeworkDetail; only the log name differs, so debug dumps of the two
        // screens land in separate files.
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/homework/student");
        req.addFormParam("classNo", classNo);
        req.addFormParam("homeworkNo", homeworkNo);

        req.setCallback(new ParsedCallback<>(callback, HomeWorkModel.class, "作业提交详情--学生端--提交前"));
        execute(req);
    }

    /**
     * Every endpoint starts here, so headers added here reach all requests; methods that add the
     * same header afterwards add a second value on top.
     */
    public static HttpRequest newRequest(){
        HttpRequest req = HttpRequest.create();
        // The numeric version code is sent as a string header on every call.
        req.addHeader("version", AppInfo.getVersionCode()+"");
        req.addHeader("platform", "android");
        
        // Each session lookup may return null; only the ones present add headers, so before login
        // only version and platform are sent.
        AuthTokenModel auth = SessionHelper.getAuthToken();
        ParentModel parent = SessionHelper.getCurrentParent();
        StudentModel student = SessionHelper.getCurrentStudent();
        if(auth != null){
            req.addHeader("Authorization", auth.getToken_type()+" "+auth.getAccess_token());
        }
        if(parent != null){
            req.addHeader("campusNo", CoreUtils.toStringSafe(parent.getCampusNo()));
        }
        // When both a parent and a student are in the session, the student's campusNo is added
        // after the parent's, and only the student adds studentNo.
        if(student != null){
            req.addHeader("campusNo", CoreUtils.toStringSafe(student.getCampusNo()));
            req.addHeader("studentNo", CoreUtils.toStringSafe(student.getStudentNo()));
        }
        return req;
    }

    /**
     * 获取学生标签
     */
    public static void getStudentTags(ResultCallback<List<String>> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/tag");
        // List<String> needs a TypeReference subclass for the same erasure reason as the campus
        // list.
        req.setCallback(new ParsedCallback<>(callback, new StringListType()));
        execute(req);
    }

    public static void getStudentInfo(AuthTokenModel auth, ResultCallback<UserInfoModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/info");
        // Adds a header built from the token passed in, which can differ from the session token
        // newRequest already attached.
        req.addHeader("Authorization", auth.getToken_type()+" "+auth.getAccess_token());
        req.setCallback(new ParsedCallback<>(callback, UserInfoModel.class, "家长--个人资料"));
        execute(req);
    }
    
    // ====================== 用户信息
    //修改家长信息
    public static void updateParentInfo(ParentModel model, ResultCallback<String> callback){
        HttpRequest req = newRequest();
        req.post();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/setup/userinfo");
        // The model is serialized whole as the JSON body, with no userId added, unlike
        // updateUserInfo on the same endpoint.
        req.setBody(JsonUtils.toJsonString(model));
        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }

    //修改用户信息，自动附带当前登录用户的userId
    public static void updateUserInfo(AssocArray params, ResultCallback<String> callback){
        // Mutates the caller's params by inserting userId from the session token; without a
        // logged-in session this throws before the request is built.
        params.put("userId", UserSession.getInstance().getUser(AuthTokenModel.class).getUserId());
        HttpRequest req = newRequest();
        req.post();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/setup/userinfo");
        req.setBody(JsonUtils.toJsonString(params));
        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }

    public static void updateHeadPic(String headImgUrl, ResultCallback<String> callback){
        HttpRequest req = newRequest();
        // Sent as PUT with the image URL as a form field; compare updateStudentHeadPic, which uses
        // a different path and reads the whole body as CommonResponse.
        req.put();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/headpic");
        req.addFormParam("headPic", headImgUrl);
        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }

    public static void updateStudentHeadPic(String headImgUrl, ResultCallback<CommonResponse> callback){
        HttpRequest req = newRequest();
        req.put();
        req.setUrl(AppConfig.baseUrl + "/student/v1/student/head");
        req.addFormParam("headPic", headImgUrl);
        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }

    // =================== 课程表信息
    //课程表信息(获取数据)
    public static void getLessonSchedule(String body, String courseCode, ResultCallback<LessonTableDetailModel> callback){
        HttpRequest req = newRequest();
        req.get();
        // body serves only as a cancel tag: its hashCode string lets cancelRequest(body) later
        // match this request, since an equal string gives the same hashCode.
        req.setTag(body.hashCode()+"");
        req.setUrl(AppConfig.baseUrl + "/student/v1/class/student/schedule");
        req.addFormParam("courseCode", courseCode);

        req.setCallback(new ParsedCallback<>(callback, LessonTableDetailModel.class, "课程表--学生端--详情"));
        execute(req);
    }

    public static void cancelRequest(Object o){
        // Cancels by the tag string o.hashCode(), matching the tags set by getLessonSchedule and
        // getClassDetail; with no client built yet there is nothing queued, so nothing happens.
        if (httpClient != null) {
            httpClient.cancel(o.hashCode()+"");
        }
    }

    public static void getClassDetail(Object o, String classNo, ResultCallback<MyClassWrapperModel> callback){
        HttpRequest req = newRequest();
        req.get();
        // Tags the request with the caller's object hash so that cancelRequest(o) with the same
        // object can drop it, for example when the screen that asked for it goes away.
        req.setTag(o.hashCode()+"");
        req.setUrl(AppConfig.baseUrl + "/student/v1/class/student/{classNo}");
        // Fills the {classNo} placeholder in the URL template.
        req.addPathParam("classNo", classNo);

        req.setCallback(new ParsedCallback<>(callback, MyClassWrapperModel.class, "班级详情--学生端"));
        execute(req);
    }

    public static void getClassList(String studentStatus, ResultCallback<CommonResponse> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/student/v1/class/class/list");
        req.addFormParam("studentStatus", studentStatus);
        // With ResponseCallback the caller gets the raw envelope and must check its code itself.
        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }


    // ====================== 消课
    //学员明细
    public static void getStudentDetail(String studentNo, ResultCallback<CommonResponse> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/student/v1/student/{studentNo}");
        // Fills the {studentNo} placeholder; the envelope comes back unparsed beyond
        // CommonResponse.
        req.addPathParam("studentNo", studentNo);

        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }
    //学员补课消课
    public static void makeupLesson(String classNo, String courseCode, ResultCallback<CommonResponse> callback){
        // Needs a logged-in session whose user info holds a students list; the current student is
        // picked by index, so an index out of range throws IndexOutOfBoundsException here.
        AuthTokenModel auth = UserSession.getInstance().getUser(AuthTokenModel.class);
        UserInfoModel user = auth.getUserInfo();
        user.getUser();
        StudentModel student = (StudentModel) user.getStudents().get(user.getCurrentStudentIndex());

        AssocArray vv = AssocArray.create();
        vv.set("studentNo", student.getStudentNo())
                .set("classNo", classNo)
                .set("courseCode", courseCode);

        HttpRequest req = newRequest();
        req.post();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/makeup/lesson");
        // These three headers repeat what newRequest may already have added, but are taken from
        // the student chosen by index and the session token read above.
        req.addHeader("Authorization", auth.getToken_type()+" "+auth.getAccess_token());
        req.addHeader("campusNo", student.getCampusNo());
        req.addHeader("studentNo", student.getStudentNo());
        req.setBody(JsonUtils.toJsonString(vv));
        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }
    //版本升级
    public static void getVersion(ResultCallback<VersionModel> callback){
        HttpRequest req = newRequest();
        req.get();
        // SoundConfig.studentSide picks the student or the teacher version endpoint for the same
        // request.
        req.setUrl(AppConfig.baseUrl + (SoundConfig.studentSide?"/api/v1/version/latest":"/teacher/v1/version/latest"));
        req.setCallback(new ParsedCallback<>(callback, VersionModel.class, "版本升级"));
        execute(req);
    }

    /**
     * 提交意见反馈
     * @param content 反馈内容
     * @param imageUrls 图片地址
     */
    public static void submitFeedback(String content, String imageUrls, ResultCallback<String> callback){
        // campusNo prefers the current student's, then the parent's, then an empty string.
        String parentCampusNo = SessionHelper.hasParent() ? SessionHelper.getCurrentParent().getCampusNo() : "";
        String campusNo = SessionHelper.hasStudent() ? SessionHelper.getCurrentStudent().getCampusNo() : parentCampusNo;
        String contactWay = CoreUtils.isBlank("") ? SessionHelper.getAuthToken().getUsername() : "";
        AssocArray vv = AssocArray.create();
        vv.set("studentNo", SessionHelper.hasStudent() ? (Object) SessionHelper.getCurrentStudent().getStudentNo() : "")
                .set("campusNo", campusNo)
                .set("content", content)
                .set("imageUrls", imageUrls)
                .set("concactWay", contactWay);
        // The JSON body carries the fields above, including contactWay under the key concactWay.
        HttpRequest req = newRequest();
        req.post();
        req.setUrl(AppConfig.baseUrl + "/student/v1/feedback");
        req.setBody(JsonUtils.toJsonString(vv));
        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }

    public static void getSingSoundToken(ResultCallback<SoundTokenModel> callback){
        HttpRequest req = newRequest();
        req.get();
        // Like getVersion, the side flag picks a student or teacher path for the token endpoint.
        req.setUrl(AppConfig.baseUrl + (SoundConfig.studentSide?"/api/v1/singsound/auth":"/teacher/v1/singsound/auth"));
        // Sends an empty studentNo when no student is selected, so the call can also be made from
        // a parent or teacher session.
        req.addFormParam("studentNo", SessionHelper.getCurrentStudent() == null?"":SessionHelper.getCurrentStudent().getStudentNo());
        req.addFormParam("userIp", "0.0.0.0");
        req.addFormParam("forceGet", "true");
        req.setCallback(new ParsedCallback<>(callback, SoundTokenModel.class, "获取先声token"));
        execute(req);
    }
    
    
    /**
     * 确认虚拟课程
     * @param originCourseLessonCode 虚拟课程代码
     */
    public static void selectOriginCourse(String contractNo, String originCourseLessonCode, ResultCallback<CommonResponse> callback){
        // Same session precondition as makeupLesson: the student is picked by index from the
        // logged-in user's list.
        UserInfoModel user = UserSession.getInstance().getUser(AuthTokenModel.class).getUserInfo();
        user.getUser();
        StudentModel student = (StudentModel) user.getStudents().get(user.getCurrentStudentIndex());

        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl+"/student/v1/student/origin/course/one/contractno");
        req.addFormParam("studentNo", student.getStudentNo());
        req.addFormParam("contractNo", contractNo);
        req.addFormParam("originCourseLessonCode", originCourseLessonCode);

        req.setCallback(new ResponseCallback<>(callback, CommonResponse.class));
        execute(req);
    }

    //合同编号查询原始课程包消课明细
    public static void getOriginCourses(String contractNo, ResultCallback<List<OriginCourseModel>> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl+"/student/v1/student/origin/course/{contractNo}/course");
        req.addPathParam("contractNo", contractNo);

        // The contract number is part of the log name, so each contract's list gets its own debug
        // file.
        req.setCallback(new ParsedCallback<>(callback, new OriginCourseListType(), "消课--课程列表_"+contractNo));
        execute(req);
    }

    //查询合同编号
    public static void getOriginCourseContract(ResultCallback<ElimPageWrapperModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl+"/student/v1/student/origin/course/contract");
        req.setCallback(new ParsedCallback<>(callback, ElimPageWrapperModel.class,  "消课--合同编号"));
        execute(req);
    }

    /**
     * 作业答案网络提交
     * @param homeworkNo 作业编号
     * @param classNo 班级编号
     * @param answer 答案
     * @param callback 回调
     */
    public static void submitHomeworkAnswer(String homeworkNo, String classNo, AnswerModel answer, ResultCallback<String> callback){
        HttpRequest req = newRequest();
        req.put();
        // Both path placeholders are filled by name, so their order in addPathParam calls does not
        // matter.
        req.setUrl(AppConfig.baseUrl + "/api/v1/homework/submit/{classNo}/{homeworkNo}/question/");
        req.addPathParam("homeworkNo", homeworkNo);
        req.addPathParam("classNo", classNo);
        req.setBody(JsonUtils.toJsonString(answer));
        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }

    /**
     * 提交作业答案网络提交
     * @param homeworkNo 作业编号
     * @param classNo 班级编号
     * @param callback 回调
     */
    public static void submitHomework(String homeworkNo, String classNo, ResultCallback<String> callback){
        HttpRequest req = newRequest();
        req.put();
        req.setUrl(AppConfig.baseUrl + "/api/v1/homework/submit/homework");
        // Submitting the whole homework sends only the two identifiers as form fields; answers go
        // out earlier through submitHomeworkAnswer.
        req.addFormParam("homeworkNo", homeworkNo);
        req.addFormParam("classNo", classNo);
        req.setCallback(new ParsedCallback<>(callback, String.class, "提交作业返回"));
        execute(req);
    }

    /**
     * 答案网络提交(复习用)
     * @param answer 答案
     * @param callback 回调
     */
    public static void submitAnswer(AnswerModel answer, ResultCallback<String> callback){
        HttpRequest req = newRequest();
        req.post();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/exercises/question/answer");
        req.setBody(JsonUtils.toJsonString(answer));
        req.setCallback(new ParsedCallback<>(callback, String.class));
        execute(req);
    }

    public static void getExerciseCourses(String classNo, ResultCallback<List<OriginCourseVOModel2>> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/exercises/list");
        req.addFormParam("classNo", classNo);
        req.setCallback(new ParsedCallback<>(callback, new OriginCourseVO2ListType(), "复习--课程列表"));
        execute(req);
    }

    public static void getRandomQuestions(String courseCode, ResultCallback<List<AnsweredQuestionModel>> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/student/exercises/course/random/questions");
        req.addFormParam("courseCode", courseCode);
        // Asks for a fixed 10 random questions per request.
        req.addFormParam("num", 10+"");

        req.setCallback(new ParsedCallback<>(callback, new AnsweredQuestionListType(), "复习--作业列表"));
        execute(req);
    }


    public static void getSealMain(ResultCallback<SealMainModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/goods/index");
        req.setCallback(new ParsedCallback<>(callback, SealMainModel.class, "印章--主页header"));
        execute(req);
    }
    public static void getSealList(int pageNum, ResultCallback<SealListModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/goods");
        req.addFormParam("pageNum", pageNum+"");
        req.addFormParam("pageSize", 20+"");

        req.setCallback(new ParsedCallback<>(callback, SealListModel.class, "印章--主页list"));
        execute(req);
    }
    public static void getSealHistory(String studentNo, ResultCallback<List<SealHistoryModel>> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/student/v1/point/{studentNo}/history");
        req.addPathParam("studentNo", studentNo);

        req.setCallback(new ParsedCallback<>(callback, new SealHistoryListType(), "印章--历史"));
        execute(req);
    }

    public static void getPointHistoryGoods(int pageNum, ResultCallback<List<SealProductCostWrapperModel>> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/student/v1/point/history/goods");
        req.addFormParam("pageNum", pageNum+"");
        req.addFormParam("pageSize", 20+"");

        // No log name, so in debug mode this response overwrites the shared latest-request file.
        req.setCallback(new ParsedCallback<>(callback, new SealProductCostListType()));
        execute(req);
    }

    public static void getSealNum(String studentNo, ResultCallback<SealNumModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/student/v1/point/{studentNo}/num");
        req.addPathParam("studentNo", studentNo);
        // Also without log name; the count comes back as SealNumModel parsed from the envelope's
        // obj.
        req.setCallback(new ParsedCallback<>(callback, SealNumModel.class));
        execute(req);
    }

    public static void getSealProduct(String goodsId, ResultCallback<SealProductModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/goods/{goodsId}");
        req.addPathParam("goodsId", goodsId);
        req.setCallback(new ParsedCallback<>(callback, SealProductModel.class, "商品详情"));
        execute(req);
    }

    public static void getHomeworkInfo(String homeworkNo, String classNo, ResultCallback<HomeworkInfoModel> callback){
        HttpRequest req = newRequest();
        req.get();
        req.setUrl(AppConfig.baseUrl + "/api/v1/homework/detail/info");
        req.addFormParam("homeworkNo", homeworkNo);
        req.addFormParam("classNo", classNo);
        req.setCallback(new ParsedCallback<>(callback, HomeworkInfoModel.class, "作业-作业详细字段"));
        execute(req);
    }

    /**
     * 解析自定义对象的包装类型，即业务返回该类型
     * @param <T>
     */
    public static class ParsedCallback<T> extends ResultCallback<String>{
        /**
         * The caller's callback, which receives the unwrapped data or a normalized error.
         */
        private ResultCallback<T> delegate;
        /**
         * Exactly one of typeRef or clazz is set by the constructors; onResult falls back to
         * typeRef when clazz is null.
         */
        private TypeReference<T> typeRef;
        private Class<T> clazz;
        /**
         * When set, debug dumps go to a file of this name; otherwise they share one fixed file
         * name.
         */
        private String logName;

        /**
         * @param delegate 待回调的“代理”
         * @param typeRef 真实数据的响应类型。注意不是CommonResponse<真实数据>
         */
        public ParsedCallback(ResultCallback<T> delegate, TypeReference<T> typeRef){
            this.delegate = delegate;
            this.typeRef = typeRef;
        }
        public ParsedCallback(ResultCallback<T> delegate, TypeReference<T> typeRef, String logName){
            this.delegate = delegate;
            this.typeRef = typeRef;
            this.logName = logName;
        }

        public ParsedCallback(ResultCallback<T> delegate, Class<T> clazz){
            this.delegate = delegate;
            this.clazz = clazz;
        }

        public ParsedCallback(ResultCallback<T> delegate, Class<T> clazz, String logName){
            this.delegate = delegate;
            this.clazz = clazz;
            this.logName = logName;
        }

        /**
         * Runs once per finished request: logs the exchange, then unwraps the CommonResponse
         * envelope on success or maps the error on failure, and calls the delegate at most once.
         */
        @Override public void onResult(HttpRequest rawRequest, final boolean success, HttpError error, final String responseText) {
            AssocArray vv = AssocArray.create();
            vv.put("failInfo", error);
            try{
                // fastjson parses the body for logging only; a body that is not JSON is logged as
                // the parse message joined to the raw text by three dashes.
                vv.put("response", JSON.parseObject(responseText));
            }catch (Exception e){
                vv.put("response", (Object) (e.getLocalizedMessage()+"---"+responseText));
            }
            //写入共享存储的文件不包含请求头和请求参数
            String fileText = JsonUtils.toPrettyJsonString(vv);
            // rawRequest is added after fileText is built, so only the common log includes the
            // request.
            vv.put("rawRequest", rawRequest);
            AppLog.logCommon(JsonUtils.toPrettyJsonString(vv));
            // Dump files are written only in debug mode, named after logName when it is not blank.
            if(AppContextHolder.isDebugMode() && CoreUtils.isNotBlank(logName)) {
                CoreUtils.writeTextFile("/storage/emulated/0/http/" + logName + ".json", fileText);
            }else if(AppContextHolder.isDebugMode()) {
                CoreUtils.writeTextFile("/storage/emulated/0/http/最新请求.json", fileText);
            }


            if (success) { //请求成功鸟，但是有可能还是有一些问题
                if (delegate != null) {
                    try {
                        // The body must be a CommonResponse envelope; the caller's data sits in
                        // its obj field.
                        CommonResponse res = JsonUtils.parseObject(responseText, CommonResponse.class);
                        // An empty or null body parses to null and is reported as error -997.
                        if(res == null) {
                            HttpError ferror = new HttpError(-997, "响应内容为空");
                            if (delegate != null) { //如果没有代理，就不通知
                                delegate.onResult(rawRequest, false, ferror, null);
                            }
                        }else if(res.getCode() != 0){ //业务失败，是服务器返回的
                            HttpError ferror = new HttpError(res.getCode(), res.getMessage());
                            if (delegate != null) { //如果没有代理，就不通知
                                delegate.onResult(rawRequest, false, ferror, null);
                            }
                        }else{//真正的请求、业务都成功了
                            Object data;
                            // String targets get obj as is; Boolean targets get true whenever code
                            // is 0, without reading obj; other classes parse obj.
                            if(clazz == String.class){
                                data = res.getObj(); //如果是String类型，就直接当作String返回
                            }else if(clazz == Boolean.class){
                                data = true; //如果是Boolean类型，就直接当作true返回
                            }else if(clazz != null){
                                data = JsonUtils.parseObject(res.getObj(), clazz);
                            }else{ //json解析为Java对象
                                // Generic targets such as List<CampusModel> are parsed through the
                                // TypeReference.
                                data = JsonUtils.parseWithType(res.getObj(), typeRef);
                            }
                            // The unchecked cast to T is sound because data was built from clazz
                            // or typeRef, both typed by T.
                            delegate.onResult(rawRequest, true, null, (T) data); //直接返回解析后的数据
                        }
                    } catch (Exception e) { //请求成功，但是JSON解析异常
                        // Any parse failure is logged and reported as -998, with the exception
                        // kept in cause for callers that want the stack.
                        AppLog.logCommonError(e, "");
                        HttpError ferror = new HttpError(-998, e.getMessage());
                        ferror.cause = e;
                        if (delegate != null) { //如果没有代理，就不通知
                            delegate.onResult(rawRequest, false, ferror, null);
                        }
                    }
                }
            } else {
                AuthTokenModel auth = UserSession.getInstance().getUser(AuthTokenModel.class);
                // A 401 while a session exists means the token was rejected; token requests
                // themselves are excluded so a bad login does not log out.
                if(clazz != AuthTokenModel.class && error != null && error.code == 401 && auth != null){
                    if(delegate != null) {
                        delegate.onResult(rawRequest, false, error, null);
                    }
                    // The delegate hears about the 401 before the session is cleared, so its
                    // handler still sees the old user.
                    UserSession.getInstance().logout();
                }else {
                    // Only the first matching rule applies; for example a message holding
                    // error_description is parsed as JSON and replaced by that field's value, or
                    // by an empty string when the field is absent.
                    if (error == null) {
                        error = new HttpError(-996, "网络出现问题");
                    } else if (CoreUtils.isBlank(error.message)) {
                        error.message = "网络请求出现问题";
                    } else if (error.message.contains("error_description")) {
                        AssocArray aa = JsonUtils.parseAssocArray(error.message);
                        error.message = aa.getString("error_description", "");
                    } else if (error.message.contains("验证码不存在")) {
                        error.message = "验证码不存在";
                    } else if (error.message.contains("code\":\"0\"")) {
                        // A failure body whose code field is the string "0" is reduced to the
                        // envelope's message.
                        CommonResponse res = JsonUtils.parseObject(error.message, CommonResponse.class);
                        error.message = res.getMessage();
                    }
                    if(delegate != null) {
                        // success is false on this path, so the delegate always receives a failure
                        // with a non-null error.
                        delegate.onResult(rawRequest, success, error, null);
                    }
                }
            }
        }
    }

    /**
     * Parses the whole response body into clazz without checking the envelope code, and on a first
     * 401 refreshes the token and resends the request instead of failing.
     */
    public static class ResponseCallback<T> extends ResultCallback<String>{
        ResultCallback<T> delegate;
        private Class<T> clazz;
        /**
         * Set by AuthTokenCallback before the resend, so a second 401 on the same request takes
         * the error path rather than refreshing again.
         */
        boolean retried;
        public ResponseCallback(ResultCallback<T> delegate, Class<T> clazz){
            this.delegate = delegate;
            this.clazz = clazz;
        }

        @Override public void onResult(HttpRequest rawRequest, final boolean success, HttpError error, final String responseText) {
            // Wraps the body, error and request in an HttpResponse only to log them together as
            // one JSON document.
            HttpResponse response = new HttpResponse();
            response.body = responseText;
            response.error = error;
            response.request = rawRequest;
            AppLog.logCommon(JsonUtils.toPrettyJsonString(response));

            if (success) { //请求成功鸟，但是有可能还是有一些问题
                if (delegate != null) {
                    // A business error with HTTP success still arrives here as success; the
                    // delegate gets the parsed object and must check its code.
                    delegate.onResult(rawRequest, success, error, JsonUtils.parseObject(responseText, clazz));
                }
            } else {
                AuthTokenModel auth = UserSession.getInstance().getUser(AuthTokenModel.class);
                // Refresh applies only once per callback, only to non-token requests, only for
                // 401, and only when a session token exists to refresh.
                if(!retried && clazz != AuthTokenModel.class && error != null && error.code == 401 && auth != null){
                    // The original request and this callback are kept by AuthTokenCallback, so the
                    // delegate is called only after the refresh and resend finish.
                    refreshToken(new AuthTokenCallback(this, rawRequest));
                }else {
                    // Same message normalization as ParsedCallback, with the first match winning.
                    if (error == null) {
                        error = new HttpError(-996, "网络出现问题");
                    } else if (CoreUtils.isBlank(error.message)) {
                        error.message = "网络请求出现问题";
                    } else if (error.message.contains("error_description")) {
                        AssocArray aa = JsonUtils.parseAssocArray(error.message);
                        error.message = aa.getString("error_description", "");
                    } else if (error.message.contains("验证码不存在")) {
                        error.message = "验证码不存在";
                    } else if (error.message.contains("code\":\"0\"")) {
                        CommonResponse res = JsonUtils.parseObject(error.message, CommonResponse.class);
                        error.message = res.getMessage();
                    }
                    if (delegate != null) {
                        delegate.onResult(rawRequest, success, error, null);
                    }
                }
            }
        }
    }

    /**
     * Each subclass fixes a generic list type so fastjson can read the element type at runtime
     * through the superclass, which a Class object cannot express.
     */
    static class CampusListType extends TypeReference<List<CampusModel>> {
    }

    static class StringListType extends TypeReference<List<String>> {
    }

    static class OriginCourseListType extends TypeReference<List<OriginCourseModel>> {
    }

    static class OriginCourseVO2ListType extends TypeReference<List<OriginCourseVOModel2>> {
    }

    static class AnsweredQuestionListType extends TypeReference<List<AnsweredQuestionModel>> {
    }

    static class SealHistoryListType extends TypeReference<List<SealHistoryModel>> {
    }

    static class SealProductCostListType extends TypeReference<List<SealProductCostWrapperModel>> {
    }

    /**
     * 刷新凭证之后，保存新凭证并重发原请求
     */
    static class AuthTokenCallback extends ResultCallback<AuthTokenModel> {
        /**
         * The callback whose delegate gets the final result, and whose retried flag blocks a
         * second refresh.
         */
        final ResponseCallback<?> outer;
        /**
         * The request that failed with 401, resent as is after the new token is stored.
         */
        final HttpRequest raw;

        AuthTokenCallback(ResponseCallback<?> outer, HttpRequest raw) {
            this.outer = outer;
            this.raw = raw;
        }

        @Override
        public void onResult(HttpRequest req, boolean success, HttpError error, AuthTokenModel token) {
            // A failed refresh, or a success without a token, skips the resend and reports the
            // refresh error to the original caller.
            if (success && token != null) {
                AuthTokenModel old = UserSession.getInstance().getUser(AuthTokenModel.class);
                // The token response replaces the whole session user, so user info, teacher info
                // and the student flag are copied from the old entry to keep them.
                token.setUserInfo(old.getUserInfo());
                token.setTeacherInfo(old.getTeacherInfo());
                token.setStudent(old.isStudent());
                // The session is updated before the resend, so requests built by newRequest from
                // now on carry the new token too.
                UserSession.getInstance().updateUser(token);
                // Adds the new token on the already built request; the old Authorization value set
                // by newRequest is still on it.
                raw.addHeader("Authorization", token.getToken_type() + " " + token.getAccess_token());
                // Must be set before enqueueing, since the resend's result comes back through
                // outer and must not trigger another refresh.
                outer.retried = true;
                // url already holds its path and form params: hand the request to the engine as it is
                getHttpClient().engine.enqueue(raw, outer, null, null);
            } else if (outer.delegate != null) {
                // The caller sees the refresh's error, not the original 401, and the session is
                // left unchanged.
                outer.delegate.onResult(raw, false, error, null);
            }
        }
    }
}
