/*
 * JPA entity for one message a user posted, with its text, its posting date as a string, and the
 * Staff who wrote it. StaffMangerDaoImpl reads the newest one per user with a native query, and
 * UserSaysLogServiceImpl fills in the staff before saving.
 */
package com.ixdarel.business.oa.taskAndplans.entity;

import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.core.common.entity.IdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
* Its a UserSaysLog entity
 *
 */
@Entity
@Table(name = "sxm_jmoco_tb_userSaysLog")
public class UserSaysLog extends IdEntity{
    /**
     * The text is limited to 200 characters by the column definition.
     */
    @Column(length = 200)
    private String userSays;
    /** The date of release 日期*/
    private String enunciableDate;
    /** The login user 关联哪个用户*/
    @ManyToOne(fetch = FetchType.LAZY,optional = false)
    @JoinColumn(name = "uid", referencedColumnName = "id")
    @JsonIgnore
    private Staff staff;

    public String getUserSays() {
        return userSays;
    }

    public void setUserSays(String userSays) {
        this.userSays = userSays;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public String getEnunciableDate() {
        return enunciableDate;
    }

    public void setEnunciableDate(String enunciableDate) {
        this.enunciableDate = enunciableDate;
    }
}
