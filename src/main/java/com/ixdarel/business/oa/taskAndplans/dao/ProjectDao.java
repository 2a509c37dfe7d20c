/*
 * Spring Data repository for Project entities, keyed by Long id, with inherited CRUD only.
 */
package com.ixdarel.business.oa.taskAndplans.dao;

import com.ixdarel.business.oa.taskAndplans.entity.Project;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProjectDao extends JpaRepository<Project,Long> {
}
