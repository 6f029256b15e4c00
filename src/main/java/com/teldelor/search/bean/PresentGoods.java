package com.teldelor.search.bean;

import com.teldelor.search.ui.activity.PresentBean;

// present_goods of goodsdesc: the gift goods.
public class PresentGoods extends PresentBean {
}
