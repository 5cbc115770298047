// Stand-in for the RongCloud chat SDK's UserInfo: a chat user's id, name and portrait. Only the
// name is read here; no chat screen shows the id or portrait.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
