/*
 * Builds and sends the app's HTTP calls to its auth and content services, and turns the JSON
 * replies into model objects for the caller's callback. Each endpoint method starts from
 * getRequest, which stamps version, platform, token and campus or student headers. It then adds
 * the URL, parameters or a JSON body and a wrapping callback, and hands the request to one shared,
 * lazily built HttpEmitter. MyHttpCallback parses the whole reply body into the target class,
 * while MyHttpCallback2 first reads a CommonResponse envelope, checks its code and parses only its
 * obj part. On a 401 with a stored token, both wrappers refresh the token once and resend the same
 * request before reporting to the caller.
 */
package com.melrimex.en;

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
import com.melrimex.en.model.ProvinceListModel;
import com.melrimex.en.model.SealHistoryModel;
import com.melrimex.en.model.SealListModel;
import com.melrimex.en.model.SealMainModel;
import com.melrimex.en.model.SealNumModel;
import com.melrimex.en.model.SealProductCostWrapperModel;
import com.melrimex.en.model.SealProductModel;
import com.melrimex.en.model.SnsItemListModel;
import com.melrimex.en.model.VersionModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.app.core.Logs;
import com.app.core.UserCenter;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.CampusModel;
import com.app.core.model.ParentModel;
import com.app.core.model.StudentModel;
import com.app.core.model.UserInfoModel;
import com.app.core.oss.OssTokenModel;
import com.app.core.prompt.Toaster;

import java.util.List;

import org.torbevo.AssocArray;
import org.torbevo.JsonUtils;
import org.torbevo.core.Lang;
import org.torbevo.core.TheApp;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.AyoResponse;
import org.torbevo.http.HttpEmitter;
import org.torbevo.http.callback.BaseHttpCallback;
import org.torbevo.http.callback.FailInfo;
import org.torbevo.http.impl.OkHttp3Worker;

/**
 * Static-only facade: every method is static and the one piece of shared state is the emitter
 * field, so all requests from any screen go through the same HttpEmitter instance.
 */
public class Httper {
    /**
     * Stays null until getEmitter is first called; cancel checks for null so that cancelling
     * before any request has been sent does nothing instead of building an emitter.
     */
    private static HttpEmitter emitter;

    /**
     * Creates the emitter on first use and returns the same instance afterwards, so the timeouts
     * and OkHttp3 worker set here apply to every request sent through this class.
     */
    public static HttpEmitter getEmitter() {
        if (emitter == null) {
            // Each of the three timeouts is given as 30 * 1000 = 30000 in the library's unit, and
            // the emitter uses the default OkHttp3Worker.
            emitter = HttpEmitter.newEmitter().connectionTimeout(30 * 1000).writeTimeout(30 * 1000).readTimeout(30 * 1000).worker(OkHttp3Worker.getDefault());
        }

        return emitter;
    }

    /**
     * Cancels by tag string, built as "" + tag.hashCode(); it matches requests tagged the same
     * way, as getClassDetail does with its Object tag, so pass the same object here that was
     * passed there.
     */
    public static void cancel(Object tag) {
        if (emitter != null) {
            // The hash code of the object, not its toString, forms the tag, so two different
            // objects with equal hash codes share the same cancel group.
            emitter.cancelAll("" + tag.hashCode());
        }
    }

    /**
     * Base request for every endpoint: the caller chains action, URL, parameters and callback onto
     * the returned object. Headers set here can be replaced by later header calls, as the login
     * methods do for Authorization.
     */
    public static AyoRequest getRequest() {
        // The version header is the app version code turned into a string, for example 42 becomes
        // "42"; platform is always "android".
        AyoRequest req = AyoRequest.request().header("version", "" + TheApp.getAppVersionCode()).header("platform", "android");

        // Token, parent and current student are all read before any header is set; each may be
        // null independently, and only the present ones add headers.
        AuthTokenModel authToken = MyUser.user();
        ParentModel parent = MyUser.getParent();
        StudentModel student = MyUser.getCurrentStudent();
        // Authorization is token type, a space, then access token, for example a token type
        // "bearer" with access token "abc" gives "bearer abc".
        if (authToken != null) {
            req.header("Authorization", authToken.getToken_type() + " " + authToken.getAccess_token());
        }
        // The parent's campusNo is set first; the student block below sets campusNo again, so when
        // both a parent and a current student exist, the later header call carries the student's
        // campus.
        if (parent != null) {
            req.header("campusNo", Lang.snull(parent.getCampusNo()));
        }

        // A current student adds both campusNo and studentNo, which the student endpoints below
        // rely on instead of passing the student number themselves.
        if (student != null) {
            req.header("campusNo", Lang.snull(student.getCampusNo()));
            req.header("studentNo", Lang.snull(student.getStudentNo()));
        }

        return req;
    }

    /**
     * Writes the response, pretty-printed as JSON, to the common log.
     */
    public static void submitHttpLog(AssocArray request, String url, AyoResponse response) {
        Logs.logCommon(JsonUtils.toJsonPretty(response));
    }

    /**
     * Blocking send: the calling thread waits inside fireSync until the response or failure
     * arrives, so this must not run on a thread that has to stay responsive.
     */
    public static AyoResponse submitAnyRequestSync(AyoRequest request) {
        Logs.logHttp(request.url + "--请求开始");
        Logs.logHttp(request.url + "--请求参数：不好打印，不太一定");
        // The response is logged after fireSync returns and then handed back unchanged; success or
        // failure must be read from the returned AyoResponse by the caller.
        AyoResponse response = getEmitter().fireSync(request);
        Httper.submitHttpLog(AssocArray.array().add("request", request), request.url, response);
        return response;
    }

