package com.teldelor.search.bean;

import com.teldelor.search.bean.sticker.OrderDetail;

// Answer of selectorder: the order, order_status "1" once paid.
public class OrderPayResult extends OrderDetail {
}
