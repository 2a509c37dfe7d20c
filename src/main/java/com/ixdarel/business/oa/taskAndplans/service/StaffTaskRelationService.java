/*
 * Lookup contract for staff–project relations, searched by either the sub-staff or the staff id.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.taskAndplans.entity.StaffProjectRelation;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface StaffTaskRelationService {

    public List<StaffProjectRelation> findBySubStaffId(Long id);

    public List<StaffProjectRelation> findByStaffId(Long id);
}
