/*
 * Spring Data JPA repository for Staff with Long ids, adding lookups by id, department number and
 * name.
 */
package com.ixdarel.business.oa.staff.dao;

import com.ixdarel.business.oa.staff.entity.Staff;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface StaffDao extends JpaRepository<Staff, Long> {

    /**
     * Query derived by Spring Data from the method name.
     */
    public Staff findStaffById(Long id);

    @Query("select s from Staff s where s.dept_number=?")
    public List<Staff> findStaffByDept_number(Integer dept_number);

    @Query("select s from Staff s where s.staff_name=?")
    public Staff findStaffByStaff_name(String staff_name);
}
