package com.teldelor.search.bean;

// Answer of sharedesc: the goods to share; Serializable through GoodsBean (Intent extra).
public class GoodShareDetail extends GoodsBean {
}
