/*
 * Spring Data JPA repository for Overtime keyed by a Long id, with every method inherited.
 */
package com.ixdarel.business.oa.overtime.dao;

import com.ixdarel.business.oa.overtime.entity.Overtime;

import org.springframework.data.jpa.repository.JpaRepository;

public interface OvertimeDao extends JpaRepository<Overtime, Long>{

}
