/*
 * JPA entity for a staff member, mapped to table sxm_cpbh_user_staff, with its id inherited from
 * IdEntity. Profile data, dates included, is kept as bounded strings, and the department is only a
 * number rather than a relation. Staff link to each other through one self-referencing
 * many-to-many table. Each staff member owns eagerly loaded sets of task logs and says logs.
 */
package com.ixdarel.business.oa.staff.entity;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;
import com.ixdarel.core.common.entity.IdEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.codehaus.jackson.annotate.JsonIgnore;

@Entity
@Table(name = "sxm_cpbh_user_staff")
public class Staff extends IdEntity implements Serializable {

    @Column(length = 50)
    private String staff_name;              //用户名字

    @Column(length = 30)
    private String staff_photo;             //用户头像

    /**
     * Holds a department number only, with no foreign-key mapping to Deptment; StaffDao filters
     * staff on this value.
     */
    @Column(length = 7)
    private Integer dept_number;         //部门编号

    /**
     * Dates are plain text up to 20 characters; no format is checked here.
     */
    @Column(length = 20)
    private String come_date;               //入职日期

    @Column(length = 7)
    private String staff_sex;               //用户性别

    @Column(length = 20)
    private String staff_birthday;          //用户生日

    @Column(length = 20)
    private String education;               //学历

    @Column(length = 20)
    private String race;                    //籍贯

    @Column(length = 30)
    private String staff_email;             //邮箱

    @Column(length = 20)
    private String phone_number;            //手机号

    /**
     * No length is given, so the JPA default column length of 255 applies.
     */
    private String resume;                  //简历

    //上一级人员（关系表中当前人员为 child_id）
    @ManyToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinTable(name = "jmoco_staff_and_staff_relations",
            joinColumns = @JoinColumn(name = "child_id"),
            inverseJoinColumns = @JoinColumn(name = "parent_id"))
    @JsonIgnore
    private List<Staff> parentStaff;

    //下一级人员
    @ManyToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE}, mappedBy = "parentStaff", fetch = FetchType.LAZY)
    private List<Staff> childStaff;

    //用户任务话题列表
    @OneToMany(mappedBy = "staff", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Set<UserTaskLog> userTaskLogs;

    //用户说说列表
    @OrderBy("enunciableDate DESC")
    @OneToMany(mappedBy = "staff", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Set<UserSaysLog> userSaysLogs;

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public Integer getDept_number() {
        return dept_number;
    }

    public void setDept_number(Integer dept_number) {
        this.dept_number = dept_number;
    }

    public String getCome_date() {
        return come_date;
    }

    public void setCome_date(String come_date) {
        this.come_date = come_date;
    }

    public String getStaff_sex() {
        return staff_sex;
    }

    public void setStaff_sex(String staff_sex) {
        this.staff_sex = staff_sex;
    }

    public String getStaff_birthday() {
        return staff_birthday;
    }

    public void setStaff_birthday(String staff_birthday) {
        this.staff_birthday = staff_birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getStaff_email() {
        return staff_email;
    }

    public void setStaff_email(String staff_email) {
        this.staff_email = staff_email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getStaff_photo() {
        return staff_photo;
    }

    public void setStaff_photo(String staff_photo) {
        this.staff_photo = staff_photo;
    }

    /**
     * childStaff is the inverse side (mappedBy parentStaff), so only parentStaff changes are
     * written to the join table; setting children alone stores nothing.
     */
    public void setChildStaff(List<Staff> childStaff) {
        this.childStaff = childStaff;
    }

    public List<Staff> getChildStaff() {
        return childStaff;
    }

    @JsonBackReference
    public List<Staff> getParentStaff() {
        return parentStaff;
    }

    /**
     * Cascade is PERSIST and MERGE, so saving or merging this staff also persists or merges the
     * parents listed here, but removal is not cascaded.
     */
    public void setParentStaff(List<Staff> parentStaff) {
        this.parentStaff = parentStaff;
    }

    public Set<UserTaskLog> getUserTaskLogs() {
        return userTaskLogs;
    }

    /**
     * Task logs are owned through their staff field with CascadeType.ALL and loaded eagerly, so
     * they are fetched with every Staff and removed when the staff is removed.
     */
    public void setUserTaskLogs(Set<UserTaskLog> userTaskLogs) {
        this.userTaskLogs = userTaskLogs;
    }

    public Set<UserSaysLog> getUserSaysLogs() {
        return userSaysLogs;
    }

    /**
     * Says logs share the same cascade and eager loading, and are ordered by enunciableDate newest
     * first when loaded.
     */
    public void setUserSaysLogs(Set<UserSaysLog> userSaysLogs) {
        this.userSaysLogs = userSaysLogs;
    }

}
