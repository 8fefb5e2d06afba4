/*
 * Builds and sends each HTTP call the teacher side of the app makes: class and course lists,
 * homework assignment and checking, attendance, classroom performance, make-up lesson approval,
 * training videos, account actions and feedback. Every static method follows one sequence: get a
 * request from ApiClient.newRequest(), pick the verb, set the URL, attach path, form or JSON body
 * parameters, wrap the caller's ResultCallback in ApiClient.ParsedCallback with the target type,
 * then pass it to ApiClient.execute. Most URLs are AppConfig.baseUrl plus a path, but
 * resetPassword, changePassword and logout use a fixed auth host. Results reach the caller only
 * through the callback, and the class keeps no fields between calls. Calls that need the teacher's
 * identity read the AuthTokenModel from the UserSession singleton, so they need a logged-in
 * session. The nested TypeReference subclasses at the end keep generic response types for
 * fastjson.
 */
package com.melrimex.teacher;

import com.melrimex.en.model.AnswerRatingListModel;
import com.melrimex.en.model.ApprovalListModel;
import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.model.CampusConfigModel2;
import com.melrimex.en.model.CourseVOListModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.LessonModel2;
import com.melrimex.en.model.LessonModel3;
import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.model.MyClassVOListModel;
import com.melrimex.en.model.MyClassVOModel2;
import com.melrimex.en.model.MyClassWrapperModel2;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.model.StudentInClassModel;
import com.melrimex.en.model.TeacherCampusModel;
import com.melrimex.en.model.TeacherTrainVideoListModel;
import com.melrimex.en.model.TeacherTrainVideoModel;
import com.alibaba.fastjson.TypeReference;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.Student6Model;
import com.app.core.model.StudentModel;
import com.app.core.model.TeachInfoModel;
import com.app.core.model.TeachInfoModelWrapper;

import java.util.List;

import org.torbevo.AssocArray;
import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.ResultCallback;

/**
 * 教师端
 */
public class TeacherApi {

