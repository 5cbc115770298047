// Stand-in for the RongCloud chat SDK's Conversation: only its type is named here.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE
    }
}
