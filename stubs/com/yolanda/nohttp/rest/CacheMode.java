// Stands in for NoHttp (com.yolanda.nohttp.rest): cache modes. This stand-in keeps no cache: a request
// with REQUEST_NETWORK_FAILED_READ_CACHE simply goes to the network, and a network failure is reported.
// ONLY_REQUEST_NETWORK goes to the network too.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE,
    ONLY_REQUEST_NETWORK
}
