/*
 * A plain value object carrying everything EmailServiceImpl.sendEmail needs for one message:
 * addresses, subject, body, an optional attachment path and the sending account's login and SMTP
 * host.
 */
package com.ixdarel.business.oa.userMail.entity;

/**
 * 要发送的邮件
 */
public class SendMail {
	/** 发件人 */
	private String from;
	/** 收件人 */
	private String to;
	private String subject;
	private String content;
	/** 附件的存放路径 */
	private String attachment;
	/** 发件邮箱的帐号、密码和 SMTP 服务器 */
	private String username;
	private String password;
	private String smtpServer;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	/**
	 * to may list several addresses separated by commas, since sendEmail parses it with
	 * InternetAddress.parse.
	 */
	public void setTo(String to) {
		this.to = to;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAttachment() {
		return attachment;
	}

	/**
	 * Leave attachment null for a plain-text message; any non-null value is treated as a file
	 * path.
	 */
	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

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

	public String getSmtpServer() {
		return smtpServer;
	}

	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}
}