    /**
     * Non-blocking send: returns at once, and the result is delivered only through the callback
     * already attached to the request; the 401 retry path also resubmits through here.
     */
    public static void submitAnyRequestAsync(AyoRequest request) {
        getEmitter().fire(request);
    }


    //---------------------------------user part

    public static void loginAccount(String client, String phone, String password, BaseHttpCallback<AuthTokenModel> callback) {
        // Password login. The Authorization header set here comes after the one from getRequest,
        // so the client's basic credentials are sent instead of any stored user token. The
        // callback class is AuthTokenModel, which also keeps the wrapper from trying a token
        // refresh on a 401.
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/token")
                .header("content-type", "application/x-www-form-urlencoded")
                .header("Authorization", Urls.basicAuthorization)
                .param("grant_type", "password")
                .param("userType", client)
                .param("username", phone)
                .param("password", password)
                .callback(new Httper.MyHttpCallback<AuthTokenModel>(callback, AuthTokenModel.class));
        // The parsed AuthTokenModel reaches the caller's callback; storing it as the current user
        // is left to that callback.
        submitAnyRequestAsync(request);
    }

    /**
     * SMS login: same shape as loginAccount but posts to the mobile token path with mobile and
     * smsCode instead of username and password.
     */
    public static void loginPhone(String client, String phone, String code, BaseHttpCallback<AuthTokenModel> callback) {
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/mobile/token")
                .header("content-type", "application/x-www-form-urlencoded")
                .header("Authorization", Urls.basicAuthorization)
                .param("grant_type", "password")
                .param("userType", client)
                .param("mobile", phone)
                .param("smsCode", code)
                .callback(new Httper.MyHttpCallback<AuthTokenModel>(callback, AuthTokenModel.class));
        submitAnyRequestAsync(request);
    }

    /**
     * Exchanges the stored refresh token for a new token pair. A current AuthTokenModel must
     * exist, since its refresh token is read without a null check. The 401 handlers in both
     * callback classes call this.
     */
    public static void refreshToken(BaseHttpCallback<AuthTokenModel> callback) {
        // The current user is read again at call time, so the refresh token sent is whatever is
        // stored when this method runs.
        AuthTokenModel user = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/token")
                .header("content-type", "application/x-www-form-urlencoded")
                .header("Authorization", Urls.basicAuthorization)
                .param("grant_type", "refresh_token")
                .param("refresh_token", user.getRefresh_token())
                .callback(new Httper.MyHttpCallback<AuthTokenModel>(callback, AuthTokenModel.class));
        submitAnyRequestAsync(request);
    }

