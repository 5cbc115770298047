package com.evnorix.guochuang.gcactivity;

/**
 * A store's doctor (gcadapter/MenDianYiShengAdapter): the doctor detail of the "id" extra, from the
 * same endpoint (HttpIp.MenDianYiShengDetail is HttpIp.YiShengXiangQing's doctor_details.rm).
 */
public class MenDianYiShengDetailActivity extends YiShengXiangQingActivity {
}
