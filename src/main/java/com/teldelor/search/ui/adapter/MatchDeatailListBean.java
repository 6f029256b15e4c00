package com.teldelor.search.ui.adapter;

import com.teldelor.search.bean.MatchListBean;

// A match of matchmate, mymatch and goodsdesc: MatchListBean plus its time.
public class MatchDeatailListBean extends MatchListBean {
    /**
     * Kept as a string and read only through its getter.
     */
    private String match_addtime;

    public String getMatch_addtime() {
        return match_addtime;
    }
}
