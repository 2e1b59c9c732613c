/*
 * Holds the data passed to NotificationService.presentNotification: a NotificationType, title,
 * message, reference URL, action text, alert and important flags, an int cancelIdentifier and a
 * deliverAt Date. All fields are final and set by one constructor. Getters return them as stored,
 * and toString lists them in declaration order.
 */
package com.obleza.norsarix.core;

import java.util.Date;

public class Notification {
    final NotificationType type;
    final String title;
    final String message;
    final String referenceUrl;
    final String action;
    final boolean alert;
    final boolean important;
    /**
     * A plain int with no uniqueness or range check in this class.
     */
    final int cancelIdentifier;
    /**
     * Not copied. The caller's Date object is kept and returned, so changing it after construction
     * changes this notification.
     */
    final Date deliverAt;

    public Notification(NotificationType type, String title, String message, String referenceUrl, String action, boolean alert, boolean important, int cancelIdentifier, Date deliverAt) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.referenceUrl = referenceUrl;
        this.action = action;
        this.alert = alert;
        this.important = important;
        this.cancelIdentifier = cancelIdentifier;
        this.deliverAt = deliverAt;
    }
    public String getAction() {
        return action;
    }
    public boolean getAlert() {
        return alert;
    }
    public int getCancelIdentifier() {
        return cancelIdentifier;
    }
    public Date getDeliverAt() {
        return deliverAt;
    }
    public boolean getImportant() {
        return important;
    }
    public String getMessage() {
        return message;
    }
    public String getReferenceUrl() {
        return referenceUrl;
    }
    public String getTitle() {
        return title;
    }
    public NotificationType getType() {
        return type;
    }
    @Override
    public String toString() {
        // Output looks like Notification{type=GENERAL,title=..,message=..,...,deliverAt=..}. Null
        // strings or a null Date print as null.
        StringBuilder builder = new StringBuilder();
        builder.append("Notification{");
        builder.append("type=");
        builder.append(type);
        builder.append(",title=");
        builder.append(title);
        builder.append(",message=");
        builder.append(message);
        builder.append(",referenceUrl=");
        builder.append(referenceUrl);
        builder.append(",action=");
        builder.append(action);
        builder.append(",alert=");
        builder.append(alert);
        builder.append(",important=");
        builder.append(important);
        builder.append(",cancelIdentifier=");
        builder.append(cancelIdentifier);
        builder.append(",deliverAt=");
        builder.append(deliverAt);
        builder.append("}");
        return builder.toString();
    }
}
