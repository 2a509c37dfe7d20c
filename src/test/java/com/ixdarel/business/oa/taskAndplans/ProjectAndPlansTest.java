/*
 * Exercises the project and plan (task) endpoints over HTTP through the inherited call helper,
 * then checks the outcome directly in the database through ProjectDao and TaskDao. The project and
 * plan helpers seed rows through the DAOs, so each test has a known id to fetch, update or delete.
 * The add tests work the other way round: they post a JSON body and then scan the stored rows.
 * Names carry the inherited unique suffix so that a test can pick out its own rows among rows
 * already in the table.
 */
package com.ixdarel.business.oa.taskAndplans;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.ixdarel.WebTestBase;
import com.ixdarel.business.oa.taskAndplans.dao.ProjectDao;
import com.ixdarel.business.oa.taskAndplans.dao.TaskDao;
import com.ixdarel.business.oa.taskAndplans.entity.Project;
import com.ixdarel.business.oa.taskAndplans.entity.Task;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ProjectAndPlansTest extends WebTestBase {

    @Autowired private ProjectDao projectDao;
    @Autowired private TaskDao taskDao;

    /**
     * Sets only the name and returns the entity that save answered, since the tests need its
     * generated id for their URLs.
     */
    private Project project(String name) {
        Project project = new Project();
        project.setProjectName(name);
        return projectDao.save(project);
    }

    /**
     * Sets only name and status, so the saved task has no project id.
     */
    private Task plan(String name, String status) {
        Task task = new Task();
        task.setTaskName(name);
        task.setTaskStatus(status);
        return taskDao.save(task);
    }

    @Test
    public void addProjectStoresItWithTheLoginAsCreator() throws Exception {
        // The body has no creator field, so the stored createPeople can only come from the login
        // passed to call.
        call("bob", post("/support/project/add"), "{'projectName':'p" + unique + "','projectStatus':'进行中'}");
        String creator = null;
        // The ternary keeps the earlier value on a mismatch. After the loop, creator holds the
        // createPeople of the last matching row in findAll order, or null if no row matched.
        for (Project project : projectDao.findAll()) {
            creator = ("p" + unique).equals(project.getProjectName()) ? project.getCreatePeople() : creator;
        }
        assertEquals("bob", creator);
    }

    @Test
    public void listProjectsAnswersTenAPageFromPageZero() throws Exception {
        // Tops the table up to at least eleven projects so that a ten-row first page cannot hold
        // them all; with four rows already stored, seven fill rows are added.
        while (projectDao.count() < 11) {
            project("fill" + unique);
        }
        assertFirstOfTenAPage("/support/project/list/0", projectDao.count());
    }

    @Test
    public void findProjectAnswersIt() throws Exception {
        Project project = project("find" + unique);
        // The id goes in the path, and the answer is read as a JSON object with a projectName
        // field.
        assertEquals("find" + unique, call("alice", get("/support/project/find/" + project.getId())).get("projectName").asText());
    }

    @Test
    public void updateProjectStoresTheChange() throws Exception {
        Project project = project("old" + unique);
        // The body sends only id, name and remarks, and the check reads back remarks alone.
        call("alice", put("/support/project/update"), "{'id':" + project.getId() + ",'projectName':'new" + unique + "','remarks':'备注'}");
        assertEquals("备注", projectDao.findOne(project.getId()).getRemarks());
    }

    @Test
    public void deleteProjectRemovesIt() throws Exception {
        Project project = project("gone" + unique);
        call("alice", delete("/support/project/delete/" + project.getId()));
        // findOne answers null for an id with no row, so null proves the delete reached the
        // database.
        assertNull(projectDao.findOne(project.getId()));
    }

    @Test
    public void addPlanStoresIt() throws Exception {
        Project project = project("of" + unique);
        // The project id travels in the body, and the check below needs both the name and that
        // project id to match.
        call("alice", post("/support/manager/task/addtask"), "{'taskName':'t" + unique + "','taskStatus':'new','projectId':" + project.getId() + "}");
        boolean stored = false;
        for (Task task : taskDao.findAll()) {
            // The |= keeps stored true once any row matches; later rows cannot reset it.
            stored |= ("t" + unique).equals(task.getTaskName()) && project.getId().equals(task.getProjectId());
        }
        assertTrue(stored);
    }

    @Test
    public void allPlansAnswersEveryPlan() throws Exception {
        Task task = plan("all" + unique, "new");
        // values yields strings, so the Long id is compared as text.
        assertTrue(values(call("alice", get("/support/manager/task/alltask")), "id").contains(task.getId().toString()));
    }

    @Test
    public void onePlanAnswersIt() throws Exception {
        Task task = plan("one" + unique, "new");
        assertEquals("one" + unique, call("alice", get("/support/manager/task/" + task.getId())).get("taskName").asText());
    }

    @Test
    public void statusChangeChangesOnlyTheStatusOfThatPlan() throws Exception {
        Task changed = plan("changed" + unique, "new");
        Task other = plan("other" + unique, "new");
        // The status change is a GET with id and taskStatus as query parameters.
        call("alice", get("/support/manager/task/updateTaskStatus?id=" + changed.getId() + "&taskStatus=done"));
        assertEquals("done", taskDao.findOne(changed.getId()).getTaskStatus());
        // Checking the name and the other task shows the update touched only the status of the row
        // with that id.
        assertEquals("changed" + unique, taskDao.findOne(changed.getId()).getTaskName());
        assertEquals("new", taskDao.findOne(other.getId()).getTaskStatus());
    }

    @Test
    public void deletePlanRemovesIt() throws Exception {
        Task task = plan("gone" + unique, "new");
        call("alice", delete("/support/manager/task/del/" + task.getId()));
        assertNull(taskDao.findOne(task.getId()));
    }
}
