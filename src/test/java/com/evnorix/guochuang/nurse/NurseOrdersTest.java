package com.evnorix.guochuang.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShiHuLi_PaySubmitActivity;
import com.evnorix.guochuang.gcactivity.MyHuLiOrderActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetailActivity;

import org.junit.Test;

/** The patient's nursing orders: the list by state, its actions, and the order's detail. */
public class NurseOrdersTest extends NurseScreens {

    /** The patient's order list on the given tab, once the row of that order number shows. */
    private static MyHuLiOrderActivity list(int tab, String orderNo) {
        loginAs("13800000001");
        MyHuLiOrderActivity a = start(MyHuLiOrderActivity.class);
        ((TabLayout) a.findViewById(R.id.toolbar_tab)).getTabAt(tab).select();
        waitFor(a, orderNo);
        return a;
    }

    @Test
    public void unpaidTabOffersPayingTheAcceptedBooking() {
        MyHuLiOrderActivity a = list(2, "HL202701040002");
        assertNull(row(root(a), "HL202701050001"));
        View row = row(root(a), "HL202701040002");
        assertTrue(texts(row).contains("待支付"));
        row.findViewById(R.id.btn_zhifu).performClick();
        Intent pay = next(a, HuShiHuLi_PaySubmitActivity.class);
        assertEquals("2", pay.getStringExtra("id"));
        assertEquals("90.00", pay.getStringExtra("price"));
    }

    @Test
    public void waitingBookingIsCancelledFromTheList() {
        MyHuLiOrderActivity a = list(1, "HL202701050001");
        row(root(a), "HL202701050001").findViewById(R.id.btn_quxiao).performClick();
        waitUntil(() -> "-1".equals(order("1", "status")));
        waitUntil(() -> row(root(a), "HL202701050001") == null);
    }

    @Test
    public void paidBookingAsksForARefundFromTheList() {
        MyHuLiOrderActivity a = list(3, "HL202701030003");
        row(root(a), "HL202701030003").findViewById(R.id.btn_tuikuan).performClick();
        waitUntil(() -> "11".equals(order("3", "status")));
    }

    @Test
    public void detailPaysOrCancelsTheUnpaidBooking() {
        loginAs("13800000001");
        MyHuShiYuYueDetailActivity a = start(MyHuShiYuYueDetailActivity.class, "id", "2");
        waitFor(a, "待支付");
        a.findViewById(R.id.btn_zhifu).performClick();
        Intent pay = next(a, HuShiHuLi_PaySubmitActivity.class);
        assertEquals("2", pay.getStringExtra("id"));
        assertEquals("90.00", pay.getStringExtra("price"));
        a.findViewById(R.id.btn_quxiao).performClick();
        waitFor(a, "已取消");
        assertEquals("-1", order("2", "status"));
    }

    @Test
    public void detailConfirmsTheServiceFinishedAndPaysTheNurse() {
        loginAs("13800000001");
        MyHuShiYuYueDetailActivity a = start(MyHuShiYuYueDetailActivity.class, "id", "4");
        waitFor(a, "进行中");
        a.findViewById(R.id.btn_querenwancheng).performClick();
        waitFor(a, "已完成");
        assertEquals("20", order("4", "status"));
        assertEquals("90.00", balance("3"));
    }
}
