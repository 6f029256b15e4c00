/*
 * Item delegate that claims OperationBean items of the Web type and shows a WebView. On each bind
 * it keeps link navigation inside the view, enables JavaScript and loads a fixed page, whatever
 * the item holds.
 */
package com.teldelor.search.ui.adapter;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldelor.search.R;
import com.teldelor.search.bean.OperationBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Web内容
 **/
public class OperationWebDelegate implements ItemViewDelegate<OperationBean> {
    @Override
    public boolean isForViewType(OperationBean item, int position) {
        return item.getOperationType() == OperationBean.OperationType.Web;
    }

    @Override
    public void convert(ViewHolder holder, OperationBean item, int position) {
        WebView shopWebView = holder.getView(R.id.shop_detail_content);
        shopWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //设置支持js
        WebSettings webSettings = shopWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The address is fixed, so every Web row shows the same page.
        shopWebView.loadUrl("http://www.baidu.com");
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_activity_operation;
    }

}
