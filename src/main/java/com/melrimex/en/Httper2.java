/*
 * Builds and sends asynchronous HTTP requests for a teacher-facing client, covering classes,
 * courses, homework, attendance, class performance, makeup-lesson approvals, training videos, the
 * account and feedback. Every method starts from a fresh builder returned by Httper.getRequest().
 * It sets the verb, the URL, any path placeholders, query strings, form params or a JSON body,
 * then wraps the caller's BaseHttpCallback in Httper.MyHttpCallback2 together with the target
 * type, either a Class or a fastjson TypeReference. The finished builder goes to
 * Httper.submitAnyRequestAsync, so each result reaches the caller only through its callback. The
 * class keeps no state of its own. Several methods read the current AuthTokenModel from UserCenter
 * to fill headers or body fields, so those methods need a logged-in user.
 */
package com.melrimex.en;

import com.melrimex.en.model.AnswerRatingListModel;
import com.melrimex.en.model.ApprovalListModel;
import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.model.CourseVOListModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.LessonModel2;
import com.melrimex.en.model.LessonModel3;
import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.model.MyClassVOListModel;
import com.melrimex.en.model.MyClassWrapperModel2;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.model.SnsMediaModel;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.model.StudentInClassModel;
import com.melrimex.en.model.TeacherCampusModel;
import com.melrimex.en.model.TeacherTrainVideoListModel;
import com.melrimex.en.model.TeacherTrainVideoModel;
import com.alibaba.fastjson.TypeReference;
import com.app.core.UserCenter;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.Student6Model;
import com.app.core.model.StudentModel;
import com.app.core.model.TeachInfoModel;
import com.app.core.model.TeachInfoModelWrapper;

import java.util.List;

import org.torbevo.AssocArray;
import org.torbevo.JsonUtils;
import org.torbevo.core.Lang;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.callback.BaseHttpCallback;

/**
 * Has only static methods and no fields. Calls are independent of each other, and each one builds
 * and submits its own request.
 */
