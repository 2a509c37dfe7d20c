/*
 * Resolves GET requests under /support/staff/ to page templates for the staff list, the add form,
 * the details view and the update form. It returns view names rather than data.
 */
package com.ixdarel.business.oa.staff.controller;

import com.ixdarel.business.oa.staff.dao.DeptDao;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(value = "/support/staff/")
public class StaffSupportController {

    private final Logger log = Logger.getLogger(this.getClass().getName());
    // 人员部门数据访问
    @Autowired
    private DeptDao deptDao;


    @RequestMapping(value = "showstaffs", method = RequestMethod.GET)
    public String showStaffs(ModelMap model) throws Exception {
        return "business/staff/staffs";
    }

    @RequestMapping(value = "add/form", method = RequestMethod.GET)
    public String showAddForm(ModelMap model) throws Exception {
        return "business/staff/addstaff";
    }

    @RequestMapping(value = "{id}/details", method = RequestMethod.GET)
    public String showStaffInfo(@PathVariable Integer id, ModelMap model) throws Exception {

        // The path id is bound as an Integer, so a non-numeric segment fails binding before this
        // runs; the page receives it as staffId.
        model.addAttribute("staffId", id);

        return "business/staff/staffinfo";
    }

    @RequestMapping(value = "{id}/update", method = RequestMethod.GET)
    public String updateStaff(@PathVariable Integer id, ModelMap model) throws Exception {

        // Same staffId model entry as the details page, handed to the update template.
        model.addAttribute("staffId", id);

        return "business/staff/updatestaff";
    }

}
