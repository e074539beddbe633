package com.valdetro.usc;

import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.services.ses.model.Body;
import software.amazon.awssdk.services.ses.model.Content;
import software.amazon.awssdk.services.ses.model.Destination;
import software.amazon.awssdk.services.ses.model.Message;
import software.amazon.awssdk.services.ses.model.SendEmailRequest;

/**
 * Sends the app's mails through the SES client of DispatchActivity.clientManager.
 */
public class SESManager {

	/**
	 * Mails a plain-text message from the configured sender to the dispatch office. Returns whether
	 * SES accepted it; a failure returns false, as this runs on a background thread.
	 */
	public static boolean sendFeedbackEmailDispatch(String subject, String body) {
		AmazonClientManager manager = DispatchActivity.clientManager;
		SendEmailRequest request = SendEmailRequest.builder()
				.source(manager.getSender())
				.destination(Destination.builder().toAddresses(manager.getDispatchOffice()).build())
				.message(Message.builder()
						.subject(Content.builder().data(subject).build())
						.body(Body.builder().text(Content.builder().data(body).build()).build())
						.build())
				.build();
		try {
			manager.ses().sendEmail(request);
			return true;
		} catch (SdkException e) {
			return false;
		}
	}
}
