/*
 * Backs the mail service with JPA lookups of stored mail accounts, disk storage for uploaded
 * attachments, and POP3 reading of a user's inbox. getLoginUserEmail opens an SSL POP3 connection
 * through getStore. It walks every message in INBOX and copies subject, date, addresses, read flag
 * and text content into ReceiveMail objects through the private helpers. It then closes the folder
 * and the store. An account whose domain is not one of the two checked in useSsl cannot be read
 * and ends in NoSuchProviderException.
 */
package com.ixdarel.business.oa.userMail.dao;

import com.ixdarel.business.oa.userMail.entity.ReceiveMail;
import com.ixdarel.business.oa.userMail.entity.UserEmail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.URLName;
import javax.mail.internet.MimeUtility;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.fileupload.FileItem;
import org.springframework.stereotype.Repository;

@Repository("emailDao")
public class EmailDaoImpl implements EmailDao {
	
	/**
	 * Socket factory class name given to JavaMail so that the POP3 connection is made over SSL.
	 */
	private static final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";//ssl安全加密协议
	
	@PersistenceContext
	private EntityManager em;

	@Override
	public UserEmail findEmailAndPassword(String useremail) throws Exception {
		Query query = em.createQuery("select ue from UserEmail ue where ue.username=:username", UserEmail.class);
		query.setParameter("username", useremail);
		// getSingleResult throws NoResultException when no account has this username and
		// NonUniqueResultException when several do.
		return (UserEmail)query.getSingleResult();
	}
	
	@Override
	public List<String> findUserEmailByUid(Long uid) throws Exception {
		Query query=em.createQuery("select ue.username from UserEmail ue where ue.uid="+uid);
		return query.getResultList();
	}
	@Override
	public String addAttachment(List<FileItem> items) throws Exception {
		// Files go under the JVM temp directory; mkdirs does nothing when the folder already
		// exists.
		File dir = new File(System.getProperty("java.io.tmpdir"), "oa-attachments");
		dir.mkdirs();
		String path = null;
		for (FileItem item : items) {
			if (!item.isFormField()) {
				// Keeps only the last name segment of the client file name and puts the current
				// milliseconds in front. For example, dir/report.pdf becomes <millis>_report.pdf,
				// so uploads of the same name made in different milliseconds do not overwrite each
				// other.
				File file = new File(dir, System.currentTimeMillis() + "_" + new File(item.getName()).getName());
				item.write(file);
				// This is overwritten for each file part, so when several files are uploaded only
				// the last path is returned.
				path = file.getAbsolutePath();
			}
		}
		return path;
	}

	@Override
	public List<ReceiveMail> getLoginUserEmail(UserEmail userEmail) throws Exception {
		
		List<ReceiveMail> receiveMails=new ArrayList<>();
		// Declared outside the try so that finally can close whatever was opened before a failure.
		Store store=null;//POP3 相关协议
		Folder inbox=null;
		try{
			//获取连接, 每次以该用户的帐号新建
			store=getStore(userEmail);
			inbox=store.getFolder("INBOX");
			//以POP3协议方式打开的， 一般不能对邮件进行修改操作
			inbox.open(Folder.READ_WRITE);
			
			Message[] messages=inbox.getMessages();
			
			for(Message message: messages){
				ReceiveMail receiveMail=new ReceiveMail();
				receiveMail.setSubject(message.getSubject());
				receiveMail.setReceivedDate(getReceivedDate(message));
				receiveMail.setCopyAddress(getCopyAddress(message));
				receiveMail.setHasRead(hasRead(message));
				receiveMail.setAllRecipients(getAllRecipients(message));
				receiveMail.setSender(getSender(message));
				receiveMail.setContent(getContent(message));
				
				receiveMails.add(receiveMail);
			}
			
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("获取邮件失败");
			// Rethrown after logging, so a caller never receives a partial list.
			throw e;
		}finally{
			//关闭收件箱和连接
			if(inbox!=null && inbox.isOpen()){
				// false means messages marked as deleted are not expunged on close.
				inbox.close(false);
			}
			if(store!=null){
				store.close();
			}
		}
		
		return receiveMails;
	}
	
