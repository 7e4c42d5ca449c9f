/*
 * Binds each activity record to a row: title, creation time and share description go into text
 * views, and the record's unclaimed image is loaded through GlideEngine with the context given at
 * construction.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.ActivesListBean;
import com.telrerio.passenger.utils.GlideEngine;

import java.util.List;

public class ActivityFragmentAdapter extends BaseQuickAdapter<ActivesListBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public ActivityFragmentAdapter(List<ActivesListBean.RecordsBean> data, Context context) {
        super(R.layout.recyele_item_activity, data);
        this.context = context;
    }

    /**
     * Overrides the base adapter's own count with the plain size of the data list.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivesListBean.RecordsBean item) {
        ImageView mImg = helper.getView(R.id.imgItemActivity);
        helper.setText(R.id.tvItemActivityTitle, item.getActivitiesName());
        helper.setText(R.id.tvItemActivityDate, item.getCreateTime());
        helper.setText(R.id.tvItemActivityContent, item.getShareDescribe());
        GlideEngine.createGlideEngine().loadImage(context, item.getUnclaimedImg(), mImg);
    }
}
