package com.evnorix.guochuang.gcbean;

public class IndexM {
}
