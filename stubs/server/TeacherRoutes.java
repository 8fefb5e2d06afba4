package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.Backend.Fail;
import static server.Backend.Req;
import static server.Backend.USER;
import static server.Backend.all;
import static server.Backend.copy;
import static server.Backend.find;
import static server.Backend.need;
import static server.Backend.obj;
import static server.Backend.on;
import static server.Backend.paged;
import static server.Backend.table;
import static server.Views.*;

/** Part of the backend stand-in (Backend): the teacher side's endpoints (TeacherApi, and ApiClient's teacher paths). */
final class TeacherRoutes {

    static JSONObject me(Req r) {
        if (!"teacher".equals(r.account.getString("userType"))) throw new Fail(1, "请使用教师账号");
        return find("teachers", "teacherNo", r.account.getString("teacherNo"));
    }

    static List<JSONObject> myClasses(Req r) {
        String no = me(r).getString("teacherNo");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : table("classes"))
            if (no.equals(c.getString("mainTeacherNo")) || no.equals(c.getString("auxiliaryTeacherNo"))) out.add(c);
        return out;
    }

    /** A class of this teacher, or a failure. */
    static JSONObject myClass(Req r, String classNo) {
        for (JSONObject c : myClasses(r)) if (c.getString("classNo").equals(classNo)) return c;
        throw new Fail(1, "班级不存在");
    }

    static JSONObject myCourse(Req r, String courseCode) {
        JSONObject c = need(course(courseCode), "课次");
        myClass(r, c.getString("classNo"));
        return c;
    }

    static List<JSONObject> classList(Req r, String state, String keyword) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : myClasses(r))
            if ((state == null || state.equals(classState(c))) && (keyword == null || (c.getString("className") + c.getString("classNo")).contains(keyword)))
                out.add(classVO(c));
        return out;
    }

    /** CourseVOModel list of the teacher's courses that begin in [from, to), ordered by time. */
    static List<JSONObject> courses(Req r, long from, long to, boolean latestFirst) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject cls : myClasses(r))
            for (JSONObject c : classCourses(cls.getString("classNo")))
                if (c.getLongValue("beginTime") >= from && c.getLongValue("beginTime") < to) list.add(c);
        list.sort(Comparator.comparingLong(c -> c.getLongValue("beginTime")));
        if (latestFirst) java.util.Collections.reverse(list);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list) if (r.s("courseStatus", courseState(c)).equals(courseState(c))) out.add(courseVO(c));
        return out;
    }

    static long today() { return startOfDay(now()); }

    static long startOfDay(long t) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0); c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** LessonModel2: a course of the class with its homework and performance counts. */
    static JSONObject lesson2(JSONObject c) {
        JSONObject v = courseVO(c), hw = homeworkOfCourse(c.getString("courseCode")), cls = cls(c.getString("classNo"));
        v.put("dayOfWeek", weekday(c.getLongValue("beginTime")));
        if (hw != null) {
            List<JSONObject> asg = all("assignments", "homeworkNo", hw.getString("homeworkNo"));
            int submitted = 0, rejected = 0, comments = 0;
            for (JSONObject a : asg) {
                String s = a.getString("status");
                if (s.equals("submitted")) submitted++;
                if (s.equals("rejected")) rejected++;
                if (s.equals("comments")) comments++;
            }
            v.put("homeworkNo", hw.getString("homeworkNo"));
            v.put("status", asg.isEmpty() ? "unpublished" : "published");
            v.put("studentHomeworkCount", obj("homeworkNo", hw.getString("homeworkNo"), "classNo", c.getString("classNo"), "courseCode", c.getString("courseCode"),
                    "totalStudentNum", members(cls, true).size(), "assigningStudentNum", asg.size(), "submittedStudentNum", submitted,
                    "rejectedStudentNum", rejected, "commentsStudentNum", comments, "notSubmitStudentNum", asg.size() - submitted - comments - rejected));
        }
        int should = members(cls, true).size(), got = 0;
        for (JSONObject m : members(cls, true)) if (!performances(c.getString("courseCode"), m.getString("studentNo")).isEmpty()) got++;
        v.put("performanceCount", obj("shouldStudentCount", should, "mustStudentCount", got, "noStudentCount", should - got));
        return v;
    }

    static List<JSONObject> lessons2(JSONObject cls, boolean withHomework, boolean published, boolean started) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : classCourses(cls.getString("classNo"))) {
            JSONObject v = lesson2(c);
            if (withHomework && v.getString("homeworkNo") == null || published && !"published".equals(v.getString("status"))
                    || started && c.getLongValue("beginTime") > now()) continue;
            out.add(v);
        }
        return out;
    }

    static List<JSONObject> performances(String courseCode, String studentNo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : all("performances", "courseCode", courseCode)) if (studentNo == null || studentNo.equals(p.getString("studentNo"))) out.add(p);
        return out;
    }

    /** Student6Model rows of a course: the class's students with attendance, performance count and homework assignment. */
    static List<JSONObject> student6(JSONObject c, String homeworkNo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : members(cls(c.getString("classNo")), true)) {
            String no = m.getString("studentNo");
            JSONObject s = studentVO(no);
            String att = attendance(c.getString("courseCode"), no);
            out.add(obj("courseCode", c.getString("courseCode"), "classNo", c.getString("classNo"), "studentNo", no, "studentName", s.getString("studentName"),
                    "enName", s.getString("enName"), "headPic", s.getString("headPic"), "attendance", att.isEmpty() ? null : String.valueOf(att.equals("attend")),
                    "performanceCount", performances(c.getString("courseCode"), no).size(),
                    "isAssign", String.valueOf(homeworkNo != null && assignment(homeworkNo, no) != null)));
        }
        return out;
    }

    /** StudentModel rows of a homework's students, chosen by their assignment status. */
    static List<JSONObject> homeworkStudents(Req r, String statuses) {
        JSONObject hw = need(find("homework", "homeworkNo", r.s("homeworkNo")), "作业");
        myCourse(r, hw.getString("courseCode"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all("assignments", "homeworkNo", hw.getString("homeworkNo"))) {
            if (!a.getString("status").matches(statuses)) continue;
            JSONObject s = studentVO(a.getString("studentNo"));
            s.put("homeworkNo", hw.getString("homeworkNo"));
            s.put("classNo", course(hw.getString("courseCode")).getString("classNo"));
            s.put("status", a.getString("status"));
            s.put("averageScore", String.valueOf(average(a)));
            s.put("comments", a.containsKey("comments") ? a.getJSONObject("comments").getString("content") : null);
            out.add(s);
        }
        return out;
    }

    static JSONObject studentAssignment(Req r) {
        JSONObject hw = need(find("homework", "homeworkNo", r.s("homeworkNo")), "作业");
        myCourse(r, hw.getString("courseCode"));
        return need(assignment(hw.getString("homeworkNo"), r.s("studentNo")), "学员作业");
    }

    /** ApprovalModel of a make-up application. */
    static JSONObject approval(JSONObject m) {
        JSONObject v = copy(m);
        v.put("makeUpLessonApprovalOpinion", m.get("opinion"));
        return obj("classVO", classVO(cls(m.getString("classNo"))), "courseVO", courseVO(course(m.getString("courseCode"))),
                "studentMakeupLessonsVO", v, "studentVO", studentVO(m.getString("studentNo")));
    }

    static JSONObject myMakeup(Req r) {
        myCourse(r, r.s("courseCode"));
        JSONObject m = makeup(r.s("courseCode"), r.s("studentNo"));
        if (m == null || !m.getString("classNo").equals(r.s("classNo"))) throw new Fail(1, "补课申请不存在");
        return m;
    }

    static List<String> studentNos(Req r) {
        List<String> out = new ArrayList<>();
        for (String s : r.s("studentNos", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static String prompt(String kind) {
        JSONArray list = Backend.db.getJSONObject("prompts").getJSONArray(kind);
        return list.getString(Backend.random.nextInt(list.size()));
    }

    static JSONObject campusVO(JSONObject t) {
        JSONObject c = campus(t.getString("campusNo"));
        c.put("configList", all("campusConfig", "campusNo", t.getString("campusNo")));
        return c;
    }

    static void register() {
        on("GET", "/teacher/v1/class", USER, r -> {
            JSONObject t = me(r);
            return obj("todayCourses", paged(courses(r, today(), today() + Backend.DAY, false), r),
                    "notStartCourses", paged(courses(r, now(), today() + 15 * Backend.DAY, false), r),
                    "startedCourses", paged(courses(r, today() - 15 * Backend.DAY, now(), true), r),
                    "banner", StudentRoutes.banners("teacher", t.getString("campusNo")));
        });
        on("GET", "/teacher/v1/class/teacher/search", USER, r -> paged(classList(r, null, r.s("keyword", "")), r));
        on("GET", "/teacher/v1/class/teacher/completed", USER, r -> paged(classList(r, "completed", null), r));
        on("GET", "/teacher/v1/class/teacher/notstarted", USER, r -> paged(classList(r, "notstart", null), r));
        on("GET", "/teacher/v1/class/teacher/teachings", USER, r -> paged(classList(r, "ongoing", null), r));
        on("GET", "/teacher/v1/class/teacher/{classNo}", USER, r -> {
            JSONObject cls = myClass(r, r.s("classNo"));
            JSONArray schedule = new JSONArray();
            for (JSONObject c : classCourses(cls.getString("classNo"))) schedule.add(courseVO(c));
            JSONObject vo = classVO(cls);
            return obj("class", vo, "classCourse", classCourse(cls), "courseCount", vo.get("courseCount"), "courseSchedule", schedule,
                    "mainTeacher", teacherVO(cls.getString("mainTeacherNo")), "auxiliaryTeacher", teacherVO(cls.getString("auxiliaryTeacherNo")));
        });
        on("GET", "/teacher/v1/class/class/{classNo}", USER, r -> {
            JSONObject vo = classVO(myClass(r, r.s("classNo")));
            return obj("classNo", vo.get("classNo"), "className", vo.get("className"), "openTime", vo.get("openTime"), "classCount", vo.get("classCount"));
        });
        on("GET", "/teacher/v1/student/makeup/lesson/class/{classNo}", USER, r -> {
            myClass(r, r.s("classNo"));
            List<String> states = Arrays.asList(r.s("applyStatusList", "applying,pass,reject").split(","));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : all("makeups", "classNo", r.s("classNo"))) if (states.contains(m.getString("applyStatus"))) out.add(approval(m));
            return paged(out, r);
        });
        on("GET", "/teacher/v1/student/makeup/lesson/info", USER, r -> approval(myMakeup(r)));
        for (final String verdict : new String[]{"pass", "reject"})
            on("POST", "/teacher/v1/student/makeup/lesson/" + verdict, USER, r -> {
                JSONObject m = myMakeup(r), b = r.json();
                if (!"applying".equals(m.getString("applyStatus"))) throw new Fail(1, "该申请已审批");
                m.put("applyStatus", verdict);
                m.put("approver", b.getString("approver"));
                m.put("approvalOpinion", b.getString("content"));
                m.put("approvalTime", String.valueOf(now()));
                m.put("updateTime", m.getString("approvalTime"));
                m.put("opinion", obj("content", b.getString("content"), "multiMediaList", b.get("multiMediaList"), "approver", b.getString("approver"),
                        "updateTime", String.valueOf(now())));
                return verdict;
            });
        on("GET", "/teacher/v1/homework/class/{classNo}", USER, r -> lessons2(myClass(r, r.s("classNo")), true, false, false));
        on("GET", "/teacher/v1/homework/class/course/student", USER, r -> student6(myCourse(r, r.s("courseCode")), r.s("homeworkNo")));
        on("POST", "/teacher/v1/homework/class/assigining/homework", USER, r -> {
            JSONObject hw = need(homeworkOfCourse(myCourse(r, r.s("courseCode")).getString("courseCode")), "作业");
            JSONObject cls = cls(course(r.s("courseCode")).getString("classNo"));
            int n = 0;
            for (String no : studentNos(r)) {
                if (member(cls, no) == null) throw new Fail(1, "学员不在本班：" + no);
                if (assignment(hw.getString("homeworkNo"), no) != null) continue;
                table("assignments").add(obj("homeworkNo", hw.getString("homeworkNo"), "studentNo", no, "status", "not_started", "answers", new JSONObject()));
                n++;
            }
            return String.valueOf(n);
        });
        on("POST", "/teacher/v1/homework/class/recall/homework", USER, r -> {
            JSONObject hw = need(homeworkOfCourse(myCourse(r, r.s("courseCode")).getString("courseCode")), "作业");
            int n = 0;
            for (String no : studentNos(r)) {
                JSONObject a = assignment(hw.getString("homeworkNo"), no);
                if (a != null && !done(a)) { table("assignments").remove(a); n++; }
            }
            return String.valueOf(n);
        });
        on("GET", "/teacher/v1/homework/check/class/{classNo}", USER, r -> lessons2(myClass(r, r.s("classNo")), true, true, false));
        on("GET", "/teacher/v1/homework/check/student/list", USER, r -> homeworkStudents(r, ".*"));
        on("GET", "/teacher/v1/homework/check/student/submitted/list", USER, r -> homeworkStudents(r, "submitted|comments|completed"));
        on("GET", "/teacher/v1/homework/check/student/notsubmit/list", USER, r -> homeworkStudents(r, "not_started|answered|rejected"));
        on("GET", "/teacher/v1/homework/check/student/homework", USER, r -> {
            JSONObject a = studentAssignment(r);
            return homeworkVO(find("homework", "homeworkNo", a.getString("homeworkNo")), a, true);
        });
        on("GET", "/teacher/v1/homework/check/preview/general/view", USER, r -> {
            JSONObject a = studentAssignment(r);
            return ratings(find("homework", "homeworkNo", a.getString("homeworkNo")), a);
        });
        on("GET", "/teacher/v1/homework/check/prompt/random", USER, r -> prompt("homework"));
        on("GET", "/teacher/v1/homework/check/student/homework/comment", USER, r -> {
            JSONObject a = studentAssignment(r);
            return need(a.getJSONObject(a.containsKey("comments") ? "comments" : "rejectReason"), "点评");
        });
        on("POST", "/teacher/v1/homework/check/student/homework/comment", USER, r -> {
            JSONObject a = studentAssignment(r), b = copy(r.json()), t = me(r);
            if (!"submitted".equals(a.getString("status"))) throw new Fail(1, "作业未提交或已批阅");
            int max = Integer.parseInt(campusBonus(t.getString("campusNo"), "homework_bonus")), point = Math.min(max, b.getIntValue("point"));
            String id = "P" + (++Backend.seq), classNo = r.s("classNo");
            b.put("id", id);
            b.put("point", String.valueOf(point));
            b.put("textContent", b.getString("content"));
            b.put("commentsTime", String.valueOf(now()));
            a.put("status", "comments");
            a.put("comments", b);
            a.put("commentsTime", b.getString("commentsTime"));
            addPoints(a.getString("studentNo"), point, "homework", id, "作业点评奖励");
            addFeed(a.getString("studentNo"), classNo, "homework", id, t, b.getString("content"), String.valueOf(point), b.get("multiMediaList"));
            return id;
        });
        on("POST", "/teacher/v1/homework/check/student/homework/reject", USER, r -> {
            JSONObject a = studentAssignment(r), b = copy(r.json());
            if (!"submitted".equals(a.getString("status"))) throw new Fail(1, "作业未提交或已批阅");
            b.put("id", "P" + (++Backend.seq));
            b.put("updateTime", String.valueOf(now()));
            a.put("status", "rejected");
            a.put("rejectReason", b);
            a.put("rejectTime", b.getString("updateTime"));
            return b.getString("id");
        });
        on("GET", "/teacher/v1/homework/check/bonus", USER, r -> campusBonus(me(r).getString("campusNo"), "homework_bonus"));
        on("GET", "/teacher/v1/homework/{homeworkNo}", USER, r -> {
            JSONObject hw = need(find("homework", "homeworkNo", r.s("homeworkNo")), "作业");
            myCourse(r, hw.getString("courseCode"));
            return homeworkVO(hw, null, true);
        });
        on("GET", "/teacher/v1/class/performance/class/{classNo}", USER, r -> lessons2(myClass(r, r.s("classNo")), false, false, true));
        on("GET", "/teacher/v1/class/performance/class/course/student", USER, r -> student6(myCourse(r, r.s("courseCode")), null));
        on("GET", "/teacher/v1/class/performance/list", USER, r -> {
            List<JSONObject> list = performances(myCourse(r, r.s("courseCode")).getString("courseCode"), r.s("studentNo", null));
            list.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("updateTime")).reversed());
            return list;
        });
        on("PUT", "/teacher/v1/class/performance/class/{classNo}/publish", USER, r -> {
            JSONObject b = r.json(), t = me(r), c = myCourse(r, r.s("courseCode"));
            int point = Math.min(Integer.parseInt(campusBonus(t.getString("campusNo"), "performance_bonus")), b.getIntValue("point"));
            List<String> nos = studentNos(r);
            if (nos.isEmpty()) throw new Fail(1, "请选择学员");
            JSONArray ids = new JSONArray();
            for (String no : nos) {
                if (member(cls(c.getString("classNo")), no) == null) throw new Fail(1, "学员不在本班：" + no);
                String id = "P" + (++Backend.seq);
                table("performances").add(obj("id", id, "classNo", c.getString("classNo"), "courseCode", c.getString("courseCode"), "studentNo", no,
                        "teacherNo", t.getString("teacherNo"), "campusNo", t.getString("campusNo"), "point", String.valueOf(point), "content", b.getString("content"),
                        "textContent", b.getString("textContent"), "multiMedias", b.get("multiMedias"), "updateTime", String.valueOf(now())));
                addPoints(no, point, "performance", id, "课堂表现奖励");
                addFeed(no, c.getString("classNo"), "performance", id, t, b.getString("textContent"), String.valueOf(point), b.get("multiMedias"));
                ids.add(id);
            }
            return ids.toJSONString();
        });
        on("POST", "/teacher/v1/class/performance", USER, r -> {
            JSONObject b = r.json(), p = need(find("performances", "id", b.getString("id")), "课堂表现");
            myCourse(r, p.getString("courseCode"));
            for (String k : new String[]{"content", "textContent", "multiMedias"}) p.put(k, b.get(k));
            p.put("updateTime", String.valueOf(now()));
            JSONObject f = find("feed", "relationId", p.getString("id"));
            if (f != null) f.put("feedContent", obj("textContent", p.getString("textContent"), "point", p.getString("point"), "multiMedias", p.get("multiMedias")));
            return p.getString("id");
        });
        on("DELETE", "/teacher/v1/class/performance", USER, r -> {
            JSONObject p = need(find("performances", "id", r.s("id")), "课堂表现");
            if (!p.getString("studentNo").equals(r.s("studentNo"))) throw new Fail(1, "课堂表现不存在");
            myCourse(r, p.getString("courseCode"));
            table("performances").remove(p);
            table("feed").remove(find("feed", "relationId", p.getString("id")));
            return p.getString("id");
        });
        on("GET", "/teacher/v1/class/performance/prompt/random", USER, r -> prompt("performance"));
        on("GET", "/teacher/v1/class/performance/bonus", USER, r -> campusBonus(me(r).getString("campusNo"), "performance_bonus"));
        on("GET", "/teacher/v1/student/attendance/student/{classNo}", USER, r -> {
            JSONObject cls = myClass(r, r.s("classNo"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject v : lessons2(cls, false, false, true)) {
                String code = v.getString("courseCode");
                int elim = all("eliminations", "courseCode", code).size();
                out.add(obj("courseExtInfo", v,
                        "studentAttendanceCount", obj("classNo", cls.getString("classNo"), "courseCode", code, "studentNum", members(cls, true).size(),
                                "attendedCourseLessonNum", countAttendance(code, "attend"), "absentNum", countAttendance(code, "no_attend"), "courseLessonTotalNum", 1),
                        "studentOriginCourseCount", obj("classNo", cls.getString("classNo"), "originCourseLessonCode", v.getString("originCourseLessonCode"),
                                "total", String.valueOf(members(cls, true).size()), "eliminated", String.valueOf(elim),
                                "notEliminated", String.valueOf(members(cls, true).size() - elim))));
            }
            return out;
        });
        on("GET", "/teacher/v1/student/attendance/course/attend", USER, r -> {
            JSONObject c = myCourse(r, r.s("courseCode"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members(cls(c.getString("classNo")), true)) {
                String status = attendance(c.getString("courseCode"), m.getString("studentNo"));
                out.add(obj("studentVO", studentVO(m.getString("studentNo")), "studentAttendanceStatus", status.isEmpty() ? "no_check_attendance" : status, "selected", false));
            }
            return out;
        });
        on("POST", "/teacher/v1/student/attendance/batch/check/student/attendance", USER, r -> {
            JSONObject c = myCourse(r, r.s("courseCode"));
            if (!(r.body instanceof JSONArray)) throw new Fail(1, "请求内容缺少考勤列表");
            int n = 0;
            for (Object o : (JSONArray) r.body) {
                JSONObject row = (JSONObject) o;
                String no = row.getJSONObject("studentVO").getString("studentNo"), status = row.getString("studentAttendanceStatus");
                if (member(cls(c.getString("classNo")), no) == null || status == null || status.isEmpty() || status.equals("no_check_attendance")) continue;
                for (JSONObject a : all("attendance", "courseCode", c.getString("courseCode"))) if (a.getString("studentNo").equals(no)) table("attendance").remove(a);
                table("attendance").add(obj("courseCode", c.getString("courseCode"), "studentNo", no, "status", status));
                n++;
            }
            return String.valueOf(n);
        });
        on("GET", "/teacher/v1/student/class/{classNo}", USER, r -> {
            JSONObject cls = myClass(r, r.s("classNo"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members(cls, false)) out.add(studentInClass(cls, m.getString("studentNo"), false));
            return out;
        });
        on("GET", "/teacher/v1/student/{classNo}/course/{studentNo}", USER, r -> {
            JSONObject cls = myClass(r, r.s("classNo"));
            need(member(cls, r.s("studentNo")), "学员");
            return studentInClass(cls, r.s("studentNo"), true);
        });
        on("GET", "/teacher/v1/course/today", USER, r -> paged(courses(r, today(), today() + Backend.DAY, false), r));
        on("GET", "/teacher/v1/course/teacher/recent/notstart", USER, r -> paged(courses(r, now(), today() + (r.i("recentDay", 15) + 1) * Backend.DAY, false), r));
        on("GET", "/teacher/v1/course/teacher/recent/completed", USER, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : courses(r, today() - r.i("recentDay", 15) * Backend.DAY, now(), true)) if ("have_class".equals(c.getString("attendClassStatus"))) list.add(c);
            return paged(list, r);
        });
        on("GET", "/teacher/v1/course/course/schedule", USER, r -> {
            // the teacher side reads the elimination record wrapped in a CommonResponse (code, success, message, obj)
            JSONObject d = lessonDetail(myCourse(r, r.s("courseCode")), r.s("studentNo", null));
            if (d.get("studentOriginCourseVO") != null) d.put("studentOriginCourseVO", Backend.ok(d.get("studentOriginCourseVO")));
            return d;
        });
        on("GET", "/teacher/v1/course/course/schedule/{courseCode}", USER, r -> lessonDetail(myCourse(r, r.s("courseCode")), null));
        on("GET", "/teacher/v1/train/course/teacher/list", USER, r -> {
            me(r);
            String q = r.s("searchText", "");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject v : table("trainVideos")) if ((v.getString("title") + v.getString("keyword") + v.getString("description")).contains(q)) list.add(v);
            String order = r.s("orderType", "broadcast_num_desc");
            list.sort(Comparator.comparingLong(v -> v.getLongValue(order.startsWith("create") ? "createTime" : "broadcastNum")));
            if (order.endsWith("desc")) java.util.Collections.reverse(list);
            return paged(list, r);
        });
        on("GET", "/teacher/v1/train/course/{code}", USER, r -> { me(r); return need(find("trainVideos", "code", r.s("code")), "视频"); });
        on("PUT", "/teacher/v1/train/course/{code}", USER, r -> {
            JSONObject v = need(find("trainVideos", "code", r.s("code")), "视频");
            v.put("broadcastNum", v.getIntValue("broadcastNum") + 1);
            return v.getString("broadcastNum");
        });
        on("GET", "/teacher/v1/teacher/info", USER, r -> teacherVO(me(r).getString("teacherNo")));
        on("GET", "/teacher/v1/teacher/self", USER, r -> {
            JSONObject t = teacherVO(me(r).getString("teacherNo"));
            java.util.Set<String> students = new java.util.HashSet<>();
            List<JSONObject> classes = myClasses(r);
            for (JSONObject c : classes) if (!"completed".equals(classState(c))) for (JSONObject m : members(c, true)) students.add(m.getString("studentNo"));
            return obj("teacher", t, "classNum", classes.size(), "studentNum", students.size());
        });
        on("GET", "/teacher/v1/teacher/tag", USER, r -> {
            JSONObject t = me(r);
            List<String> tags = new ArrayList<>(Arrays.asList("campus_" + t.getString("campusNo"), "teacher_" + t.getString("teacherNo")));
            for (JSONObject c : myClasses(r)) tags.add("class_" + c.getString("classNo"));
            return tags;
        });
        on("PUT", "/teacher/v1/teacher/headpic", USER, r -> { me(r).put("headPic", r.s("headPic")); return r.s("headPic"); });
        on("GET", "/teacher/v1/campus/config/list", USER, r -> all("campusConfig", "campusNo", me(r).getString("campusNo")));
        on("GET", "/teacher/v1/campus/current", USER, r -> campusVO(me(r)));
        on("POST", "/teacher/v1/push/message", USER, r -> {
            JSONObject t = me(r);
            List<String> nos = studentNos(r);
            if (nos.isEmpty() || r.s("title", "").isEmpty()) throw new Fail(1, "请填写标题并选择学员");
            table("pushes").add(obj("msgId", "M" + (++Backend.seq), "title", r.s("title"), "content", r.s("content"), "studentNos", nos,
                    "teacherNo", t.getString("teacherNo"), "type", "teacher", "createTime", now()));
            return String.valueOf(nos.size());
        });
        on("POST", "/teacher/v1/feedback", USER, r -> {
            JSONObject f = copy(r.json());
            f.put("userId", r.account.getString("userId"));
            f.put("teacherNo", me(r).getString("teacherNo"));
            f.put("createTime", String.valueOf(now()));
            table("feedback").add(f);
            return "感谢您的反馈";
        });
        on("GET", "/teacher/v1/version/latest", USER, r -> version("teacher"));
        on("GET", "/teacher/v1/singsound/auth", USER, r -> soundToken(r.account.getString("userId"), r.s("userIp", "")));
    }
}
