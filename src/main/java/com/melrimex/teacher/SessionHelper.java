/*
 * Reads the logged-in user out of the AuthTokenModel that UserSession stores, then walks down to
 * the user info, the parent record and the chosen student. The chain-walking getters return null,
 * and the has-checks return false, as soon as any link is missing. Callers therefore need only one
 * null check instead of guarding each step.
 */
package com.melrimex.teacher;

import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.ParentModel;
import com.app.core.model.StudentModel;
import com.app.core.model.UserInfoModel;

import org.torbevo.core.CoreUtils;

/**
 * The logged-in user as kept by UserSession: the token, the parent and the chosen student.
 */
public class SessionHelper {

    public static boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }

    public static AuthTokenModel getAuthToken() {
        return UserSession.getInstance().getUser(AuthTokenModel.class);
    }

    private static UserInfoModel getUserInfo() {
        AuthTokenModel auth = getAuthToken();
        // No token means no user info. Every getter below builds on this null.
        return auth == null ? null : auth.getUserInfo();
    }

    public static boolean hasParent() {
        return getCurrentParent() != null;
    }

    public static ParentModel getCurrentParent() {
        UserInfoModel info = getUserInfo();
        return info == null ? null : info.getUser();
    }

    public static boolean hasStudents() {
        UserInfoModel info = getUserInfo();
        return info != null && !CoreUtils.isCollectionEmpty(info.getStudents());
    }

    public static boolean hasStudent() {
        return getCurrentStudent() != null;
    }

    /**
     * The student chosen by currentStudentIndex, or null when none is chosen.
     */
    public static StudentModel getCurrentStudent() {
        UserInfoModel info = getUserInfo();
        if (info == null || info.getStudents() == null) return null;
        int index = info.getCurrentStudentIndex();
        // An index outside the list gives null instead of throwing. With two students, index 2 or
        // index -1 both return null.
        return index >= 0 && index < info.getStudents().size() ? info.getStudents().get(index) : null;
    }

    public static boolean hasCampus() {
        ParentModel parent = getCurrentParent();
        return parent != null && CoreUtils.isNotBlank(parent.getCampusNo());
    }
}
