/*
 * Holds process-wide mutable static state that screens use to pass values to one another: selected
 * address and location, department, payment choice, cart and detail beans, and references to
 * particular activity instances. Nothing here synchronizes or resets these fields, so a value
 * stays until some code overwrites it and readers see whatever was set last.
 */
package com.evnorix.guochuang.share;

import com.evnorix.guochuang.activity.GaiMaFaHuoActivity;
import com.evnorix.guochuang.activity.SaleOrderDetailActivity;
import com.evnorix.guochuang.bean.CarListM;
import com.evnorix.guochuang.bean.WuLiuQuFenResultM;
import com.evnorix.guochuang.gcactivity.BuMen1Activity;
import com.evnorix.guochuang.gcactivity.ChongZhiActivity;
import com.evnorix.guochuang.gcactivity.LoginActivity;
import com.evnorix.guochuang.gcactivity.MainActivity;
import com.evnorix.guochuang.gcactivity.ShengListActivity;
import com.evnorix.guochuang.gcactivity.ShiListActivity;
import com.evnorix.guochuang.gcbean.AddressM;
import com.evnorix.guochuang.gcbean.GACarListM;
import com.evnorix.guochuang.gcbean.GAJianKangZiXunIndexM;
import com.evnorix.guochuang.gcbean.GAMyMenZhenOrderListM;
import com.evnorix.guochuang.gcbean.GAYaoDianDetailM;
import com.evnorix.guochuang.gcbean.GAYaoPinOrderDetailM;
import com.evnorix.guochuang.gcbean.HuShiXiangQingM;
import com.evnorix.guochuang.gcbean.KcCarListM;
import com.evnorix.guochuang.gcbean.YiShengXiangQingDetailM;
import com.evnorix.guochuang.gcbean.YiYuanXiangQingM;
import com.evnorix.guochuang.wo.JiBingFenLei1Activity;

import java.util.List;

//全局变量
public class Params {
    /**
     * String fields start as empty strings, so a read before any assignment gives "" rather than
     * null.
     */
    public static String IDLIST = "";
    public static String BUSID = "";
    /**
     * List and bean fields start null; callers must assign them before iterating or dereferencing
     * them.
     */
    public static List<KcCarListM.ObjectBean.ShoppingCartListBean> Temp_Car;
    /**
     * These are not final, so the values 101 to 104 hold only until something reassigns them.
     */
    public static int N101 = 101;
    public static int N102 = 102;
    public static int N103 = 103;
    public static int N104 = 104;
    public static List<CarListM.ShoppingcartListsBean> Temp_CarPro;
    public static String Temp_Price = "";
    public static String Temp_SelectAddress = "";
    public static AddressM.ResultsBean Temp_SelectPlace;


    public static String Temp_Lat = "";
    public static String Temp_City = "";
    public static String Temp_Lng = "";

    public static String Temp_Phone = "";
    public static String Temp_BuMenName = "";
    public static String Temp_BuMenId = "";
    public static String Temp_PayType = "";
    public static String Temp_PayPath = "";
    public static String Temp_JIBINGID = "";
    public static String Temp_JIBINGName = "";
    public static String Temp_CityName = "";


    public static GACarListM.ObjectBean.ShoppingCartListBean GATemp_Car;
    //列表集合
    public static List<GAJianKangZiXunIndexM.ObjectBean.HealthTypesBean> Temp_HealthTypes;

    /**
     * An activity stored in a static field stays reachable through it until the field is set to
     * another instance or to null.
     */
    public static GaiMaFaHuoActivity Temp_GaiMaFaHuoActivity;
    //护士页面
    public static HuShiXiangQingM Temp_HuShiXiangQingM;

    public static List<HuShiXiangQingM.ObjectBean.NursingServiceListBean> Temp_HuShiFuWU;

    public static YiShengXiangQingDetailM Temp_YiShengXiangQingDetailM;
    public static List<YiShengXiangQingDetailM.ObjectBean.MedicalServiceListBean> Temp_YiShengFuWU;


    public static ShengListActivity Temp_ShengListActivity;
    public static ShiListActivity Temp_ShiListActivity;

    public static BuMen1Activity Temp_BuMen1Activity;

    public static ChongZhiActivity Temp_ChongZhiActivity;

    public static GAMyMenZhenOrderListM.ObjectBean.RegisterListBean Temp_MenZhenDetail;

    /**
     * Defaults to false until assigned.
     */
    public static boolean IsShowYeJi;


    //页面Activity
    public static LoginActivity Temp_LoginActivity;
    /**
     * Like the other activity fields, this holds the last instance assigned here whether or not
     * that screen is still open.
     */
    public static JiBingFenLei1Activity Temp_JiBingFenLei1Activity;
    public static MainActivity Temp_MainActivity;

    public static SaleOrderDetailActivity Temp_SaleOrderDetailActivity;
    public static List<WuLiuQuFenResultM.ShippersBean> Temp_WuLiuList;

    public static GAYaoPinOrderDetailM Temp_YaoPinOrderDetailM;

    public static GAYaoDianDetailM Temp_GAYaoDianDetailM;

    public static YiYuanXiangQingM Temp_YiYuanXiangQingM;


}
