/*
 * Checks the security in front of the controllers. A request made through call with a login
 * reaches the staff list, a request with no credentials is redirected to the login page, and one
 * with a wrong Basic password is refused.
 */
package com.ixdarel.core;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixdarel.WebTestBase;

import org.hamcrest.CoreMatchers;
import org.junit.Test;

public class SignInTest extends WebTestBase {

    @Test
    public void loggedInRequestReachesController() throws Exception {
        assertTrue(values(call("alice", get("/staff/staffs")), "staff_name").contains("alice"));
    }

    @Test
    public void requestWithoutLoginGoesToLoginPage() throws Exception {
        // Without credentials the answer is a 302 redirect whose Location contains
        // spring_security_login.
        mvc.perform(get("/staff/staffs")).andExpect(status().isFound())
                .andExpect(header().string("Location", CoreMatchers.containsString("spring_security_login")));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Basic credentials with a bad password get 401 rather than the login redirect.
        mvc.perform(get("/staff/staffs").header("Authorization", "Basic YWxpY2U6d3Jvbmc=")) // alice:wrong
                .andExpect(status().isUnauthorized());
    }
}
