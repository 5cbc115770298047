package com.evnorix.guochuang.activity;

/**
 * Named only as the type of a field of share/Params; nothing opens it.
 */
public class GaiMaFaHuoActivity extends BaseActivity {
}