    /**
     * 补课申请列表
     * @param classNo 班级编号
     * @param applyStatusList 申请状态列表
     */
    public static void loadMakeupApplications(int pageIndex, String classNo, String applyStatusList, ResultCallback<ApprovalListModel> callback) {
        // Pages make-up lesson applications for one class. classNo fills the {classNo} placeholder
        // in the path. applyStatusList is sent as one string, so the caller must format several
        // statuses into it.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/student/makeup/lesson/class/{classNo}");
        request.addPathParam("classNo", classNo);
        request.addFormParam("applyStatusList", applyStatusList);
        // Page size is fixed at 20 here and in the other paged lists. A pageIndex of 3 becomes
        // pageNum "3" by string concatenation, and zero or negative values are sent unchecked.
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, ApprovalListModel.class));
        ApiClient.execute(request);
    }

    /**
     * 教师搜索班级
     */
    public static void searchClasses(int pageIndex, String keyword, ResultCallback<MyClassVOListModel> callback) {
        // Keyword search over the teacher's classes, paged 20 per request like the other lists.
        // The keyword goes out as given.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/class/teacher/search");
        request.addFormParam("keyword", keyword);
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, MyClassVOListModel.class));
        ApiClient.execute(request);
    }

    /**
     * 已完成的课程列表
     * @param pageIndex
     * @param callback
     */
    public static void listCompletedClasses(int pageIndex, ResultCallback<MyClassVOListModel> callback) {
        // Same shape as listNotStartedClasses, but against the completed path, returning one
        // MyClassVOListModel page.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/class/teacher/completed");
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, MyClassVOListModel.class));
        ApiClient.execute(request);
    }

    /**
     * "补课-审批"的课程信息
     * @param tag
     * @param classNo
     * @param studentNo
     * @param courseCode
     * @param callback
     */
    public static void getMakeupLessonInfo(Object tag, String classNo, String studentNo, String courseCode, ResultCallback<ApprovalModel> callback){
        // Loads the data behind the make-up approval screen for one student, class and course, all
        // sent as form parameters.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        // tag is reduced to its hashCode as a decimal string, so a null tag throws
        // NullPointerException before any request is built further. For a String tag "abc" the
        // request tag is "96354". Requests from different objects with equal hash codes share a
        // tag.
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/student/makeup/lesson/info");
        request.addFormParam("classNo", classNo);
        request.addFormParam("studentNo", studentNo);
        request.addFormParam("courseCode", courseCode);
        request.setCallback(new ApiClient.ParsedCallback(callback, ApprovalModel.class, "审批详情"));
        ApiClient.execute(request);
    }

    /**
     * 教师端布置作业详情
     * @param tag
     * @param courseCode
     * @param homeworkNo
     * @param callback
     */
    public static void getHomeworkDetail(Object tag, String courseCode, String homeworkNo, ResultCallback<HomeWorkModel> callback){
        // Fetches one assigned homework. HomeworkDetailType stands in for HomeWorkModel.class,
        // giving the same HomeWorkModel result. courseCode is a form parameter and homeworkNo
        // fills the path placeholder.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        // Tagged by hash code in the same way as getMakeupLessonInfo, with the same
        // NullPointerException on a null tag.
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/homework/{homeworkNo}");
        request.addFormParam("courseCode", courseCode);
        request.addPathParam("homeworkNo", homeworkNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new HomeworkDetailType(), "布置作业详情"));
        ApiClient.execute(request);
    }

    /**
     * 教师班级详情
     * @param classNo
     * @param callback
     */
    public static void getClassDetail(Object tag, String classNo, ResultCallback<MyClassWrapperModel2> callback) {
        // Reads the teacher-scoped class detail as a MyClassWrapperModel2.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/class/teacher/{classNo}");
        request.addPathParam("classNo", classNo);
        // The label embeds classNo, so each class gets its own label; classNo "C1" gives
        // "班级详情_C1".
        request.setCallback(new ApiClient.ParsedCallback(callback, MyClassWrapperModel2.class, "班级详情_"+classNo));
        ApiClient.execute(request);
    }

    /**
     * 教师端简单列表-首页课程管理
     * @param tag
     * @param callback
     */
    public static void getHomeClasses(Object tag, ResultCallback<String> callback) {
        // The target type is String, so the home-page class list reaches the callback as a String
        // rather than a model object.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/class");
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class, "首页-课程管理"));
        ApiClient.execute(request);
    }

    /**
     * 给学生发布课堂评语和表现
     * @param performanceId 为空时发布新的表现，否则修改该条表现
     * @param classNo
     * @param courseCode
     * @param point
     * @param content
     * @param multiMedias
     * @param callback
     */
    public static void publishClassPerformance(String performanceId, String classNo, String courseCode, String studentNos, int point, String content, List<SnsMediaModel> multiMedias, ResultCallback<String> callback) {
        // Needs a logged-in session. The token and its teacher info are dereferenced without
        // checks, so if either is null this throws NullPointerException before any request exists.
        AuthTokenModel authTokenModel = UserSession.getInstance().getUser(AuthTokenModel.class);
        // The same text goes under both "content" and "textContent". campusNo and teacherNo come
        // from the session, not from the caller.
        AssocArray s = AssocArray.create().set("content", (Object) content).set("textContent", (Object) content).set("multiMedias", multiMedias);
        s.put("classNo", (Object) classNo);
        s.put("campusNo", (Object) authTokenModel.getTeacherInfo().getCampusNo());
        s.put("courseCode", (Object) courseCode);
        // point is sent as a JSON string, so a score of 4 becomes "4".
        s.put("point", (Object) (point+""));
        s.put("teacherNo", (Object) authTokenModel.getTeacherInfo().getTeacherNo());
        // id appears in the body only when editing an existing performance.
        if(CoreUtils.isNotBlank(performanceId)) s.put("id", (Object) performanceId);

        HttpRequest request= ApiClient.newRequest();
        // A blank performanceId selects PUT and the class-scoped publish path. A non-blank one
        // selects POST and the shared performance path. The verb and URL must stay consistent with
        // the id check above.
        if(CoreUtils.isBlank(performanceId)){
            request.put();
        }else{
            request.post();
        }
        // The update path has no {classNo} placeholder, so the path parameter only fills the
        // publish URL. On update, classNo travels in the JSON body.
        request.setUrl(AppConfig.baseUrl + (CoreUtils.isBlank(performanceId)?"/teacher/v1/class/performance/class/{classNo}/publish":"/teacher/v1/class/performance"));
        request.addPathParam("classNo",classNo);
        request.addHeader("content-type", "application/json;charset=utf-8");
        request.setContentType("application/json; charset=utf-8");

        // courseCode is sent both as a form parameter and inside the JSON body. studentNos, a
        // single string, is sent only as a form parameter.
        request.addFormParam("courseCode", courseCode);
        request.addFormParam("studentNos", studentNos);

        request.setBody(JsonUtils.toJsonString(s));
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }


    /**
     * 教师端重置密码接口
     * @param mobile
     * @param password
     * @param smsCode
     * @param callback
     */
    public static void resetPassword(String mobile, String password, String smsCode, ResultCallback<Boolean> callback) {
        // Goes to the fixed auth host rather than AppConfig.baseUrl, so changing the base URL does
        // not move this call. Mobile, new password and SMS code are sent as request parameters,
        // and the result is parsed as Boolean.
        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl("https://auth.teacher-app.example/oauth/teacher/resetpassword");
        request.addParam("mobile", mobile);
        request.addParam("password", password);
        request.addParam("smsCode", smsCode);
        request.setCallback(new ApiClient.ParsedCallback(callback, Boolean.class));
        ApiClient.execute(request);
    }

    /**
     * 提交考勤
     * @param classNo
     * @param courseCode
     * @param callback
     */
    public static void submitAttendance(String classNo, String courseCode, List<StudentInAttendModel> attendList, ResultCallback<String> callback) {

        // Sends the whole attendance list in one POST. classNo and courseCode are form parameters
        // and the list itself is the JSON body.
        HttpRequest request= ApiClient.newRequest();
        request.post();

        request.setUrl(AppConfig.baseUrl + "/teacher/v1/student/attendance/batch/check/student/attendance");
        request.addHeader("content-type", "application/json;charset=utf-8");
        request.setContentType("application/json; charset=utf-8");
        request.addFormParam("classNo", classNo);
        request.addFormParam("courseCode", courseCode);

        // The list is serialized as given, so each StudentInAttendModel's fields decide the body.
        // The reply is read through AttendanceSubmitResultType as a String.
        request.setBody(JsonUtils.toJsonString(attendList));
        request.setCallback(new ApiClient.ParsedCallback(callback, new AttendanceSubmitResultType()));
        ApiClient.execute(request);
    }

    /**
     * 教师端修改密码接口
     * @param oldPassword
     * @param newPassword
     * @param callback
     */
    public static void changePassword(String oldPassword, String newPassword, ResultCallback<String> callback) {
        // Another auth-host call like resetPassword. The caller supplies both passwords, and
        // nothing here compares or validates them.
        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl("https://auth.teacher-app.example/oauth/teacher/changepassword");
        request.addParam("oldPassword", oldPassword);
        request.addParam("newPassword", newPassword);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 增加次数
     * @param code
     * @param callback
     */
    public static void addTrainCount(String code, ResultCallback<String> callback) {
        // A PUT with no body. The training course code in the path is the only input, and the same
        // path serves getTrainVideo with GET.
        HttpRequest request= ApiClient.newRequest();
        request.put();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/train/course/{code}");
        request.addPathParam("code",code);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class, "增加次数"));
        ApiClient.execute(request);
    }

    /**
     * 获取校区参数配置列表
     * @param callback
     */
    public static void getCampusConfigList(ResultCallback<List<CampusConfigModel2>> callback) {
        // Takes no campus argument. CampusConfigListType makes each list element a
        // CampusConfigModel2.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/campus/config/list");
        request.setCallback(new ApiClient.ParsedCallback(callback, new CampusConfigListType()));
        ApiClient.execute(request);
    }

    /**
     * 教师端作业批阅：驳回，或打星级点评
     * @param isAptitude true时驳回作业
     * @param classNo
     * @param studentNo
     * @param homeworkNo
     * @param point
     * @param content
     * @param multiMediaList
     * @param callback
     */
    public static void reviewHomework(boolean isAptitude, String classNo, String studentNo, String homeworkNo, int point, String content, List<SnsMediaModel> multiMediaList, ResultCallback<String> callback) {
        // isAptitude true means reject. The two branches write different keys into one body and
        // post to different paths.
        AuthTokenModel authTokenModel = (AuthTokenModel) UserSession.getInstance().getUser(AuthTokenModel.class);

        AssocArray s = AssocArray.create().set("content", (Object) content).set("multiMediaList", multiMediaList);
        // On reject only rejectTeacherNo is added, so point is ignored and no campusNo is sent.
        if(isAptitude) s.put("rejectTeacherNo", (Object) authTokenModel.getTeacherInfo().getTeacherNo());
        else {
            s.put("checkTeacherNo", (Object) authTokenModel.getTeacherInfo().getTeacherNo());
            s.put("campusNo", (Object) authTokenModel.getTeacherInfo().getCampusNo());
            // Inside this branch isAptitude is false, so the key is always "point". A score of 5
            // is stored as "5".
            s.put(isAptitude?"rejectTeacherNo":"point", (Object) (point+""));
        }

        HttpRequest request= ApiClient.newRequest();
        request.post();
        // Both paths share the prefix /teacher/v1/homework/check/student/homework.
        // getHomeworkComment reads the comment path with GET.
        request.setUrl(AppConfig.baseUrl + (
                isAptitude?
                        "/teacher/v1/homework/check/student/homework/reject"
                        :"/teacher/v1/homework/check/student/homework/comment"
        ));

        // Class, student and homework identifiers go as form parameters. Content, media and
        // teacher fields go in the JSON body.
        request.addFormParam("classNo", classNo);
        request.addFormParam("studentNo", studentNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.setBody(JsonUtils.toJsonString(s));
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 驳回/通过 某门课的补课
     * @param pass
     * @param classNo
     * @param studentNo
     * @param courseCode
     * @param content
     * @param multiMediaList
     * @param callback
     */
    public static void reviewMakeupLesson(boolean pass, String classNo, String studentNo, String courseCode, String content, List<SnsMediaModel> multiMediaList, ResultCallback<String> callback) {
        // The approver is the session user's id, not the teacher number the other write calls use.
        // The same body goes to both paths, and only pass picks between them.
        AuthTokenModel authTokenModel = UserSession.getInstance().getUser(AuthTokenModel.class);

        AssocArray s = AssocArray.create().set("approver", (Object) authTokenModel.getUserId()).set("content", (Object) content).set("multiMediaList", multiMediaList);
        HttpRequest r= ApiClient.newRequest();
        r.post();
        r.setUrl(AppConfig.baseUrl+(
                pass?
                        "/teacher/v1/student/makeup/lesson/pass"
                        :"/teacher/v1/student/makeup/lesson/reject"
        ));

        // Class, student and course identify the application. None of them is checked for null or
        // blank before sending.
        r.addFormParam("classNo", classNo);
        r.addFormParam("studentNo", studentNo);
        r.addFormParam("courseCode", courseCode);
        r.setBody(JsonUtils.toJsonString(s));
        r.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(r);
    }

    /**
     * 获取教师后台视频列表
     * @param sortType 排序用
     * @param keyword 搜索用
     * @param callback
     */
    public static void listTrainVideos(int pageIndex, String sortType, String keyword, ResultCallback<TeacherTrainVideoListModel> callback) {
        // Lists training videos. keyword is sent as searchText and sortType as orderType. sortType
        // is already a String, so concatenating "" only turns a null into the text "null".
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/train/course/teacher/list");
        request.addFormParam("searchText", keyword);
        request.addFormParam("orderType", sortType+"");
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, TeacherTrainVideoListModel.class, "视频列表"));
        ApiClient.execute(request);
    }

    /**
     * 未开始的课程列表
     * @param pageIndex
     * @param callback
     */
    public static void listNotStartedClasses(int pageIndex, ResultCallback<MyClassVOListModel> callback) {
        // Not-started classes, paged the same way as the completed list.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/class/teacher/notstarted");
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, MyClassVOListModel.class));
        ApiClient.execute(request);
    }

    /**
     * 课堂表现--列表
     * @param tag
     * @param classNo
     * @param studentNo
     * @param courseCode
     * @param callback
     */
    public static void listPerformance(Object tag, String classNo, String studentNo, String courseCode, ResultCallback<List<OpinionModel>> callback) {
        // Lists performance entries for one student in one course of a class. OpinionListType
        // parses them as List<OpinionModel>.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/performance/list");
        request.addFormParam("classNo", classNo);
        request.addFormParam("courseCode", courseCode);
        request.addFormParam("studentNo", studentNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new OpinionListType(), "课堂表现--列表"));
        ApiClient.execute(request);
    }

    /**
     * 考勤列表
     * @param classNo
     * @param originCourseLessonCode
     * @param courseCode
     * @param callback
     */
    public static void getAttendanceList(String classNo, String originCourseLessonCode, String courseCode, ResultCallback<List<StudentInAttendModel>> callback) {

        // Attendance for one lesson, identified by classNo, courseCode and originCourseLessonCode.
        // Items come back as StudentInAttendModel, the same element type submitAttendance sends.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/student/attendance/course/attend");
        request.addFormParam("classNo", classNo);
        request.addFormParam("courseCode", courseCode);
        request.addFormParam("originCourseLessonCode", originCourseLessonCode);
        request.setCallback(new ApiClient.ParsedCallback(callback, new AttendanceListType(), "考勤列表"));
        ApiClient.execute(request);
    }

    /**
     * 删除某个课程的“表现”
     * @param performanceId
     * @param studentNo
     * @param callback
     */
    public static void deletePerformance(String performanceId, String studentNo, ResultCallback<String> callback) {
        // DELETE with id and studentNo as form parameters, on the same path
        // publishClassPerformance posts edits to; only the verb differs.
        HttpRequest request= ApiClient.newRequest();
        request.delete();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/performance");
        request.addFormParam("studentNo", studentNo);
        request.addFormParam("id", performanceId);

        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));

        ApiClient.execute(request);
    }

    /**
     * 班级信息
     * @param classNo
     * @param callback
     */
    public static void getClassInfo(String classNo, ResultCallback<MyClassVOModel2> callback) {
        // Class info as MyClassVOModel2 from the class-scoped path, unlike getClassDetail, which
        // reads the teacher-scoped path.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/class/{classNo}");
        request.addPathParam("classNo",classNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, MyClassVOModel2.class));
        ApiClient.execute(request);
    }

    /**
     * 教师所在的校区信息
     * @param callback
     */
    public static void getCurrentCampus(ResultCallback<TeacherCampusModel> callback) {
        // Campus of the current teacher. No identifier is passed by the caller.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/campus/current");
        request.setCallback(new ApiClient.ParsedCallback(callback, TeacherCampusModel.class, "校区信息"));
        ApiClient.execute(request);
    }

    /**
     * 进行中的班级
     * @param pageIndex
     * @param callback
     */
    public static void listOngoingClasses(int pageIndex, ResultCallback<MyClassVOListModel> callback) {
        // Ongoing classes from the teachings path, parsed as MyClassVOListModel with their own
        // label.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl + "/teacher/v1/class/teacher/teachings");
        request.setCallback(new ApiClient.ParsedCallback(callback, MyClassVOListModel.class, "班级列表-ongoing"));
        ApiClient.execute(request);
    }

    /**
     * 课程日历
     * @param tag
     * @param courseCode
     * @param studentNo
     * @param callback
     */
    public static void getCourseSchedule(String tag, String courseCode, String studentNo, ResultCallback<LessonTableDetailModel> callback) {
        // Course calendar for one student in one course, parsed through CourseScheduleType.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        // Hashed like the Object tags, so that ApiClient.cancelRequest(tag) finds it.
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/course/course/schedule");
        request.addFormParam("courseCode", courseCode);
        request.addFormParam("studentNo", studentNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new CourseScheduleType()));

        ApiClient.execute(request);
    }

    /**
     * 随机获取一条课堂点评语
     * @param classNo
     * @param courseCode
     * @param callback
     */
    public static void getRandomPerformancePrompt(String classNo, String courseCode, ResultCallback<String> callback) {
        // Gets one server-chosen performance remark for the class and course, as a String.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/performance/prompt/random");
        request.addFormParam("classNo", classNo);
        request.addFormParam("courseCode", courseCode);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 课程列表--考勤
     * @param classNo
     * @param callback
     */
    public static void getAttendanceCourses(String classNo, ResultCallback<List<LessonModel3>> callback) {
        // Attendance course list for a class as LessonModel3 items. This is a different model from
        // the LessonModel2 used by the performance and homework course lists.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/student/attendance/student/{classNo}");
        request.addPathParam("classNo",classNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new AttendanceCourseListType(), "课程列表--考勤"));
        ApiClient.execute(request);
    }

    /**
     * 获取作业批阅奖励
     * @param callback
     */
    public static void getHomeworkBonus(ResultCallback<String> callback) {
        // Homework-review bonus, read as a String with no parameters.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/bonus");
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 最近已经结课课程
     * @param pageIndex
     * @param callback
     */
    public static void listRecentCompletedCourses(int pageIndex, ResultCallback<CourseVOListModel> callback) {
        // recentDay is fixed at 15 here and in listRecentNotStartedCourses. Paging is 20 per page
        // like the other lists.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/course/teacher/recent/completed");
        request.addFormParam("recentDay", "15");
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, CourseVOListModel.class));
        ApiClient.execute(request);
    }

    /**
     * 作业预览
     * @param classNo
     * @param studentNo
     * @param homeworkNo
     * @param callback
     */
    public static void previewHomework(String classNo, String studentNo, String homeworkNo, ResultCallback<AnswerRatingListModel> callback) {
        // Preview of one student's homework answers within a class, parsed as
        // AnswerRatingListModel.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/preview/general/view");
        request.addFormParam("classNo", classNo);
        request.addFormParam("studentNo", studentNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, AnswerRatingListModel.class, "作业预览"));
        ApiClient.execute(request);
    }

    /**
     * 获取单个课程日历
     * @param tag
     * @param courseCode
     * @param callback
     */
    public static void getCourseScheduleByCode(String tag, String courseCode, ResultCallback<LessonTableDetailModel> callback) {
        // Single-course calendar with the code in the path. It has the same result type as
        // getCourseSchedule but goes through its own CourseScheduleByCodeType.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        // The string tag is hashed, as in getCourseSchedule.
        request.setTag("" + tag.hashCode());
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/course/course/schedule/{courseCode}");
        request.addPathParam("courseCode", courseCode);
        request.setCallback(new ApiClient.ParsedCallback(callback, new CourseScheduleByCodeType()));

        ApiClient.execute(request);
    }

    /**
     * 课堂表现--课程列表
     * @param classNo
     * @param callback
     */
    public static void listPerformanceCourses(String classNo, ResultCallback<List<LessonModel2>> callback) {
        // Course list for the performance screen, read with GET from the class-scoped path that
        // publishClassPerformance writes new entries to.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/performance/class/{classNo}");
        request.addPathParam("classNo",classNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new PerformanceCourseListType(), "课堂表现--课程列表"));
        ApiClient.execute(request);
    }

    /**
     * 批改课堂表现奖励
     * @param callback
     */
    public static void getPerformanceBonus(ResultCallback<String> callback) {
        // Bonus for reviewing performance, parallel to getHomeworkBonus, read as a String.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/performance/bonus");
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 最近即将开始的课程
     * @param pageIndex
     * @param callback
     */
    public static void listRecentNotStartedCourses(int pageIndex, ResultCallback<CourseVOListModel> callback) {
        // Upcoming courses within the fixed 15-day window, 20 per page.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/course/teacher/recent/notstart");
        request.addFormParam("recentDay", "15");
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, CourseVOListModel.class));
        ApiClient.execute(request);
    }

    /**
     * 随机获取一条作业点评语
     * @param classNo
     * @param studentNo
     * @param homeworkNo
     * @param callback
     */
    public static void getRandomHomeworkPrompt(String classNo, String studentNo, String homeworkNo, ResultCallback<String> callback) {
        // Random homework remark keyed by class, homework and student, parallel to
        // getRandomPerformancePrompt.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/prompt/random");
        request.addFormParam("classNo", classNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.addFormParam("studentNo", studentNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /***
     * 学生详情--课程列表
     * @param classNo
     * @param studentNo
     * @param callback
     */
    public static void getStudentDetail(String classNo, String studentNo, ResultCallback<StudentInClassModel> callback) {
        // Class and student both fill path placeholders. The result is a single
        // StudentInClassModel, while listClassStudents returns a list of the same model.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/student/{classNo}/course/{studentNo}");
        request.addPathParam("classNo",classNo);
        request.addPathParam("studentNo",studentNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new StudentDetailType(), "学生详情"));
        ApiClient.execute(request);
    }

    /**
     * 课程列表--布置作业
     * @param classNo
     * @param callback
     */
    public static void listHomeworkCourses(String classNo, ResultCallback<List<LessonModel2>> callback) {
        // Courses for assigning homework, as LessonModel2 items.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/class/{classNo}");
        request.addPathParam("classNo",classNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new HomeworkCourseListType(), "课程列表--发布作业"));
        ApiClient.execute(request);
    }


    /**
     * 教师标签
     * @param callback
     */
    public static void getTeacherTags(ResultCallback<List<String>> callback) {
        // Teacher tags as plain strings through TeacherTagListType.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/teacher/tag");
        request.setCallback(new ApiClient.ParsedCallback(callback, new TeacherTagListType()));
        ApiClient.execute(request);
    }

    /**
     * 老师今日课程
     * @param pageIndex
     * @param callback
     */
    public static void listTodayCourses(int pageIndex, ResultCallback<CourseVOListModel> callback) {
        // Today's courses, paged 20 at a time into a CourseVOListModel.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/course/today");
        request.addFormParam("courseStatus", "");
        request.addFormParam("pageSize", "20");
        request.addFormParam("pageNum", pageIndex+"");
        request.setCallback(new ApiClient.ParsedCallback(callback, CourseVOListModel.class));
        ApiClient.execute(request);
    }

    /***
     * 作业详情，教师端看老师批改的评语
     * @param classNo
     * @param homeworkNo
     * @param studentNo
     * @param callback
     */
    public static void getHomeworkComment(String classNo, String studentNo, String homeworkNo, ResultCallback<OpinionModel> callback) {

        // GET on the path reviewHomework posts comments to, reading back the teacher's comment for
        // this student and homework as an OpinionModel.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/student/homework/comment");
        request.addFormParam("classNo", classNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.addFormParam("studentNo", studentNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, OpinionModel.class));
        ApiClient.execute(request);
    }

    /**
     * 课堂表现--学生列表
     * @param classNo
     * @param courseCode
     * @param callback
     */
    public static void listPerformanceStudents(String classNo, String courseCode, ResultCallback<List<Student6Model>> callback) {
        // Students shown on the performance screen for one course, as Student6Model items.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/class/performance/class/course/student");
        request.addFormParam("classNo", classNo);
        request.addFormParam("courseCode", courseCode);
        request.setCallback(new ApiClient.ParsedCallback(callback, new PerformanceStudentListType(), "课堂表现--学生列表"));
        ApiClient.execute(request);
    }

    /**
     * 课程列表--检查作业
     * @param classNo
     * @param callback
     */
    public static void listHomeworkCheckCourses(String classNo, ResultCallback<List<LessonModel2>> callback) {
        // Courses for homework checking, read from the check path rather than the assignment path
        // listHomeworkCourses uses.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/class/{classNo}");
        request.addPathParam("classNo",classNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new HomeworkCheckCourseListType(), "课程列表--检查作业"));
        ApiClient.execute(request);
    }

    /**
     * 教师端基础信息
     * @param callback
     */
    public static void getTeacherInfo(ResultCallback<TeachInfoModel> callback) {
        // Basic teacher info as TeachInfoModel. getTeacherSelf reads a different path into the
        // wrapper model.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/teacher/info");
        request.setCallback(new ApiClient.ParsedCallback(callback, TeachInfoModel.class));
        ApiClient.execute(request);
    }

    /**
     * 作业详情--检查作业--教师端看学生
     * @param classNo
     * @param homeworkNo
     * @param studentNo
     * @param callback
     */
    public static void getStudentHomework(String classNo, String studentNo, String homeworkNo, ResultCallback<HomeWorkModel> callback) {
        // One student's submitted homework. It has the same HomeWorkModel type as
        // getHomeworkDetail but comes from the check path and is keyed by student.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/student/homework");
        request.addFormParam("classNo", classNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.addFormParam("studentNo", studentNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, HomeWorkModel.class, "作业详情--教师端看学生"));
        ApiClient.execute(request);
    }

    /**
     * 课程详情-学生列表--检查作业
     * @param classNo
     * @param homeworkNo
     * @param callback
     */
    public static void listStudentsForHomework(String classNo, String homeworkNo, ResultCallback<List<StudentModel>> callback) {
        // All students for a homework check. listSubmittedStudents and listNotSubmittedStudents
        // take the same two parameters and return the same StudentModel type.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/student/list");
        request.addFormParam("classNo", classNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new HomeworkCheckStudentListType(), "学生列表--检查作业"));
        ApiClient.execute(request);
    }

    /**
     * 获取班级的学生列表
     * @param classNo
     * @param callback
     */
    public static void listClassStudents(String classNo, ResultCallback<List<StudentInClassModel>> callback) {
        // Students of a class, each a StudentInClassModel, through ClassStudentListType.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/student/class/{classNo}");
        request.addPathParam("classNo",classNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new ClassStudentListType()));
        ApiClient.execute(request);
    }

    /**
     * 老师自己信息
     * @param callback
     */
    public static void getTeacherSelf(ResultCallback<TeachInfoModelWrapper> callback) {
        // The teacher's own profile, wrapped in TeachInfoModelWrapper.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/teacher/self");
        request.setCallback(new ApiClient.ParsedCallback(callback, TeachInfoModelWrapper.class));
        ApiClient.execute(request);
    }

    /**
     * 学生列表--布置作业
     * @param classNo
     * @param courseCode
     * @param callback
     */
    public static void listHomeworkStudents(String classNo, String courseCode, String homeworkNo, ResultCallback<List<Student6Model>> callback) {
        // Students for assigning homework. homeworkNo is sent along with class and course.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/class/course/student");
        request.addFormParam("classNo", classNo);
        request.addFormParam("courseCode", courseCode);
        request.addFormParam("homeworkNo", homeworkNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new HomeworkAssignStudentListType(), "学生列表--布置作业"));
        ApiClient.execute(request);
    }

    /**
     * 课程详情-作业检查-学生列表--未提交的
     * @param classNo
     * @param homeworkNo
     * @param callback
     */
    public static void listNotSubmittedStudents(String classNo, String homeworkNo, ResultCallback<List<StudentModel>> callback) {
        // Students who have not submitted the given homework in the class.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/student/notsubmit/list");
        request.addFormParam("classNo", classNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new NotSubmittedStudentListType()));
        ApiClient.execute(request);
    }

    /**
     * 获取视频详情
     * @param code
     * @param callback
     */
    public static void getTrainVideo(String code, ResultCallback<TeacherTrainVideoModel> callback) {
        // Training video detail. It shares its path with addTrainCount, which uses PUT instead of
        // GET.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/train/course/{code}");
        request.addPathParam("code",code);
        request.setCallback(new ApiClient.ParsedCallback(callback, TeacherTrainVideoModel.class, "视频详情"));
        ApiClient.execute(request);
    }

    /**
     * 注销
     * @param callback
     */
    public static void logout(ResultCallback<String> callback) {
        // The session token builds the Authorization header, so logout needs a logged-in user. A
        // null token object throws NullPointerException here.
        AuthTokenModel authTokenModel = UserSession.getInstance().getUser(AuthTokenModel.class);

        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl("https://auth.teacher-app.example/oauth/teacher/logout");
        request.addHeader("content-type", "application/x-www-form-urlencoded");
        // The header is the token type, a space, then the access token; type "bearer" and token
        // "abc" give "bearer abc". The access token is also sent as the accesstoken parameter.
        request.addHeader("Authorization", authTokenModel.getToken_type() + " " + authTokenModel.getAccess_token());
        request.addParam("accesstoken", authTokenModel.getAccess_token());
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));

        ApiClient.execute(request);
    }

    /***
     * 给学生发送个人消息
     * @param title
     * @param content
     * @param studentNos
     * @param callback
     */
    public static void pushMessage(String title, String content, String studentNos, ResultCallback<String> callback) {
        // studentNos is one string, so several recipients must be joined by the caller into that
        // single value.
        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/push/message");
        request.addFormParam("title", title);
        request.addFormParam("content", content);
        request.addFormParam("studentNos", studentNos);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 课程详情-学生列表--已提交作业的
     * @param classNo
     * @param homeworkNo
     * @param callback
     */
    public static void listSubmittedStudents(String classNo, String homeworkNo, ResultCallback<List<StudentModel>> callback) {
        // Students who have submitted the given homework in the class.
        HttpRequest request= ApiClient.newRequest();
        request.get();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/check/student/submitted/list");
        request.addFormParam("classNo", classNo);
        request.addFormParam("homeworkNo", homeworkNo);
        request.setCallback(new ApiClient.ParsedCallback(callback, new SubmittedStudentListType()));
        ApiClient.execute(request);
    }


    /**
     * 修改老师头像
     * @param headPic
     * @param callback
     */
    public static void updateHeadPic(String headPic, ResultCallback<String> callback) {
        AuthTokenModel authTokenModel = UserSession.getInstance().getUser(AuthTokenModel.class);

        // PUT carrying only the new picture value as the headPic parameter.
        HttpRequest r= ApiClient.newRequest();
        r.put();
        r.setUrl(AppConfig.baseUrl + "/teacher/v1/teacher/headpic");
        r.addParam("headPic", headPic);
        r.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(r);
    }


    /**
     * 课程列表-布置作业--布置作业
     * @param courseCode
     * @param studentNos
     * @param callback
     */
    public static void assignHomework(String courseCode, String studentNos, ResultCallback<String> callback) {
        // Assigns homework for a course to the students listed in studentNos. recallHomework posts
        // the same two parameters to the recall path.
        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/class/assigining/homework");
        request.addParam("courseCode", courseCode);
        request.addParam("studentNos", studentNos);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 课程列表-布置作业--撤销作业
     * @param courseCode
     * @param studentNos
     * @param callback
     */
    public static void recallHomework(String courseCode, String studentNos, ResultCallback<String> callback) {
        // Reverses assignHomework, taking the same parameters but a different path.
        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/homework/class/recall/homework");
        request.addParam("courseCode", courseCode);
        request.addParam("studentNos", studentNos);
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * 用户反馈
     * @param content
     * @param imageUrls
     * @param callback
     */
    public static void submitFeedback(String content, String imageUrls, ResultCallback<String> callback) {
        // The contact field takes the teacher's mobile from the session, so feedback needs a
        // logged-in user. imageUrls is one string, sent in the JSON body as given.
        AuthTokenModel authTokenModel = UserSession.getInstance().getUser(AuthTokenModel.class);
        AssocArray s = AssocArray.create().set("content", (Object) content).set("imageUrls", (Object) imageUrls).set("concactWay", (Object) authTokenModel.getTeacherInfo().getMobile());
        HttpRequest request= ApiClient.newRequest();
        request.post();
        request.setUrl(AppConfig.baseUrl+"/teacher/v1/feedback");
        request.setBody(JsonUtils.toJsonString(s));
        request.setCallback(new ApiClient.ParsedCallback(callback, String.class));
        ApiClient.execute(request);
    }

    /**
     * Each subclass below captures a full type for fastjson, since a TypeReference subclass is how
     * type arguments survive erasure. Lists then parse into typed elements instead of untyped JSON
     * objects. This one serves getHomeworkDetail.
     */
    static class HomeworkDetailType extends TypeReference<HomeWorkModel> {
    }

    /**
     * Used by submitAttendance. It captures plain String, which has no type arguments.
     */
    static class AttendanceSubmitResultType extends TypeReference<String> {
    }

    /**
     * Used by getCampusConfigList.
     */
    static class CampusConfigListType extends TypeReference<List<CampusConfigModel2>> {
    }

    /**
     * Used by listPerformance.
     */
    static class OpinionListType extends TypeReference<List<OpinionModel>> {
    }

    /**
     * Used by getAttendanceList.
     */
    static class AttendanceListType extends TypeReference<List<StudentInAttendModel>> {
    }

    /**
     * Used by getCourseSchedule. CourseScheduleByCodeType captures the same type for the by-code
     * call.
     */
    static class CourseScheduleType extends TypeReference<LessonTableDetailModel> {
    }

    /**
     * Used by getAttendanceCourses.
     */
    static class AttendanceCourseListType extends TypeReference<List<LessonModel3>> {
    }

    /**
     * Used by getCourseScheduleByCode.
     */
    static class CourseScheduleByCodeType extends TypeReference<LessonTableDetailModel> {
    }

    /**
     * Used by listPerformanceCourses. HomeworkCourseListType and HomeworkCheckCourseListType
     * capture the same List<LessonModel2>.
     */
    static class PerformanceCourseListType extends TypeReference<List<LessonModel2>> {
    }

    /**
     * Used by getStudentDetail for a single StudentInClassModel.
     */
    static class StudentDetailType extends TypeReference<StudentInClassModel> {
    }

    /**
     * Used by listHomeworkCourses.
     */
    static class HomeworkCourseListType extends TypeReference<List<LessonModel2>> {
    }

    /**
     * Used by getTeacherTags.
     */
    static class TeacherTagListType extends TypeReference<List<String>> {
    }

    /**
     * Used by listPerformanceStudents. HomeworkAssignStudentListType captures the same type.
     */
    static class PerformanceStudentListType extends TypeReference<List<Student6Model>> {
    }

    /**
     * Used by listHomeworkCheckCourses.
     */
    static class HomeworkCheckCourseListType extends TypeReference<List<LessonModel2>> {
    }

    /**
     * Used by listStudentsForHomework. The not-submitted and submitted types capture the same
     * List<StudentModel>.
     */
    static class HomeworkCheckStudentListType extends TypeReference<List<StudentModel>> {
    }

    /**
     * Used by listClassStudents.
     */
    static class ClassStudentListType extends TypeReference<List<StudentInClassModel>> {
    }

    /**
     * Used by listHomeworkStudents.
     */
    static class HomeworkAssignStudentListType extends TypeReference<List<Student6Model>> {
    }

    /**
     * Used by listNotSubmittedStudents.
     */
    static class NotSubmittedStudentListType extends TypeReference<List<StudentModel>> {
    }

    /**
     * Used by listSubmittedStudents.
     */
    static class SubmittedStudentListType extends TypeReference<List<StudentModel>> {
    }
}
