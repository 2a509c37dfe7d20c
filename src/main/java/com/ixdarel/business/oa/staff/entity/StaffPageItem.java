/*
 * Extends the PageModel paging answer with the page number that was asked for, counted from zero.
 */
package com.ixdarel.business.oa.staff.entity;

import com.ixdarel.common.model.PageModel;

/**
 * 人员分页结果, 带当前页码
 */
public class StaffPageItem extends PageModel {

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
