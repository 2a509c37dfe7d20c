/*
 * Offers read-only staff listings under /staff/page/ straight from StaffDao. One handler returns a
 * single page wrapped in a StaffPageItem, and the other returns every staff member with a given
 * department number. Both return JSON bodies.
 */
package com.ixdarel.business.oa.staff.controller;

import com.ixdarel.business.oa.staff.dao.StaffDao;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.staff.entity.StaffPageItem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/staff/page/")
public class StaffPageController {


    //人员DAO
    @Autowired
    private StaffDao dao;


    /**
     * 获取人员列表
     *
     * @param pageNum
     * @param pageSize
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "eachpage/{pageNum}/{pageSize}", method = RequestMethod.GET)
    @ResponseBody
    public StaffPageItem getStaffs(@PathVariable int pageNum, @PathVariable int pageSize,
                                   ModelMap modelMap) throws Exception {


        // PageRequest numbers pages from zero and rejects a negative page or a size below one.
        // With 25 staff and pageSize 10 there are 3 pages; pageNum 2 holds 5 entries, has no next
        // page and has a previous one.
        Page<Staff> staffPage = dao.findAll(new PageRequest(pageNum, pageSize));

        StaffPageItem staffPageItem = new StaffPageItem();
        staffPageItem.setContent(staffPage.getContent());
        staffPageItem.setTotalPages(staffPage.getTotalPages());
        staffPageItem.setHasNextPage(staffPage.hasNextPage());
        staffPageItem.setHasPrvPage(staffPage.hasPreviousPage());
        // The page number is echoed as given, so it stays zero-based for the client.
        staffPageItem.setPageNum(pageNum);


        return staffPageItem;
    }


    /**
     * 根据人员部门查找人员
     *
     * @param dept_number
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "everydept/{dept_number}", method = RequestMethod.GET)
    @ResponseBody
    public List<Staff> getDeptStaffs(@PathVariable int dept_number, ModelMap modelMap) throws Exception {

        // The int path value is boxed to the Integer query parameter; a department with no staff
        // yields an empty list.
        return dao.findStaffByDept_number(dept_number);
    }
}
