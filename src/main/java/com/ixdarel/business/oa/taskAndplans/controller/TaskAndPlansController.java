/*
 * Exposes JSON endpoints under /staff/task/manager/ for task logs, staff-project relations,
 * sub-staff data and user remarks. findByStaffId looks up the relations of a staff id and collects
 * the task logs of each listed sub-staff, calling the task service once per relation. The other
 * handlers pass either their path value or the logged-in user's id to the relation, manager and
 * remark services, and return what those services give back.
 */
package com.ixdarel.business.oa.taskAndplans.controller;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.calendar.service.TaskService;
import com.ixdarel.business.oa.staff.service.StaffService;
import com.ixdarel.business.oa.taskAndplans.entity.StaffProjectRelation;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;
import com.ixdarel.business.oa.taskAndplans.service.StaffMangerService;
import com.ixdarel.business.oa.taskAndplans.service.StaffTaskRelationService;
import com.ixdarel.business.oa.taskAndplans.service.UserSaysLogService;
import com.ixdarel.common.resp.CommonResp;
import com.ixdarel.core.security.services.LoginUserManagement;

import java.io.IOException;
import java.util.ArrayList;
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
@RequestMapping("/staff/task/manager/")
public class TaskAndPlansController {
    @Autowired
    private StaffMangerService staffMangerService;
    @Autowired
    private StaffTaskRelationService strService;
    @Autowired
    private StaffService staffService;
    @Autowired private TaskService taskService;
    @Autowired private UserSaysLogService uslService;

    @RequestMapping(value = "find/subStaff/{id}",method = RequestMethod.GET)
    @ResponseBody
    public List<UserTaskLog> findByStaffId(@PathVariable Long id, ModelMap model){
        List<UserTaskLog> userTaskLogs = new ArrayList<UserTaskLog>();
        List<StaffProjectRelation>  relations = strService.findByStaffId(id);
        // Logs are appended in relation order. For example, relations naming sub-staff 5 then 7
        // give 5's logs followed by 7's. A sub-staff listed in two relations has its logs added
        // twice, and a staff with no relations gets an empty list.
        for (StaffProjectRelation s : relations){
            userTaskLogs.addAll(taskService.findTaskByUser(s.getSubStaffId()));
        }
        return userTaskLogs;
    }

    @RequestMapping(value = "find/applyStaff/{uid}",method = RequestMethod.GET)
    @ResponseBody
    public List<StaffProjectRelation> findByUid(@PathVariable Long uid,ModelMap model){
        // Uses the same relation lookup as find/subStaff, but returns the relations themselves
        // instead of their sub-staff's task logs.
        return strService.findByStaffId(uid);
    }

    @RequestMapping(value = "subStaff/{uid}",method = RequestMethod.GET)
    @ResponseBody
    public String findSubStaffInfo (@PathVariable Long uid,ModelMap model)throws IOException {
        // The service builds this String, and @ResponseBody writes it to the response body as is
        // rather than treating it as a view name.
        return staffMangerService.findStaffAndSubStaff(uid);
    }

    @RequestMapping(value = "dateTask/{selDate}",method = RequestMethod.GET)
    @ResponseBody
    public List<UserTaskLog> findBySelectDate(@PathVariable String selDate)throws IOException{
        // selDate reaches the service as the raw path text; nothing here parses or checks it.
        return staffMangerService.findBySelectDate(selDate);
    }

    @RequestMapping(value = "addSays",method = RequestMethod.POST)
    @ResponseBody
    public CommonResp addUserSays(@RequestBody UserSaysLog userSaysLog)throws Exception{
        CommonResp commonResp = new CommonResp();
        // The remark is stored under the logged-in user's id, so a client cannot attach it to
        // another user through the body.
        uslService.saveUserSaysLog(userSaysLog, LoginUserManagement.getLoginUserInfo().getId());
        return commonResp;
    }

    @RequestMapping(value = "getLastSay",method = RequestMethod.GET)
    @ResponseBody
    public UserSaysLog getUserLastSays()throws Exception{
        // Reads the latest remark of the current user, the same id that addSays stores under.
        return staffMangerService.findLastSaysLog(LoginUserManagement.getLoginUserInfo().getId());
    }

}
