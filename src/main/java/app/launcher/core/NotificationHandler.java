package app.launcher.core;

/**
 * Marks the service that receives the device's notifications.
 */
public interface NotificationHandler {
}
