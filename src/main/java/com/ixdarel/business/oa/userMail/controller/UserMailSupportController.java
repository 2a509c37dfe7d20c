/*
 * Serves the mail page and two helper endpoints. One lists the addresses owned by the logged-in
 * user; the other takes a multipart upload and has EmailService store its files, returning the
 * saved path.
 */
package com.ixdarel.business.oa.userMail.controller;

import com.ixdarel.business.oa.userMail.service.EmailService;
import com.ixdarel.core.security.services.LoginUserManagement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/user/mail/")
public class UserMailSupportController {
	@Autowired
	private EmailService emailService;
	/**
	 * 页面跳转
	 * @return
	 */
	@RequestMapping("toMail")
	public String toUserMail(){
		return "business/userMail/userMail";
	}
	/**
	 * 返回当前用户属于的邮箱地址
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping("attribute/email")
	@ResponseBody
	public List<String> findUserEmailByUid() throws Exception{
		Long id=LoginUserManagement.getLoginUserInfo().getId();
		return emailService.findUserEmailByUid(id);
	}
	
	@RequestMapping(value="attribute/multipart",method=RequestMethod.POST)
	@ResponseBody
	public String addAttachment() throws Exception{
		// The method takes no request parameter, so the current servlet request is taken from
		// Spring's thread-bound RequestContextHolder; this works only on the thread handling the
		// request.
		HttpServletRequest request=((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
		System.out.println("__获得路径_____"+request.getContextPath());
		// Commons FileUpload parses every part of the multipart body, form fields included; the
		// service saves only file parts and returns the last saved path, or null if there were
		// none.
		return emailService.addAttachment(new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request));
	}
	
	
}
