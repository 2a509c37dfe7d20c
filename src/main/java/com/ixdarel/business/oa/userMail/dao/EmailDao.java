package com.ixdarel.business.oa.userMail.dao;

import com.ixdarel.business.oa.userMail.entity.ReceiveMail;
import com.ixdarel.business.oa.userMail.entity.UserEmail;

import java.util.List;

import org.apache.commons.fileupload.FileItem;

/**
 * Data access for mailbox accounts stored through JPA, plus POP3 reading and attachment storage.
 */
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
	
	/**
	 * 保存上传的附件
	 * @return 附件的存放路径
	 */
	String addAttachment(List<FileItem> items) throws Exception;
	/**
	 * 获得登录用户的邮件信息
	 * @return
	 * @throws Exception
	 */
	List<ReceiveMail> getLoginUserEmail(UserEmail userEmail)throws Exception;
	
}
