/*
 * Spring Data repository for Task entities, keyed by Long id, with inherited CRUD only.
 */
package com.ixdarel.business.oa.taskAndplans.dao;

import com.ixdarel.business.oa.taskAndplans.entity.Task;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TaskDao extends JpaRepository<Task,Long> {
}
