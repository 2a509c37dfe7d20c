/*
 * Drives the mail endpoints against a local mail server, with alice's and bob's mailboxes recorded
 * in the mail table before each test. send posts a mail as a login and returns the endpoint's
 * answer as text ("true" or "false"). received lists a login's inbox through the receive endpoint
 * and returns the mail with a given subject, or fails the test. Two checks go past the endpoints.
 * One sends through JavaMail Transport to put a copy address in the header. The other,
 * attachmentName, reads the inbox over POP3 to inspect the attachment part.
 */
package com.ixdarel.business.oa.userMail;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.ixdarel.WebTestBase;
import com.ixdarel.business.oa.staff.entity.Staff;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;

/**
 * Mail through the stand-in mail server (stubs/mail.sh), whose mailboxes alice@163.com and bob@163.com
 * belong to the staff alice and bob.
 */
public class UserMailTest extends WebTestBase {

    @Before
    public void setUpMailboxes() {
        mailbox(alice, "alice@163.com", "alice163");
        mailbox(bob, "bob@163.com", "bob163");
    }

    private void mailbox(Staff staff, String address, String password) {
        // The lookup by address means setUp, which runs before every test, adds each row at most
        // once; a row that is already stored keeps its old password and uid.
        if (jdbc.queryForList("select id from sxm_jmoco_user_email where username = ?", address).isEmpty()) {
            jdbc.update("insert into sxm_jmoco_user_email (username, password, uid) values (?, ?, ?)", address, password, staff.getId());
        }
    }

    private String send(String user, String from, String to, String subject, String more) throws Exception {
        // more is spliced raw into the JSON object, so it must begin with a comma, as at the
        // attachment test; an empty string adds nothing.
        return call(user, post("/user/manager/mail/send/email"),
                "{'from':'" + from + "','to':'" + to + "','subject':'" + subject + "','content':'正文" + unique + "'" + more + "}").asText();
    }

    private JsonNode received(String user, String subject) throws Exception {
        // A "{}" body goes with the GET. The loop returns the first listed mail whose subject
        // matches.
        for (JsonNode mail : call(user, get("/user/manager/mail/receive/email"), "{}")) {
            if (subject.equals(mail.get("subject").asText())) {
                return mail;
            }
        }
        throw new AssertionError(user + " did not receive " + subject);
    }

    @Test
    public void sentMailIsReceivedByTheRecipient() throws Exception {
        // "true" is the send endpoint's answer for a mail it sent.
        assertEquals("true", send("alice", "alice@163.com", "bob@163.com", "你好" + unique, ""));
        JsonNode mail = received("bob", "你好" + unique);
        assertEquals("alice@163.com", mail.get("sender").asText());
        // trim ignores whitespace around the body as it is read back.
        assertEquals("正文" + unique, mail.get("content").asText().trim());
        // The recipients are compared as JSON array text, so exactly one recipient must be listed.
        assertEquals("[\"bob@163.com\"]", mail.get("allRecipients").toString());
        assertTrue(mail.get("receivedDate").asLong() > 0);
    }

    @Test
    public void aFromAddressNotTheStaffsSendsNothing() throws Exception {
        // alice's login names bob's mailbox as sender, the endpoint answers "false", and the loop
        // checks that no mail with that subject reached alice's inbox.
        assertEquals("false", send("alice", "bob@163.com", "alice@163.com", "forged" + unique, ""));
        for (JsonNode mail : call("alice", get("/user/manager/mail/receive/email"), "{}")) {
            assertFalse(("forged" + unique).equals(mail.get("subject").asText()));
        }
    }

    @Test
    public void receiveReadsTheStaffsFirstAddressAndItsCopyAddresses() throws Exception {
        // With no host set in the session's properties, JavaMail connects to the local host.
        Session session = Session.getInstance(new Properties());
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress("bob@163.com"));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress("alice@163.com"));
        message.setRecipient(Message.RecipientType.CC, new InternetAddress("bob@163.com"));
        message.setSubject("cc" + unique);
        message.setText("copy");
        // The explicit address array makes alice the only envelope recipient. bob's CC appears
        // only in the header, so the test reads alice's inbox.
        Transport.send(message, new javax.mail.Address[] {new InternetAddress("alice@163.com")}, "bob@163.com", "bob163");
        JsonNode mail = received("alice", "cc" + unique);
        assertEquals("bob@163.com", mail.get("copyAddress").get(0).asText());
        // Both header addresses, TO and CC, count among allRecipients.
        assertEquals(2, mail.get("allRecipients").size());
    }

    @Test
    public void myAddressesAreTheLoggedInStaffs() throws Exception {
        // bob's login sees only the one address linked to his staff id.
        assertEquals("[\"bob@163.com\"]", call("bob", get("/user/mail/attribute/email")).toString());
    }

    @Test
    public void attachedFileIsStoredAndSentWithTheMail() throws Exception {
        // A hand-built multipart body with boundary b and a single file part named note.txt.
        String body = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"note.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\nattached " + unique + "\r\n--b--\r\n";
        // The response text is the server path where the upload was stored, and the next line
        // reads that file back.
        String path = mvc.perform(as("alice", post("/user/mail/attribute/multipart"))
                .contentType(MediaType.parseMediaType("multipart/form-data; boundary=b")).content(body)).andReturn().getResponse().getContentAsString();
        assertEquals("attached " + unique, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        // The stored path is passed as the attachment through send's extra JSON.
        assertEquals("true", send("alice", "alice@163.com", "bob@163.com", "file" + unique, ",'attachment':'" + path + "'"));
        assertEquals("正文" + unique, received("bob", "file" + unique).get("content").asText());
        // The attachment keeps the stored file's name, which may differ from note.txt.
        assertEquals(new File(path).getName(), attachmentName("file" + unique));
    }

    /** The file name of the second part of bob's mail with that subject, read over POP3 as the program does. */
    private String attachmentName(String subject) throws Exception {
        Properties props = new Properties();
        // The SSL socket factory gives implicit TLS, matching the POP3 port 995 used below.
        props.setProperty("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        Store store = Session.getInstance(props).getStore("pop3");
        store.connect("pop3.163.com", 995, "bob", "bob163");
        try {
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            for (Message message : inbox.getMessages()) {
                if (subject.equals(message.getSubject())) {
                    // Part 0 is the body text and part 1 is the attachment; the cast throws if the
                    // mail is not multipart.
                    return ((Multipart) message.getContent()).getBodyPart(1).getFileName();
                }
            }
            // A null result makes the caller's assertEquals fail.
            return null;
        } finally {
            // The store is closed even when a match returns early.
            store.close();
        }
    }
}
