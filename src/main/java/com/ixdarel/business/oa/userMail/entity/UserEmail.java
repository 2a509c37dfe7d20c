/*
 * A JPA entity for a staff member's mailbox account: the address, its password and the owning
 * staff id as a plain Long column.
 */
package com.ixdarel.business.oa.userMail.entity;

import com.ixdarel.core.common.entity.IdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户的邮箱
 */
@Entity
@Table(name = "sxm_jmoco_user_email")
public class UserEmail extends IdEntity {
	/** 邮箱地址 */
	@Column(length = 50)
	private String username;
	/** 邮箱密码 */
	@Column(length = 50)
	private String password;
	/** 所属人员的id */
	private Long uid;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Long getUid() {
		return uid;
	}

	/**
	 * EmailServiceImpl hands such an object to the DAO when fetching that account's received mail.
	 */
	public void setUid(Long uid) {
		this.uid = uid;
	}
}
