/*
 * Builds a boss and a sub staff before each test, links them in two relation tables with raw SQL,
 * and then checks the manager views over that pair. Some checks go over HTTP through call, and
 * others call StaffMangerService and StaffTaskRelationService directly. Tasks come from the
 * inherited task helper, given an owner, title, start and end date. Each date test uses its own
 * far-off year, and the assertions test only for containment, so rows from other tests or earlier
 * runs do not upset them.
 */
package com.ixdarel.business.oa.taskAndplans;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.ixdarel.WebTestBase;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.taskAndplans.service.StaffMangerService;
import com.ixdarel.business.oa.taskAndplans.service.StaffTaskRelationService;

import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Staff says and the manager's views over a staff (boss) with one sub-staff (sub).
 */
public class StaffMangerTest extends WebTestBase {

    @Autowired private StaffMangerService staffMangerService;
    @Autowired private StaffTaskRelationService staffTaskRelationService;

    private Staff boss;
    private Staff sub;

    @Before
    public void setUpStaff() {
        boss = staffDao.save(staff("经理" + unique));
        sub = staffDao.save(staff("下属" + unique));
        // The project relation table holds the boss as staffId and the sub as subStaffId, which is
        // the pair the relation lookups read back.
        jdbc.update("insert into sxm_jmoco_staff_project_relation (staffId, subStaffId) values (?, ?)", boss.getId(), sub.getId());
        // The staff-to-staff table takes the sub as child_id and the boss as parent_id, the
        // reverse column order of the row above.
        jdbc.update("insert into jmoco_staff_and_staff_relations (child_id, parent_id) values (?, ?)", sub.getId(), boss.getId());
    }

    @Test
    public void theNewestSayByDateIsTheLastSay() throws Exception {
        // later runs say later dates, so this run's newest say is bob's newest
        String date = "3000-" + System.currentTimeMillis();
        // The say with the later date is posted first. A correct last say therefore depends on
        // date order, not on the order of insertion.
        call("bob", post("/staff/task/manager/addSays"), "{'userSays':'newer" + unique + "','enunciableDate':'" + date + "-2'}");
        call("bob", post("/staff/task/manager/addSays"), "{'userSays':'older" + unique + "','enunciableDate':'" + date + "-1'}");
        assertEquals("newer" + unique, call("bob", get("/staff/task/manager/getLastSay")).get("userSays").asText());
        // The older say must still appear among the userSaysLogs in bob's staff info, so adding a
        // newer say does not replace it.
        assertTrue(values(call("bob", get("/staff/staffinfo/" + bob.getId())).get("userSaysLogs"), "userSays").contains("older" + unique));
    }

    @Test
    public void aStaffWithNoSaysHasNoLastSay() {
        // sub is created fresh in setUp and never posts a say, so the lookup finds nothing and
        // answers null.
        assertNull(staffMangerService.findLastSaysLog(sub.getId()));
    }

    @Test
    public void subStaffRelationsAnswerEitherSide() throws Exception {
        JsonNode relations = call("alice", get("/staff/task/manager/find/applyStaff/" + boss.getId()));
        // boss is new in every run, so exactly one relation row exists for it.
        assertEquals(1, relations.size());
        assertEquals(sub.getId().longValue(), relations.get(0).get("subStaffId").asLong());
        // The lookup from the sub side returns a list; its first entry must name the boss as
        // staffId.
        assertEquals(boss.getId(), staffTaskRelationService.findBySubStaffId(sub.getId()).get(0).getStaffId());
    }

    @Test
    public void subStaffTasksAnswerTheTasksOfEverySubStaff() throws Exception {
        task(sub, "sub" + unique, "2026-12-01", "2026-12-01");
        task(boss, "boss" + unique, "2026-12-01", "2026-12-01");
        // Comparing against a one-element list shows that boss's own task is left out and that sub
        // has no other tasks on this view.
        assertEquals(java.util.Arrays.asList("sub" + unique),
                values(call("alice", get("/staff/task/manager/find/subStaff/" + boss.getId())), "title"));
    }

    @Test
    public void staffWithSubStaffIsJsonTextInUtf8() throws Exception {
        // Uses mvc directly rather than call because the test needs the raw response and its
        // character encoding; toUpperCase lets either letter case pass.
        MvcResult result = mvc.perform(as("alice", get("/staff/task/manager/subStaff/" + boss.getId()))).andReturn();
        assertEquals("UTF-8", result.getResponse().getCharacterEncoding().toUpperCase());
        JsonNode staff = JSON.readTree(result.getResponse().getContentAsString());
        // The staff JSON uses the snake_case staff_name field and nests the subordinates in a
        // childStaff array.
        assertEquals("经理" + unique, staff.get("staff_name").asText());
        assertEquals("下属" + unique, staff.get("childStaff").get(0).get("staff_name").asText());
    }

    @Test
    public void tasksOfADayAreThoseWhoseStartToEndCoversIt() throws Exception {
        task(sub, "covers" + unique, "2998-12-02", "2998-12-04");
        task(sub, "endsThatDay" + unique, "2998-12-01", "2998-12-03");
        task(sub, "later" + unique, "2998-12-04", "2998-12-05");
        // For 2998-12-03, covers spans the 12-02 to 12-04 range, endsThatDay ends exactly on it,
        // which makes the end inclusive, and later starts on 12-04, after the day.
        List<String> titles = values(call("alice", get("/staff/task/manager/dateTask/2998-12-03")), "title");
        assertTrue(titles.contains("covers" + unique) && titles.contains("endsThatDay" + unique));
        assertFalse(titles.contains("later" + unique));
    }

    @Test
    public void tasksInAPeriodStartBetweenBothEndsIncluded() throws Exception {
        task(sub, "before" + unique, "2997-11-30", "2997-12-01");
        task(sub, "first" + unique, "2997-12-01", "2997-12-01");
        task(sub, "last" + unique, "2997-12-03", "2997-12-09");
        task(sub, "after" + unique, "2997-12-04", "2997-12-04");
        // For the 2997-12-01 to 2997-12-03 range, only the start date counts. before ends on 12-01
        // but starts on 11-30, so it is out. last starts on 12-03 and ends on 12-09, so it is in.
        // after starts on 12-04, so it is out.
        List<String> titles = titles(staffMangerService.findTaskByTime("2997-12-01", "2997-12-03"));
        assertTrue(titles.contains("first" + unique) && titles.contains("last" + unique));
        assertFalse(titles.contains("before" + unique) || titles.contains("after" + unique));
    }
}
