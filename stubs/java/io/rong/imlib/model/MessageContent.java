// Stand-in for RongCloud's MessageContent: what a message carries (text, picture, place ...).
package io.rong.imlib.model;

public abstract class MessageContent {
    /** One line shown for the message in the conversation list. */
    public abstract String getSummary();
}
