/*
 * Renders a message row: title, text, time, an unread dot and a delete button, and passes taps on
 * the row or on the delete button to a MessageClick with the row's current adapter position. It
 * takes the entries that carry a message id; MessageTitleDelegate takes those without one, so each
 * MessageBean matches exactly one of the two.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.teldelor.search.R;
import com.teldelor.search.bean.MessageBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 消息 row; the dot marks an unread message (message_read "2" is read).
 */
public class MessageDelegate implements ItemViewDelegate<MessageBean> {
    private MessageClick messageClick;

    /**
     * The context is accepted but not kept.
     */
    public MessageDelegate(Context context) {
    }

    public void setMessageClick(MessageClick messageClick) {
        this.messageClick = messageClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        return !TextUtils.isEmpty(item.getMessage_id());
    }

    @Override
    public void convert(ViewHolder holder, MessageBean bean, int position) {
        holder.setText(R.id.item_message_name, bean.getMessage_title());
        holder.setText(R.id.item_message_text, bean.getMessage_text());
        holder.setText(R.id.item_message_time, bean.getMessage_addtime());
        // Any value other than "2", null included, counts as unread; INVISIBLE rather than GONE
        // keeps the dot's space so the row does not shift.
        holder.getView(R.id.item_message_dot).setVisibility("2".equals(bean.getMessage_read()) ? View.INVISIBLE : View.VISIBLE);
        // The position is read when the tap happens, not when the row is bound, so it follows
        // later inserts and removals; setMessageClick must have been called before the first tap,
        // and RecyclerView gives -1 (NO_POSITION) for a row being removed.
        holder.itemView.setOnClickListener(v -> messageClick.messageClick(holder.getAdapterPosition()));
        holder.getView(R.id.item_message_del).setOnClickListener(v -> messageClick.messageDelete(holder.getAdapterPosition()));
    }

    public interface MessageClick {
        void messageDelete(int position);

        void messageClick(int position);
    }
}
