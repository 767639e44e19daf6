/*
 * Builds one JavaMail session in the constructor with SMTP authentication and STARTTLS switched
 * on, and registers the sender itself as that session's authenticator, so
 * getPasswordAuthentication hands over the stored account whenever the transport logs in. sendMail
 * then fills a MimeMessage from that session and sends it, one call at a time per instance.
 */
package com.torvirel.customerconnect.base;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain text mail over SMTP with the account it is made with. Host and port are the system
 * properties customerconnect.smtp.host and customerconnect.smtp.port, by default Gmail's
 * submission port, where STARTTLS is used when the server offers it.
 */
public class GMailSender extends Authenticator {
	private final String user;
	private final String password;
	private final Session session;

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;
		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		// The system properties are read only here, so setting them later has no effect on a
		// sender already made.
		props.setProperty("mail.smtp.host", System.getProperty("customerconnect.smtp.host", "smtp.gmail.com"));
		props.setProperty("mail.smtp.port", System.getProperty("customerconnect.smtp.port", "587"));
		props.setProperty("mail.smtp.auth", "true");
		props.setProperty("mail.smtp.starttls.enable", "true");
		session = Session.getInstance(props, this);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	/**
	 * recipients is one address or several separated by commas.
	 */
	public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setSubject(subject);
		message.setText(body);
		// InternetAddress.parse splits the comma list and throws an AddressException on a
		// malformed entry, before anything is sent.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		Transport.send(message);
	}
}
