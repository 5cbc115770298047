// Stands in for NoHttp (com.yolanda.nohttp.rest): cache modes. This stand-in keeps no cache: a request
// with REQUEST_NETWORK_FAILED_READ_CACHE simply goes to the network, and a network failure is reported.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
