/*
 * Resolves relation lookups by passing them to the derived queries of StaffTaskRelationDao.
 * findBySubStaffId and findByStaffId each give an empty list when nothing matches.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.calendar.dao.UserTaskDao;
import com.ixdarel.business.oa.taskAndplans.dao.StaffTaskRelationDao;
import com.ixdarel.business.oa.taskAndplans.entity.StaffProjectRelation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaffTaskRelationServiceImpl implements StaffTaskRelationService {
    @Autowired
    private StaffTaskRelationDao strDao;
    @Autowired
    private UserTaskDao userTaskDao;

    @Override
    public List<StaffProjectRelation> findBySubStaffId(Long id){
        return strDao.findStaffProjectRelationBySubStaffId(id);
    }

    @Override
    public List<StaffProjectRelation> findByStaffId(Long id) {
        return strDao.findStaffProjectRelationByStaffId(id);
    }

}
