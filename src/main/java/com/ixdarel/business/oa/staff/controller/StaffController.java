/*
 * Serves the JSON endpoints under /staff/ for adding, listing, reading and updating staff through
 * StaffService, and for listing departments or creating one through DeptDao. Each handler returns
 * its value as the response body rather than a view name. Any exception from the service or
 * repository propagates out of the handler.
 */
package com.ixdarel.business.oa.staff.controller;

import com.ixdarel.business.oa.staff.dao.DeptDao;
import com.ixdarel.business.oa.staff.entity.Deptment;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.staff.service.StaffService;
import com.ixdarel.common.resp.CommonResp;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/staff/")
public class StaffController {

    // 人员服务
    @Autowired
    private StaffService staffService;

    // 人员部门
    @Autowired
    private DeptDao deptDao;


    /**
     * 添加人员
     *
     * @param staff
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "addstaff", method = RequestMethod.POST)
    @ResponseBody
    public CommonResp saveStaff(@RequestBody Staff staff, ModelMap model) throws Exception {
        // The response object is created fresh and returned unchanged, so success is shown only by
        // reaching the return; a failure in addStaff leaves the method by exception.
        CommonResp commonResp = new CommonResp();
        staffService.addStaff(staff);
        return commonResp;
    }


    /**
     * 获取人员
     *
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "staffs", method = RequestMethod.GET)
    @ResponseBody
    public List<Staff> getStaffs(ModelMap modelMap) throws Exception {

        return staffService.findAllStaff();
    }


    /**
     * 添加部门信息
     *
     * @param dept
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "add/dept", method = RequestMethod.POST)
    @ResponseBody
    public Deptment addDept(@RequestBody Deptment dept, ModelMap modelMap) throws Exception {
        // Get-or-create by name: every department is loaded and scanned in order, so cost grows
        // with the department count. The posted name must be non-null because equals is called on
        // it.
        List<Deptment> list = deptDao.findAll();

        // Null means no match so far. For example, a posted name "Sales" that matches a stored row
        // returns that stored row with no insert, while an unmatched name falls through to the
        // save below.
        Deptment deptment = null;
        for (Deptment existing : list) {
            if (dept.getDept_name().equals(existing.getDept_name())) {
                deptment = existing;
                break;
            }
        }

        if (deptment == null) {
            // saveAndFlush writes the new row at once, and the returned managed instance, not the
            // posted object, is sent back.
            deptment = deptDao.saveAndFlush(dept);
        }
        return deptment;
    }


    /**
     * 获取部门信息
     *
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "departments", method = RequestMethod.GET)
    @ResponseBody
    public List<Deptment> getDepartments(ModelMap model) throws Exception {
        return deptDao.findAll();
    }


    /**
     * 获取单个人员信息
     *
     * @param id
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "staffinfo/{id}", method = RequestMethod.GET)
    @ResponseBody
    public Staff staffInfo(@PathVariable Long id, ModelMap model) throws Exception {

        return staffService.getStaffById(id);
    }


    /**
     * 更新人员信息
     *
     * @param staff
     * @param model
     * @return
     */
    @RequestMapping(value = "updatastaff", method = RequestMethod.POST)
    @ResponseBody
    public CommonResp updateStaff(@Valid @RequestBody Staff staff, ModelMap model) {
        // @Valid on the parameter makes Spring check the bound Staff first, so a constraint
        // violation rejects the request before this body runs.
        CommonResp commonResp = new CommonResp();
        staffService.updateStaff(staff);
        return commonResp;
    }
}
