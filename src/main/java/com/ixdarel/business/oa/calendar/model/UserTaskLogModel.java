/*
 * Plain holder that pairs a task count with a set of tasks; the setters store values as given, so
 * nothing keeps countTaskLog equal to the size of the set.
 */
package com.ixdarel.business.oa.calendar.model;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;

import java.util.Set;

public class UserTaskLogModel {
	private Integer countTaskLog;
	private Set<UserTaskLog> userTaskLogs;

	public Integer getCountTaskLog() {
		return countTaskLog;
	}

	public void setCountTaskLog(Integer countTaskLog) {
		this.countTaskLog = countTaskLog;
	}

	public Set<UserTaskLog> getUserTaskLogs() {
		return userTaskLogs;
	}

	public void setUserTaskLogs(Set<UserTaskLog> userTaskLogs) {
		this.userTaskLogs = userTaskLogs;
	}

}
