/*
 * Integration tests for the overtime endpoints: add, paged list, find by id, update and delete,
 * each checked against OvertimeDao. Rows made by the overtime helper carry only an applicant and a
 * reason tagged with unique.
 */
package com.ixdarel.business.oa.overtime;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.ixdarel.WebTestBase;
import com.ixdarel.business.oa.overtime.dao.OvertimeDao;
import com.ixdarel.business.oa.overtime.entity.Overtime;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OvertimeTest extends WebTestBase {

    @Autowired private OvertimeDao overtimeDao;

    /**
     * Saves directly through the DAO and answers the stored row, whose id the URLs use.
     */
    private Overtime overtime(String reason) {
        Overtime overtime = new Overtime();
        overtime.setApplicant("alice");
        overtime.setReason(reason);
        return overtimeDao.save(overtime);
    }

    @Test
    public void applyStoresTheRequest() throws Exception {
        JsonNode answer = call("alice", post("/support/overtime/add"),
                "{'applicant':'alice','startTime':'2026-12-12 18:00','endTime':'2026-12-12 21:00','reason':'上线" + unique + "'}");
        // The add answer carries only the success flag, so the row is found by scanning every
        // stored request for this run's reason and end time.
        assertTrue(answer.get("success").asBoolean());
        boolean stored = false;
        for (Overtime overtime : overtimeDao.findAll()) {
            stored |= ("上线" + unique).equals(overtime.getReason()) && "2026-12-12 21:00".equals(overtime.getEndTime());
        }
        assertTrue(stored);
    }

    @Test
    public void listAnswersTenAPageFromPageZero() throws Exception {
        // Adds rows until at least 11 exist, enough for a full page 0 and a page 1; earlier runs
        // may already have filled it.
        while (overtimeDao.count() < 11) {
            overtime("fill" + unique);
        }
        assertFirstOfTenAPage("/support/overtime/overtime/allOvertime/0", overtimeDao.count());
        // Page numbers count from zero, so page 1 is the second page and must report a previous
        // one.
        assertTrue(call("alice", get("/support/overtime/overtime/allOvertime/1")).get("hasPrvPage").asBoolean());
    }

    @Test
    public void findOneAnswersThatRequest() throws Exception {
        Overtime overtime = overtime("one" + unique);
        assertEquals("one" + unique, call("alice", get("/support/overtime/findOne/" + overtime.getId())).get("reason").asText());
    }

    @Test
    public void updateStoresTheChange() throws Exception {
        Overtime overtime = overtime("old" + unique);
        call("alice", put("/support/overtime/update"), "{'id':" + overtime.getId() + ",'applicant':'alice','reason':'new" + unique + "'}");
        assertEquals("new" + unique, overtimeDao.findOne(overtime.getId()).getReason());
    }

    @Test
    public void deleteRemovesIt() throws Exception {
        Overtime overtime = overtime("gone" + unique);
        call("alice", delete("/support/overtime/delete/" + overtime.getId()));
        assertNull(overtimeDao.findOne(overtime.getId()));
    }
}
