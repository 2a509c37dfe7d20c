/*
 * Thin transactional facade that passes every call to StaffMangerDao unchanged. The only
 * adaptation is in findTaskByTime, which reorders its arguments to fit the DAO's end-first
 * signature.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.taskAndplans.dao.StaffMangerDao;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("staffMangerService")
public class StaffMangerServiceImpl implements StaffMangerService {

    @Autowired
    private StaffMangerDao staffMangerDao;

    /**
     * Serialisation happens inside the DAO call, so it runs while this transaction is still open.
     */
    @Override
    @Transactional
    public String findStaffAndSubStaff(Long id) throws IOException {
        return staffMangerDao.findStaffAndSubStaff(id);
    }

    /**
     * Takes start then end but passes them end then start, because the DAO declares the end bound
     * first.
     */
    @Override
    public List<UserTaskLog> findTaskByTime(String startDate, String endDate) throws Exception {
        return staffMangerDao.findByStartBetween(endDate, startDate);
    }

    @Override
    @Transactional
    public List<UserTaskLog> findBySelectDate(String selDate) {
        return staffMangerDao.findBySelectDate(selDate);
    }
    @Override
    @Transactional
    public UserSaysLog findLastSaysLog(Long uid){
        return staffMangerDao.findLastSaysLog(uid);
    }

}
