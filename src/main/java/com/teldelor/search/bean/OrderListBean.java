package com.teldelor.search.bean;

import com.teldelor.search.bean.sticker.OrderDetail;

// Row of orderlist: an order; status 0 unpaid .. 7 closed.
public class OrderListBean extends OrderDetail {

    public String getFormatOrder_money() {
        // Same value as getFormatAllMoney, used for the list row.
        return getFormatAllMoney();
    }
}
