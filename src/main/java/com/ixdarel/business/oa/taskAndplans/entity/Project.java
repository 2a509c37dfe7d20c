/*
 * JPA entity for a project row in sxm_jmoco_staff_project, with its id coming from IdEntity. Every
 * attribute is a String with a fixed column length: 20 for status, 150 for remarks and 30 for all
 * the others. That includes createTime, so dates are stored as text in whatever form callers
 * supply. ProjectServiceImp persists and reads these objects through ProjectDao.
 */
package com.ixdarel.business.oa.taskAndplans.entity;

import com.ixdarel.core.common.entity.IdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Project Entity
 *
 */
@Entity
@Table(name = "sxm_jmoco_staff_project")
public class Project extends IdEntity {
    /**项目名称*/
    @Column(length = 30,name = "project_name")
    private String projectName;
    /**项目状态*/
    @Column(length = 20,name = "project_status")
    private String projectStatus;
    /**项目类型*/
    @Column(length = 30,name = "project_type")
    private String projectType;
    /**匹配客户*/
    @Column(length = 30,name = "match_client")
    private String matchClient;
    /**市场职能人员*/
    @Column(length = 30,name = "market_functionary")
    private String marketFunctionary;
    /**技术职能人员*/
    @Column(length = 30,name = "technology_functionary")
    private String technologyFunctionary;
    /**创建时间*/
    @Column(length = 30,name = "create_time")
    private String createTime;
    /**创建人*/
    @Column(length = 30,name = "create_people")
    private String createPeople;
    /**备注*/
    @Column(length = 150,name = "remarks")
    private String remarks;

    /**
     * Accessors do no validation or trimming. A setter stores exactly what it is given, so null
     * clears the column on the next save, and a value longer than the column length is passed to
     * the database unchecked.
     */
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getMatchClient() {
        return matchClient;
    }

    public void setMatchClient(String matchClient) {
        this.matchClient = matchClient;
    }

    public String getMarketFunctionary() {
        return marketFunctionary;
    }

    public void setMarketFunctionary(String marketFunctionary) {
        this.marketFunctionary = marketFunctionary;
    }

    public String getTechnologyFunctionary() {
        return technologyFunctionary;
    }

    public void setTechnologyFunctionary(String technologyFunctionary) {
        this.technologyFunctionary = technologyFunctionary;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * No date format is imposed here, so sorting or comparing createTime values follows string
     * order, not time order.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
