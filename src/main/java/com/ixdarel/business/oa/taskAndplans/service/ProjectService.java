/*
 * CRUD contract for Project entities addressed by primary key.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.taskAndplans.entity.Project;

import java.util.List;

public interface ProjectService {
    void save(Project project);
    void deleteById(long id);
    List<Project> findAll();
    Project findById(long id);
    void update(Project project);
}
