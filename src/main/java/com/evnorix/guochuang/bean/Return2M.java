package com.evnorix.guochuang.bean;

public class Return2M {
}
