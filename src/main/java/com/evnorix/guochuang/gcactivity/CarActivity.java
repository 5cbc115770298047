/*
 * Shows a shopping cart grouped by pharmacy and lets the user select, delete or check out its
 * drugs. Each resume fetches the freight value first, and only that request's success callback
 * fetches the cart list, which is then drawn with every selection cleared. Selection is kept in
 * two places that must agree: each drug's Is flag ("1" selected, "0" not) and TempIds, the list of
 * selected shopping cart ids. Delete sends TempIds to the server and reloads the cart; a
 * pharmacy's submit button copies its selected drugs into Params.GATemp_Car and opens
 * ConfirmOrderActivity.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GACarListM;
import com.evnorix.guochuang.gcbean.GAYunFeiM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.img_quanxuan)
    ImageView imgQuanxuan;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.lay_edit)
    LinearLayout layEdit;
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * Cart response from the last successful list request; null until the first one arrives, which
     * the select-all handler checks before touching it.
     */
    private GACarListM carListM;
    private GACarAdapter gaCarAdapter;
    /**
     * Freight text shown in every pharmacy row; stays empty until the freight request succeeds.
     */
    private String yunfei = "";

    /**
     * Shopping cart ids of the selected drugs, in click order; replaced by a new list on each
     * select-all click and each redraw of the cart.
     */
    private List<String> TempIds=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        ButterKnife.bind(this);

        changTitle("购物车");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, so the cart is fetched again when the user comes back
        // from another screen; any exception here is dropped.
        try {
            getYunFeiData();
        } catch (Exception e) {
        }
    }

    private void init() {
        layEdit.setVisibility(View.GONE);
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("编辑");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label is the only edit-mode state: "编辑" means the delete bar is
                // hidden, and "完成" means it is shown.
                if (btnWenzi.getText().toString().equals("编辑")) {
                    btnWenzi.setText("完成");
                    layEdit.setVisibility(View.VISIBLE);
                } else {
                    btnWenzi.setText("编辑");
                    layEdit.setVisibility(View.GONE);
                }
            }
        });
        imgQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carListM == null || gaCarAdapter == null) {
                    return;
                }
                // Any selection at all, not only a full one, makes this click clear everything.
                // For example, with 2 pharmacies holding 3 and 2 drugs and one drug selected, the
                // first click sets all 5 flags to "0"; the next sets all 5 to "1" and fills
                // TempIds with 5 ids.
                if (TempIds.size() > 0) {
                    imgQuanxuan.setImageResource(R.mipmap.store_icon05);
                    for (int i = 0; i < carListM.getObject().getShoppingCartList().size(); i++) {
                        for (int j = 0; j < carListM.getObject().getShoppingCartList().get(i).getDrugList().size(); j++) {
                            carListM.getObject().getShoppingCartList().get(i).getDrugList().get(j).setIs("0");
                        }
                    }
                    TempIds = new ArrayList<>();
                } else {
                    imgQuanxuan.setImageResource(R.mipmap.store_icon04);
                    TempIds = new ArrayList<>();
                    for (int i = 0; i < carListM.getObject().getShoppingCartList().size(); i++) {
                        for (int j = 0; j < carListM.getObject().getShoppingCartList().get(i).getDrugList().size(); j++) {
                            carListM.getObject().getShoppingCartList().get(i).getDrugList().get(j).setIs("1");
                            TempIds.add(carListM.getObject().getShoppingCartList().get(i).getDrugList().get(j).getShoppingCartId());
                        }
                    }
                }
                // The outer adapter rebuilds every pharmacy row and its nested drug adapter, so
                // checkboxes and subtotals are redrawn from the new flags.
                gaCarAdapter.notifyDataSetChanged();
            }
        });
        tvQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the image, icon included.
                imgQuanxuan.performClick();
            }
        });
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a delete with nothing selected, which also keeps getDrugId from running on
                // an empty list.
                if (TempIds.size() == 0) {
                    Utils.showToast(CarActivity.this, "请选择要删除的药品");
                    return;
                }
                delCar();
            }
        });
    }

    /**
     * Posts to the cart list endpoint with the saved token as a header and reads the cache only if
     * the network request fails. On success it stores the model and redraws the cart; isfirst is
     * passed to the request and set to false once any request finishes.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.CarList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CarList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GACarListM>(this, true, GACarListM.class) {
            @Override
            public void doWork(GACarListM requestM, String responseStr, String warnning) {
                carListM = requestM;
                showData();
            }

            @Override
            public void onFinally(JSONObject jo, String result, boolean isSuccess) {
                super.onFinally(jo, result, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String result, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, result, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Redraws the cart with nothing selected: a new TempIds, the select-all icon unchecked, every
     * flag set to "0" and a new outer adapter. If the model lacks a list, the exception is
     * swallowed and the previous adapter stays.
     */
    private void showData() {
        try {
            TempIds = new ArrayList<>();
            imgQuanxuan.setImageResource(R.mipmap.store_icon05);
            for (int i = 0; i < carListM.getObject().getShoppingCartList().size(); i++) {
                for (int j = 0; j < carListM.getObject().getShoppingCartList().get(i).getDrugList().size(); j++) {
                    carListM.getObject().getShoppingCartList().get(i).getDrugList().get(j).setIs("0");
                }
            }
            gaCarAdapter = new GACarAdapter();
            lvList.setAdapter(gaCarAdapter);
        } catch (Exception e) {
            System.out.print("");
        }
    }

    /**
     * Loads the freight with the same token and cache settings as the cart list. The cart list is
     * requested only from doWork, so if this request fails the cart is not reloaded on this
     * resume.
     */
    private void getYunFeiData() {
        mRequest = NoHttp.createStringRequest(HttpIp.GAYunFei, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.GAYunFei);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYunFeiM>(this, true, GAYunFeiM.class) {
            @Override
            public void doWork(GAYunFeiM requestM, String responseStr, String warnning) {
                System.out.print("");
                yunfei = requestM.getObject().getFreight();
                getData();
            }

            @Override
            public void onFinally(JSONObject jo, String result, boolean isSuccess) {
                super.onFinally(jo, result, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String result, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, result, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Deletes the selected cart entries from the network only, with no cache fallback. On success
     * it leaves edit mode and reloads the cart, and the reload clears all selections.
     */
    private void delCar() {
        mRequest = NoHttp.createStringRequest(HttpIp.DelCarByYaoId, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.DelCarByYaoId);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The ids are sent together as one comma-separated parameter.
        mRequest.add("shoppingCartId", getDrugId());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM requestM, String responseStr, String warnning) {
                btnWenzi.setText("编辑");
                layEdit.setVisibility(View.GONE);
                getData();
            }

            @Override
            public void onFinally(JSONObject jo, String result, boolean isSuccess) {
                super.onFinally(jo, result, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String result, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, result, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Joins the ids with a comma after each one and then cuts the last character, so ["12", "15"]
     * becomes "12,15," and then "12,15". The list must not be empty, which the delete button's
     * check ensures.
     */
    private String getDrugId() {
        String sag = "";
        for (int i = 0; i < TempIds.size(); i++) {
            sag = sag + TempIds.get(i) + ",";
        }
        return sag.substring(0, sag.length() - 1);
    }

    /**
     * One row per pharmacy in the cart; getCount returns 0 when there is no model or list yet, so
     * an empty ListView is drawn.
     */
    private class GACarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            try {
                return carListM.getObject().getShoppingCartList().size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and convertView is never used, so each
            // notifyDataSetChanged builds fresh nested adapters from the current flags.
            View purchase = LayoutInflater.from(CarActivity.this).inflate(R.layout.galay_yaopincar_item, null);
            ImageView img_head = purchase.findViewById(R.id.img_head);
            TextView tv_name = purchase.findViewById(R.id.tv_name);
            TextView tv_price = purchase.findViewById(R.id.tv_price);
            TextView tv_yunfei = purchase.findViewById(R.id.tv_yunfei);
            Button btn_submit = purchase.findViewById(R.id.btn_submit);
            MyListView lv_product = purchase.findViewById(R.id.lv_product);
            tv_yunfei.setText("另需配送费：" + yunfei + "元");
            tv_name.setText(carListM.getObject().getShoppingCartList().get(position).getPharmacyName());
            lv_product.setAdapter(new GACarPAdapter(carListM.getObject().getShoppingCartList().get(position).getDrugList(), position));
            Glide.with(CarActivity.this).load(HttpIp.BaseImgPath + carListM.getObject().getShoppingCartList().get(position).getPharmacyHead()).placeholder(R.mipmap.ic_launcher).into(img_head);
            // Subtotal of the selected drugs only, amount times count, both parsed from strings.
            // For example, selected drugs with amount "12.5" × count "2" and amount "3" × count
            // "1" give 28.0, which is then formatted by Utils.getFloat2.
            Float price = 0f;
            for (int i = 0; i < carListM.getObject().getShoppingCartList().get(position).getDrugList().size(); i++) {
                if (carListM.getObject().getShoppingCartList().get(position).getDrugList().get(i).getIs().equals("1")) {
                    price = price + Float.valueOf(carListM.getObject().getShoppingCartList().get(position).getDrugList().get(i).getAmount()) * Integer.valueOf(carListM.getObject().getShoppingCartList().get(position).getDrugList().get(i).getCount());
                }
            }
            tv_price.setText("￥" + Utils.getFloat2(price + ""));
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new bean is built on each click, so drugs from an earlier submit do not
                    // pile up; it holds the pharmacy fields and only the drugs flagged "1".
                    Params.GATemp_Car=new GACarListM.ObjectBean.ShoppingCartListBean();
                    Params.GATemp_Car.setPharmacyId(carListM.getObject().getShoppingCartList().get(position).getPharmacyId());
                    Params.GATemp_Car.setPharmacyName(carListM.getObject().getShoppingCartList().get(position).getPharmacyName());
                    Params.GATemp_Car.setPharmacyHead(carListM.getObject().getShoppingCartList().get(position).getPharmacyHead());
                    Params.GATemp_Car.setAccountInfoId(carListM.getObject().getShoppingCartList().get(position).getAccountInfoId());
                    for (int i=0;i<carListM.getObject().getShoppingCartList().get(position).getDrugList().size();i++){
                        if (carListM.getObject().getShoppingCartList().get(position).getDrugList().get(i).getIs().equals("1")){
                            Params.GATemp_Car.getDrugList().add(carListM.getObject().getShoppingCartList().get(position).getDrugList().get(i));
                        }
                    }
                    // Params.GATemp_Car has already been replaced at this point even when nothing
                    // was selected; the order screen opens only if at least one drug was copied.
                    if (Params.GATemp_Car.getDrugList().size()==0) {
                        Utils.showToast(CarActivity.this, "请选择药品");
                        return;
                    }
                    Intent intent=new Intent(CarActivity.this,ConfirmOrderActivity.class);
                    intent.putExtra("type","car");
                    startActivity(intent);
                }
            });
            return purchase;
        }
    }

    /**
     * Drug rows for one pharmacy. index is that pharmacy's position in the cart, used to write
     * selection changes back into carListM.
     */
    private class GACarPAdapter extends BaseAdapter {

        private List<GACarListM.ObjectBean.ShoppingCartListBean.DrugListBean> list;
        private int index;

        public GACarPAdapter(List<GACarListM.ObjectBean.ShoppingCartListBean.DrugListBean> drugList, int index) {
            list = drugList;
            this.index = index;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            View purchase = LayoutInflater.from(CarActivity.this).inflate(R.layout.galay_carorderp_item, null);
            ImageView img_is = purchase.findViewById(R.id.img_is);
            ImageView img_head = purchase.findViewById(R.id.img_head);
            TextView tv_name = purchase.findViewById(R.id.tv_name);
            TextView tv_num = purchase.findViewById(R.id.tv_num);
            TextView tv_price = purchase.findViewById(R.id.tv_price);
            tv_name.setText(list.get(position).getDrugName());
            tv_num.setText("x" + list.get(position).getCount());
            tv_price.setText("￥" + list.get(position).getAmount());
            Glide.with(CarActivity.this).load(HttpIp.BaseImgPath + list.get(position).getImgs()).placeholder(R.mipmap.ic_launcher).into(img_head);
            // The checkbox icon follows the drug's Is flag: store_icon05 when it is "0",
            // store_icon04 otherwise.
            if (list.get(position).getIs().equals("0")) {
                img_is.setImageResource(R.mipmap.store_icon05);
            } else {
                img_is.setImageResource(R.mipmap.store_icon04);
            }
            img_is.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag and adds or removes the id together, keeping TempIds in step
                    // with the flags; remove drops the first equal id. The outer adapter is
                    // notified so the pharmacy subtotal is recalculated as well.
                    if (list.get(position).getIs().equals("0")) {
                        carListM.getObject().getShoppingCartList().get(index).getDrugList().get(position).setIs("1");
                        TempIds.add(carListM.getObject().getShoppingCartList().get(index).getDrugList().get(position).getShoppingCartId());
                    } else {
                        carListM.getObject().getShoppingCartList().get(index).getDrugList().get(position).setIs("0");
                        TempIds.remove(carListM.getObject().getShoppingCartList().get(index).getDrugList().get(position).getShoppingCartId());
                    }
                    gaCarAdapter.notifyDataSetChanged();
                }
            });
            return purchase;
        }
    }
}
