/*
 * Integration tests for the calendar-task endpoints, run through WebTestBase with the two logins.
 * Each test seeds its rows with task or with a request, tags titles with unique, then checks the
 * database through UserTaskDao or the JSON answer.
 */
package com.ixdarel.business.oa.calendar;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixdarel.WebTestBase;
import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.staff.entity.Staff;

import java.util.List;

import org.junit.Test;
import org.springframework.http.MediaType;

/**
 * Calendar tasks: a task belongs to the staff who added it.
 */
public class UserTaskTest extends WebTestBase {

    /**
     * Reads straight from the DAO, so these checks do not depend on the list endpoints under test.
     */
    private List<String> titlesOf(Staff staff) {
        return titles(userTaskDao.findByStaffId(staff.getId()));
    }

    @Test
    public void addStoresATaskOfTheLoggedInStaff() throws Exception {
        // The body names no owner; the task is expected under the login that sent it and not under
        // the other.
        call("bob", post("/support/task/add"), "{'title':'add" + unique + "','start':'2026-12-01','end':'2026-12-02'}");
        assertTrue(titlesOf(bob).contains("add" + unique));
        assertFalse(titlesOf(alice).contains("add" + unique));
    }

    @Test
    public void allTasksAnswersEveryStaffsTasks() throws Exception {
        task(alice, "a" + unique, "2026-12-01", "2026-12-01");
        task(bob, "b" + unique, "2026-12-01", "2026-12-01");
        // Listing as one login still shows the other login's task, unlike tasksByUid below.
        List<String> titles = values(call("alice", get("/support/task/tasks")), "title");
        assertTrue(titles.contains("a" + unique) && titles.contains("b" + unique));
    }

    @Test
    public void mineAnswersTheLoggedInStaffsTasksOnly() throws Exception {
        task(alice, "a" + unique, "2026-12-01", "2026-12-01");
        task(bob, "b" + unique, "2026-12-01", "2026-12-01");
        List<String> titles = values(call("alice", get("/support/task/tasksByUid")), "title");
        assertTrue(titles.contains("a" + unique));
        assertFalse(titles.contains("b" + unique));
    }

    @Test
    public void updateStoresTheChangeAndKeepsItTheStaffs() throws Exception {
        UserTaskLog task = task(alice, "old" + unique, "2026-12-01", "2026-12-01");
        // The JSON carries no staff; the later titlesOf check shows the owner survives the update.
        call("alice", put("/support/task/update"), "{'id':" + task.getId() + ",'title':'new" + unique + "','start':'2026-12-01','end':'2026-12-05'}");
        assertEquals("2026-12-05", userTaskDao.findOne(task.getId()).getEnd());
        assertTrue(titlesOf(alice).contains("new" + unique));
    }

    @Test
    public void deleteRemovesTheTaskAndLeavesTheOthers() throws Exception {
        UserTaskLog gone = task(alice, "gone" + unique, "2026-12-01", "2026-12-01");
        UserTaskLog kept = task(alice, "kept" + unique, "2026-12-01", "2026-12-01");
        // Only the 200 status is checked here; the database lookups below confirm the effect.
        call("alice", delete("/support/task/delete/" + gone.getId()));
        assertNull(userTaskDao.findOne(gone.getId()));
        assertEquals("kept" + unique, userTaskDao.findOne(kept.getId()).getTitle());
    }

    @Test
    public void anotherStaffsTaskIsNeitherUpdatedNorDeleted() throws Exception {
        UserTaskLog task = task(alice, "mine" + unique, "2026-12-01", "2026-12-01");
        // Built with mvc directly, not call, because call expects 200 and this request must answer
        // 403.
        mvc.perform(as("bob", put("/support/task/update")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + task.getId() + "}")).andExpect(status().isForbidden());
        mvc.perform(as("bob", delete("/support/task/delete/" + task.getId()))).andExpect(status().isForbidden());
        // Both refused requests must leave the task in place under its owner.
        assertTrue(titlesOf(alice).contains("mine" + unique));
    }

    @Test
    public void getAnswersThatTask() throws Exception {
        UserTaskLog task = task(bob, "one" + unique, "2026-12-01", "2026-12-03");
        // Reading by id is open across staff: one login reads a task the other login owns.
        assertEquals("2026-12-03", call("alice", get("/support/task/get/" + task.getId())).get("end").asText());
    }
}
