/*
 * A Spring service that sends mail directly through JavaMail and passes every other operation to
 * EmailDao unchanged. sendEmail builds an authenticated SMTP session from the SendMail fields,
 * fills a MIME message and sends it. The lookups, attachment upload and inbox fetch simply return
 * what the DAO answers.
 */
package com.ixdarel.business.oa.userMail.service;

import com.ixdarel.business.oa.userMail.dao.EmailDao;
import com.ixdarel.business.oa.userMail.entity.ReceiveMail;
import com.ixdarel.business.oa.userMail.entity.SendMail;
import com.ixdarel.business.oa.userMail.entity.UserEmail;

import java.util.List;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.fileupload.FileItem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmailServiceImpl implements EmailService {

	@Autowired
	private EmailDao emailDao;

	/**
	 * 通过邮件的 SMTP 服务器, 以发件邮箱的帐号和密码发送邮件
	 */
	@Override
	public Boolean sendEmail(final SendMail email) throws Exception {
		// Each call builds a fresh session from its own properties, so a different account and
		// server can be used for each message.
		Properties props = new Properties();
		props.setProperty("mail.smtp.host", email.getSmtpServer());
		props.setProperty("mail.smtp.auth", "true");
		// The authenticator answers with this message's account, which JavaMail asks for because
		// mail.smtp.auth is true.
		Session session = Session.getInstance(props, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(email.getUsername(), email.getPassword());
			}
		});
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(email.getFrom()));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(email.getTo()));
		message.setSubject(email.getSubject(), "UTF-8");
		// A null attachment sends a single text body; any other value switches to a multipart
		// message.
		if (email.getAttachment() == null) {
			message.setText(email.getContent(), "UTF-8");
		} else {
			//正文在前, 附件在后
			MimeBodyPart text = new MimeBodyPart();
			text.setText(email.getContent(), "UTF-8");
			MimeBodyPart attachment = new MimeBodyPart();
			attachment.attachFile(email.getAttachment());
			MimeMultipart multipart = new MimeMultipart();
			multipart.addBodyPart(text);
			multipart.addBodyPart(attachment);
			message.setContent(multipart);
		}
		// Failures come out as exceptions from send; the method never returns false.
		Transport.send(message);
		return true;
	}

	@Override
	public List<String> findUserEmailByUid(Long uid) throws Exception {
		return emailDao.findUserEmailByUid(uid);
	}

	@Override
	public UserEmail findEmailAndPassword(String useremail) throws Exception {
		return emailDao.findEmailAndPassword(useremail);
	}

	/**
	 * Hands the uploaded items to the DAO and returns the String it answers.
	 */
	@Override
	public String addAttachment(List<FileItem> items) throws Exception {
		return emailDao.addAttachment(items);
	}

	@Override
	public List<ReceiveMail> getLoginUserEmail(UserEmail userEmail) throws Exception {
		return emailDao.getLoginUserEmail(userEmail);
	}
}
