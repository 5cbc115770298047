// Stand-in for the cn.lemon.view library's RefreshRecyclerView: a RecyclerView list with a
// load-more action and a "no more" state (see RecyclerAdapter).
package cn.lemon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.RecyclerAdapter;

public class RefreshRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private RecyclerAdapter<?> adapter;
    private Action loadMore;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (loadMore != null) adapter.setLoadMoreAction(loadMore);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setLoadMoreAction(Action action) {
        loadMore = action;
        if (adapter != null) adapter.setLoadMoreAction(action);
    }

    public void showNoMore() {
        if (adapter != null) adapter.showNoMore();
    }

    /**
     * The screens pull to refresh through their own SwipeRefreshLayout around this list, which has
     * no pull indicator of its own to colour.
     */
    public void setSwipeRefreshColors(int... colors) {
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Lets an enclosing SwipeRefreshLayout see whether the list can still scroll up. */
    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }
}
