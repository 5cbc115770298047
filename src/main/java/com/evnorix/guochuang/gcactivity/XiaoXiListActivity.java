/*
 * Shows the user's message list in a pull-to-refresh, load-more list that is fetched one page at a
 * time by POST. onCreate binds the views, wires the list in init and requests page 1. Load-more
 * and pull-to-refresh both go through getData, which increments the page counter ye and sends the
 * request. Each response's items land in Temp_List, and showData appends them to the adapter.
 * Pull-to-refresh clears the adapter and sets ye back to 0, so the next call asks for page 1
 * again.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.XiaoXiAdapter;
import com.evnorix.guochuang.gcbean.MessageListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XiaoXiListActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private XiaoXiAdapter adapter;
    private List<MessageListM.ObjectBean> Temp_List = new ArrayList<>();
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao);
        // Must come after setContentView, because binding looks up lv_list and swipe_con in the
        // layout just set, and init uses those fields.
        ButterKnife.bind(this);
        changTitle("消息");
        init();
        getData();

    }

    private void init() {


        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new XiaoXiAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);

        // Each load-more event asks for the next page; ye is not reset here, so pages 1, 2, 3 and
        // on follow one another.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                // With ye at 0, the increment in getData makes the next request page 1, whose
                // cache key is the bare list URL.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

    }


    private void getData() {
        // Temp_List only ever holds the page now being fetched; the adapter keeps the pages loaded
        // so far.
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.MessageList, HttpIp.POST);
        // Page 1 is cached under HttpIp.MessageList alone, and later pages under that value with
        // the page number appended (page 3 uses MessageList + 3), so each page has its own cache
        // entry.
        mRequest.setCacheKey(ye == 1 ? HttpIp.MessageList : HttpIp.MessageList + ye);
        // Goes to the network first. If that fails, it uses the response cached for this
        // page of the message list.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MessageListM>(this, true, MessageListM.class) {

            @Override
            public void doWork(MessageListM bean, String method, String result) {

                try {
                    Temp_List.addAll(bean.getObject());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isTokenError) {
                super.onFinally(jo, method, isTokenError);

                isfirst = false;
                swipeCon.setRefreshing(false);
                // Temp_List holds just this page, so a page of fewer than 15 items (say 9), or one
                // that added nothing, is taken as the last and load-more stops.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);


    }


    private void showData() {

        try {
            adapter.addAll(Temp_List);

            // Only a first page, as after a refresh, scrolls the list back to the top; later pages
            // are appended without moving it.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }


        } catch (Exception e) {

        }

    }
}
