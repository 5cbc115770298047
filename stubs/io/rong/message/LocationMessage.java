// Stand-in for the RongCloud chat SDK's LocationMessage: a location chat message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class LocationMessage extends MessageContent {
}