	/**
	 * 获得连接
	 * @param userEmail
	 */
	private Store getStore(UserEmail userEmail) throws Exception{
		try{
			Properties props=new Properties();
			//根据Email帐号判断是否安全加密连接服务器
			if(useSsl(userEmail)){
				//域名截取
				String pop3Host="pop3."+userEmail.getUsername().split("@")[1].trim();
				//邮箱名
				String account=userEmail.getUsername().split("@")[0];
				props.setProperty("mail.pop3.socketFactory.class", SSL_FACTORY);
				Session session=Session.getDefaultInstance(props);
				//化邮件协议, SSL 加密的 POP3 端口为 995
				URLName url=new URLName("pop3", pop3Host, 995, null, account, userEmail.getPassword().trim());
				//获得POP3相关  协议
				Store store=session.getStore(url);
				//连接
				store.connect();
				return store;
			}
			
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("连接邮箱异常，请检查连接信息");
			throw e;
		}
		// Reached only when useSsl is false, that is for a null, empty or unsupported address; no
		// connection is attempted.
		throw new NoSuchProviderException("不支持的邮箱: "+userEmail.getUsername());
	}
	/**
	 * 判断是否使用SSL安全连接
	 * @param userEmail
	 */
	private boolean useSsl(UserEmail userEmail){
		if(userEmail.getUsername()==null || userEmail.getUsername().equals("")){
			return false;
		}
		// lastIndexOf != -1 works as a contains test, so the domain text counts wherever it
		// appears in the username.
		if(userEmail.getUsername().lastIndexOf("@163.com")!=-1){
			return true;
		}else if(userEmail.getUsername().lastIndexOf("@qq.com")!=-1){
			return true;
		}
		return false;
	}
	/**
	 * 获得邮件接收日期 
	 * @param m
	 * @return
	 */
	private Date getReceivedDate(Message m) throws Exception{
		// The sent date takes priority over the received date; if neither is present, the current
		// time is used.
		if(m.getSentDate()!=null){
			return m.getSentDate();
		}else if(m.getReceivedDate()!=null){
			return m.getReceivedDate();
		}
		return new Date();
	}
	/**
	 * 判断邮件是否已读
	 * @param m
	 * @return
	 * @throws Exception
	 */
	private boolean hasRead(Message m) throws Exception{
		Flags flags=m.getFlags();
		return flags.contains(Flags.Flag.SEEN);
	}
	/**
	 * 获取邮件发件人
	 * @param m
	 * @return
	 * @throws Exception
	 */
	private String getSender(Message m) throws Exception{
		//得到邮件发件人地址
		Address[] addresses=m.getFrom();
		if(addresses==null){
			return null;
		}
		// Only the first From address is kept; decodeText turns MIME encoded-words into readable
		// text.
		return MimeUtility.decodeText(addresses[0].toString());//decodeText() 用于解决邮件发送者出现中文，但是收件乱码
	}
	/**
	 * 获取抄送地址
	 * @return
	 * @throws Exception 
	 */
	private List<String> getCopyAddress(Message m) throws Exception{
		Address[] addresses=m.getRecipients(Message.RecipientType.CC);//抄送地址
		return getAddresses(addresses);
	}
	/**
	 * 获得所有Address地址
	 * @param m
	 * @return
	 * @throws Exception
	 */
	private List<String> getAllRecipients(Message m) throws Exception{
		Address[] addresses=m.getAllRecipients();
		return getAddresses(addresses);
	}
	
	 /**
     * 获得邮件内容
     * @param m
     * @return
     * @throws Exception
     */
    public String getContent(Message m) throws Exception {
		StringBuffer sb = new StringBuffer("");
		return getContent(m, sb).toString();
	}

	/**
	 * 从指定的一个 Part邮件组成，递归获取邮件内容
	 * @param part   邮件。指定的Part，从这部分中获取内容
	 * @param result 邮件结果。结果将被附加到这个参数中。
	 * @return 邮件会被附加到的内容的Result
	 * @throws Exception 
	 */
	private StringBuffer getContent(Part part, StringBuffer result) throws Exception {
		//多用途的互联网邮件扩展类型  文件，二进制文件（如声音、图像等）
		if (part.isMimeType("multipart/*")) {
			
			//得到邮件内容
			Multipart p = (Multipart) part.getContent();
			//获得包含此多部分对象的身体零件的数量，只取第一部分
			int count=p.getCount();
			// Only the first body part is followed. For multipart/alternative with text/plain then
			// text/html, only the plain text is appended; a first part that is itself multipart is
			// descended the same way.
			if(count>1){
				count=1;
			}
			
			for (int i=0; i<count; i++) {
				//获得第I个指定的身体部分
		    	BodyPart bp = p.getBodyPart(i);
		    	//递归附加
		    	getContent(bp, result);
		    }
			//返回  stringBuffe
			return result;
		//普通文本类型
		} else if (part.isMimeType("text/*")) {
			//获取邮件内容
			result.append(part.getContent());
			
			return result;
	    } 
		// Parts that are neither multipart nor text, such as images, add nothing.
		return result;
	}
	/**
	 * Address[]转换成List<String>  获得邮箱地址
	 * @param addresses
	 * @return
	 */
	private List<String> getAddresses(Address[] addresses){
		List<String> list=new ArrayList<>();
		// Null, as when a message has no CC header, yields an empty list rather than null.
		if(addresses==null){
			return list;
		}
		for(Address address: addresses){
			list.add(address.toString());
		}
		return list;
	}
}