public class Httper2 {
    /**
     * 首页-课程管理
     */
    public static void getIndex(Object tagSource, BaseHttpCallback<String> callback) {
        // The tag is the decimal string of tagSource.hashCode(), so a hashCode of 12345 gives the
        // tag "12345". A null tagSource throws NullPointerException before any request is built.
        // The response stays a raw String, and the third MyHttpCallback2 argument is a label
        // passed along with the callback.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tagSource.hashCode()+"")
                        .url(Urls.baseUrl + "/teacher/v1/class")
                        .callback(new Httper.MyHttpCallback2(callback, String.class, "首页-课程管理"))
        );
    }

    /**
     * @param callback
     */
    public static void getTeacherDetailUserInfo(BaseHttpCallback<TeachInfoModel> callback) {
        // Passing TeachInfoModel.class tells MyHttpCallback2 which type to decode the response
        // into. No tag is set here, unlike the methods that take a tag object.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/teacher/info")
                        .callback(new Httper.MyHttpCallback2(callback, TeachInfoModel.class))
        );
    }

    /**
     * @param callback
     */
    public static void getTeacherSimpleInfo(BaseHttpCallback<TeachInfoModelWrapper> callback){
        // Has the same shape as getTeacherDetailUserInfo but reads a different teacher endpoint
        // and decodes into the wrapper type.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/teacher/self")
                        .callback(new Httper.MyHttpCallback2(callback, TeachInfoModelWrapper.class))
        );
    }

    /**
     * @param callback
     */
    public static void getTags(BaseHttpCallback<List<String>> callback) {
        // A Class object cannot express List<String> because of type erasure. The anonymous
        // TypeReference subclass keeps the full generic type so the decoder can use it.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/teacher/tag")
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<String>>() {}))
        );
    }

    /**
     * @param callback
     */
    public static void logout(BaseHttpCallback<String> callback){
        // The token is read before the builder runs. If getCurrentUser returned null, the header
        // and param lines below would throw NullPointerException and nothing would be submitted.
        AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        // Unlike the baseUrl calls, this one targets a fixed authentication host and sends
        // form-encoded fields. The Authorization value is the token type, a space, then the access
        // token, so type "Bearer" and token "abc" give "Bearer abc". The access token is also sent
        // again as the accesstoken form field.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url("https://auth.app.example/oauth/teacher/logout")
                        .header("content-type", "application/x-www-form-urlencoded")
                        .header("Authorization", auth.getToken_type()+" "+auth.getAccess_token())
                        .param("accesstoken", auth.getAccess_token())
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * @param callback
     */
    public static void changePwd(String oldPwd, String newPwd, BaseHttpCallback<String> callback){
        // Both passwords go as form params on the same fixed authentication host that logout uses.
        // No Authorization header is added here.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url("https://auth.app.example/oauth/teacher/changepassword")
                        .param("oldPassword", oldPwd)
                        .param("newPassword", newPwd)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * @param callback
     */
    public static void changePwdByPhone(String mobile, String password, String code, BaseHttpCallback<Boolean> callback){
        // Resets the password with a mobile number, a new password and an SMS code. Because the
        // result is decoded as Boolean, the callback receives the server's true or false answer.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url("https://auth.app.example/oauth/teacher/resetpassword")
                        .param("mobile", mobile)
                        .param("password", password)
                        .param("smsCode", code)
                        .callback(new Httper.MyHttpCallback2(callback, Boolean.class))
        );
    }

    /**
     * @param callback
     */
    public static void submitFeedback(String content, String imgUrls, BaseHttpCallback<String> callback){
        // The contact field comes from the logged-in teacher's mobile number, so this call needs a
        // current user whose teacher info is present.
        AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        // AssocArray collects the key/value pairs in one chain. The keys are serialized exactly as
        // written, including "concactWay", so renaming a key changes the JSON the server receives.
        AssocArray reqObj = AssocArray.array()
                .add("content", content)
                .add("imageUrls", imgUrls)
                .add("concactWay", auth.getTeacherInfo().getMobile());

        // The map is turned into JSON by JsonUtils and sent as the raw request body through
        // stringEntity, not as form params.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + "/teacher/v1/feedback")
                        .stringEntity(JsonUtils.toJson(reqObj))
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }



    /**
     * Approves or rejects a makeup-lesson application. isPass picks the pass or the reject
     * endpoint, and the body is built the same way in both cases. The class, student and course
     * identifiers travel in the query string, and the opinion travels in the JSON body.
     */
    public static void submitApprovalOpnion(boolean isPass, String classNo, String studentNo, String courseCode,
                                            String content, List<SnsMediaModel> medias, BaseHttpCallback<String> callback){
        // The approver field uses the token's user id, not the teacher number that the homework
        // and performance calls use.
        AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        // The media list is serialized as a JSON array under multiMediaList, next to the approver
        // and the text content.
        AssocArray reqObj = AssocArray.array()
                .add("approver", auth.getUserId())
                .add("content", content)
                .add("multiMediaList", medias);
        // For example, isPass true with classNo "C1" posts to the pass endpoint with classNo=C1
        // and the student number and course code as query parameters. With isPass false, the same
        // query goes to the reject endpoint.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + (isPass?"/teacher/v1/student/makeup/lesson/pass": "/teacher/v1/student/makeup/lesson/reject"))
                        .queryString("classNo", classNo)
                        .queryString("studentNo", studentNo)
                        .queryString("courseCode", courseCode)
                        .stringEntity(JsonUtils.toJson(reqObj))
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * 打回作业时只传rejectTeacherNo，评分评语时传checkTeacherNo+campusNo+point
     */
    public static void submitHomeworkOpnion(boolean isReject, String classNo, String studentNo, String homeworkNo, int score,
                                            String content, List<SnsMediaModel> medias, BaseHttpCallback<String> callback){
        // Both the teacher number and the campus number below come from the stored token's teacher
        // info, so a logged-in teacher is required.
        AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        // Fields shared by both branches are added first, and the fields that depend on the branch
        // are added after them.
        AssocArray reqObj = AssocArray.array()
                .add("content", content)
                .add("multiMediaList", medias);
        // isReject chooses both the body fields here and the endpoint in the URL below, so the two
        // choices must stay in step.
        if(isReject){
            // On rejection only the rejecting teacher's number is added. The score is not sent at
            // all.
            reqObj.add("rejectTeacherNo", auth.getTeacherInfo().getTeacherNo());
        }else {
            // A graded comment identifies the checking teacher, the campus and the score instead.
            reqObj.add("checkTeacherNo", auth.getTeacherInfo().getTeacherNo());
            reqObj.add("campusNo", auth.getTeacherInfo().getCampusNo());
            // The score is sent as a string, so 85 becomes "85".
            reqObj.add("point", score+"");
        }

        // For example, isReject false with score 90 posts content, multiMediaList, checkTeacherNo,
        // campusNo and point "90" to the comment endpoint. getHomeworkSns reads from that same
        // path with GET.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + (isReject?"/teacher/v1/homework/check/student/homework/reject": "/teacher/v1/homework/check/student/homework/comment"))
                        .queryString("classNo",classNo)
                        .queryString("studentNo", studentNo)
                        .queryString("homeworkNo", homeworkNo)
                        .stringEntity(JsonUtils.toJson(reqObj))
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }





    /**
     * Publishes or edits a class performance note for one or more students. All student numbers
     * travel as a single studentNos string in the query, so the caller decides how they are
     * joined.
     */
    public static void submitClassPerformOpnion(String sourceId, String classNo, String courseCode, String studentNos, int score,
                                                String content, List<SnsMediaModel> medias, BaseHttpCallback<String> callback){
        // The teacher info read here supplies the campus and teacher numbers added below.
        AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        // The text is stored twice, under content and under textContent. The media go under
        // multiMedias, which differs from the multiMediaList key used by the approval and homework
        // opinion calls.
        AssocArray reqObj = AssocArray.array()
                .add("content", content)
                .add("textContent", content)
                .add("multiMedias", medias);

        // Class and course appear in the JSON body here and again as query or path values on the
        // request, so both places must receive the same codes.
        reqObj.add("classNo", classNo);
        reqObj.add("campusNo", auth.getTeacherInfo().getCampusNo());
        reqObj.add("courseCode", courseCode);
        // The score becomes a string, so 4 is sent as "4".
        reqObj.add("point", score+"");
        reqObj.add("teacherNo", auth.getTeacherInfo().getTeacherNo());
        // The id is put in the body only when sourceId is non-empty. This matches the verb and URL
        // choice below.
        if(Lang.isNotEmpty(sourceId)){
            reqObj.add("id", sourceId);
        }
        // 无id时新发布（PUT），有id时修改（POST）
        AyoRequest request = Httper.getRequest();
        // The same Lang.isEmpty test on sourceId decides the body id, the verb and the endpoint.
        // Changing one of those tests without the others would pair the wrong verb with the wrong
        // URL.
        if(Lang.isEmpty(sourceId))
            request = request.actionPut();
        else
            request = request.actionPost();
        // The {classNo} placeholder exists only in the publish URL, although the path value is set
        // in both cases. The content-type header and mediaType both declare JSON for the
        // serialized body.
        Httper.submitAnyRequestAsync(
                request
                        .url(Urls.baseUrl + (Lang.isEmpty(sourceId)?"/teacher/v1/class/performance/class/{classNo}/publish": "/teacher/v1/class/performance"))
                        .path("classNo", classNo)
                        .header("content-type","application/json;charset=utf-8")
                        .mediaType("application/json; charset=utf-8")
                        .queryString("courseCode",courseCode)
                        .queryString("studentNos", studentNos)
                        .stringEntity(JsonUtils.toJson(reqObj))
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * Deletes one performance note. Its id and the student number go as query parameters on a
     * DELETE with no body.
     */
    public static void deleteClassPerform(String id, String studentNo, BaseHttpCallback<String> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionDelete()
                        .url(Urls.baseUrl + "/teacher/v1/class/performance")
                        .queryString("studentNo", studentNo)
                        .queryString("id", id)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * @param callback
     */
    public static void updateStudentHeadPic(String headPicUrl, BaseHttpCallback<String> callback){
        AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
        // Sends the new picture URL as the headPic form param with PUT to the teacher head-picture
        // endpoint. The result comes back as a raw String.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPut()
                        .url(Urls.baseUrl + "/teacher/v1/teacher/headpic")
                        .param("headPic", headPicUrl)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }





    /**
     * The campus configuration list is returned as a raw String, so the caller does its own
     * parsing.
     */
    public static void getCampusConfigList(BaseHttpCallback<String> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/campus/config/list")
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * Decodes the current campus into TeacherCampusModel, with a label passed to the callback
     * wrapper.
     */
    public static void getCampusCurrent(BaseHttpCallback<TeacherCampusModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/campus/current")
                        .callback(new Httper.MyHttpCallback2(callback, TeacherCampusModel.class, "校区信息"))
        );
    }




    /**
     * Paged list of today's courses. courseStatus is sent as an empty string, pageSize is fixed at
     * "20", and pageNum is converted to a string, so 2 becomes "2".
     */
    public static void getCourseToday(int pageNum, BaseHttpCallback<CourseVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/course/today")
                        .queryString("courseStatus","")
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, CourseVOListModel.class))
        );
    }

    /**
     * Uses the same paging as getCourseToday but asks for courses not yet started within a
     * recentDay window of "15".
     */
    public static void getCourseNotStart(int pageNum, BaseHttpCallback<CourseVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/course/teacher/recent/notstart")
                        .queryString("recentDay","15")
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, CourseVOListModel.class))
        );
    }

    /**
     * Mirrors getCourseNotStart for completed courses, with the same recentDay "15" and page size
     * of 20.
     */
    public static void getCourseCompleted(int pageNum, BaseHttpCallback<CourseVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/course/teacher/recent/completed")
                        .queryString("recentDay","15")
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, CourseVOListModel.class))
        );
    }

    /**
     * @param studentNo
     * @param courseCode
     * @param callback
     */
    public static void getCourseDetailForStudent(String studentNo, String courseCode, BaseHttpCallback<String> callback){
        // Uses the same endpoint and the same two query parameters as the three-argument
        // getCourseDetail. The difference is that the callback gets the raw String instead of a
        // decoded LessonTableDetailModel.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/course/course/schedule")
                        .queryString("courseCode",courseCode)
                        .queryString("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }






    /**
     * Requests the classes currently being taught and decodes them into MyClassVOListModel with an
     * "ongoing" label.
     */
    public static void getClassOngoing(int pageNum, BaseHttpCallback<MyClassVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/teacher/teachings")
                        .callback(new Httper.MyHttpCallback2(callback, MyClassVOListModel.class, "班级列表-ongoing"))
        );
    }

    /**
     * Returns not-started classes page by page, 20 per page. pageNum 1 is sent as "1".
     */
    public static void getClassNotStart(int pageNum, BaseHttpCallback<MyClassVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/teacher/notstarted")
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, MyClassVOListModel.class))
        );
    }

    /**
     * Has the same paging as getClassNotStart but targets completed classes.
     */
    public static void getClassCompleted(int pageNum, BaseHttpCallback<MyClassVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/teacher/completed")
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, MyClassVOListModel.class))
        );
    }

    /**
     * The search text goes out under the keyword query name, with the same fixed page size of 20.
     */
    public static void getClassByKeyword(int pageNum, String keyword, BaseHttpCallback<MyClassVOListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/teacher/search")
                        .queryString("keyword", keyword)
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, MyClassVOListModel.class))
        );
    }






    /**
     * keyword is sent as searchText. orderType+"" turns a null orderType into the text "null" by
     * Java string concatenation, so callers should pass a real value.
     */
    public static void getVideoList(int pageNum, String orderType, String keyword, BaseHttpCallback<TeacherTrainVideoListModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/train/course/teacher/list")
                        .queryString("searchText", keyword)
                        .queryString("orderType", orderType+"")
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, TeacherTrainVideoListModel.class, "视频列表"))
        );
    }

    /**
     * code fills the {code} placeholder, so code "V7" ends the path with V7. The response is
     * decoded into TeacherTrainVideoModel.
     */
    public static void getVideoDetail(String code, BaseHttpCallback<TeacherTrainVideoModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/train/course/{code}")
                        .path("code", code)
                        .callback(new Httper.MyHttpCallback2(callback, TeacherTrainVideoModel.class, "视频详情"))
        );
    }

    /**
     * Uses the same URL as getVideoDetail but with PUT and no params or body. Only the verb
     * separates this call from the detail read.
     */
    public static void addVideoPlayNum(String code, BaseHttpCallback<String> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPut()
                        .url(Urls.baseUrl + "/teacher/v1/train/course/{code}")
                        .path("code", code)
                        .callback(new Httper.MyHttpCallback2(callback, String.class, "增加次数"))
        );
    }





    /**
     *
     * @param pageNum
     * @param classNo
     * @param statusList 状态列表
     * @param callback
     */
    public static void getAprovalList(int pageNum, String classNo, String statusList, BaseHttpCallback<ApprovalListModel> callback){
        // classNo fills the path placeholder. statusList is sent as one applyStatusList string, so
        // several statuses must already be joined by the caller.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/student/makeup/lesson/class/{classNo}")
                        .path("classNo", classNo)
                        .queryString("applyStatusList", statusList)
                        .queryString("pageSize","20")
                        .queryString("pageNum", pageNum+"")
                        .callback(new Httper.MyHttpCallback2(callback, ApprovalListModel.class))
        );
    }

    /**
     * The tag comes from the tag object's hashCode, and a null tag throws. lessonCode is sent
     * under the query name courseCode.
     */
    public static void getAprovalDetail(Object tag, String classNo, String studentNo, String lessonCode, BaseHttpCallback<ApprovalModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tag.hashCode()+"")
                        .url(Urls.baseUrl + "/teacher/v1/student/makeup/lesson/info")
                        .queryString("classNo", classNo)
                        .queryString("studentNo", studentNo)
                        .queryString("courseCode", lessonCode)
                        .callback(new Httper.MyHttpCallback2(callback, ApprovalModel.class,"审批详情"))
        );
    }




    /**
     *  考勤
     * @param classNo
     * @param callback
     */
    public static void getLessonListForAttendance(String classNo, BaseHttpCallback<List<LessonModel3>> callback){
        // A TypeReference keeps the element type LessonModel3 for the decoded list. classNo fills
        // the {classNo} path segment.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/student/attendance/student/{classNo}")
                        .path("classNo", classNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<LessonModel3>>() {},"课程列表--考勤"))
        );
    }

    /**
     * 课程列表--课堂表现
     * @param classNo
     */
    public static void getLessonListForClassPerform(String classNo, BaseHttpCallback<List<LessonModel2>> callback){
        // Decodes a list of LessonModel2 like the two homework lesson lists. Only the endpoint and
        // the label differ between them.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/performance/class/{classNo}")
                        .path("classNo", classNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<LessonModel2>>() {},"课堂表现--课程列表"))
        );
    }

    /**
     * 课程列表--发布作业
     * @param classNo
     * @param callback
     */
    public static void getLessonListForHomeworkAssigh(String classNo, BaseHttpCallback<List<LessonModel2>> callback){
        // Has the same shape and result type as getLessonListForClassPerform but reads the
        // homework-assignment lesson list.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/class/{classNo}")
                        .path("classNo", classNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<LessonModel2>>() {},"课程列表--发布作业"))
        );
    }

    /**
     * 课程列表--检查作业
     * @param classNo
     * @param callback
     */
    public static void getLessonListForHomeworkCheck(String classNo, BaseHttpCallback<List<LessonModel2>> callback){
        // Has the same shape again, this time against the homework-check endpoint.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/class/{classNo}")
                        .path("classNo", classNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<LessonModel2>>() {},"课程列表--检查作业"))
        );
    }


    /**
     * 学生列表---班级详情内的
     * @param classNo
     */
    public static void getStudentList(String classNo, BaseHttpCallback<List<StudentInClassModel>> callback){
        // Class roster by path placeholder, decoded into a list of StudentInClassModel. No label
        // is passed.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/student/class/{classNo}")
                        .path("classNo", classNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<StudentInClassModel>>() {}))
        );
    }

    /**
     * 课堂表现--学生列表
     * @param classNo
     * @param courseCode
     */
    public static void getStudentListForClassPerform(String classNo, String courseCode, BaseHttpCallback<List<Student6Model>> callback){
        // Both identifiers go in the query string, and each student in the result is a
        // Student6Model.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/performance/class/course/student")
                        .queryString("classNo", classNo)
                        .queryString("courseCode", courseCode)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<Student6Model>>() {},"课堂表现--学生列表"))
        );
    }

    /**
     * 学生列表---发布作业
     * @param classNo
     * @param courseCode
     * @param homeworkNo
     */
    public static void getStudentListForHomeworkAssign(String classNo, String courseCode, String homeworkNo, BaseHttpCallback<List<Student6Model>> callback){
        // Adds homeworkNo to the classNo and courseCode query so the returned students relate to
        // one homework.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/class/course/student")
                        .queryString("classNo", classNo)
                        .queryString("courseCode", courseCode)
                        .queryString("homeworkNo", homeworkNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<Student6Model>>() {}, "学生列表--布置作业"))
        );
    }


    /**
     * 发布作业---检查作业
     * @param classNo
     * @param homeworkNo
     */
    public static void getStudentListForHomeworkCheckAll(String classNo, String homeworkNo, BaseHttpCallback<List<StudentModel>> callback){
        // This call and the submitted and not-submitted variants below send identical query
        // parameters and decode the same list type. Only the endpoint differs.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/student/list")
                        .queryString("classNo", classNo)
                        .queryString("homeworkNo", homeworkNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<StudentModel>>() {}, "学生列表--检查作业"))
        );
    }

    /**
     * 发布作业---检查作业---已提交作业
     * @param classNo
     * @param homeworkNo
     */
    public static void getStudentListForHomeworkCheckSubmitted(String classNo, String homeworkNo, BaseHttpCallback<List<StudentModel>> callback){
        // Has the same parameters and decoding as getStudentListForHomeworkCheckAll, but the
        // endpoint is limited to submitted homework and no label is passed.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/student/submitted/list")
                        .queryString("classNo", classNo)
                        .queryString("homeworkNo", homeworkNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<StudentModel>>() {}))
        );
    }

    /**
     * 发布作业---检查作业---未提交作业
     * @param classNo
     * @param homeworkNo
     */
    public static void getStudentListForHomeworkCheckNotSubmitted(String classNo, String homeworkNo, BaseHttpCallback<List<StudentModel>> callback){
        // Works like getStudentListForHomeworkCheckSubmitted but asks for students who have not
        // submitted.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/student/notsubmit/list")
                        .queryString("classNo", classNo)
                        .queryString("homeworkNo", homeworkNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<StudentModel>>() {}))
        );
    }

    /**
     * 布置作业
     * @param tag
     * @param courseCode
     * @param homeworkNo
     * @param callback
     */
    public static void getHomework(Object tag, String courseCode, String homeworkNo, BaseHttpCallback<HomeWorkModel> callback){
        // homeworkNo fills the path and courseCode goes in the query. A TypeReference of a
        // non-generic type decodes the same way HomeWorkModel.class would.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tag.hashCode()+"")
                        .url(Urls.baseUrl + "/teacher/v1/homework/{homeworkNo}")
                        .queryString("courseCode", courseCode)
                        .path("homeworkNo", homeworkNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<HomeWorkModel>() {}, "布置作业详情"))
        );
    }



    /**
     * 作业详情---教师端看学生
     * @param classNo
     * @param homeworkNo
     */
    public static void getHomeworkSubmitted(String classNo, String studentNo, String homeworkNo, BaseHttpCallback<HomeWorkModel> callback){
        // The signature order is classNo, studentNo, homeworkNo. All three are Strings, so swapped
        // arguments compile without error and reach the wrong query names.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/student/homework")
                        .queryString("classNo", classNo)
                        .queryString("homeworkNo", homeworkNo)
                        .queryString("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, HomeWorkModel.class, "作业详情--教师端看学生"))
        );
    }


    /**
     * 布置作业/发送作业
     * @param courseCode
     * @param studentNos
     */
    public static void homeworkAssign(String courseCode, String studentNos, BaseHttpCallback<String> callback){
        // Sends courseCode and the joined studentNos as form params on a POST. The server's reply
        // comes back as a raw String.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + "/teacher/v1/homework/class/assigining/homework")
                        .param("courseCode", courseCode)
                        .param("studentNos", studentNos)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * 取回作业
     * @param courseCode
     * @param studentNos
     */
    public static void homeworkRecall(String courseCode, String studentNos, BaseHttpCallback<String> callback){
        // Has the same form params as homeworkAssign but posts to the recall endpoint.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + "/teacher/v1/homework/class/recall/homework")
                        .param("courseCode", courseCode)
                        .param("studentNos", studentNos)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }



    /**
     * 作业预览
     * @param classNo
     * @param homeworkNo
     * @param studentNo
     */
    public static void getHomewordSubmitDetail(String classNo, String studentNo, String homeworkNo, BaseHttpCallback<AnswerRatingListModel> callback){
        // The same three identifiers go as query parameters, and the preview decodes into
        // AnswerRatingListModel.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/preview/general/view")
                        .queryString("classNo", classNo)
                        .queryString("studentNo", studentNo)
                        .queryString("homeworkNo", homeworkNo)
                        .callback(new Httper.MyHttpCallback2(callback, AnswerRatingListModel.class, "作业预览"))
        );
    }

    /**
     * 教师评语
     * @param classNo
     * @param homeworkNo
     * @param studentNo
     */
    public static void getHomeworkPrompt(String classNo, String studentNo, String homeworkNo, BaseHttpCallback<String> callback){
        // Fetches a prompt text from the random-prompt endpoint as a plain String. The signature
        // puts studentNo before homeworkNo.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/prompt/random")
                        .queryString("classNo", classNo)
                        .queryString("homeworkNo", homeworkNo)
                        .queryString("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }

    /**
     * 课堂表现-生成素材
     * @param classNo
     * @param courseCode
     */
    public static void getClassPerformPrompt(String classNo, String courseCode, BaseHttpCallback<String> callback){
        // The class-performance counterpart of getHomeworkPrompt, keyed by class and course
        // instead of student and homework.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/performance/prompt/random")
                        .queryString("classNo", classNo)
                        .queryString("courseCode", courseCode)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }


    /**
     * 获取教师对学生作业的评语
     * @param classNo
     * @param studentNo
     * @param homeworkNo
     */
    public static void getHomeworkSns(String classNo, String studentNo, String homeworkNo, BaseHttpCallback<OpinionModel> callback){
        // A GET on the same path that submitHomeworkOpnion POSTs to when grading. The stored
        // opinion is decoded into OpinionModel.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/homework/check/student/homework/comment")
                        .queryString("classNo", classNo)
                        .queryString("homeworkNo", homeworkNo)
                        .queryString("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, OpinionModel.class))
        );
    }


    /**
     * 课堂表现列表
     * @param classNo
     * @param studentNo
     */
    public static void getClassPerformSns(Object tag, String classNo, String studentNo, String courseCode, BaseHttpCallback<List<OpinionModel>> callback){
        // Decodes a list of OpinionModel for one student in one class and course. The tag comes
        // from the tag object's hashCode.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tag.hashCode()+"")
                        .url(Urls.baseUrl + "/teacher/v1/class/performance/list")
                        .queryString("classNo", classNo)
                        .queryString("courseCode", courseCode)
                        .queryString("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<OpinionModel>>() {},"课堂表现--列表"))
        );
    }








    /**
     * 班级详情
     * @param classNo
     */
    public static void getClassDetail(Object tag, String classNo, BaseHttpCallback<MyClassWrapperModel2> callback){
        // The label joins a fixed text with classNo, so classNo "C1" gives a label ending in
        // "_C1". The tag is hashed as in the other tagged calls.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tag.hashCode() + "")
                        .url(Urls.baseUrl + "/teacher/v1/class/teacher/{classNo}")
                        .path("classNo", classNo)
                        .callback(new Httper.MyHttpCallback2(callback, MyClassWrapperModel2.class, "班级详情_"+classNo))
        );
    }




    /**
     * This overload takes a String tag and uses it as is, without hashing. courseCode fills the
     * {courseCode} path segment.
     */
    public static void getCourseDetail(String tag, String courseCode, BaseHttpCallback<LessonTableDetailModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tag)
                        .url(Urls.baseUrl + "/teacher/v1/course/course/schedule/{courseCode}")
                        .path("courseCode", courseCode)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<LessonTableDetailModel>() {}))
        );
    }

    /**
     * Adding studentNo switches to the endpoint without the placeholder. Both codes move into the
     * query string while the decoded type stays the same.
     */
    public static void getCourseDetail(String tag, String courseCode, String studentNo, BaseHttpCallback<LessonTableDetailModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .tag(tag)
                        .url(Urls.baseUrl + "/teacher/v1/course/course/schedule")
                        .queryString("courseCode", courseCode)
                        .queryString("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<LessonTableDetailModel>() {}))
        );
    }

    /**
     * Fills two path placeholders, first classNo and then studentNo. Both must be non-empty for
     * the path to be complete.
     */
    public static void getStudentDetail(String classNo, String studentNo, BaseHttpCallback<StudentInClassModel> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/student/{classNo}/course/{studentNo}")
                        .path("classNo", classNo)
                        .path("studentNo", studentNo)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<StudentInClassModel>() {}, "学生详情"))
        );
    }




    /**
     * courseLessonCode is sent under the query name originCourseLessonCode. The attendance rows
     * are decoded into a list of StudentInAttendModel.
     */
    public static void getClassAttends(String classNo, String courseLessonCode, String courseCode, BaseHttpCallback<List<StudentInAttendModel>> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/student/attendance/course/attend")
                        .queryString("classNo", classNo)
                        .queryString("courseCode", courseCode)
                        .queryString("originCourseLessonCode", courseLessonCode)
                        .callback(new Httper.MyHttpCallback2(callback, new TypeReference<List<StudentInAttendModel>>() {},"考勤列表"))
        );
    }


    /**
     * Title, content and studentNos all travel in the query string of a POST that has no body, so
     * long text ends up URL-encoded in the request line.
     */
    public static void push(String title, String content, String studentNos, BaseHttpCallback<String> callback){
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + "/teacher/v1/push/message")
                        .queryString("title", title)
                        .queryString("content", content)
                        .queryString("studentNos", studentNos)
                        .callback(new Httper.MyHttpCallback2(callback, String.class))
        );
    }




    /**
     *
     * @param classNo
     * @param courseCode
     * @param list
     * @param callback
     */
    public static void submitAttend(String classNo, String courseCode, List<StudentInAttendModel> list, BaseHttpCallback<String> callback){
        // The attendance list is serialized as a JSON array body, and the header and media type
        // declare JSON. TypeReference<String> decodes to a String, the same as String.class would.
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionPost()
                        .url(Urls.baseUrl + "/teacher/v1/student/attendance/batch/check/student/attendance")
                        .header("content-type","application/json;charset=utf-8")
                        .mediaType("application/json; charset=utf-8")
                        .queryString("classNo", classNo)
                        .queryString("courseCode", courseCode)
                        .stringEntity(JsonUtils.toJson(list))
                        .callback(new Httper.MyHttpCallback2(callback, new com.alibaba.fastjson.TypeReference<String>() {}))
        );
    }



    /**
     * The only call that gives MyHttpCallback2 an explicit <String> type argument. The other
     * methods use the raw type.
     */
    public static void getPerformanceMaxBonus(BaseHttpCallback<String> callback) {
        Httper.submitAnyRequestAsync(
                Httper.getRequest()
                        .actionGet()
                        .url(Urls.baseUrl + "/teacher/v1/class/performance/bonus")
                        .callback(new Httper.MyHttpCallback2<String>(callback, String.class))
        );
    }

}
