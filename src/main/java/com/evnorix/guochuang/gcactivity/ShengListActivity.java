package com.evnorix.guochuang.gcactivity;

import com.evnorix.guochuang.activity.BaseActivity;

/**
 * Named only as the type of a field in share/Params; SelectShengShiQuActivity picks the region.
 */
public class ShengListActivity extends BaseActivity {
}
