/*
 * Stand-in for the JPush SDK, which can't be had here: told the outcome of setting an alias and
 * tags (0 means success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
