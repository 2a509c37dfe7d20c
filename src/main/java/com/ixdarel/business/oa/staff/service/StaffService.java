/*
 * Contract for staff lookups and changes: listing all staff or one department's staff, saving,
 * deleting, and fetching one staff member by id in three ways.
 */
package com.ixdarel.business.oa.staff.service;

import com.ixdarel.business.oa.staff.entity.Staff;

import java.util.List;

public interface StaffService {

    List<Staff> findAllStaff();

    List<Staff> findByDeptNumber(Integer deptNumber);

    void updateStaff(Staff staff);

    void deleteStaff(Long id);

    void addStaff(Staff staff);

    Staff getStaffById(Long id);

    Staff findByStaffId(Long id);

    Staff findByStaffGetTask(Long id);

}
