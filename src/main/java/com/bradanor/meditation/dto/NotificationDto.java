package com.bradanor.meditation.dto;

/**
 * Holds three public strings for a notification.
 */
public class NotificationDto {
    public String notificationImageUrl;
    public String notificationTitleName;
    public String notificationShortDescription;

    /**
     * The constructor takes title, description, then image URL, which differs from the field
     * order, so callers must follow this order.
     */
    public NotificationDto(String notificationTitleName, String notificationShortDescription, String notificationImageUrl) {
        this.notificationTitleName = notificationTitleName;
        this.notificationShortDescription = notificationShortDescription;
        this.notificationImageUrl = notificationImageUrl;
    }
}
