package com.teldelor.search.bean;

// Row of customerorderlist: an order of a store customer.
public class CustomOrderBean extends OrderListBean {
}
