// Stand-in for the mail servers that the mail code names (smtp.DOMAIN, and pop3.DOMAIN on port 995 with
// implicit TLS), which cannot be had here: GreenMail with SMTP on 127.0.0.1:25 and POP3S on 127.0.0.1:995.
// Started by stubs/mail.sh; each argument is a mailbox, address:password.
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class MailServer {

    public static void main(String[] args) throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup[] {
                new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(995, "127.0.0.1", ServerSetup.PROTOCOL_POP3S)});
        greenMail.start();
        for (String mailbox : args) {
            String address = mailbox.substring(0, mailbox.indexOf(':'));
            String password = mailbox.substring(mailbox.indexOf(':') + 1);
            // POP3 logs in with the part before @, SMTP with the whole address: one login a user
            greenMail.setUser(address, address.split("@")[0], password);
            greenMail.setUser("smtp-login." + address, address, password);
        }
        Thread.currentThread().join();
    }
}
