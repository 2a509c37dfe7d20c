/*
 * A Spring bean exposing static lookups of the current login: the name comes from Spring
 * Security's context, and the Staff row is found by that name through StaffDao.
 */
package com.ixdarel.core.security.services;

import com.ixdarel.business.oa.staff.dao.StaffDao;
import com.ixdarel.business.oa.staff.entity.Staff;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * 当前登录用户: 登录名即人员的 staff_name
 */
@Component
public class LoginUserManagement {

    private static StaffDao staffDao;

    /**
     * Spring calls this instance setter, which fills the static field, so getLoginUserInfo works
     * only after the bean has been created.
     */
    @Autowired
    public void setStaffDao(StaffDao staffDao) {
        LoginUserManagement.staffDao = staffDao;
    }

    /**
     * Reads the current thread's security context, so it needs a request that has already been
     * authenticated.
     */
    public static String getLoginUserName() {
        return SecurityContextHolder.getContext().getAuthentication().getName();
    }

    public static Staff getLoginUserInfo() {
        return staffDao.findStaffByStaff_name(getLoginUserName());
    }
}
