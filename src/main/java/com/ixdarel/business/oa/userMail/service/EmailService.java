/*
 * Declares the mail operations the controllers use: sending, looking up a user's owned addresses
 * and stored password, saving uploaded attachments and reading a user's inbox.
 */
package com.ixdarel.business.oa.userMail.service;

import com.ixdarel.business.oa.userMail.entity.ReceiveMail;
import com.ixdarel.business.oa.userMail.entity.SendMail;
import com.ixdarel.business.oa.userMail.entity.UserEmail;

import java.util.List;

import org.apache.commons.fileupload.FileItem;

public interface EmailService {
	/**
	 * 发送邮件
	 * @param email
	 * @return
	 * @throws Exception
	 */
	Boolean sendEmail(SendMail email) throws Exception;

	List<String> findUserEmailByUid(Long uid) throws Exception;
	
	/**
	 * Returns the stored account for one address, including its password.
	 */
	UserEmail findEmailAndPassword(String useremail) throws Exception;
	
	/**
	 * 添加附件
	 * @return
	 * @throws Exception
	 */
	String addAttachment(List<FileItem> items) throws Exception;
	/**
	 * 获得登录用户的邮件信息
	 * @return
	 * @throws Exception
	 */
	List<ReceiveMail> getLoginUserEmail(UserEmail userEmail)throws Exception;
	
}