    /**
     * The mobile number is appended directly to the path, and the reply body is parsed as a whole
     * into CheckRegisteredModel by MyHttpCallback.
     */
    public static void checkPhoneAlreadyRegisterd(String mobile, BaseHttpCallback<CheckRegisteredModel> callback) {
        String url = "https://auth.learnapp.example/oauth/user/mobileexist/" + mobile;
        AyoRequest request = getRequest().actionGet().url(url)
                .header("Authorization", Urls.basicAuthorization)
                .callback(new Httper.MyHttpCallback(callback, CheckRegisteredModel.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Requests an SMS code; the mobile number goes in the query string and basic client
     * credentials replace the user token header.
     */
    public static void getCode(String mobile, BaseHttpCallback<CommonResponse> callback) {
        AyoRequest request = getRequest().actionGet().url("https://auth.learnapp.example/oauth/code/sms")
                .header("Authorization", Urls.basicAuthorization)
                .queryString("mobile", mobile)
                .callback(new MyHttpCallback<CommonResponse>(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Registration sends mobile, password and the SMS code from getCode as form fields, authorised
     * with the basic client credentials.
     */
    public static void register(String phone, String password, String code, BaseHttpCallback<CommonResponse> callback) {
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/user/register")
                .header("content-type", "application/x-www-form-urlencoded")
                .header("Authorization", Urls.basicAuthorization)
                .param("mobile", phone)
                .param("password", password)
                .param("smsCode", code)
                .callback(new MyHttpCallback<CommonResponse>(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Requires a stored current user; its access token is sent twice, once in the Authorization
     * header and once as the accesstoken form field.
     */
    public static void logout(BaseHttpCallback<CommonResponse> callback) {
        // The header set from this user comes after getRequest's, so the same token is used even
        // if MyUser.user() would return another object.
        AuthTokenModel user = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/user/logout")
                .header("content-type", "application/x-www-form-urlencoded")
                .header("Authorization", user.getToken_type() + " " + user.getAccess_token())
                .param("accesstoken", user.getAccess_token())
                .callback(new MyHttpCallback<CommonResponse>(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * No Authorization override here, so the request carries whatever token getRequest attached;
     * with no stored token the header is absent.
     */
    public static void changePwd(String old, String nnew, BaseHttpCallback<CommonResponse> callback) {
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/user/changepassword")
                .header("content-type", "application/x-www-form-urlencoded")
                .param("oldPassword", old)
                .param("newPassword", nnew)
                .callback(new MyHttpCallback<CommonResponse>(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Reset by phone: unlike changePwd, the reply goes through MyHttpCallback2, so a success is an
     * envelope with code 0 and the caller receives its obj as a String.
     */
    public static void changePwdByPhone(String phone, String pass, String code, BaseHttpCallback<String> callback) {
        AyoRequest request = getRequest().actionPost().url("https://auth.learnapp.example/oauth/user/resetpassword")
                .header("content-type", "application/x-www-form-urlencoded")
                .param("mobile", phone)
                .param("password", pass)
                .param("smsCode", code)
                .callback(new MyHttpCallback2<String>(callback, String.class));
        Httper.submitAnyRequestAsync(request);
    }



    //----------------------------------------other part-------------------------------

    public static void getUserInfo(AuthTokenModel token, BaseHttpCallback<UserInfoModel> callback) {
        // Uses the token passed in rather than the stored one, which lets a caller fetch user info
        // for a token it has just received, before storing it.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/student/info")
                .header("Authorization", token.getToken_type() + " " + token.getAccess_token())
                .callback(new Httper.MyHttpCallback2<>(callback, UserInfoModel.class, "家长--个人资料"));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * The {studentNo} segment in the URL is paired with path("studentNo", ...); the raw reply body
     * is parsed whole into CommonResponse.
     */
    public static void getUserInfo2(String studentNo, BaseHttpCallback<CommonResponse> callback) {
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/student/{studentNo}")
                .path("studentNo", studentNo)
                .callback(new Httper.MyHttpCallback<CommonResponse>(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }





    //印章:
    public static void getSealMainInfo(BaseHttpCallback<SealMainModel> callback) {
        // The third constructor argument is a log label; MyHttpCallback2 prefixes the HTTP log
        // entry with it.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/goods/index")
                .callback(new MyHttpCallback2<SealMainModel>(callback, SealMainModel.class, "印章--主页header"));
        Httper.submitAnyRequestAsync(request);
    }



    /**
     * Page numbers are sent as strings, for example page 3 gives pageNum "3", with a fixed page
     * size of 20.
     */
    public static void getSealProductList(int page, BaseHttpCallback<SealListModel> callback) {
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/goods")
                .queryString("pageNum", "" + page)
                .queryString("pageSize", "20")
                .callback(new MyHttpCallback2<SealListModel>(callback, SealListModel.class, "印章--主页list"));
        Httper.submitAnyRequestAsync(request);
    }

    public static void getSealProductDetail(String goodedId, BaseHttpCallback<SealProductModel> callback) {
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/goods/{goodsId}")
                .path("goodsId", goodedId)
                .callback(new MyHttpCallback2<SealProductModel>(callback, SealProductModel.class, "商品详情"));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * List results need a TypeReference rather than a Class, because the generic element type
     * would be lost otherwise; MyHttpCallback2 then parses the envelope's obj with parse2.
     */
    public static void getProductHistory(int page, BaseHttpCallback<List<SealProductCostWrapperModel>> callback) {
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/point/history/goods")
                .queryString("pageNum", "" + page)
                .queryString("pageSize", "20")
                .callback(new MyHttpCallback2<List<SealProductCostWrapperModel>>(callback, new TypeReference<List<SealProductCostWrapperModel>>() {
                }));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Takes the student number explicitly and places it in the URL path, in addition to any
     * studentNo header from getRequest.
     */
    public static void getSealNum(String studentNo, BaseHttpCallback<SealNumModel> callback) {
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/point/{studentNo}/num")
                .path("studentNo", studentNo)
                .callback(new MyHttpCallback2<SealNumModel>(callback, SealNumModel.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Returns the whole history list in one call; no page parameters are sent.
     */
    public static void getSealHistory(String studentNo, BaseHttpCallback<List<SealHistoryModel>> callback) {
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/point/{studentNo}/history")
                .path("studentNo", studentNo)
                .callback(new MyHttpCallback2<List<SealHistoryModel>>(callback, new TypeReference<List<SealHistoryModel>>() {
                }, "印章--历史"));
        Httper.submitAnyRequestAsync(request);
    }




    //更新头像
    public static void updateStudentHeadPic(String headPic, BaseHttpCallback<CommonResponse> callback) {
        // PUT with headPic as a query parameter; the reply is parsed whole into CommonResponse, so
        // envelope codes are not checked here.
        AyoRequest request = getRequest().actionPut().url(Urls.baseUrl + "/student/v1/student/head")
                .queryString("headPic", headPic)
                .callback(new MyHttpCallback(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    /**
     * Same update for the parent path, but via MyHttpCallback2, so a non-zero envelope code is
     * reported as a failure to the caller.
     */
    public static void updateParentHeadPic(String headPic, BaseHttpCallback<String> callback) {
        AyoRequest request = getRequest().actionPut().url(Urls.baseUrl + "/api/v1/student/headpic")
                .queryString("headPic", headPic)
                .callback(new MyHttpCallback2<String>(callback, String.class));
        Httper.submitAnyRequestAsync(request);
    }




    //我的班级列表
    public static void getClassList(String studentStatus, BaseHttpCallback<CommonResponse> callback) {
        // The studentStatus filter is passed through as given; the raw reply is handed back as a
        // CommonResponse.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/class/class/list")
                .queryString("studentStatus", studentStatus)
                .callback(new MyHttpCallback(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    //班级详情
    public static void getClassDetail(Object tag, String classNo, BaseHttpCallback<MyClassWrapperModel> callback) {
        // Tagged with the hash code of the tag object, in the same form cancel builds, so
        // Httper.cancel(tag) with that object stops this request.
        AyoRequest request = getRequest().actionGet().tag("" + tag.hashCode()).url(Urls.baseUrl + "/student/v1/class/student/{classNo}")
                .path("classNo", classNo)
                .callback(new MyHttpCallback2<MyClassWrapperModel>(callback, MyClassWrapperModel.class, "班级详情--学生端"));
        Httper.submitAnyRequestAsync(request);
    }

    //课程表详情
    public static void getLessonTableDetail(String tag, String courseCode, BaseHttpCallback<LessonTableDetailModel> callback) {
        // The tag string is used directly, not through hashCode.
        AyoRequest request = getRequest().actionGet().tag(tag).url(Urls.baseUrl + "/student/v1/class/student/schedule")
                .queryString("courseCode", courseCode)
                .callback(new MyHttpCallback2<LessonTableDetailModel>(callback, LessonTableDetailModel.class, "课程表--学生端--详情"));
        Httper.submitAnyRequestAsync(request);
    }

    //申请补课
    public static void applyMakeup(String classNo, String courseCode, BaseHttpCallback<CommonResponse> callback) {
        // Needs a stored user with user info and a student list; the current student is the
        // element at getCurrentStudentIndex.
        AuthTokenModel model = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        UserInfoModel user = model.getUserInfo();
        user.getUser();
        // The list element is cast to StudentModel, so the list must hold StudentModel objects and
        // the index must be inside its bounds.
        StudentModel student = (StudentModel) user.getStudents().get(user.getCurrentStudentIndex());

        // The body is JSON with studentNo, classNo and courseCode, for example
        // {"studentNo":"S1","classNo":"C1","courseCode":"K1"}.
        AssocArray obj = AssocArray.array()
                .add("studentNo", student.getStudentNo())
                .add("classNo", classNo)
                .add("courseCode", courseCode);

        // Authorization, campusNo and studentNo are set again here from the stored user's data, so
        // they come from the stored student list rather than from MyUser's current student.
        AyoRequest request = getRequest().actionPost().url(Urls.baseUrl + "/api/v1/student/makeup/lesson")
                .header("Authorization", model.getToken_type() + " " + model.getAccess_token())
                .header("campusNo", student.getCampusNo())
                .header("studentNo", student.getStudentNo())
                .stringEntity(JsonUtils.toJson(obj))
                .callback(new MyHttpCallback(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    //首页
    public static void getMainPage(BaseHttpCallback<MainPageModel> callback) {
        // Home page data; the envelope's obj is parsed into MainPageModel.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/index")
                .callback(new MyHttpCallback2<MainPageModel>(callback, MainPageModel.class, "首页-学生"));
        Httper.submitAnyRequestAsync(request);
    }

    //作业

    //课作业列表
    public static void getHomeSubjects(String classNo, String homeworkNo, BaseHttpCallback<HomeWorkModel> callback) {
        // Homework detail by class and homework number, both sent in the query string; the same
        // endpoint is called by getHomewordContent with another log label.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/homework/student")
                .queryString("classNo", classNo)
                .queryString("homeworkNo", homeworkNo)
                .callback(new MyHttpCallback2<HomeWorkModel>(callback, HomeWorkModel.class, "作业详情"));
        Httper.submitAnyRequestAsync(request);
    }
    //复习作业
    public static void getExersiseSubjects(String courseCode, BaseHttpCallback<List<AnsweredQuestionModel>> callback) {
        // Asks for a fixed 10 random review questions for one course; the reply is a list parsed
        // through a TypeReference.
        AyoRequest request = getRequest().actionGet()
                .url(Urls.baseUrl + "/api/v1/student/exercises/course/random/questions")
                .queryString("courseCode", courseCode)
                .queryString("num", "10")
                .callback(new MyHttpCallback2<List<AnsweredQuestionModel>>(callback, new TypeReference<List<AnsweredQuestionModel>>() {
                }, "复习--作业列表"));
        Httper.submitAnyRequestAsync(request);
    }

    //提交意见反馈

    public static void submitFeedback(String content, String imgUrl, BaseHttpCallback<String> callback) {
        // Campus fallback: the parent's campus if detail exists, else an empty string.
        String defaultCampus = MyUser.hasDetail() ? MyUser.getParent().getCampusNo() : "";
        // A current student's campus wins over the parent's, for example a student at campus B
        // under a parent at campus A sends B.
        String campusNo = MyUser.hasStudents() ? MyUser.getCurrentStudent().getCampusNo() : defaultCampus;
        String phone = Lang.isEmpty("") ? MyUser.user().getUsername() : "";
        // studentNo is empty when there are no students; imageUrls is the single string passed in;
        // concactWay carries the phone picked above under that exact key.
        AssocArray param = AssocArray.array()
                .add("studentNo", MyUser.hasStudents() ? MyUser.getCurrentStudent().getStudentNo() : "")
                .add("campusNo", campusNo)
                .add("content", content)
                .add("imageUrls", imgUrl)
                .add("concactWay", phone);
        // The body is the JSON of the map above, sent as a string entity.
        AyoRequest request = getRequest().actionPost().url(Urls.baseUrl + "/student/v1/feedback")
                .stringEntity(JsonUtils.toJson(param))
                .callback(new MyHttpCallback2<String>(callback, String.class));
        Httper.submitAnyRequestAsync(request);
    }




    //成长足迹
    public static void getSnses(int page, BaseHttpCallback<SnsItemListModel> callback) {
        // Feed pages of 20, numbered as the caller passes them.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/feed/list")
                .queryString("pageNum", "" + page)
                .queryString("pageSize", "20")
                .callback(new MyHttpCallback2<SnsItemListModel>(callback, SnsItemListModel.class, "成长足迹"));
        Httper.submitAnyRequestAsync(request);
    }




    //消课
    //获取合同列表
    public static void getContracts(BaseHttpCallback<ElimPageWrapperModel> callback) {
        // Contract list for the current student; the envelope's obj is parsed into
        // ElimPageWrapperModel.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/student/origin/course/contract")
                .callback(new MyHttpCallback2<ElimPageWrapperModel>(callback, ElimPageWrapperModel.class, "消课--合同编号"));
        Httper.submitAnyRequestAsync(request);
    }

    //获取课程列表
    public static void getElimLessons(String contractNo, BaseHttpCallback<List<OriginCourseModel>> callback) {
        // The contract number is used both in the URL path and in the log label, so each
        // contract's reply is logged under its own label.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/student/origin/course/{contractNo}/course")
                .path("contractNo", contractNo)
                .callback(new MyHttpCallback2<List<OriginCourseModel>>(callback, new TypeReference<List<OriginCourseModel>>() {
                }, "消课--课程列表_" + contractNo));
        Httper.submitAnyRequestAsync(request);
    }


    //获取消课详情
    public static void getElimLessonDetail(String contractNo, String lessonId, BaseHttpCallback<CommonResponse> callback) {
        // Reads the current student from the stored user's list by index, as applyMakeup does, so
        // the same preconditions on the list and index hold here.
        AuthTokenModel model = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        UserInfoModel user = model.getUserInfo();
        user.getUser();
        StudentModel student = (StudentModel) user.getStudents().get(user.getCurrentStudentIndex());


        // Student number, contract number and lesson code are sent as query parameters.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/student/v1/student/origin/course/one/contractno")
                .queryString("studentNo", student.getStudentNo())
                .queryString("contractNo", contractNo)
                .queryString("originCourseLessonCode", lessonId)
                .callback(new MyHttpCallback<CommonResponse>(callback, CommonResponse.class));
        Httper.submitAnyRequestAsync(request);
    }

    //作业列表页面
//列表类型 2:进行中(巩固练习)inprogress / 1:未完成incomplete / 0:全部完成completed
    public static void getHomeworkList(int type, int page, BaseHttpCallback<HomeWorkList2Model> callback) {
        // Maps type to a path: 2 gives inprogress, 1 incomplete, 0 completed; any other value
        // keeps the empty string, so the URL becomes baseUrl alone.
        String types = "";
        if (type == 2) {
            types = "/api/v1/homework/inprogress";
        } else if (type == 1) {
            types = "/api/v1/homework/incomplete";
        } else if (type == 0) {
            types = "/api/v1/homework/completed";
        }
        // The type number is also added to the log label, for example type 1 logs under a label
        // ending in "-1".
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + types)
                .queryString("pageNum", "" + page)
                .queryString("pageSize", "20")
                .callback(new MyHttpCallback2<HomeWorkList2Model>(callback, HomeWorkList2Model.class, "作业-作业列表-" + type));
        Httper.submitAnyRequestAsync(request);
    }

    //作业详情
    public static void getHomeworkInfo(String homeworkNo, String classNo, BaseHttpCallback<HomeworkInfoModel> callback) {
        // The homework and class numbers are query parameters; the envelope's obj is parsed into
        // HomeworkInfoModel.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/homework/detail/info")
                .queryString("homeworkNo", homeworkNo)
                .queryString("classNo", classNo)
                .callback(new MyHttpCallback2<HomeworkInfoModel>(callback, HomeworkInfoModel.class, "作业-作业详细字段"));
        Httper.submitAnyRequestAsync(request);
    }

    //上传答案
    public static void submitQa(String homeworkNo, String classNo, AnswerModel qa, BaseHttpCallback<String> callback) {
        // Both {classNo} and {homeworkNo} placeholders are filled through path(); the answer model
        // is sent as a JSON body with PUT.
        AyoRequest request = getRequest().actionPut().url(Urls.baseUrl + "/api/v1/homework/submit/{classNo}/{homeworkNo}/question/")
                .path("homeworkNo", homeworkNo)
                .path("classNo", classNo)
                .stringEntity(JsonUtils.toJson(qa))
                .callback(new MyHttpCallback2<String>(callback, String.class));
        Httper.submitAnyRequestAsync(request);
    }

    //上传答案2 复习用的
    public static void submitQa2(AnswerModel qa, BaseHttpCallback<String> callback) {
        // Review answers use POST to the exercises path with the same AnswerModel JSON body and no
        // path parameters.
        AyoRequest request = getRequest().actionPost().url(Urls.baseUrl + "/api/v1/student/exercises/question/answer")
                .stringEntity(JsonUtils.toJson(qa))
                .callback(new MyHttpCallback2<String>(callback, String.class));
        Httper.submitAnyRequestAsync(request);
    }

    //提交作业
    public static void submitHomework(String homeworkNo, String classNo, BaseHttpCallback<String> callback) {
        // Final submit of a homework, sent with PUT and query parameters only; a String obj comes
        // back on success.
        AyoRequest request = getRequest().actionPut().url(Urls.baseUrl + "/api/v1/homework/submit/homework")
                .queryString("homeworkNo", homeworkNo)
                .queryString("classNo", classNo)
                .callback(new MyHttpCallback2<String>(callback, String.class, "提交作业返回"));
        Httper.submitAnyRequestAsync(request);
    }

    //获取阿里OSS上传的token
    public static void getOssToken(BaseHttpCallback<OssTokenModel> callback) {
        // storageRule is fixed to "OTHER"; the envelope's obj is parsed into OssTokenModel.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/oss/signature")
                .queryString("storageRule", "OTHER")
                .callback(new MyHttpCallback2<OssTokenModel>(callback, OssTokenModel.class));
        Httper.submitAnyRequestAsync(request);
    }

    //获取我的推送标签
    public static void getPushTags(BaseHttpCallback<List<String>> callback) {
        // The push tag list arrives as a JSON array of strings inside the envelope's obj.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/student/tag")
                .callback(new MyHttpCallback2<List<String>>(callback, new TypeReference<List<String>>() {
                }));
        Httper.submitAnyRequestAsync(request);
    }

    //获取校区列表
    public static void getCampusList(String p, String c, BaseHttpCallback<List<CampusModel>> callback) {
        // Province and city codes go in the query string; an empty list reaches the caller as
        // parsed from obj.
        AyoRequest req = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/campus/area/list")
                .queryString("provinceCode", p)
                .queryString("cityCode", c)
                .callback(new MyHttpCallback2<>(callback, new TypeReference<List<CampusModel>>() {
                }));
        Httper.submitAnyRequestAsync(req);
    }

    //提交注册用户信息
    public static void submitRegisterUserInfo(AssocArray param, BaseHttpCallback<String> callback) {
        // Requires a stored current user; its userId is added to the caller's own AssocArray, so
        // the map passed in is changed by this call.
        AuthTokenModel authToken = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        param.add("userId", authToken.getUserId());

        AyoRequest req = getRequest().actionPost().url(Urls.baseUrl + "/api/v1/student/setup/userinfo")
                .stringEntity(JsonUtils.toJson(param))
                .callback(new MyHttpCallback2<>(callback, String.class));
        Httper.submitAnyRequestAsync(req);
    }

    public static void submitRegisterUserInfo(ParentModel parent, BaseHttpCallback<String> callback) {
        // Same endpoint as the AssocArray overload, but the body is the JSON of the ParentModel
        // and no userId is added here.
        AyoRequest req = getRequest().actionPost().url(Urls.baseUrl + "/api/v1/student/setup/userinfo")
                .stringEntity(JsonUtils.toJson(parent))
                .callback(new MyHttpCallback2<>(callback, String.class));
        Httper.submitAnyRequestAsync(req);
    }

    //查询省级列表
    public static void getProvinces(String provinceCode, BaseHttpCallback<ProvinceListModel> callback) {
        // A single page of up to 1000 entries, so every child district under parentCode is
        // expected in one reply.
        AyoRequest req = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/district/parentcode")
                .queryString("parentCode", provinceCode)
                .queryString("pageNum", "1")
                .queryString("pageSize", "1000")
                .callback(new MyHttpCallback2<>(callback, ProvinceListModel.class));
        Httper.submitAnyRequestAsync(req);
    }


    //作业预览详情
    public static void getHomewordPreview(String classNo, String homeworkNo, BaseHttpCallback<AnswerRatingListModel> callback) {
        // Preview of the student's answers before submitting; the envelope's obj is parsed into
        // AnswerRatingListModel.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/homework/preview/general/view")
                .queryString("classNo", classNo)
                .queryString("homeworkNo", homeworkNo)
                .callback(new MyHttpCallback2<>(callback, AnswerRatingListModel.class, "作业预览--学生端--提交前"));
        Httper.submitAnyRequestAsync(request);
    }

    //作业内容
    public static void getHomewordContent(String classNo, String homeworkNo, BaseHttpCallback<HomeWorkModel> callback) {
        // Calls the same endpoint as getHomeSubjects; only the log label differs.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/homework/student")
                .queryString("classNo", classNo)
                .queryString("homeworkNo", homeworkNo)
                .callback(new MyHttpCallback2<HomeWorkModel>(callback, HomeWorkModel.class, "作业提交详情--学生端--提交前"));
        Httper.submitAnyRequestAsync(request);
    }



    //复习课程列表
    public static void getExercisesLessons(String classNo, BaseHttpCallback<List<OriginCourseVOModel2>> callback) {
        // Review course list for one class, parsed as a list through a TypeReference.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + "/api/v1/student/exercises/list")
                .queryString("classNo", classNo)
                .callback(new MyHttpCallback2<List<OriginCourseVOModel2>>(callback, new TypeReference<List<OriginCourseVOModel2>>() {
                }, "复习--课程列表"));
        Httper.submitAnyRequestAsync(request);
    }




    //--------------------版本更新

    public static void getVersionInfo(BaseHttpCallback<VersionModel> callback) {
        // Config.STUDENT chooses the version path: true picks the student path, false the teacher
        // path.
        AyoRequest request = getRequest().actionGet().url(Urls.baseUrl + (Config.STUDENT ? "/api/v1/version/latest" : "/teacher/v1/version/latest"))
                .callback(new MyHttpCallback2<VersionModel>(callback, VersionModel.class, "版本升级"));
        Httper.submitAnyRequestAsync(request);
    }


    public static String getImageUrl(String origin) {
        // The "http" prefix also matches "https", so both kinds of absolute URL are returned as
        // they are.
        if (origin.startsWith("http")) {
            return origin;
        }

        return "https://image.learnapp.example/" + origin;
    }

    /**
     * Envelope-aware callback: receives the raw body as a String and passes a typed T, or a
     * FailInfo, to the wrapped callback. Exactly one of clazz or typeToken is set, depending on
     * the constructor used.
     */
    public static class MyHttpCallback2<T> extends BaseHttpCallback<String> {
        /**
         * The caller's callback; every outcome, including failures made up here, is forwarded to
         * it.
         */
        private BaseHttpCallback<T> callback;
        /**
         * Used only when clazz is null, for generic results such as lists.
         */
        private TypeReference<T> typeToken;
        private Class<T> clazz;
        /**
         * Optional label placed before the HTTP log entry; null or empty means no prefix.
         */
        private String logFileName;
        /**
         * Set before the single resend after a token refresh, so a second 401 on the same request
         * is reported instead of refreshing again.
         */
        boolean retried;

        /**
         * With clazz String the envelope's obj is passed through as it is; with clazz Boolean the
         * result is always TRUE.
         */
        public MyHttpCallback2(BaseHttpCallback<T> callback, Class<T> clazz) {
            this.callback = callback;
            this.clazz = clazz;
        }

        public MyHttpCallback2(BaseHttpCallback<T> callback, Class<T> clazz, String logPath) {
            this.callback = callback;
            this.clazz = clazz;
            this.logFileName = logPath;
        }

        /**
         * The TypeReference forms carry generic types that a Class cannot, such as List of a
         * model.
         */
        public MyHttpCallback2(BaseHttpCallback<T> callback, TypeReference<T> typeToken, String logPath) {
            this.callback = callback;
            this.typeToken = typeToken;
            this.logFileName = logPath;
        }

        public MyHttpCallback2(BaseHttpCallback<T> callback, TypeReference<T> typeToken) {
            this.callback = callback;
            this.typeToken = typeToken;
        }

        /**
         * Logs the exchange twice, then either unpacks a successful envelope or handles failure,
         * with a possible one-time token refresh and resend.
         */
        @Override
        public void onFinish(AyoRequest request, boolean success, FailInfo failInfo, String json) {
            // Full log record with the raw request; a body that is not a JSON object is logged as
            // the parse error text, "---", then the raw body, instead of failing.
            AssocArray array = AssocArray.array();
            array.add("rawRequest", request);
            array.add("failInfo", failInfo);
            try {
                array.add("response", JSON.parseObject(json));
            } catch (Exception e) {
                array.add("response", e.getLocalizedMessage() + "---" + json);
            }

            Logs.logCommon(JsonUtils.toJsonPretty(array));

            // Shorter record for the HTTP log with the URL in place of the whole request.
            AssocArray fileArray = AssocArray.array();
            fileArray.add("url", request.url);
            fileArray.add("failInfo", failInfo);
            try {
                fileArray.add("response", JSON.parseObject(json));
            } catch (Exception e) {
                fileArray.add("response", e.getLocalizedMessage() + "---" + json);
            }
            // With a label, the entry reads label, "--", then the JSON, which groups log entries
            // per endpoint.
            if (Lang.isNotEmpty(logFileName)) {

                Logs.logHttp(logFileName + "--" + JsonUtils.toJsonPretty(fileArray));

            } else {
                Logs.logHttp(JsonUtils.toJsonPretty(fileArray));
            }


            // Transport success still needs the envelope checked: a reply with a non-zero code is
            // turned into a failure for the caller.
            if (success) {
                if (callback != null) {
                    try {
                        // The envelope is parsed first; its obj is parsed in a second step, below,
                        // into the requested type.
                        CommonResponse wrapper = JsonUtils.parse(json, CommonResponse.class);
                        // A null envelope, for example from an empty body, is reported as failure
                        // code -997.
                        if (wrapper == null) {
                            FailInfo failInfo2 = new FailInfo(-997, "响应内容为空");
                            if (callback != null) {
                                callback.onFinish(request, false, failInfo2, null);
                            }

                        } else if (wrapper.getCode() != 0) {
                            // The server's code and message become the FailInfo, for example code
                            // 5001 with its message reaches the caller as a failure.
                            FailInfo failInfo2 = new FailInfo(wrapper.getCode(), wrapper.getMessage());
                            if (callback != null) {
                                callback.onFinish(request, false, failInfo2, null);
                            }
                        } else {
                            // Only reached when the envelope code is 0.
                            T t;
                            // Checked before the general clazz branch so that String and Boolean
                            // results skip JSON parsing of obj.
                            if (clazz == String.class) {
                                t = (T) wrapper.getObj();
                            } else if (clazz == Boolean.class) {
                                t = (T) Boolean.TRUE;
                            } else if (clazz != null) {
                                t = JsonUtils.parse(wrapper.getObj(), clazz);
                            } else {
                                // Reached when clazz is null, so typeToken must have been given to
                                // the constructor.
                                t = JsonUtils.parse2(wrapper.getObj(), typeToken);
                            }
                            // The success callback runs inside the try, so an exception thrown by
                            // the caller's own code is caught below and reported as a -998 failure
                            // after the success call.
                            callback.onFinish(request, true, null, t);
                        }
                    } catch (Exception e) {
                        // Any parsing error becomes failure code -998, with the exception kept on
                        // the FailInfo for the caller.
                        Logs.logCommonError(e, "");
                        FailInfo failInfo2 = new FailInfo(-998, e.getMessage());
                        failInfo2.e = e;
                        if (callback != null) {
                            callback.onFinish(request, false, failInfo2, null);
                        }
                    }
                }

            } else {
                // The stored token is read at failure time; without one, no refresh is attempted.
                AuthTokenModel authToken = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
                // A refresh runs only once per callback, never for token requests themselves
                // (clazz AuthTokenModel), only for HTTP 401 and only with a stored token. For
                // example, an expired token on getMainPage triggers one refresh and one resend.
                if (!retried && clazz != AuthTokenModel.class && failInfo.code == 401 && authToken != null) {
                    // token expired: refresh it, then resend the original request
                    Httper.refreshToken(new BaseHttpCallback<AuthTokenModel>() {
                        @Override
                        public void onFinish(AyoRequest refreshRequest, boolean success, FailInfo failInfo, AuthTokenModel authToken) {
                            // On refresh success the new token takes over user info, teacher info
                            // and the student flag from the stored user, as the refresh reply does
                            // not go through these setters here.
                            if (success) {
                                AuthTokenModel oldUser = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
                                authToken.setUserInfo(oldUser.getUserInfo());
                                authToken.setTeacherInfo(oldUser.getTeacherInfo());
                                authToken.setStudent(oldUser.isStudent());
                                // Replaces the Authorization header on the original request
                                // object, so the resend carries the new token while keeping its
                                // other headers and body.
                                request.header("Authorization", authToken.getToken_type() + " " + authToken.getAccess_token());
                                // Set before resubmitting; the request still carries this same
                                // callback, so the retry result comes back here with retried true.
                                MyHttpCallback2.this.retried = true;
                                Httper.submitAnyRequestAsync(request);
                            } else {
                                // A failed refresh is reported to the caller with the refresh
                                // request's FailInfo, but against the original request.
                                MyHttpCallback2.this.callback.onFinish(request, false, failInfo, null);
                            }
                        }
                    });
                } else {
                    // A failure with no FailInfo is given code -996 and a fixed message so that
                    // callers never receive null.
                    if (failInfo == null) {
                        failInfo = new FailInfo(-996, "网络出现问题");
                    } else {
                        // Blank reasons get a fixed message; the non-blank cases below turn raw
                        // server bodies into short user-facing text.
                        if (Lang.isEmpty(failInfo.reason)) {
                            failInfo.reason = "网络请求出现问题";
                        } else {
                            // A reason containing error_description is parsed as JSON and replaced
                            // by that field, or by an empty string if it is absent.
                            if (failInfo.reason.contains("error_description")) {
                                failInfo.reason = JsonUtils.parse(failInfo.reason).getString("error_description", "");
                            } else if (failInfo.reason.contains("验证码不存在")) {
                                // A reason containing this phrase is cut down to just the phrase,
                                // dropping the rest of the body.
                                failInfo.reason = "验证码不存在";
                            } else if (failInfo.reason.contains("code\":\"0\"")) {
                                // A reason that looks like an envelope with a quoted code "0" is
                                // parsed as CommonResponse and replaced by its message.
                                CommonResponse wrapper = JsonUtils.parse(failInfo.reason, CommonResponse.class);
                                failInfo.reason = wrapper.getMessage();
                            }
                        }
                    }
                    // The success flag here is always false, since this branch runs only for
                    // failures.
                    if (callback != null) {
                        callback.onFinish(request, success, failInfo, null);
                    }
                }
            }
        }
    }


    /**
     * Whole-body callback: the reply body is parsed directly into clazz with no envelope check, so
     * a server error inside a 200 reply reaches the caller as a normal success.
     */
    public static class MyHttpCallback<T> extends BaseHttpCallback<String> {
        private BaseHttpCallback<T> callback;
        private Class<T> clazz;
        /**
         * Same one-time retry guard as in MyHttpCallback2.
         */
        boolean retried;

        public MyHttpCallback(BaseHttpCallback<T> callback, Class<T> clazz) {
            this.callback = callback;
            this.clazz = clazz;
        }

        @Override
        public void onFinish(AyoRequest request, boolean success, FailInfo failInfo, String data) {
            // Builds an AyoResponse just to log request, body and failure together as one JSON
            // record.
            AyoResponse response = new AyoResponse();
            response.data = data;
            response.failInfo = failInfo;
            response.rawRequest = request;
            Logs.logCommon(JsonUtils.toJsonPretty(response));
            // Only a transport success is checked; the parsed object, which may be null if parsing
            // yields nothing, is handed to the caller.
            if (success) {
                if (callback != null) {
                    // Passes the original failInfo through along with the parsed result.
                    callback.onFinish(request, success, failInfo, JsonUtils.parse(data, clazz));
                }

            } else {
                AuthTokenModel authToken = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
                // Same refresh conditions as MyHttpCallback2: first failure, not a token call,
                // HTTP 401, stored token present.
                if (!retried && clazz != AuthTokenModel.class && failInfo.code == 401 && authToken != null) {
                    // token expired: refresh it, then resend the original request
                    Httper.refreshToken(new BaseHttpCallback<AuthTokenModel>() {
                        @Override
                        public void onFinish(AyoRequest refreshRequest, boolean success, FailInfo failInfo, AuthTokenModel authToken) {
                            // Copies user info, teacher info and the student flag from the stored
                            // user onto the new token before resending.
                            if (success) {
                                AuthTokenModel oldUser = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
                                authToken.setUserInfo(oldUser.getUserInfo());
                                authToken.setTeacherInfo(oldUser.getTeacherInfo());
                                authToken.setStudent(oldUser.isStudent());
                                // The new token goes into the Authorization header of the original
                                // request, which is then resubmitted with this same callback.
                                request.header("Authorization", authToken.getToken_type() + " " + authToken.getAccess_token());
                                // Marks the retry so a second 401 falls through to the plain
                                // failure branch.
                                MyHttpCallback.this.retried = true;
                                Httper.submitAnyRequestAsync(request);
                            } else {
                                // A 400 whose reason mentions an invalid refresh token means the
                                // refresh token itself is no longer accepted; the reason is
                                // replaced and also shown as a short toast.
                                if (failInfo.code == 400 && failInfo.reason.contains("Invalid refresh token")) {
                                    failInfo.reason = "token过期，刷新失败";
                                    Toaster.toastShort(failInfo.reason);
                                }
                                MyHttpCallback.this.callback.onFinish(request, false, failInfo, null);
                            }
                        }
                    });
                } else {
                    // Failure clean-up is the same as in MyHttpCallback2: a null FailInfo becomes
                    // -996 and raw server bodies are shortened to readable messages.
                    if (failInfo == null) {
                        failInfo = new FailInfo(-996, "网络出现问题");
                    } else {
                        if (Lang.isEmpty(failInfo.reason)) {
                            failInfo.reason = "网络请求出现问题";
                        } else {
                            if (failInfo.reason.contains("error_description")) {
                                // Parses the reason as JSON and keeps only error_description, or
                                // an empty string if that key is absent.
                                failInfo.reason = JsonUtils.parse(failInfo.reason).getString("error_description", "");
                            } else if (failInfo.reason.contains("验证码不存在")) {
                                failInfo.reason = "验证码不存在";
                            } else if (failInfo.reason.contains("code\":\"0\"")) {
                                CommonResponse wrapper = JsonUtils.parse(failInfo.reason, CommonResponse.class);
                                failInfo.reason = wrapper.getMessage();
                            }
                        }
                    }
                    // The caller receives the adjusted FailInfo with a null result.
                    if (callback != null) {
                        callback.onFinish(request, success, failInfo, null);
                    }
                }
            }
        }
    }
}
