/*
 * Implements the staff service by passing each call straight to the staff repository.
 * findByStaffId runs in a transaction and reads the child staff collection before returning, so
 * that collection is loaded while the session is still open.
 */
package com.ixdarel.business.oa.staff.service;

import com.ixdarel.business.oa.staff.dao.DeptDao;
import com.ixdarel.business.oa.staff.dao.StaffDao;
import com.ixdarel.business.oa.staff.entity.Staff;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StaffServiceImpl implements StaffService {

    @Autowired
    StaffDao staffDao;

    @Autowired
    DeptDao deptDao;

    @Override
    public List<Staff> findAllStaff() {
        return staffDao.findAll();
    }

    @Override
    public List<Staff> findByDeptNumber(Integer deptNumber){
        return staffDao.findStaffByDept_number(deptNumber);
    }

    @Override
    public void updateStaff(Staff staff) {
        // saveAndFlush flushes right away, so the update's SQL runs at this call instead of
        // waiting for a later flush or commit.
        staffDao.saveAndFlush(staff);
    }

    @Override
    public void deleteStaff(Long id){ staffDao.delete(id); }

    @Override
    public void addStaff(Staff staff) {
        staffDao.save(staff);
    }

    @Override
    public Staff getStaffById(Long id){
        // findOne returns null when no staff row has this id.
        return staffDao.findOne(id);
    }

    @Override
    @Transactional
    public Staff findByStaffId(Long id) {
        Staff parent = staffDao.findStaffById(id);
        // load the child staff while the transaction is open
        if (parent != null) {
            // Calling size() forces the lazy collection to load; without it, reading the children
            // after this method returns could fail once the session is closed.
            parent.getChildStaff().size();
        }
        return parent;
    }

    @Override
    @Transactional
    public Staff findByStaffGetTask(Long id) {
        Staff staff = staffDao.findStaffById(id);
        // touch the task logs while the transaction is open
        if (staff != null) {
            staff.getUserTaskLogs();
        }
        return staff;
    }
}
