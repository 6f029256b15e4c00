package com.teldelor.search.bean;

// Row of matchgoodsplus: a goods to put on a match (goods_id, goods_img).
public class MatchGood extends GoodsBean {
}
