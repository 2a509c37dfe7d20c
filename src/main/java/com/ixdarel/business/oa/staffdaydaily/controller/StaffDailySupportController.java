/*
 * Serves the staff daily-summary page: a request to /support/staff/daily/daily returns only a view
 * name, which the view resolver turns into the template.
 */
package com.ixdarel.business.oa.staffdaydaily.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 员工日总结的管理
 */
@Controller
@RequestMapping("/support/staff/daily/")
public class StaffDailySupportController {

    /**
     * 显示员工日总结
     *
     * @return 前往员工日总结
     */
    @RequestMapping("daily")
    public String showStaffDaily(){
        return "business/staffdaydaily/staffdaydaily";
    }
}
