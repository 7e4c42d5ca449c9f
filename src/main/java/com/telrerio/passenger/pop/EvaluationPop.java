/*
 * Builds a bottom rating popup with five tappable stars, a text field, a grid of toggleable tags,
 * and cancel and submit controls. initView must run first. It creates the popup window, binds the
 * views and routes every star, cancel and submit click to onClick. onClick either updates the
 * rating held in count or posts a MessageEvent on the default EventBus and dismisses. Grid
 * selections are tracked in comments, a list of flags that runs index for index with the tag texts
 * in strings, which the inner adapter displays. isShow and cancel read popupWindow, which is only
 * assigned inside initView.
 */
package com.telrerio.passenger.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluationPop implements View.OnClickListener{
    private Bundle savedInstanceState;
    private PopupWindow popupWindow;
    private View parentView;
    private Context context;
    private ImageView cancel;
    private ImageView star1,star2,star3,star4,star5;
    private EditText et;
    private MyGridView gridView;
    private Button btn;
    private List<String> strings = new ArrayList<>();
    /**
     * One flag per tag at the same index as strings; true means the tag is currently selected.
     */
    private List<Boolean> comments = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();//储存星星
    /**
     * Star rating from 1 to 5, changed only by star clicks; it holds 5 before any star is tapped.
     */
    private int count = 5;

    public EvaluationPop(View parentView, Context context, Bundle savedInstanceState) {
        this.parentView = parentView;
        this.context = context;
        this.savedInstanceState = savedInstanceState;
    }

    public void initView() {
        View popView = LayoutInflater.from(context).inflate(R.layout.service_pop_evaluation_layout, null);
        popupWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        cancel = popView.findViewById(R.id.imgEvaluationCancel);
        star1 = popView.findViewById(R.id.imgEvaluationStar1);
        star2 = popView.findViewById(R.id.imgEvaluationStar2);
        star3 = popView.findViewById(R.id.imgEvaluationStar3);
        star4 = popView.findViewById(R.id.imgEvaluationStar4);
        star5 = popView.findViewById(R.id.imgEvaluationStar5);
        et = popView.findViewById(R.id.etEvaluation);
        gridView = popView.findViewById(R.id.gvEvaluationList);
        btn = popView.findViewById(R.id.btnEvaluation);

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        cancel.setOnClickListener(this);
        btn.setOnClickListener(this);

        // The order of this list decides which stars setStars lights: index 0 is the first star.
        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);

        // Fills tag texts and flags together so both lists have five entries and comments.get(i)
        // is valid for every grid position.
        for (int i=0 ; i<5 ; i++){
            strings.add("111111");
            comments.add(false);
        }

        //设置listView的item
        setListViewItem();
    }

    /**
     * Lights every star whose index is below type and dims the rest; for type 3, indices 0 to 2
     * get the filled icon and 3 and 4 the empty one.
     */
    private void setStars(int type){
        for (int i = 0; i < imageViews.size(); i++) {
            if (type > i){
                imageViews.get(i).setImageResource(R.mipmap.icon_evaluation_star);
            }else {
                imageViews.get(i).setImageResource(R.mipmap.icon_evaluation_unstar);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgEvaluationCancel :
                // The event is posted before the popup is dismissed; only the event name is sent,
                // so count and the chosen tags stay in this object.
                EventBus.getDefault().post(new MessageEvent("evaluationPopCancel"));
                cancel();
                break;
            case R.id.imgEvaluationStar1 :
                count = 1;
                setStars(1);
                break;
            case R.id.imgEvaluationStar2 :
                count = 2;
                setStars(2);
                break;
            case R.id.imgEvaluationStar3 :
                count = 3;
                setStars(3);
                break;
            case R.id.imgEvaluationStar4 :
                count = 4;
                setStars(4);
                break;
            case R.id.imgEvaluationStar5 :
                count = 5;
                setStars(5);
                break;
            case R.id.btnEvaluation :
                EventBus.getDefault().post(new MessageEvent("evaluationPopDone"));
                cancel();
                break;
        }
    }

    private void setListViewItem(){
        final ReassignReasonAdapter adapter = new ReassignReasonAdapter(context, strings);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView tv = view.findViewById(R.id.reassign_item_tv1);
                // Toggles the tapped tag: the tapped cell's background is switched directly and
                // the flag at the same index is flipped, so tapping twice restores the unselected
                // look.
                if (comments.get(i)){//判断是否有选择item
                    tv.setBackgroundResource(R.drawable.bg_tv_unchecked_white);//改变item样式
                    comments.set(i, false);//把选择状态改为false
                }else{
                    tv.setBackgroundResource(R.drawable.bg_tv_checked_orange);
                    comments.set(i, true);
                }
                // Records only the last tapped index, whether that tap selected or deselected the
                // tag.
                adapter.setSelection(i);//记录选择的是哪一个item
                adapter.notifyDataSetChanged();
            }
        });
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void cancel() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    class ReassignReasonAdapter extends BaseAdapter implements View.OnClickListener {

        /**
         * Index of the most recently tapped item; getString reads evaList at this index, so it
         * needs a setSelection call with a position inside the list first.
         */
        private int lastPosition = 999;
        private Context context;
        private String reasonStrings;

        private List<String> evaList;

        public ReassignReasonAdapter(Context context, List<String> reassignStringList) {
            this.context = context;
            // Keeps the caller's list reference, so this is the same list object as strings in the
            // outer class.
            this.evaList = reassignStringList;
        }

        public void setSelection(int currentPosition){//保存被点击的item的索引
            lastPosition = currentPosition;
        }

        public String getString(){
            //获取点击的是哪一个item的索引，从里面寻找信息
            return evaList.get(lastPosition);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells.
            return evaList == null ? 0 : evaList.size();
        }

        @Override
        public Object getItem(int position) {
            evaList.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a cell only when there is no recycled view; the ViewHolder is stored as the
            // view's tag so a reused cell skips findViewById and only gets its new text.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gridview_eva_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.cb1.setText(evaList.get(position));
            return convertView;
        }

        @Override
        public void onClick(View view) {

        }

        class ViewHolder {
            TextView cb1;

            public ViewHolder(View convertView) {
                cb1 = convertView.findViewById(R.id.reassign_item_tv1);
            }
        }
    }
}
