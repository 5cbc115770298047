// Stand-in for the JPush SDK's TagAliasCallback: told the result of setting a push alias and tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
