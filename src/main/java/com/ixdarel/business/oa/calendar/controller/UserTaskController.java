/*
 * Exposes JSON endpoints under /support/task for creating, listing, updating, deleting and
 * fetching calendar tasks, plus one page view. Each write endpoint takes the owner from
 * LoginUserManagement rather than from the request and hands the task to TaskService, which stores
 * it through UserTaskDao. Update and delete rely on the service comparing the stored owner with
 * that logged-in id. A successful write answers with an empty CommonResp, and a failure surfaces
 * as an exception.
 */
package com.ixdarel.business.oa.calendar.controller;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.calendar.service.TaskService;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.staff.service.StaffService;
import com.ixdarel.common.resp.CommonResp;
import com.ixdarel.core.security.services.LoginUserManagement;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Task 接口
 */
@Controller
@RequestMapping(value = "/support/task")
public class UserTaskController {
	@Autowired
	private TaskService taskService;
	@Autowired
	private StaffService staffService;

	/**
	 * 到Task 页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/toTask", method = RequestMethod.GET)
	public String toTask() {
		// There is no @ResponseBody here, so the string is a view name resolved to the task page
		// template.
		return "business/task/task";
	}

	/**
	 * 新增Task
	 * 
	 * @param userTaskLog
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public CommonResp saveTask(@RequestBody UserTaskLog userTaskLog, ModelMap model) throws Exception {
		CommonResp commonResp = new CommonResp();
		// The owner is the logged-in staff id; the service looks that staff up and overwrites any
		// staff sent in the body.
		taskService.saveTask(userTaskLog, LoginUserManagement.getLoginUserInfo().getId());
		return commonResp;
	}

	/**
	 * 获取所有Task
	 * 
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/tasks", method = RequestMethod.GET)
	@ResponseBody
	public List<UserTaskLog> getTasks(ModelMap model) {
		// This is unfiltered: it returns the tasks of every staff, not only the caller's.
		return taskService.getAllTask();
	}

	/**
	 * 获取当前登录用户的Task
	 * 
	 * @return
	 */
	@RequestMapping(value = "/tasksByUid", method = RequestMethod.GET)
	@ResponseBody
	public Set<UserTaskLog> getTaskByUid() {
		Long id = LoginUserManagement.getLoginUserInfo().getId();
		// The tasks are read through the staff's own task collection, which is why the result is a
		// Set rather than a List.
		return taskService.findTaskByUser(id);
	}

	/**
	 * 更新Task
	 * 
	 * @param userTaskLog
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/update", method = RequestMethod.PUT)
	@ResponseBody
	public CommonResp updateTask(@RequestBody UserTaskLog userTaskLog, ModelMap model) throws Exception {
		CommonResp commonResp = new CommonResp();
		// A Staff carrying only the id is enough for the service's owner comparison, and it also
		// becomes the task's owner when the task is saved.
		Staff staff = new Staff();
		staff.setId(LoginUserManagement.getLoginUserInfo().getId());
		userTaskLog.setStaff(staff);
		taskService.updateTask(userTaskLog);
		return commonResp;
	}

	/**
	 * 删除Task
	 * 
	 * @param id
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
	@ResponseBody
	public CommonResp deleteTask(@PathVariable Long id, ModelMap model) throws Exception {
		CommonResp commonResp = new CommonResp();
		Staff staff = new Staff();
		staff.setId(LoginUserManagement.getLoginUserInfo().getId());
		// Only id and staff are set; the service reloads the stored task by id and compares its
		// owner with this staff.
		UserTaskLog userTaskLog = new UserTaskLog();
		userTaskLog.setStaff(staff);
		userTaskLog.setId(id);
		taskService.deleteTask(userTaskLog);
		return commonResp;
	}

	/**
	 * 根据id获取task
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "get/{id}", method = RequestMethod.GET)
	@ResponseBody
	public UserTaskLog getTaskById(@PathVariable Long id) {
		// Returns null when no task has this id.
		return taskService.getTaskById(id);
	}

}
