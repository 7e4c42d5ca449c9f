/*
 * Binds message records into notice rows, filling in the title, creation time and content, and
 * shows an unread marker unless isRead equals 1.
 */
package com.telrerio.passenger.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.MessageListBean;

import java.util.List;

public class NoticeFragmentAdapter extends BaseQuickAdapter<MessageListBean.RecordsBean, BaseViewHolder> {

    public NoticeFragmentAdapter(List<MessageListBean.RecordsBean> data) {
        super(R.layout.recyele_item_notice, data);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.RecordsBean item) {
        helper.setText(R.id.tvItemNoticeTitle,item.getTitle());
        helper.setText(R.id.tvItemNoticeDate,item.getCreateTime());
        helper.setText(R.id.tvItemNoticeContent,item.getMessageContent());
        // Only the value 1 hides the marker, and 0 or any other value shows it. setVisible with
        // false hides the marker but keeps its space in the layout.
        if(item.getIsRead()==1){
            helper.setVisible(R.id.tvItemNoticeRead,false);
        }else {
            helper.setVisible(R.id.tvItemNoticeRead,true);
        }
    }
}
