/*
 * Passes each Project operation straight to ProjectDao, adding no logic or transaction handling of
 * its own.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.taskAndplans.dao.ProjectDao;
import com.ixdarel.business.oa.taskAndplans.entity.Project;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Project implement service层
 *
 */
@Service
public class ProjectServiceImp implements ProjectService{
    @Autowired
    ProjectDao dao;

    @Override
    public void save(Project project) {
        dao.save(project);
    }

    @Override
    public void deleteById(long id) {
        dao.delete(id);
    }

    @Override
    public List<Project> findAll() {
        return dao.findAll();
    }

    @Override
    public Project findById(long id) {
        // Returns null when no project has this id.
        return dao.findOne(id);
    }

    /**
     * Spring Data's save chooses between insert and merge depending on whether the entity counts
     * as new, so update behaves exactly like save.
     */
    @Override
    public void update(Project project) {
        dao.save(project);
    }
}
