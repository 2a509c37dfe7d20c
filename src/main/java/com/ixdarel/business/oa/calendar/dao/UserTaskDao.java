/*
 * Spring Data JPA repository for tasks keyed by a Long id.
 */
package com.ixdarel.business.oa.calendar.dao;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * task Dao
 */
public interface UserTaskDao extends JpaRepository<UserTaskLog, Long> {
	/**
	 * Derived query that matches tasks whose staff's id equals the argument.
	 */
	public List<UserTaskLog> findByStaffId(Long id);
}
