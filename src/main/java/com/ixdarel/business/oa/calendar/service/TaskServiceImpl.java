/*
 * Implements task storage over UserTaskDao, with StaffDao and StaffService resolving the owning
 * staff. Update and delete first load the stored task and pass it to checkOwner, which compares
 * its owner with the caller's staff id. findTaskByUser reads the staff's task collection inside
 * its transaction.
 */
package com.ixdarel.business.oa.calendar.service;

import com.ixdarel.business.oa.calendar.dao.UserTaskDao;
import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.staff.dao.StaffDao;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.staff.service.StaffService;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * task Impl
 */
@Service
public class TaskServiceImpl implements TaskService {
	@Autowired
	UserTaskDao userTaskDao;
	@Autowired
	StaffDao staffDao;
	@Autowired
	StaffService staffService;

	/**
	 * 获取所有的task
	 */
	@Override
	public List<UserTaskLog> getAllTask() {
		return userTaskDao.findAll();
	}

	/**
	 * 根据用户获取所需要的task
	 */
	@Override
	@Transactional
	public Set<UserTaskLog> findTaskByUser(Long id) {
		// The task set is read through the Staff entity within this transaction, and id must name
		// an existing staff.
		Staff s = staffDao.findStaffById(id);
		return s.getUserTaskLogs();
	}

	/**
	 * 删除task
	 */
	@Override
	@Transactional
	public void deleteTask(UserTaskLog u) {
		// 先从所属用户的 task 集合中移除, 否则级联会把它重新保存
		UserTaskLog log = userTaskDao.findOne(u.getId());
		checkOwner(log, u.getStaff());
		log.getStaff().getUserTaskLogs().remove(log);
		userTaskDao.delete(log);

	}

	/**
	 * 更新task
	 */
	@Override
	@Transactional
	public void updateTask(UserTaskLog userTaskLog) {
		if (userTaskLog.getId() != null) {
			// Only tasks that carry an id are checked: a task without an id is inserted as is, and
			// an id with no stored row skips the comparison.
			checkOwner(userTaskDao.findOne(userTaskLog.getId()), userTaskLog.getStaff());
		}
		userTaskDao.saveAndFlush(userTaskLog);
	}

	/**
	 * 保存task
	 */
	@Override
	@Transactional
	public void saveTask(UserTaskLog userTaskLog, Long id) {
		userTaskLog.setStaff(staffService.findByStaffId(id));
		userTaskDao.save(userTaskLog);
	}

	/**
	 * 根据id 获取task
	 */
	@Override
	public UserTaskLog getTaskById(Long id) {
		return userTaskDao.findOne(id);
	}

	/**
	 * 只能改动、删除自己的task
	 */
	private void checkOwner(UserTaskLog log, Staff staff) {
		// Throws AccessDeniedException when the owner ids differ, for example stored owner 5 and
		// caller 7. A null log passes without any comparison.
		if (log != null && !log.getStaff().getId().equals(staff.getId())) {
			throw new AccessDeniedException("task " + log.getId() + " belongs to another staff");
		}
	}
}
