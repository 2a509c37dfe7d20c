/*
 * A plain value object, not mapped to a table, describing one received message: subject, received
 * date, recipients, copy addresses, read flag, sender and body text.
 */
package com.ixdarel.business.oa.userMail.entity;

import java.util.Date;
import java.util.List;

/**
 * 收到的邮件
 */
public class ReceiveMail {
	private String subject;
	/** 接收日期 */
	private Date receivedDate;
	/** 所有收件人 */
	private List<String> allRecipients;
	/** 抄送地址 */
	private List<String> copyAddress;
	/** 是否已读 */
	private boolean hasRead;
	/** 发件人 */
	private String sender;
	private String content;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public List<String> getAllRecipients() {
		return allRecipients;
	}

	/**
	 * Setters keep the caller's list itself, so later changes to that list show through this
	 * object.
	 */
	public void setAllRecipients(List<String> allRecipients) {
		this.allRecipients = allRecipients;
	}

	public List<String> getCopyAddress() {
		return copyAddress;
	}

	public void setCopyAddress(List<String> copyAddress) {
		this.copyAddress = copyAddress;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	/**
	 * hasRead starts false on a new object until it is set.
	 */
	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * content, like every other reference field here, is null until its setter runs.
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
