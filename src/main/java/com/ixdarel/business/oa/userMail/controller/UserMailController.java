/*
 * Exposes JSON endpoints for sending mail and reading the inbox of the logged-in user. Sending
 * first checks that the requested From address belongs to that user, then fills in the stored
 * password and an SMTP host derived from the address before passing the message to EmailService.
 */
package com.ixdarel.business.oa.userMail.controller;

import com.ixdarel.business.oa.userMail.entity.ReceiveMail;
import com.ixdarel.business.oa.userMail.entity.SendMail;
import com.ixdarel.business.oa.userMail.entity.UserEmail;
import com.ixdarel.business.oa.userMail.service.EmailService;
import com.ixdarel.core.security.services.LoginUserManagement;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
* <pre>
* 邮件系统
* </pre>
*/
@Controller
@RequestMapping("/user/manager/mail/")
public class UserMailController {
	@Autowired
	private EmailService emailService;
	
	/**
	 * 发送邮件
	 * @param email
	 * @param model
	 */
	@RequestMapping(value = "send/email", method = RequestMethod.POST)
	@ResponseBody
	public Boolean sendEmail (@RequestBody SendMail email,ModelMap model) throws Exception{
		String useremail = email.getFrom();
		//发件邮箱必须属于当前登录用户
		List<String> ownEmails = emailService.findUserEmailByUid(LoginUserManagement.getLoginUserInfo().getId());
		// A null From address, a null address list, or an address the user does not own returns
		// false before any password is looked up.
		if (useremail == null || ownEmails == null || !ownEmails.contains(useremail)) {
			return false;
		}
		//获得用户的密码
		UserEmail u = emailService.findEmailAndPassword(useremail);
		email.setUsername(useremail);
		email.setPassword(u.getPassword());
		email.setSmtpServer("smtp."+useremail.split("@")[1].trim());
		return emailService.sendEmail(email);
	}
	/**
	 * 获得当前登录用户的邮箱
	 */
	@RequestMapping(value = "receive/email", method = RequestMethod.GET)
	@ResponseBody
	public List<ReceiveMail> getLoginUserEmail (@RequestBody ReceiveMail email,ModelMap model) throws Exception{
		//获得登录用户的信息
		//通过uid获得邮箱地址
		List<String> emails=emailService.findUserEmailByUid(LoginUserManagement.getLoginUserInfo().getId());
		// Only the first address the user owns is read; an empty list makes get(0) throw.
		String useremail=emails.get(0);
		//获得用户POP3密码
		UserEmail uemail=emailService.findEmailAndPassword(useremail);
		return emailService.getLoginUserEmail(uemail);
	}
}
