/*
 * Lists the user's gift cards in gift_card_item rows. The isCanUse mode fixed at construction
 * picks each row's look: 0 loads the bean's inactive background and a fixed button image, and 1
 * loads the normal background and wires the use button. getView writes the row index into the tags
 * of the record text and use button before binding, so the shared listener classes know which card
 * was tapped. A record tap stores that card's ID in the static giftCardInfoID, then posts an
 * EventBus MessageEvent, and a use tap posts a different MessageEvent.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrerio.bean.GetUserGiftCardsListBean;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.utils.DateUtils;
import com.telrerio.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftCardAdapter extends BaseAdapter {

    private Context context;
    private int selectedPosition = 0;
    private List<GetUserGiftCardsListBean.DataBean.DatabodyBean.GiftCardInfoListBean> data = new ArrayList<>();
    /**
     * Only 0 and 1 change a row; any other value loads no background and leaves the button as
     * inflated.
     */
    private int isCanUse = 0;
    /**
     * Static, so the value is shared by all adapter instances and outlives them; it holds the ID
     * of the card whose record was tapped last.
     */
    public static int giftCardInfoID;

    public GiftCardAdapter(Context context,
                           List<GetUserGiftCardsListBean.DataBean.DatabodyBean.GiftCardInfoListBean> data, int isCanUse) {
        this.context = context;
        this.data = data;
        this.isCanUse = isCanUse;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so nothing is drawn instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Inflate only when no row is recycled; the holder in the tag keeps the looked-up views.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.gift_card_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The tags are rewritten on every call because a recycled view otherwise carries the index
        // of the row it showed before.
        holder.item_record.setTag(i);
        holder.item_btn.setTag(i);
        holder.bindView(i);
        return view;
    }

    /**
     * 使用记录点击监听
     */
    public class recordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Casting the tag unboxes the Integer index set in getView.
            int position = (int) view.getTag();
            // The ID is stored before the event is posted, so a subscriber that reads
            // giftCardInfoID sees this card.
            giftCardInfoID = data.get(position).getID();
            EventBus.getDefault().post(new MessageEvent("ExpenseCalendarFragment"));
        }
    }

    /**
     * 马上使用点击监听
     */
    public class btnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            EventBus.getDefault().post(new MessageEvent("back"));
        }
    }

    class ViewHolder {

        RelativeLayout item_rl;
        TextView face_value;
        TextView balance;
        TextView endtime;
        TextView cartype;
        TextView card_number;
        TextView item_record;
        ImageView item_btn;

        public ViewHolder(View itemView) {
            item_rl = itemView.findViewById(R.id.gift_card_item_rl);
            face_value = itemView.findViewById(R.id.gift_card_item_face_value);
            balance = itemView.findViewById(R.id.gift_card_item_balance);
            endtime = itemView.findViewById(R.id.gift_card_item_endtime);
            cartype = itemView.findViewById(R.id.gift_card_item_card_cartype);
            card_number = itemView.findViewById(R.id.gift_card_item_card_number);
            item_record = itemView.findViewById(R.id.gift_card_item_record);
            // The record listener is attached once per inflated view, while the button's listener
            // is attached in bindView, and only in mode 1.
            item_record.setOnClickListener(new recordClickListener());
            item_btn = itemView.findViewById(R.id.gift_card_item_btn);
        }

        /**
         * 赋值，和设置监听
         */
        public void bindView(int i) {

            // Skips a bind past the end of a list that shrank before the ListView refreshed.
            if (i >= data.size()) {
                return;
            }

            GetUserGiftCardsListBean.DataBean.DatabodyBean.GiftCardInfoListBean giftCardInfoListBean = data.get(i);
            // The price is concatenated between a fixed prefix and suffix; a double price shows a
            // decimal, such as 100.0.
            face_value.setText("面值：" + giftCardInfoListBean.getPrice() + "元");
            balance.setText(giftCardInfoListBean.getBalance() + "");
            endtime.setText(DateUtils.dateToString("yyyy-MM-dd",
                    new Date(giftCardInfoListBean.getClosingTime())) + "到期");
            cartype.setText("适用：" + giftCardInfoListBean.getCanUseModelsExplain());
            card_number.setText("卡号：" + giftCardInfoListBean.getGiftCardCode());

            switch (isCanUse) {
                case 0:
                    // The bean's image name is appended to a fixed base address and loaded as the
                    // background of item_rl.
                    GlideUtils.LoadImgToBackground(context, "http://assets.example/images/" + giftCardInfoListBean.getBackgroundImageInva(),
                            item_rl);
                    item_btn.setImageResource(R.mipmap.btn_bky);
                    break;
                case 1:
                    // Each bind sets a new listener object, which replaces the one set before.
                    item_btn.setOnClickListener(new btnClickListener());
                    GlideUtils.LoadImgToBackground(context, "http://assets.example/images/" + giftCardInfoListBean.getBackgroundImage(),
                            item_rl);
                    break;
                default:
                    break;
            }


        }

    }


}
