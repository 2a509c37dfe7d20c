/*
 * A JPA entity for one calendar task: a title, start and end kept as plain strings, and the owning
 * Staff, with the id inherited from IdEntity. The tests create these through WebTestBase.task and
 * read them back by staff id.
 */
package com.ixdarel.business.oa.calendar.entity;

import com.ixdarel.business.oa.staff.entity.Staff;
import com.ixdarel.core.common.entity.IdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 日历上的用户任务
 */
@Entity
@Table(name = "sxm_jmoco_tb_userTaskLog")
public class UserTaskLog extends IdEntity {
	/** 标题 */
	@Column(length = 100)
	private String title;
	/** 开始日期, 如 2026-12-01 */
	@Column(length = 30)
	private String start;
	/** 结束日期 */
	@Column(length = 30)
	private String end;
	/** 所属用户 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "uid")
	@JsonIgnore
	private Staff staff;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public Staff getStaff() {
		return staff;
	}

	/**
	 * optional=false marks the owner as required, so set it before saving; the association is lazy
	 * and JsonIgnore'd, so JSON answers neither carry it nor load it.
	 */
	public void setStaff(Staff staff) {
		this.staff = staff;
	}
}
