package com.teldelor.search.bean;

// Province row of AddAddressActivity.parseData, same shape as PcaBean.
public class JsonBean extends PcaBean {
}
