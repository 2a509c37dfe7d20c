/*
 * Spring Data JPA repository for Deptment rows with Integer ids.
 */
package com.ixdarel.business.oa.staff.dao;

import com.ixdarel.business.oa.staff.entity.Deptment;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DeptDao extends JpaRepository<Deptment, Integer>{
}
