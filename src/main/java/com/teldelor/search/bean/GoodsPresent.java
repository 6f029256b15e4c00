package com.teldelor.search.bean;

import com.teldelor.search.ui.activity.PresentBean;

// Row of title in goodsdesc: a gift goods of the item.
public class GoodsPresent extends PresentBean {
}
