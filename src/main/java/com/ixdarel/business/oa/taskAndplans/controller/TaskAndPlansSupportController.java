/*
 * Serves task-and-plans pages and JSON task operations under /support/manager/. The page handlers
 * return view names. The add-plans form first loads every project into the model as projectList,
 * and the task-info page gets only the task id as taskId. The JSON handlers create, list, fetch
 * and delete tasks through the task service. updateTaskStatus changes only the status of a stored
 * task: it reads the task, copies the new status across and saves it again.
 */
package com.ixdarel.business.oa.taskAndplans.controller;

import com.ixdarel.business.oa.taskAndplans.entity.Project;
import com.ixdarel.business.oa.taskAndplans.entity.Task;
import com.ixdarel.business.oa.taskAndplans.service.ProjectService;
import com.ixdarel.business.oa.taskAndplans.service.TaskAllService;
import com.ixdarel.common.resp.CommonResp;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/support/manager/")
public class TaskAndPlansSupportController {

    @Autowired private ProjectService projectService;
    @Autowired private TaskAllService taskAllService;


    @RequestMapping("plans")
    public String showReceivedPlans() {
        return "business/taskAndplans/staffplans";
    }

    @RequestMapping("plans/add_form")
    public String addPlans(ModelMap modelMap) {
        // All projects are loaded with no paging, and the form view reads them as projectList.
        List<Project> projectList = projectService.findAll();
        modelMap.addAttribute("projectList",projectList);
        return "business/taskAndplans/addplans";
    }

    @RequestMapping("plans/show_plans")
    public String showOwnPlans() {
        return "business/taskAndplans/showtasks";
    }

    @RequestMapping(value = "/task/{id}/info",method = RequestMethod.GET)
    public String showTaskInfo(@PathVariable Integer id,ModelMap modelMap) throws Exception {
        // Only the id goes into the model and the task itself is not loaded here; task/{taskId}
        // below returns it as JSON.
        modelMap.addAttribute("taskId",id);
        return "business/taskAndplans/TaskInformation";
    }

    @RequestMapping("task/foundtask")
    public String foundtask() {
        return "business/taskAndplans/foundtask";
    }

    /**
     * 新建任务
     * @param task 任务信息
     * @return 操作结果
     */
    @RequestMapping(value = "/task/addtask",method = RequestMethod.POST)
    @ResponseBody
    public CommonResp add(@RequestBody Task task) throws Exception{
        CommonResp commonResp = new CommonResp();
        taskAllService.addTask(task);
        return commonResp;
    }

    /**
     * 根据id删除任务
     * @param taskId 任务id
     * @return 操作结果
     */
    @RequestMapping(value = "task/del/{taskId}",method = RequestMethod.DELETE)
    @ResponseBody
    public CommonResp delTask(@PathVariable Long taskId) throws Exception {
        CommonResp commonResp = new CommonResp();
        taskAllService.delTaskById(taskId);
        return commonResp;
    }

    @RequestMapping(value = "/task/alltask",method = RequestMethod.GET)
    @ResponseBody
    public List<Task> getAllTask() throws Exception{
        return taskAllService.findAllTask();
    }

    /**
     * 根据id查询任务
     * @param taskId 任务id
     * @return 任务信息
     */
    @RequestMapping(value = "/task/{taskId}",method = RequestMethod.GET)
    @ResponseBody
    public Task getOneTask(@PathVariable Long taskId) throws Exception{
        return taskAllService.findById(taskId);
    }

    /**
     * 修改任务的状态
     * @param task 任务信息
     * @return 操作结果
     */
    @RequestMapping(value = "/task/updateTaskStatus", method = RequestMethod.GET)
    @ResponseBody
    public CommonResp update(Task task) throws Exception{
        // This is a GET with no @RequestBody, so the Task is bound from query parameters. For
        // example, ?id=3&taskStatus=2 sets task 3's status to 2.
        CommonResp commonResp = new CommonResp();
        // Loading the stored task first keeps its other fields. Saving the bound object directly
        // would write its unset fields as null.
        Task stored = taskAllService.findById(task.getId());
        System.out.println("修改前：" + stored.getTaskStatus());
        stored.setTaskStatus(task.getTaskStatus());
        // addTask is reused to save the changed task.
        taskAllService.addTask(stored);
        return commonResp;
    }
}
