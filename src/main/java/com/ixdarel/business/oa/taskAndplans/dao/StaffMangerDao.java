/*
 * Custom query contract for staff JSON, task logs by date and a user's latest says log,
 * implemented in StaffMangerDaoImpl through the EntityManager.
 */
package com.ixdarel.business.oa.taskAndplans.dao;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import java.io.IOException;
import java.util.List;

public interface StaffMangerDao {

    String findStaffAndSubStaff(Long id) throws IOException;

    List<UserTaskLog> findByStartBetween(String endDate, String startDate);

    List<UserTaskLog> findBySelectDate(String selDate);

    UserSaysLog findLastSaysLog(Long uid);

}
