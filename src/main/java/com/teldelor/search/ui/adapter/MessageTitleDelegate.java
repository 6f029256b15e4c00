/*
 * Renders the group title rows of the message list, the entries whose message id is null or empty,
 * showing the bean's show_content text.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.teldelor.search.R;
import com.teldelor.search.bean.MessageBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 消息分组标题 row: the entries without a message id.
 */
public class MessageTitleDelegate implements ItemViewDelegate<MessageBean> {

    public MessageTitleDelegate(Context context) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_title;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        return TextUtils.isEmpty(item.getMessage_id());
    }

    @Override
    public void convert(ViewHolder holder, MessageBean bean, int position) {
        // Title rows read only show_content; the message fields are left unused.
        holder.setText(R.id.item_message_title, bean.getShow_content());
    }
}
