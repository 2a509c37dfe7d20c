/*
 * Service contract for calendar tasks, implemented by TaskServiceImpl.
 */
package com.ixdarel.business.oa.calendar.service;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;

import java.util.List;
import java.util.Set;

/**
 * Task
 */
public interface TaskService {
	public Set<UserTaskLog> findTaskByUser(Long id);

	public List<UserTaskLog> getAllTask();

	public void updateTask(UserTaskLog u);

	public void deleteTask(UserTaskLog u);

	/**
	 * id is the owning staff's id; the implementation replaces the task's staff with that staff.
	 */
	public void saveTask(UserTaskLog userTaskLog, Long id);

	public UserTaskLog getTaskById(Long id);
}
