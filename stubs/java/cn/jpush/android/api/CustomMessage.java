/*
 * Stand-in for the JPush client's custom (in-app) message (no registry serves the client): it
 * carries the text that JPushInterface.deliverMessage hands over.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}
