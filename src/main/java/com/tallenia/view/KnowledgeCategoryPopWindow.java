/*
 * Displays a full-screen popup of KnowledgeTypeData rows, each showing a name beside an icon from
 * a repeating set, and hands the chosen row to the caller through static fields and a Handler
 * message. The constructor picks the first entry as the default title and CourseID, attaches the
 * adapter, and installs listeners for row taps and for touches above the list panel. The caller
 * must call setHandler before any tap, since the tap handler sends message 2 to it and schedules
 * the close on it. After a tap the row is highlighted, the statics are updated, and the window
 * dismisses itself 500 ms later.
 */
package com.tallenia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.bean.KnowledgeTypeData;

import java.util.ArrayList;

public class KnowledgeCategoryPopWindow extends PopupWindow {
    private View          mMenuView;
    private Context       mContext;
    ArrayList<KnowledgeTypeData> data;
    /**
     * Static and shared by all instances of this class, so the most recent choice survives after a
     * window is dismissed.
     */
    public static String ClassLeagueTitle = "";
    private Handler handler = null;
    private ListView lv;
    /**
     * Static ID of the chosen entry. An empty list leaves it at its previous value.
     */
    public static String CourseID = "";
    private ChooseCategoryAdapter mAdapter;
    /**
     * Carries the tapped position until the delayed close runs, and is -1 otherwise.
     */
    public static int tappedPosition = -1;

    /**
     * Twelve row icons used in order, wrapping around for longer lists.
     */
    private int[] resIds = new int[]{
            R.drawable.c1, R.drawable.c2, R.drawable.c4,
            R.drawable.c5, R.drawable.c6, R.drawable.c8,
            R.drawable.c9, R.drawable.c1, R.drawable.c2,
            R.drawable.c12, R.drawable.c5, R.drawable.c8
    };
    TextView titleName;

    @SuppressWarnings("deprecation")
    public KnowledgeCategoryPopWindow(Context context, ArrayList<KnowledgeTypeData> knowledgeData) {
        super(context);
        this.mContext = context;
        data = knowledgeData;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.knowledge_item, null);
        lv = (ListView) mMenuView.findViewById(R.id.categoryListView);

        // A non-empty list makes its first entry the default choice. An empty list attaches no
        // adapter, so mAdapter remains null and no row click can occur.
        if (data.size() > 0){
        	ClassLeagueTitle = data.get(0).getName();
        	CourseID = data.get(0).getId();
        	
	        mAdapter = new ChooseCategoryAdapter(context, data);
	        lv.setAdapter(mAdapter);
        }else {
			lv.setAdapter(null);
		}

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HolderView holdView = new HolderView();
                // The tag holds the HolderView stored by getView, which exposes the clicked row's
                // name view.
                holdView = (HolderView) view.getTag();
                mAdapter.setSelectedPosition(position);
                mAdapter.notifyDataSetInvalidated();
                tappedPosition = position;
                // The title published below is read back from this text view, so it always equals
                // the entry's name.
                holdView.chooseCircleName.setText(data.get(position).getName());
                Message msg = new Message();
                KnowledgeCategoryPopWindow.ClassLeagueTitle = holdView.chooseCircleName.getText().toString();
                KnowledgeCategoryPopWindow.CourseID = data.get(position).getId();
                // Sent to the handler supplied by setHandler, which has to be in place before any
                // row can be clicked.
                msg.what = 2;
                handler.sendMessage(msg);
                mAdapter.notifyDataSetChanged();
                mMenuView.postInvalidate();
                // Runs 500 ms later on the handler's thread, keeping the highlight visible until
                // then. It then resets tappedPosition and dismisses the window.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        tappedPosition = -1;
                        dismiss();
                    }
                }, 500);
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Any release above the top edge of sub_rela closes the popup. For example, with
                // that edge at 320, a release at y 200 closes it and a release at y 500 keeps it
                // open.
                int height = mMenuView.findViewById(R.id.sub_rela).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // The listener consumes every touch it receives, including those that leave the
                // window open.
                return true;
            }
        });
    }


    public View getmMenuView() {
        return mMenuView;
    }

    public Handler getHandler () {
        return handler;
    }

    public void setHandler (Handler handler) {
        this.handler = handler;
    }

    class ChooseCategoryAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<KnowledgeTypeData> mList;
        /**
         * Starts at -1, which matches no position, so no row is highlighted before the first
         * click.
         */
        private int selectedPosition = -1;

        public ChooseCategoryAdapter(Context context, ArrayList<KnowledgeTypeData> list) {
            this.mContext = context;
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives back the position rather than the entry; the entry is read from data by that
            // index when a row is clicked.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        public void setSelectedPosition(int position){
            selectedPosition = position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holder = null;

            // Only a new row is inflated and has its views cached in the tag; a recycled row takes
            // its HolderView from the tag.
            if (convertView == null) {
                holder = new HolderView();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_circle, null);
                holder.chooseCircleName = (TextView) convertView.findViewById(R.id.select_circle_name);
                holder.categoryImage = (ImageView)convertView.findViewById(R.id.category_img);
                holder.layoutItem = (LinearLayout) convertView.findViewById(R.id.item);
                convertView.setTag(holder);
            } else {
                holder = (HolderView) convertView.getTag();
            }

            holder.chooseCircleName.setText(mList.get(position).getName());
            // The icon index wraps at 12: position 14 shows resIds[2], and position 11 shows
            // resIds[11].
            holder.categoryImage.setImageResource(resIds[position%resIds.length]);
            // The selected row gets only the popu_select text color. Every other row is set to
            // black_light text on a transparent background, which undoes any leftover state on a
            // recycled view.
            if (selectedPosition == position) {
                holder.chooseCircleName.setTextColor(mContext.getResources().getColor(R.color.popu_select));
            }else {
            	holder.layoutItem.setBackgroundColor(Color.TRANSPARENT);
                holder.chooseCircleName.setTextColor(mContext.getResources().getColor(R.color.black_light));
            }
            return convertView;
        }


    }


    class HolderView {
        ImageView categoryImage;
        TextView chooseCircleName;
        LinearLayout layoutItem;
    }

}
