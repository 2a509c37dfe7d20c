package com.ixdarel.business.oa.userMail.dao;

import com.ixdarel.business.oa.userMail.entity.ReceiveMail;
import com.ixdarel.business.oa.userMail.entity.UserEmail;

import java.util.List;

public interface EmailDao {
	/**
	 * 跟据发件人邮箱得到该邮箱的pop3 密码
	 * @param useremail
	 * @return
	 */
	UserEmail findEmailAndPassword(String useremail) throws Exception;
	/**
	 * 通过uid查找该用户拥有的邮箱
	 * @param uid
	 * @return
	 */
	List<String> findUserEmailByUid(Long uid) throws Exception;
	
	String addAttachment() throws Exception;
	/**
	 * 获得登录用户的邮件信息
	 * @return
	 * @throws Exception
	 */
	List<ReceiveMail> getLoginUserEmail(UserEmail userEmail)throws Exception;
	
}
