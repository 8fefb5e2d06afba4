/*
 * Builds the JSON view objects the app receives by reading rows from Backend's tables through its
 * find, all, table and copy helpers and merging related rows (class, course, lesson, origin
 * course, level, campus, attendance, eliminations, contracts, assignments). Course and class
 * states, done counts and weekday names are computed against the current system clock on each
 * call, so the same rows give different views as time passes. Larger views are composed from
 * smaller ones: courseVO feeds lessonTable, lessonDetail and classCourse, and homeworkVO uses
 * average, rating and answeredQuestion. addPoints and addFeed append new rows to the points and
 * feed tables, with ids drawn from the shared Backend.seq counter. soundToken builds a warrant
 * that expires two hours after issue and is signed with a hex SHA-1 digest of the user id, the
 * timestamp and the warrant.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Backend.all;
import static server.Backend.copy;
import static server.Backend.find;
import static server.Backend.obj;
import static server.Backend.table;

/** Part of the backend stand-in (Backend): shapes the seed's rows into the app's models, shared by both sides. */
final class Views {
    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static long now() { return System.currentTimeMillis(); }

    static JSONObject campus(String campusNo) { return copy(find("campuses", "campusNo", campusNo)); }

    static JSONObject studentVO(String studentNo) {
        JSONObject s = copy(find("students", "studentNo", studentNo));
        if (s != null) s.put("campus", campus(s.getString("campusNo")));
        return s;
    }

    static JSONObject teacherVO(String teacherNo) {
        JSONObject t = copy(find("teachers", "teacherNo", teacherNo));
        if (t != null) t.put("campus", campus(t.getString("campusNo")));
        return t;
    }

    /** An origin-course lesson: {code, content, originCourseCode}. */
    static JSONObject lesson(String code) {
        for (JSONObject oc : table("originCourses"))
            for (Object l : oc.getJSONArray("lessons"))
                if (((JSONObject) l).getString("code").equals(code))
                    return obj("code", code, "content", ((JSONObject) l).getString("content"), "originCourseCode", oc.getString("code"));
        return obj("code", code);
    }

    static JSONObject course(String courseCode) { return find("courses", "courseCode", courseCode); }

    static JSONObject cls(String classNo) { return find("classes", "classNo", classNo); }

    static List<JSONObject> classCourses(String classNo) {
        List<JSONObject> list = all("courses", "classNo", classNo);
        list.sort(Comparator.comparingLong(c -> c.getLongValue("beginTime")));
        return list;
    }

    /** Members of a class (MyClassStudentModel); active: only those in class now. */
    static List<JSONObject> members(JSONObject cls, boolean active) {
        List<JSONObject> out = new ArrayList<>();
        for (Object m : cls.getJSONArray("members"))
            if (!active || "in_progress".equals(((JSONObject) m).getString("status"))) out.add((JSONObject) m);
        return out;
    }

    static JSONObject member(JSONObject cls, String studentNo) {
        for (JSONObject m : members(cls, false)) if (m.getString("studentNo").equals(studentNo)) {
            JSONObject v = copy(m);
            v.put("classNo", cls.getString("classNo"));
            v.put("campusNo", cls.getString("campusNo"));
            return v;
        }
        return null;
    }

    static String classState(JSONObject cls) {
        return cls.getLongValue("closeTime") < now() ? "completed" : cls.getLongValue("openTime") > now() ? "notstart" : "ongoing";
    }

    /** no_class (not begun), in_class (now), have_class (over). */
    static String courseState(JSONObject c) {
        long b = c.getLongValue("beginTime"), e = c.getLongValue("endTime"), n = now();
        if (e < n) return "have_class";
        return b <= n ? "in_class" : "no_class";
    }

