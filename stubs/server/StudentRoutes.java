package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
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

/** Part of the backend stand-in (Backend): the student/parent side's endpoints (ApiClient). */
final class StudentRoutes {

    /** The student the parent works with: the studentNo header if it is one of the account's children, else the first. */
    static JSONObject me(Req r) {
        if (!"student".equals(r.account.getString("userType"))) throw new Fail(1, "请使用家长账号");
        JSONArray mine = r.account.getJSONArray("students");
        String no = mine.contains(r.header("studentNo")) ? r.header("studentNo") : mine.isEmpty() ? null : mine.getString(0);
        if (no == null) throw new Fail(1, "请先添加学员信息");
        return find("students", "studentNo", no);
    }

    static String myNo(Req r) { return me(r).getString("studentNo"); }

    static String own(Req r, String studentNo) {
        if (!r.account.getJSONArray("students").contains(studentNo)) throw new Fail(1, "无权查看该学员");
        return studentNo;
    }

    /** MyClassModel: a class as one of its students sees it. */
    static JSONObject myClass(JSONObject cls, String studentNo) {
        JSONObject sic = studentInClass(cls, studentNo, false);
        return obj("classNo", cls.getString("classNo"), "classVO", classVO(cls), "mainTeacherVO", teacherVO(cls.getString("mainTeacherNo")),
                "auxiliaryTeacherVO", teacherVO(cls.getString("auxiliaryTeacherNo")), "classStudentVO", sic.get("classStudentVO"),
                "studentAttendanceCount", sic.get("studentAttendanceCount"), "studentOriginCourseCount", sic.get("studentOriginCourseCount"));
    }

