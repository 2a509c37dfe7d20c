/*
 * A JPA entity for one overtime request: applicant name, start and end times and a reason, all
 * stored as bounded strings with no parsing, plus the id from IdEntity.
 */
package com.ixdarel.business.oa.overtime.entity;

import com.ixdarel.core.common.entity.IdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 加班申请
 */
@Entity
@Table(name = "sxm_jmoco_overtime")
public class Overtime extends IdEntity {
    /**申请人*/
    @Column(length = 30)
    private String applicant;
    /**开始时间*/
    @Column(length = 30)
    private String startTime;
    /**结束时间*/
    @Column(length = 30)
    private String endTime;
    /**加班原因*/
    @Column(length = 150)
    private String reason;

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Times are free text of at most 30 characters; nothing here checks that the start comes
     * before the end.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
