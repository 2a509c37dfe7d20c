/*
 * A JPA entity linking two staff by raw Long ids, one upper and one lower, with its own identity
 * Integer id rather than IdEntity's Long.
 */
package com.ixdarel.business.oa.taskAndplans.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A staff and one of its sub-staff
 *
 */
@Entity
@Table(name = "sxm_jmoco_staff_project_relation")
public class StaffProjectRelation {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**上级人员*/
    private Long staffId;
    /**下级人员*/
    private Long subStaffId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getStaffId() {
        return staffId;
    }

    /**
     * These are plain id columns, not associations: nothing ties them to existing staff rows or
     * loads those rows.
     */
    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getSubStaffId() {
        return subStaffId;
    }

    public void setSubStaffId(Long subStaffId) {
        this.subStaffId = subStaffId;
    }
}
