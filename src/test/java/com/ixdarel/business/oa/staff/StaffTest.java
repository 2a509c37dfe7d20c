/*
 * Integration tests for the staff endpoints and StaffService: add, list, details with child staff
 * and task logs, update, departments, paging and per-department lookup. Each run uses its own
 * department number and unique-tagged names, and checks results through StaffDao, JdbcTemplate or
 * the JSON answer.
 */
package com.ixdarel.business.oa.staff;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.ixdarel.WebTestBase;
import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.business.oa.staff.service.StaffService;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StaffTest extends WebTestBase {

    @Autowired private StaffService staffService;

    /**
     * nanoTime modulo 1000000000 fits in an int, whose maximum is about 2.1 billion, and gives
     * each run its own department.
     */
    private final int dept = (int) (System.nanoTime() % 1000000000);

    private Staff staffOfDept(String name) {
        Staff staff = staff(name);
        staff.setDept_number(dept);
        return staffDao.save(staff);
    }

    @Test
    public void addStaffStoresIt() throws Exception {
        JsonNode answer = call("alice", post("/staff/addstaff"),
                "{'staff_name':'张三" + unique + "','dept_number':" + dept + ",'staff_email':'z@163.com'}");
        assertTrue(answer.get("success").asBoolean());
        assertEquals("z@163.com", staffDao.findStaffByStaff_name("张三" + unique).getStaff_email());
    }

    @Test
    public void listStaffAnswersEveryStaff() throws Exception {
        Staff added = staffDao.save(staff("list" + unique));
        assertTrue(values(call("alice", get("/staff/staffs")), "id").contains(added.getId().toString()));
    }

    @Test
    public void oneStaffAnswersItWithChildrenAndLogs() throws Exception {
        Staff boss = staffDao.save(staff("boss" + unique));
        Staff sub = staffDao.save(staff("sub" + unique));
        // The parent-child link is inserted with plain SQL straight into the relation table, child
        // id first, then parent id.
        jdbc.update("insert into jmoco_staff_and_staff_relations (child_id, parent_id) values (?, ?)", sub.getId(), boss.getId());
        task(boss, "t" + unique, "2026-12-01", "2026-12-02");
        JsonNode answer = call("alice", get("/staff/staffinfo/" + boss.getId()));
        assertEquals("boss" + unique, answer.get("staff_name").asText());
        assertEquals("sub" + unique, answer.get("childStaff").get(0).get("staff_name").asText());
        assertEquals("t" + unique, answer.get("userTaskLogs").get(0).get("title").asText());
        // The answer must list the child and the task, hold userSaysLogs as an array, and leave
        // out parentStaff entirely.
        assertTrue(answer.get("userSaysLogs").isArray());
        assertFalse(answer.has("parentStaff"));
        assertEquals(1, staffService.findByStaffId(boss.getId()).getChildStaff().size());
    }

    @Test
    public void updateStaffStoresChangedFields() throws Exception {
        Staff staff = staffDao.save(staff("upd" + unique));
        call("alice", post("/staff/updatastaff"),
                "{'id':" + staff.getId() + ",'staff_name':'upd" + unique + "','phone_number':'13800000000'}");
        assertEquals("13800000000", staffDao.findOne(staff.getId()).getPhone_number());
    }

    @Test
    public void addDeptAnswersItAndStoresOneOfEachName() throws Exception {
        String body = "{'dept_name':'研发部" + unique + "'}";
        JsonNode first = call("alice", post("/staff/add/dept"), body);
        assertEquals("研发部" + unique, first.get("dept_name").asText());
        // Posting the same name twice must answer the same id, and the department list must hold
        // that name once.
        assertEquals(first.get("id"), call("alice", post("/staff/add/dept"), body).get("id"));
        assertEquals(1, java.util.Collections.frequency(
                values(call("alice", get("/staff/departments")), "dept_name"), "研发部" + unique));
    }

    @Test
    public void staffByPageCountsPagesFromZero() throws Exception {
        staffDao.save(staff("page" + unique));
        // With one row a page, totalPages equals the staff count; the two logins plus this row
        // make at least three, so page 0 has a next page.
        JsonNode first = call("alice", get("/staff/page/eachpage/0/1"));
        assertEquals(1, first.get("content").size());
        assertEquals(staffDao.count(), first.get("totalPages").asLong());
        assertTrue(first.get("hasNextPage").asBoolean());
        assertFalse(first.get("hasPrvPage").asBoolean());
        JsonNode second = call("alice", get("/staff/page/eachpage/1/1"));
        // pageNum echoes the requested page, here 1, the second page.
        assertEquals(1, second.get("pageNum").asInt());
        assertTrue(second.get("hasPrvPage").asBoolean());
    }

    @Test
    public void staffOfDepartmentAnswersThatDepartmentOnly() throws Exception {
        staffOfDept("d1" + unique);
        staffOfDept("d2" + unique);
        // This staff has no department set, so it must not appear in the list.
        staffDao.save(staff("other" + unique));
        // The list must hold exactly the two department rows, in the order they were saved.
        assertEquals(java.util.Arrays.asList("d1" + unique, "d2" + unique),
                values(call("alice", get("/staff/page/everydept/" + dept)), "staff_name"));
    }

    @Test
    public void serviceFindsByDepartmentAndDeletes() throws Exception {
        Staff gone = staffOfDept("gone" + unique);
        staffOfDept("kept" + unique);
        staffService.deleteStaff(gone.getId());
        // After deleting one of the two, the department holds one staff and the deleted row is
        // gone.
        assertEquals(1, staffService.findByDeptNumber(dept).size());
        assertEquals(null, staffDao.findOne(gone.getId()));
    }
}
