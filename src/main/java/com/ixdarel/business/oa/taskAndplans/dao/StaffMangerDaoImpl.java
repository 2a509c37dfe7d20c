/*
 * Handwritten DAO that answers its queries through an injected EntityManager. One method turns a
 * Staff entity into a JSON string. Two methods select UserTaskLog rows by date range in JPQL, and
 * one fetches a user's latest UserSaysLog with a native SQL query. It keeps no state of its own
 * apart from the container-managed persistence context.
 */
package com.ixdarel.business.oa.taskAndplans.dao;

import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import java.io.IOException;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Repository;

@Repository("staffMangerDao")
public class StaffMangerDaoImpl implements StaffMangerDao {


    @PersistenceContext
    private EntityManager em;

    /**
     * Loads the Staff by primary key and serialises the whole entity with Jackson; if no row
     * matches, the mapper gets null and writes the JSON literal null.
     */
    @Override
    public String findStaffAndSubStaff(Long id) throws IOException {
        ObjectMapper om = new ObjectMapper();
        Staff s = em.find(Staff.class, id);
        return om.writeValueAsString(s);
    }

    /**
     * The first argument is the upper bound, so callers must pass end before start; JPQL BETWEEN
     * includes both bounds, and a start later than end matches nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<UserTaskLog> findByStartBetween(String endDate, String startDate) {
        Query query = em.createQuery("SELECT task FROM UserTaskLog task WHERE task.start BETWEEN :startDate AND :endDate");
        query.setParameter("startDate", startDate);
        query.setParameter("endDate", endDate);
        return query.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<UserTaskLog> findBySelectDate(String selDate) {
        // Matches tasks whose start..end span contains selDate, bounds included; for a task
        // running 2020-01-01 to 2020-01-03, a selDate of 2020-01-03 matches.
        Query query = em.createQuery("SELECT task FROM UserTaskLog task WHERE :selDate BETWEEN task.start AND task.end ");
        query.setParameter("selDate", selDate);
        return query.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserSaysLog findLastSaysLog(Long uid) {
        // The uid column is the join column of UserSaysLog.staff; if two logs share the newest
        // enunciableDate, the database chooses which one comes first.
        Query query = em.createNativeQuery("select usl.* from sxm_jmoco_tb_userSaysLog usl " +
                "where usl.uid=?1 ORDER BY usl.enunciableDate DESC", UserSaysLog.class);
        // setMaxResults(1) keeps the newest log only; a user with none gets null.
        List<UserSaysLog> result = query.setParameter(1, uid).setMaxResults(1).getResultList();
        return result.isEmpty() ? null : result.get(0);
    }

}
