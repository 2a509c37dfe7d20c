/*
 * An integration test that opens each page URL the program serves and checks two things. A
 * logged-in request must answer 200 and forward to a JSP file present under src/main/webapp, and
 * the same request with no login must answer 302.
 */
package com.ixdarel;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixdarel.business.oa.taskAndplans.entity.Project;
import com.ixdarel.business.oa.taskAndplans.service.ProjectService;

import java.io.File;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MvcResult;

public class PagesTest extends WebTestBase {

    @Autowired private ProjectService projectService;

    @Test
    public void everyPageForwardsToAJspThatExistsAndNeedsALogin() throws Exception {
        // A real project is saved first so the project update and info URLs carry the id of an
        // existing row.
        Project project = new Project();
        project.setProjectName("page" + unique);
        projectService.save(project);
        String[] urls = {"/support/staff/showstaffs", "/support/staff/add/form", "/support/staff/3/details",
                "/support/staff/3/update", "/support/staff/daily/daily", "/support/overtime/apply",
                "/support/overtime/3/overtimeinfo", "/support/overtime/updates/3", "/support/overtime/toList",
                "/support/task/toTask", "/support/project/page", "/support/project/show",
                "/support/project/" + project.getId() + "/update", "/support/project/" + project.getId() + "/info",
                "/support/manager/plans", "/support/manager/plans/add_form", "/support/manager/plans/show_plans",
                "/support/manager/task/3/info", "/support/manager/task/foundtask", "/user/mail/toMail"};
        for (String url : urls) {
            MvcResult page = mvc.perform(as("alice", get(url))).andExpect(status().isOk()).andReturn();
            String jsp = page.getResponse().getForwardedUrl();
            // The forwarded URL is joined to the webapp folder, so a controller naming an absent
            // JSP fails here with the URL and the path in the message.
            assertTrue(url + " -> " + jsp, new File("src/main/webapp" + jsp).isFile());
            // No Authorization header this time, so the request must be refused with 302 instead
            // of the page.
            mvc.perform(get(url)).andExpect(status().isFound());
        }
    }
}