    static List<JSONObject> myClasses(String studentNo, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cls : table("classes")) {
            JSONObject m = member(cls, studentNo);
            if (m != null && (status == null || status.isEmpty() || status.equals(m.getString("status")))) out.add(myClass(cls, studentNo));
        }
        return out;
    }

    /** The student's homework: 0 completed, 1 incomplete (open past its week), 2 in progress. */
    static List<JSONObject> homework(String studentNo, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all("assignments", "studentNo", studentNo)) {
            JSONObject hw = find("homework", "homeworkNo", a.getString("homeworkNo"));
            boolean late = course(hw.getString("courseCode")).getLongValue("endTime") + 7 * Backend.DAY < now();
            if (type == (done(a) ? 0 : late ? 1 : 2)) out.add(homeworkVO(hw, a, false));
        }
        out.sort(Comparator.comparingLong((JSONObject h) -> h.getLongValue("classTime")).reversed());
        return out;
    }

    static JSONObject myAssignment(Req r) {
        JSONObject hw = need(find("homework", "homeworkNo", r.s("homeworkNo")), "作业");
        return need(assignment(hw.getString("homeworkNo"), myNo(r)), "作业");
    }

    static JSONObject userInfo(JSONObject account) {
        JSONArray students = new JSONArray();
        for (Object no : account.getJSONArray("students")) students.add(studentVO((String) no));
        return obj("user", account.get("parent"), "students", students, "currentStudentIndex", students.isEmpty() ? -1 : 0);
    }

    /** Parent details (with the child's name, gender and birthday); a changed child's name renames the account's child, the first adds it (registration). */
    static String updateUserInfo(Req r) {
        JSONObject body = r.json(), parent = r.account.getJSONObject("parent");
        String old = parent.getString("studentName");
        for (String k : new String[]{"nickName", "parentName", "studentName", "birthday", "gender", "headPic", "campusNo", "campusName", "province", "city", "weixinNumber", "familyRelation"})
            if (body.containsKey(k)) parent.put(k, body.get(k));
        String name = body.getString("studentName");
        if (name == null || name.trim().isEmpty()) return "保存成功";
        for (Object no : r.account.getJSONArray("students"))
            if (name.equals(find("students", "studentNo", no).getString("studentName"))) return "保存成功";
        for (Object no : r.account.getJSONArray("students"))
            if (find("students", "studentNo", no).getString("studentName").equals(old)) { find("students", "studentNo", no).put("studentName", name); return "保存成功"; }
        String no = "S" + (++Backend.seq);
        table("students").add(obj("studentNo", no, "studentName", name, "campusNo", body.getString("campusNo"), "gender", body.getString("gender"),
                "birthday", body.getString("birthday"), "loginMobile", r.account.getString("mobile"), "headPic", "", "source", "app",
                "province", body.getString("province"), "city", body.getString("city"), "createTime", String.valueOf(now())));
        r.account.getJSONArray("students").add(no);
        return no;
    }

    /** List<OriginCourseModel> by level, each lesson with what the student eliminated of it under the contract. */
    static List<JSONObject> originCourseTree(String studentNo, String contractNo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject level : table("levels")) {
            JSONArray ocs = new JSONArray();
            for (JSONObject oc : all("originCourses", "levelCode", level.getString("levelCode"))) {
                JSONObject v = copy(oc);
                v.remove("lessons");
                JSONArray lessons = new JSONArray();
                for (Object o : oc.getJSONArray("lessons")) {
                    JSONObject l = (JSONObject) o;
                    lessons.add(obj("code", l.getString("code"), "content", l.getString("content"), "originCourseCode", oc.getString("code"),
                            "studentOriginCourse", elimination(studentNo, l.getString("code"), contractNo)));
                }
                v.put("originCourseLessonVOList", lessons);
                ocs.add(v);
            }
            JSONObject lv = copy(level);
            lv.put("originCourseVOList", ocs);
            out.add(lv);
        }
        return out;
    }

    static List<JSONObject> points(String studentNo) {
        List<JSONObject> list = all("points", "studentNo", studentNo);
        list.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createTime")).reversed());
        return list;
    }

    static JSONObject sealNum(String studentNo) {
        int total = 0, remaining = 0, bonus = 0;
        for (JSONObject p : all("points", "studentNo", studentNo)) {
            int n = p.getIntValue("point");
            remaining += n;
            if (n > 0) total += n;
            if (n > 0 && p.getString("relationType").matches("homework|performance")) bonus += n;
        }
        return obj("totalPoint", total, "remainingPoint", remaining, "bonusPoint", bonus);
    }

    static List<JSONObject> goods(String campusNo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : all("goods", "campusNo", campusNo)) if ("on".equals(g.getString("status"))) out.add(goodsVO(g));
        return out;
    }

    static JSONObject goodsVO(JSONObject g) {
        JSONObject v = copy(g);
        v.put("campusName", campus(g.getString("campusNo")).getString("campusName"));
        return v;
    }

    static List<JSONObject> banners(String ownerType, String campusNo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : all("banners", "ownerType", ownerType)) if (b.getString("owner").equals(campusNo)) out.add(b);
        return out;
    }

    static void register() {
        on("GET", "/api/v1/campus/area/list", USER, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : table("campuses"))
                if (r.s("provinceCode", c.getString("provinceCode")).equals(c.getString("provinceCode")) && r.s("cityCode", c.getString("cityCode")).equals(c.getString("cityCode")))
                    out.add(c);
            return out;
        });
        String[] kinds = {"completed", "incomplete", "inprogress"};
        for (int k = 0; k < 3; k++) {
            final int type = k;
            on("GET", "/api/v1/homework/" + kinds[k], USER, r -> paged(homework(myNo(r), type), r));
        }
        on("GET", "/api/v1/homework/preview/general/view", USER, r -> ratings(find("homework", "homeworkNo", r.s("homeworkNo")), myAssignment(r)));
        on("GET", "/api/v1/homework/student", USER, r -> homeworkVO(find("homework", "homeworkNo", r.s("homeworkNo")), myAssignment(r), true));
        on("GET", "/api/v1/homework/detail/info", USER, r -> homeworkVO(find("homework", "homeworkNo", r.s("homeworkNo")), myAssignment(r), false));
        on("GET", "/api/v1/index", USER, r -> {
            JSONObject me = me(r);
            return obj("homework", homework(me.getString("studentNo"), 2), "classInfoList", myClasses(me.getString("studentNo"), "in_progress"),
                    "banner", banners("student", me.getString("campusNo")));
        });
        on("GET", "/api/v1/feed/list", USER, r -> {
            List<JSONObject> feed = all("feed", "studentNo", myNo(r));
            feed.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("createTime")).reversed());
            return paged(feed, r);
        });
        on("GET", "/api/v1/student/tag", USER, r -> {
            JSONObject me = me(r);
            List<String> tags = new ArrayList<>();
            tags.add("campus_" + me.getString("campusNo"));
            tags.add("student_" + me.getString("studentNo"));
            for (JSONObject c : myClasses(me.getString("studentNo"), "in_progress")) tags.add("class_" + c.getString("classNo"));
            return tags;
        });
        on("GET", "/api/v1/student/info", USER, r -> userInfo(r.account));
        on("POST", "/api/v1/student/setup/userinfo", USER, StudentRoutes::updateUserInfo);
        on("PUT", "/api/v1/student/headpic", USER, r -> { r.account.getJSONObject("parent").put("headPic", r.s("headPic")); return r.s("headPic"); });
        on("PUT", "/student/v1/student/head", USER, r -> { me(r).put("headPic", r.s("headPic")); return r.s("headPic"); });
        on("GET", "/student/v1/class/student/schedule", USER, r -> lessonDetail(need(course(r.s("courseCode")), "课次"), myNo(r)));
        on("GET", "/student/v1/class/class/list", USER, r -> myClasses(myNo(r), r.s("studentStatus")));
        on("GET", "/student/v1/class/student/{classNo}", USER, r -> {
            String no = myNo(r);
            JSONObject cls = need(cls(r.s("classNo")), "班级"), m = need(member(cls, no), "班级");
            JSONArray table = new JSONArray();
            for (JSONObject c : classCourses(cls.getString("classNo"))) table.add(lessonTable(c, no));
            return obj("classInfo", myClass(cls, no), "classCourse", classCourse(cls), "studentCourseSchedule", table, "classStudentVO", obj("status", m.getString("status")));
        });
        on("POST", "/api/v1/student/makeup/lesson", USER, r -> {
            JSONObject b = r.json();
            String no = own(r, b.getString("studentNo"));
            JSONObject c = need(course(b.getString("courseCode")), "课次");
            if (makeup(c.getString("courseCode"), no) != null) throw new Fail(1, "该课次已申请过补课");
            JSONObject m = obj("id", ++Backend.seq, "classNo", c.getString("classNo"), "studentNo", no, "courseCode", c.getString("courseCode"),
                    "applyStatus", "applying", "applyReason", "申请补课", "applyTime", String.valueOf(now()));
            table("makeups").add(m);
            return m;
        });
        on("GET", "/api/v1/version/latest", USER, r -> version("student"));
        on("POST", "/student/v1/feedback", USER, r -> {
            JSONObject f = copy(r.json());
            f.put("userId", r.account.getString("userId"));
            f.put("createTime", String.valueOf(now()));
            table("feedback").add(f);
            return "感谢您的反馈";
        });
        on("GET", "/api/v1/singsound/auth", USER, r -> soundToken(r.account.getString("userId"), r.s("userIp", "")));
        on("GET", "/student/v1/student/origin/course/contract", USER, r -> {
            String no = myNo(r);
            return obj("contract", all("contracts", "studentNo", no), "originCourse", originCourseTree(no, null));
        });
        on("GET", "/student/v1/student/origin/course/{contractNo}/course", USER, r -> {
            JSONObject ct = need(find("contracts", "contractNo", r.s("contractNo")), "合同");
            return originCourseTree(own(r, ct.getString("studentNo")), ct.getString("contractNo"));
        });
        on("GET", "/student/v1/student/origin/course/one/contractno", USER, r -> {
            JSONObject ct = need(find("contracts", "contractNo", r.s("contractNo")), "合同");
            String no = own(r, ct.getString("studentNo")), code = r.s("originCourseLessonCode");
            if (!no.equals(r.s("studentNo", no))) throw new Fail(1, "合同与学员不符");
            if (lesson(code).getString("content") == null) throw new Fail(1, "课程不存在");
            if (elimination(no, code, null) != null) throw new Fail(1, "该课程已消课");
            if (all("eliminations", "contractNo", ct.getString("contractNo")).size() >= ct.getIntValue("originCourseLessonNum")) throw new Fail(1, "合同课时已用完");
            String classNo = "", courseCode = "";
            for (JSONObject c : table("courses"))
                if (c.getString("originCourseLessonCode").equals(code) && member(cls(c.getString("classNo")), no) != null) { classNo = c.getString("classNo"); courseCode = c.getString("courseCode"); }
            table("eliminations").add(obj("contractNo", ct.getString("contractNo"), "studentNo", no, "originCourseLessonCode", code, "classNo", classNo,
                    "courseCode", courseCode, "eliminateTime", String.valueOf(now()), "operationType", "student"));
            return elimination(no, code, null);
        });
        on("PUT", "/api/v1/homework/submit/{classNo}/{homeworkNo}/question/", USER, r -> {
            JSONObject asg = myAssignment(r), body = r.json();
            if (done(asg)) throw new Fail(1, "作业已提交");
            JSONObject hw = find("homework", "homeworkNo", asg.getString("homeworkNo"));
            boolean known = false;
            for (Object q : hw.getJSONArray("questions")) known |= ((JSONObject) q).getString("questionNo").equals(body.getString("questionNo"));
            if (!known) throw new Fail(1, "题目不存在");
            asg.getJSONObject("answers").put(body.getString("questionNo"), answer(body));
            asg.put("status", "answered");
            return body.getString("questionNo");
        });
        on("PUT", "/api/v1/homework/submit/homework", USER, r -> {
            JSONObject asg = myAssignment(r);
            if (done(asg)) throw new Fail(1, "作业已提交");
            asg.put("status", "submitted");
            asg.put("submitTime", String.valueOf(now()));
            return asg.getString("homeworkNo");
        });
        on("POST", "/api/v1/student/exercises/question/answer", USER, r -> {
            JSONObject a = answer(r.json());
            a.put("studentNo", myNo(r));
            table("exercises").add(a);
            return a.getString("questionNo");
        });
        on("GET", "/api/v1/student/exercises/list", USER, r -> {
            String no = myNo(r);
            JSONObject cls = need(cls(r.s("classNo")), "班级");
            List<JSONObject> out = classCourse(cls);
            for (Object o : out.get(0).getJSONArray("originCourseLessonVOList")) {
                JSONObject l = (JSONObject) o, c = l.getJSONObject("course");
                JSONObject hw = c == null ? null : homeworkOfCourse(c.getString("courseCode"));
                int total = 0, exercised = 0;
                if (hw != null) for (Object q : hw.getJSONArray("questions")) {
                    total++;
                    for (JSONObject e : all("exercises", "questionNo", ((JSONObject) q).getString("questionNo")))
                        if (no.equals(e.getString("studentNo"))) { exercised++; break; }
                }
                l.put("questionTotalNum", total);
                l.put("questionExercisedNum", exercised);
            }
            return out;
        });
        on("GET", "/api/v1/student/exercises/course/random/questions", USER, r -> {
            String no = myNo(r);
            JSONObject hw = need(homeworkOfCourse(r.s("courseCode")), "练习");
            List<JSONObject> out = new ArrayList<>();
            for (Object o : hw.getJSONArray("questions")) {
                JSONObject last = null;
                for (JSONObject e : all("exercises", "questionNo", ((JSONObject) o).getString("questionNo"))) if (no.equals(e.getString("studentNo"))) last = e;
                out.add(answeredQuestion((JSONObject) o, hw, no, last));
            }
            Collections.shuffle(out, Backend.random);
            return out.subList(0, Math.min(out.size(), r.i("num", 10)));
        });
        on("GET", "/api/v1/goods/index", USER, r -> {
            JSONObject me = me(r);
            List<JSONObject> goods = goods(me.getString("campusNo"));
            return obj("goodsList", goods.subList(0, Math.min(4, goods.size())), "banner", banners("goods", me.getString("campusNo")),
                    "studentRemainingPoint", String.valueOf(sealNum(me.getString("studentNo")).getIntValue("remainingPoint")));
        });
        on("GET", "/api/v1/goods", USER, r -> paged(goods(me(r).getString("campusNo")), r));
        on("GET", "/api/v1/goods/{goodsId}", USER, r -> goodsVO(need(find("goods", "id", r.s("goodsId")), "商品")));
        on("GET", "/student/v1/point/history/goods", USER, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : points(myNo(r)))
                if (p.getString("goodsId") != null) out.add(obj("studentPointHistoryVO", p, "goodsVO", goodsVO(find("goods", "id", p.getString("goodsId")))));
            return paged(out, r).get("result");
        });
        on("GET", "/student/v1/point/{studentNo}/history", USER, r -> points(own(r, r.s("studentNo"))));
        on("GET", "/student/v1/point/{studentNo}/num", USER, r -> sealNum(own(r, r.s("studentNo"))));
        on("GET", "/student/v1/student/{studentNo}", USER, r -> {
            JSONObject s = studentVO(own(r, r.s("studentNo")));
            JSONArray parents = new JSONArray();
            for (JSONObject a : table("accounts"))
                if (a.getJSONArray("students") != null && a.getJSONArray("students").contains(s.getString("studentNo"))) parents.add(a.get("parent"));
            s.put("studentParentVOList", parents);
            s.put("studentContractVOList", all("contracts", "studentNo", s.getString("studentNo")));
            return s;
        });
    }
}
