package com.teldelor.search.bean;

import java.io.Serializable;
import java.util.List;

// Answer of pca, kept in SharedPrefUtil ("address","addressBean").
public class AddressSelectBean implements Serializable {
    /**
     * Every nested row must stay Serializable, or storing this bean fails.
     */
    private List<PcaBean> pca;

    public List<PcaBean> getPca() {
        return pca;
    }
}
