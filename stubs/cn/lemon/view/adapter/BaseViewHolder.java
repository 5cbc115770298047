// Stand-in for the cn.lemon.view library's BaseViewHolder: a row that inflates its layout, finds
// its views once (onInitializeView), is given its item (setData) and reports a tap on the row.
package cn.lemon.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        onInitializeView();
    }

    BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(data);
            }
        });
    }

    public void onInitializeView() {
    }

    public void setData(T object) {
        data = object;
    }

    public void onItemViewClick(T object) {
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
