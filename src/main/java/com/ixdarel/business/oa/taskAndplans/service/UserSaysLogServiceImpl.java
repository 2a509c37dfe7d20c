/*
 * Completes a UserSaysLog by attaching the staff looked up from the login id, then persists it
 * through UserSaysLogDao.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.staff.service.StaffService;
import com.ixdarel.business.oa.taskAndplans.dao.UserSaysLogDao;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The service for UserSaysLog
 *
 */
@Service
public class UserSaysLogServiceImpl implements UserSaysLogService{

    @Autowired
    UserSaysLogDao userSaysLogDao;
    @Autowired
    StaffService staffService;
    /**
     * Any staff already set on usl is replaced. Callers should use the returned entity, because
     * save may return an instance other than the one passed in.
     */
    @Override
    public UserSaysLog saveUserSaysLog(UserSaysLog usl,Long loginId) throws Exception {
        usl.setStaff(staffService.findByStaffId(loginId));
        return userSaysLogDao.save(usl);
    }
}
