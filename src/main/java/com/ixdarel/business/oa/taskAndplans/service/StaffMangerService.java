/*
 * Service contract over StaffMangerDao: staff JSON, task logs by range or by day, and a user's
 * latest says log.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import java.io.IOException;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface StaffMangerService {
    String findStaffAndSubStaff(Long id) throws IOException;

    List<UserTaskLog> findTaskByTime(String startDate, String endDate) throws Exception;

    List<UserTaskLog> findBySelectDate(String selDate);

    @Transactional
    UserSaysLog findLastSaysLog(Long uid);
}
