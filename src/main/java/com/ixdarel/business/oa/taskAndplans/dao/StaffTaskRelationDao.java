/*
 * Spring Data repository for StaffProjectRelation rows, keyed by Integer, with derived queries
 * looking relations up by either staff id.
 */
package com.ixdarel.business.oa.taskAndplans.dao;

import com.ixdarel.business.oa.taskAndplans.entity.StaffProjectRelation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface StaffTaskRelationDao extends JpaRepository<StaffProjectRelation, Integer> {

    /**
     * The query is derived from the method name and filters on the subStaffId property; it returns
     * an empty list when nothing matches.
     */
    public List<StaffProjectRelation> findStaffProjectRelationBySubStaffId(Long subStaffId);

    public List<StaffProjectRelation> findStaffProjectRelationByStaffId(Long staffId);
}
