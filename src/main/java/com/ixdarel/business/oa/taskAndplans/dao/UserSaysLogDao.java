package com.ixdarel.business.oa.taskAndplans.dao;

import com.ixdarel.business.oa.taskAndplans.entity.UserSaysLog;

import org.springframework.data.jpa.repository.JpaRepository;

/**
* Its a userSaysLogDao interface接口
 *
 */
public interface UserSaysLogDao extends JpaRepository<UserSaysLog, Long> {

}
