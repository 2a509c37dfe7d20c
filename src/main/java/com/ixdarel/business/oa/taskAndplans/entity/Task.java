/*
 * A JPA entity for one project task: a name, a status and the id of its project, stored in the
 * columns task_name, task_status and project_id.
 */
package com.ixdarel.business.oa.taskAndplans.entity;

import com.ixdarel.core.common.entity.IdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Task Entity: a task of a project
 *
 */
@Entity
@Table(name = "sxm_jmoco_staff_task")
public class Task extends IdEntity {
    /**任务名称*/
    @Column(length = 30, name = "task_name")
    private String taskName;
    /**任务状态*/
    @Column(length = 20, name = "task_status")
    private String taskStatus;
    /**所属项目*/
    @Column(name = "project_id")
    private Long projectId;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * The status is free text of at most 20 characters; no set of allowed values is enforced here.
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Long getProjectId() {
        return projectId;
    }

    /**
     * projectId is a plain column, so the project is neither loaded nor checked to exist.
     */
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
