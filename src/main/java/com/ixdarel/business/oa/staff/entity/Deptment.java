/*
 * A JPA entity for a department: an identity-generated Integer id and a name of up to 30
 * characters.
 */
package com.ixdarel.business.oa.staff.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "sxm_cpbh_user_dept")
public class Deptment {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(length = 30)
    private String dept_name;               //部门名称

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The getter name makes the JSON property dept_name, which is the key the department requests
     * and answers use.
     */
    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }
}
