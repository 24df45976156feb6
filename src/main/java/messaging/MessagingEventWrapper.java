/*
 * Holds one MessagingClientEvent in a final field set at construction.
 */
package messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEventWrapper {

	public final MessagingClientEvent event;

	public MessagingEventWrapper(MessagingClientEvent event) {
		this.event = event;
	}
}
