/*
 * Stand-in for the JPush client's notification message (no registry serves the client): only the
 * content the app's receiver reads.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationContent;
}
