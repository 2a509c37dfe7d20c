/*
 * Contract for saving a user's says log tied to the staff who is logged in.
 */
package com.ixdarel.business.oa.taskAndplans.service;

import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import org.springframework.transaction.annotation.Transactional;

/**
* The service for UserSaysLogService
 *
 */
public interface UserSaysLogService {
    @Transactional
    UserSaysLog saveUserSaysLog(UserSaysLog usl, Long loginId) throws Exception;
}
