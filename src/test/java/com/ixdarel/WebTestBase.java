/*
 * A base for web integration tests that loads the program's Spring and security XML and runs
 * requests through MockMvc with the security filter chain in front. Before each test it builds
 * MockMvc and a JdbcTemplate and makes sure a Staff row exists for each of the two logins, so code
 * that looks the login up by name finds one. Subclasses send requests with as or call and seed
 * rows with the task and staff helpers.
 */
package com.ixdarel;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixdarel.business.oa.calendar.dao.UserTaskDao;
import com.ixdarel.business.oa.calendar.entity.UserTaskLog;
import com.ixdarel.business.oa.staff.dao.StaffDao;
import com.ixdarel.business.oa.staff.entity.Staff;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.sql.DataSource;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.DelegatingFilterProxy;

/**
 * The program's own XML configuration and filters over MariaDB; alice and bob (users.properties) as staff.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration({"classpath:spring-context.xml", "classpath:spring-security.xml"})
public abstract class WebTestBase {

    // One shared mapper parses every answer; call reads the whole body into a JsonNode tree.
    protected static final ObjectMapper JSON = new ObjectMapper();

    /** Rows of earlier runs stay in the database: names made with it are this run's own. */
    protected final String unique = Long.toString(System.nanoTime());

    @Autowired protected WebApplicationContext wac;
    @Autowired protected StaffDao staffDao;
    @Autowired protected UserTaskDao userTaskDao;
    @Autowired private DataSource dataSource;

    protected MockMvc mvc;
    protected JdbcTemplate jdbc;
    protected Staff alice;
    protected Staff bob;

    @Before
    public void setUpProgram() throws Exception {
        // The filter must be initialised with the web app's servlet context before use. It keeps
        // one entity manager open across each request so lazy associations can still load while
        // the answer is written.
        OpenEntityManagerInViewFilter openEntityManager = new OpenEntityManagerInViewFilter();
        openEntityManager.init(new MockFilterConfig(wac.getServletContext()));
        // DelegatingFilterProxy looks up the springSecurityFilterChain bean; filters run in the
        // order listed, so authentication comes before the entity-manager filter.
        mvc = MockMvcBuilders.webAppContextSetup(wac)
                .addFilters(new DelegatingFilterProxy("springSecurityFilterChain", wac), openEntityManager).build();
        jdbc = new JdbcTemplate(dataSource);
        alice = loginStaff("alice");
        bob = loginStaff("bob");
    }

    // Finds the staff by name or saves a new one, so repeated runs reuse the same row instead of
    // adding duplicates.
    private Staff loginStaff(String name) {
        Staff staff = staffDao.findStaffByStaff_name(name);
        return staff != null ? staff : staffDao.save(staff(name));
    }

    // Answers a new, unsaved Staff with only its name set; callers save it themselves.
    protected static Staff staff(String name) {
        Staff staff = new Staff();
        staff.setStaff_name(name);
        return staff;
    }

    // Saves a calendar task for staff and answers the stored entity, whose id the tests then put
    // in URLs.
    protected UserTaskLog task(Staff staff, String title, String start, String end) {
        UserTaskLog task = new UserTaskLog();
        task.setStaff(staff);
        task.setTitle(title);
        task.setStart(start);
        task.setEnd(end);
        return userTaskDao.save(task);
    }

    /** Logs in as user (password: user + "123", as users.properties has it). */
    protected static MockHttpServletRequestBuilder as(String user, MockHttpServletRequestBuilder request) {
        // Builds an HTTP Basic header: Base64 of the UTF-8 bytes of user:password.
        String credentials = user + ":" + user + "123";
        return request.header("Authorization",
                "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }

    /** Performs the request as user with a JSON body (single quotes for double), expects 200 and answers its JSON. */
    protected JsonNode call(String user, MockHttpServletRequestBuilder request, String body) throws Exception {
        // With no body, neither content type nor content is set, which suits GET and DELETE.
        if (body != null) {
            // Every apostrophe becomes a double quote, so text values cannot contain one; for
            // example {'a':'b'} is sent as {"a":"b"}.
            request.contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"'));
        }
        String answer = mvc.perform(as(user, request)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
        // An empty answer, as from a write that returns nothing, gives null rather than a parse
        // error.
        return answer.isEmpty() ? null : JSON.readTree(answer);
    }

    protected JsonNode call(String user, MockHttpServletRequestBuilder request) throws Exception {
        return call(user, request, null);
    }

    protected static List<String> titles(List<UserTaskLog> tasks) {
        List<String> titles = new ArrayList<String>();
        for (UserTaskLog task : tasks) {
            titles.add(task.getTitle());
        }
        return titles;
    }

    /** Page 0 of a list of count rows, 10 a page. */
    protected void assertFirstOfTenAPage(String url, long count) throws Exception {
        JsonNode first = call("alice", get(url));
        assertEquals(10, first.get("content").size());
        // (count + 9) / 10 rounds up: 11 rows give 20 / 10 = 2 pages, and 20 rows give 29 / 10 =
        // 2. The next-page check means count must exceed 10.
        assertEquals((count + 9) / 10, first.get("totalPages").asLong());
        assertTrue(first.get("hasNextPage").asBoolean());
        assertFalse(first.get("hasPrvPage").asBoolean());
    }

    /** The values of field in each element of an array answer. */
    protected static List<String> values(JsonNode array, String field) {
        List<String> values = new ArrayList<String>();
        for (JsonNode element : array) {
            // path, unlike get, never answers null, so an element lacking the field does not
            // throw.
            values.add(element.path(field).asText());
        }
        return values;
    }
}
