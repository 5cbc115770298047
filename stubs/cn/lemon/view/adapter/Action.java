// Stand-in for the cn.lemon.view library's Action: the callback a list runs to load more.
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