    static int weekday(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** "attend", "no_attend" or "" (not taken). */
    static String attendance(String courseCode, String studentNo) {
        for (JSONObject a : all("attendance", "courseCode", courseCode))
            if (a.getString("studentNo").equals(studentNo)) return a.getString("status");
        return "";
    }

    static int countAttendance(String courseCode, String status) {
        int n = 0;
        for (JSONObject a : all("attendance", "courseCode", courseCode)) if (status.equals(a.getString("status"))) n++;
        return n;
    }

    /** CourseVOModel. */
    static JSONObject courseVO(JSONObject c) {
        JSONObject v = copy(c), l = lesson(c.getString("originCourseLessonCode")), cls = cls(c.getString("classNo"));
        JSONObject oc = find("originCourses", "code", l.getString("originCourseCode"));
        JSONObject level = find("levels", "levelCode", cls.getString("levelCode"));
        String code = c.getString("courseCode");
        int attended = countAttendance(code, "attend"), absent = countAttendance(code, "no_attend"), total = members(cls, true).size();
        v.put("id", code);
        v.put("originCourseCode", l.getString("originCourseCode"));
        v.put("originCourseLessonName", l.getString("content"));
        v.put("courseContent", l.getString("content"));
        v.put("originCourseName", oc == null ? "" : oc.getString("content"));
        v.put("levelName", level == null ? "" : level.getString("level"));
        v.put("campusNo", cls.getString("campusNo"));
        v.put("attendClassStatus", courseState(c));
        v.put("isAttendance", String.valueOf(attended + absent > 0));
        v.put("courseAttendStatus", attended + absent > 0 ? "checked" : "unchecked");
        v.put("isFullAttendance", String.valueOf(total > 0 && attended == total));
        v.put("dayOfWeek", String.valueOf(weekday(c.getLongValue("beginTime"))));
        v.put("dayOfWeekStr", WEEK[weekday(c.getLongValue("beginTime"))]);
        v.put("tinyClassVO", obj("classNO", cls.getString("classNo"), "className", cls.getString("className")));
        v.put("courseAttendanceCount", obj("attendedNum", attended, "absentNum", absent, "totalStudentNum", total));
        return v;
    }

    /** MyClassVOModel, with its counts. */
    static JSONObject classVO(JSONObject cls) {
        JSONObject v = copy(cls);
        v.remove("members");
        String classNo = cls.getString("classNo");
        List<JSONObject> courses = classCourses(classNo);
        int done = 0, absent = 0;
        for (JSONObject c : courses) {
            if (c.getLongValue("endTime") < now()) done++;
            absent += countAttendance(c.getString("courseCode"), "no_attend");
        }
        v.put("id", classNo);
        String state = classState(cls);
        v.put("status", "ongoing".equals(state) ? "in_progress" : "completed".equals(state) ? "finish" : "not_started");
        v.put("classCount", obj("classNo", classNo, "studentNum", members(cls, true).size(), "courseLessonTotalNum", courses.size(),
                "attendedCourseLessonNum", done, "absentNum", absent));
        v.put("courseCount", obj("classNo", classNo, "totalNum", courses.size(), "attendedNum", done, "absentNum", absent));
        return v;
    }

    /** List<CourseModel>: the class's origin course, each lesson with the class's course of it. */
    static List<JSONObject> classCourse(JSONObject cls) {
        JSONObject oc = find("originCourses", "code", cls.getString("originCourseCode"));
        JSONObject level = find("levels", "levelCode", oc.getString("levelCode"));
        JSONObject v = copy(oc);
        v.remove("lessons");
        v.put("level", level.getString("level"));
        JSONArray lessons = new JSONArray();
        for (Object o : oc.getJSONArray("lessons")) {
            JSONObject l = (JSONObject) o, lv = obj("code", l.getString("code"), "content", l.getString("content"), "originCourseCode", oc.getString("code"));
            for (JSONObject c : classCourses(cls.getString("classNo")))
                if (c.getString("originCourseLessonCode").equals(l.getString("code"))) lv.put("course", courseVO(c));
            lessons.add(lv);
        }
        v.put("originCourseLessonVOList", lessons);
        List<JSONObject> out = new ArrayList<>();
        out.add(v);
        return out;
    }

    static JSONObject makeup(String courseCode, String studentNo) {
        for (JSONObject m : all("makeups", "courseCode", courseCode)) if (m.getString("studentNo").equals(studentNo)) return m;
        return null;
    }

    /** StudentOriginCourseVO of an eliminated (消课) lesson, or null. */
    static JSONObject elimination(String studentNo, String lessonCode, String contractNo) {
        for (JSONObject e : all("eliminations", "studentNo", studentNo)) {
            if (!e.getString("originCourseLessonCode").equals(lessonCode) || contractNo != null && !contractNo.equals(e.getString("contractNo"))) continue;
            JSONObject v = copy(e), l = lesson(lessonCode), cls = cls(e.getString("classNo"));
            JSONObject c = course(e.getString("courseCode"));
            v.put("eliminate", true);
            v.put("originCourseLessonName", l.getString("content"));
            v.put("className", cls == null ? "" : cls.getString("className"));
            v.put("dayOfWeekStr", c == null ? "" : WEEK[weekday(c.getLongValue("beginTime"))]);
            v.put("eliminateInfo", obj("classNo", e.getString("classNo"), "className", v.getString("className"), "courseCode", e.getString("courseCode"),
                    "originCourseCode", l.getString("originCourseCode"), "originCourseLessonCode", lessonCode, "originCourseLessonName", l.getString("content"),
                    "campusNo", cls == null ? "" : cls.getString("campusNo"), "operationName", e.getString("operationType"), "desc", "消课"));
            return v;
        }
        return null;
    }

    /** LessonTableModel: a course as one student sees it. */
    static JSONObject lessonTable(JSONObject c, String studentNo) {
        String att = attendance(c.getString("courseCode"), studentNo);
        return obj("courseVO", courseVO(c),
                "studentAttendanceRecordVO", obj("studentNo", studentNo, "classNo", c.getString("classNo"), "courseCode", c.getString("courseCode"),
                        "originCourseLessonCode", c.getString("originCourseLessonCode"), "isAttendance", String.valueOf("attend".equals(att)),
                        "attendanceTime", att.isEmpty() ? null : c.getString("beginTime")),
                "studentOriginCourseVO", bought(studentNo, c));
    }

    /** StudentOriginCourseVO of a lesson that a contract of the student covers (eliminated or not), or null (not bought). */
    static JSONObject bought(String studentNo, JSONObject c) {
        JSONObject e = elimination(studentNo, c.getString("originCourseLessonCode"), null);
        if (e != null) return e;
        for (JSONObject ct : all("contracts", "studentNo", studentNo))
            if (c.getLongValue("beginTime") >= ct.getLongValue("startTime") && c.getLongValue("beginTime") <= ct.getLongValue("endTime"))
                return obj("contractNo", ct.getString("contractNo"), "originCourseLessonCode", c.getString("originCourseLessonCode"),
                        "originCourseLessonName", lesson(c.getString("originCourseLessonCode")).getString("content"), "eliminate", false);
        return null;
    }

    /** LessonTableDetailModel: a course with its class, teacher and (for a student) make-up application. */
    static JSONObject lessonDetail(JSONObject c, String studentNo) {
        JSONObject cls = cls(c.getString("classNo")), m = studentNo == null ? null : makeup(c.getString("courseCode"), studentNo);
        return obj("classVO", classVO(cls), "mainTeacher", teacherVO(cls.getString("mainTeacherNo")), "courseVO", courseVO(c),
                "makeup", m, "makeupLesson", m,
                "studentOriginCourseVO", studentNo == null ? null : elimination(studentNo, c.getString("originCourseLessonCode"), null));
    }

    /** StudentInClassModel. */
    static JSONObject studentInClass(JSONObject cls, String studentNo, boolean schedule) {
        List<JSONObject> courses = classCourses(cls.getString("classNo"));
        int done = 0, attended = 0, absent = 0, elim = 0;
        JSONArray table = new JSONArray();
        for (JSONObject c : courses) {
            String a = attendance(c.getString("courseCode"), studentNo);
            if (c.getLongValue("endTime") < now()) done++;
            if (a.equals("attend")) attended++;
            if (a.equals("no_attend")) absent++;
            if (elimination(studentNo, c.getString("originCourseLessonCode"), null) != null) elim++;
            if (schedule) table.add(lessonTable(c, studentNo));
        }
        return obj("studentVO", studentVO(studentNo), "classStudentVO", member(cls, studentNo), "selected", false,
                "studentAttendanceCount", obj("classNo", cls.getString("classNo"), "studentNo", studentNo, "courseLessonTotalNum", String.valueOf(courses.size()),
                        "attendedCourseLessonNum", String.valueOf(attended), "absentNum", String.valueOf(absent)),
                "studentOriginCourseCount", obj("classNo", cls.getString("classNo"), "total", String.valueOf(courses.size()),
                        "eliminated", String.valueOf(elim), "notEliminated", String.valueOf(courses.size() - elim)),
                "studentCourseSchedule", schedule ? table : null);
    }

    static JSONObject homeworkOfCourse(String courseCode) { return find("homework", "courseCode", courseCode); }

    static JSONObject assignment(String homeworkNo, String studentNo) {
        for (JSONObject a : all("assignments", "homeworkNo", homeworkNo)) if (a.getString("studentNo").equals(studentNo)) return a;
        return null;
    }

    static boolean done(JSONObject asg) { return asg.getString("status").matches("submitted|comments|completed"); }

    static String rating(double score) { return score >= 85 ? "A" : score >= 70 ? "B" : score >= 60 ? "C" : "D"; }

    static double average(JSONObject asg) {
        double sum = 0;
        Map<String, Object> answers = asg.getJSONObject("answers");
        for (Object a : answers.values()) sum += ((JSONObject) a).getDoubleValue("score");
        return answers.isEmpty() ? 0 : Math.round(sum / answers.size() * 10) / 10.0;
    }

    /** HomeWorkModel: a homework, as one student's copy when asg is given; detail adds the questions and answers. */
    static JSONObject homeworkVO(JSONObject hw, JSONObject asg, boolean detail) {
        JSONObject c = course(hw.getString("courseCode")), cls = cls(c.getString("classNo")), l = lesson(c.getString("originCourseLessonCode"));
        JSONObject oc = find("originCourses", "code", l.getString("originCourseCode")), level = find("levels", "levelCode", cls.getString("levelCode"));
        JSONObject v = copy(hw);
        v.remove("questions");
        boolean published = !all("assignments", "homeworkNo", hw.getString("homeworkNo")).isEmpty();
        v.put("classNo", cls.getString("classNo"));
        v.put("className", cls.getString("className"));
        v.put("classTime", c.getString("beginTime"));
        v.put("originCourseCode", oc.getString("code"));
        v.put("originCourseContent", oc.getString("content"));
        v.put("originCourseLessonCode", l.getString("code"));
        v.put("originCourseLessonContent", l.getString("content"));
        v.put("levelCode", level.getString("levelCode"));
        v.put("level", level.getString("level"));
        v.put("levelName", level.getString("level"));
        v.put("levelColor", level.getString("color"));
        v.put("subjectCode", level.getString("subjectCode"));
        v.put("publishStatus", published ? "published" : "unpublished");
        v.put("status", published ? "published" : "unpublished");
        if (asg != null) {
            JSONObject comments = asg.getJSONObject("comments");
            double avg = average(asg);
            v.put("studentNo", asg.getString("studentNo"));
            v.put("status", asg.getString("status"));
            v.put("answerStatus", asg.getJSONObject("answers").isEmpty() ? "no_answer" : "answered".equals(asg.getString("status")) ? "answered" : "submitted");
            v.put("answerQuestionNum", String.valueOf(asg.getJSONObject("answers").size()));
            v.put("averageScore", String.valueOf(avg));
            v.put("rating", rating(avg));
            for (String k : new String[]{"submitTime", "comments", "commentsTime", "rejectReason", "rejectTime"}) v.put(k, asg.get(k));
            v.put("checkTeacherNo", comments == null ? null : comments.getString("checkTeacherNo"));
        }
        if (detail) {
            JSONArray questions = new JSONArray(), answered = new JSONArray();
            for (Object o : hw.getJSONArray("questions")) {
                JSONObject q = copy((JSONObject) o);
                q.put("originCourseCode", oc.getString("code"));
                q.put("originCourseLessonCode", l.getString("code"));
                q.put("levelCode", level.getString("levelCode"));
                questions.add(q);
                if (asg != null) answered.add(answeredQuestion(q, hw, asg.getString("studentNo"), asg.getJSONObject("answers").getJSONObject(q.getString("questionNo"))));
            }
            v.put("questionVOList", questions);
            if (asg != null) v.put("studentHomeworkQuestions", answered);
        }
        return v;
    }

    /** AnsweredQuestionModel; an unanswered question gets an empty answer for the app to fill. */
    static JSONObject answeredQuestion(JSONObject q, JSONObject hw, String studentNo, JSONObject answer) {
        JSONObject c = course(hw.getString("courseCode"));
        JSONObject a = answer == null ? obj("answerContent", "", "status", "") : copy(answer);
        a.put("questionNo", q.getString("questionNo"));
        a.put("studentNo", studentNo);
        a.put("classNo", c.getString("classNo"));
        a.put("courseCode", c.getString("courseCode"));
        return obj("questionVO", q, "answerQuestion", a, "homeworkNo", hw.getString("homeworkNo"), "answerStatus", answer == null ? "no_answer" : "answered",
                "classNo", c.getString("classNo"), "studentNo", studentNo, "courseCode", c.getString("courseCode"), "answerTimes", answer == null ? 0 : 1);
    }

    /** AnswerRatingListModel: one student's answers of a homework grouped by rating. */
    static JSONObject ratings(JSONObject hw, JSONObject asg) {
        JSONArray groups = new JSONArray();
        for (String r : new String[]{"A", "B", "C", "D"}) {
            JSONArray nos = new JSONArray();
            for (Map.Entry<String, Object> e : asg.getJSONObject("answers").entrySet())
                if (r.equals(((JSONObject) e.getValue()).getString("answerRating"))) nos.add(e.getKey());
            groups.add(obj("studentAnswerRating", r, "questionNos", nos, "questionNum", nos.size()));
        }
        return obj("courseCode", hw.getString("courseCode"), "homeworkNo", hw.getString("homeworkNo"), "studentNo", asg.getString("studentNo"),
                "totalScore", average(asg), "answerRatings", groups);
    }

    /** Stores an answer (AnswerModel) the app sent; a missing rating is taken from the score. */
    static JSONObject answer(JSONObject body) {
        JSONObject a = copy(body);
        if (a.getString("answerRating") == null || a.getString("answerRating").isEmpty()) a.put("answerRating", rating(a.getDoubleValue("score")));
        a.put("answerTime", String.valueOf(now()));
        return a;
    }

    static void addPoints(String studentNo, int point, String relationType, String relationId, String detail) {
        if (point == 0) return;
        JSONObject s = find("students", "studentNo", studentNo);
        table("points").add(obj("id", "PT" + (++Backend.seq), "studentNo", studentNo, "point", String.valueOf(point), "changeType", point > 0 ? "add" : "cost",
                "relationType", relationType, "relationId", relationId, "detail", detail, "campusNo", s.getString("campusNo"), "createTime", String.valueOf(now())));
    }

    static void addFeed(String studentNo, String classNo, String type, String relationId, JSONObject teacher, String text, String point, Object medias) {
        table("feed").add(obj("feedNo", "F" + (++Backend.seq), "studentNo", studentNo, "classNo", classNo, "feedType", type, "relationId", relationId,
                "relationType", type, "publisher", teacher.getString("name"), "publisherType", "teacher", "userId", teacher.getString("userId"),
                "createTime", String.valueOf(now()), "feedContent", obj("textContent", text, "point", point, "multiMedias", medias == null ? new JSONArray() : medias)));
    }

    static JSONObject version(String platform) { return find("versions", "platform", platform); }

    /** SoundTokenModel for the speech-scoring engine: a warrant valid for two hours, signed over its fields. */
    static JSONObject soundToken(String userId, String userIp) throws Exception {
        String ts = String.valueOf(now() / 1000), warrant = Backend.newToken();
        byte[] sig = java.security.MessageDigest.getInstance("SHA-1").digest((userId + ts + warrant).getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : sig) sb.append(String.format("%02x", b));
        return obj("warrantId", warrant, "expireAt", String.valueOf(now() / 1000 + 7200), "userId", userId, "userIp", userIp, "timestamp", ts, "requestSign", sb.toString());
    }

    static String campusBonus(String campusNo, String key) {
        for (JSONObject c : all("campusConfig", "campusNo", campusNo)) if (key.equals(c.getString("uniqKey"))) return c.getString("max");
        return "0";
    }
}
