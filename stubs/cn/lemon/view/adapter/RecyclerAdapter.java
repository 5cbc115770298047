// Stand-in for the cn.lemon.view library's RecyclerAdapter: the items of a RefreshRecyclerView,
// shown through the view holders that subclasses create. While a load-more action is set and
// items are shown, a last row tells the state; when that row comes into view the action runs
// once, until items arrive, the list is cleared or showNoMore is called.
package cn.lemon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private static final int FOOTER = Integer.MIN_VALUE;
    private final Context context;
    private final List<T> data = new ArrayList<>();
    private Action loadMore;
    private boolean loading, noMore;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public void addAll(List<T> items) {
        data.addAll(items);
        loading = false;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        loading = noMore = false;
        notifyDataSetChanged();
    }

    /** Set by RefreshRecyclerView. */
    public void setLoadMoreAction(Action action) {
        loadMore = action;
        notifyDataSetChanged();
    }

    /** Called through RefreshRecyclerView.showNoMore. */
    public void showNoMore() {
        noMore = true;
        loading = false;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return loadMore != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : FOOTER;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER) return onCreateBaseViewHolder(parent, viewType);
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder<>(footer);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (position < data.size()) {
            holder.setData(data.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(noMore ? "没有更多了" : "加载中…");
        if (!noMore && !loading) {
            loading = true;
            final Action action = loadMore;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    action.onAction();
                }
            });
        }
    }
}
