/*
 * Presents a full-screen popup listing KnowledgeListData entries as icon-and-name rows, and
 * publishes the picked entry through static fields and a Handler message. Building the window
 * seeds the static title and CourseID from the first entry, then sets up the listeners for row
 * clicks and for touches outside the list. The Handler set via setHandler must exist before the
 * first tap, because the click code sends message 2 to it and also schedules the dismiss on it. A
 * tap highlights the row, updates the statics, notifies the handler, and closes the window after
 * 500 ms.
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
import com.tallenia.bean.KnowledgeListData;

import java.util.ArrayList;

public class CourseCategoryPopWindow extends PopupWindow {
    private View          mMenuView;
    private Context       mContext;
    ArrayList<KnowledgeListData> data;
    /**
     * Static, so every instance of this class reads and writes the same chosen name, and the value
     * remains after the window closes.
     */
    public static String ClassLeagueTitle = "";
    private Handler handler = null;
    private ListView lv;
    /**
     * Static ID of the chosen entry. It stays null until a non-empty list is shown, and an empty
     * list does not overwrite it.
     */
    public static String CourseID;
    private ChooseCategoryAdapter mAdapter;
    /**
     * Set to the clicked position and reset to -1 when the delayed dismiss runs.
     */
    public static int tappedPosition = -1;

    /**
     * Icons applied row by row and reused in a cycle of twelve, so some rows share an image.
     */
    private int[] resIds = new int[]{
            R.drawable.c1, R.drawable.c2, R.drawable.c4,
            R.drawable.c5, R.drawable.c6, R.drawable.c8,
            R.drawable.c9, R.drawable.c1, R.drawable.c2,
            R.drawable.c12, R.drawable.c5, R.drawable.c8
    };
    TextView titleName;

    @SuppressWarnings("deprecation")
    public CourseCategoryPopWindow(Context context, ArrayList<KnowledgeListData> knowledgeData) {
        super(context);
        this.mContext = context;
        data = knowledgeData;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.knowledge_item, null);
        lv = (ListView) mMenuView.findViewById(R.id.categoryListView);

        // The first entry is the default choice before any tap. An empty list gets no adapter,
        // which leaves mAdapter null and the list without rows to click.
        if (data.size() > 0){
        	ClassLeagueTitle = data.get(0).getNAME();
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
                // Reads back the HolderView that getView stored as the row's tag, so the row's
                // name view is reachable without a lookup.
                holdView = (HolderView) view.getTag();
                mAdapter.setSelectedPosition(position);
                mAdapter.notifyDataSetInvalidated();
                tappedPosition = position;
                // Writing the name into the row and then reading it back means the published title
                // always matches the entry's name.
                holdView.chooseCircleName.setText(data.get(position).getNAME());
                Message msg = new Message();
                CourseCategoryPopWindow.ClassLeagueTitle = holdView.chooseCircleName.getText().toString();
                CourseCategoryPopWindow.CourseID = data.get(position).getId();
                // Message 2 goes to the handler from setHandler, which therefore must not be null
                // when a row is clicked.
                msg.what = 2;
                handler.sendMessage(msg);
                mAdapter.notifyDataSetChanged();
                mMenuView.postInvalidate();
                // After 500 ms on the handler's thread, tappedPosition returns to -1 and the window
                // closes, so the highlighted row stays on screen until then.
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
                // Touches released above the top edge of sub_rela are treated as outside the list.
                // For example, with that top at 250, a release at y 100 closes the popup and a
                // release at y 400 does not.
                int height = mMenuView.findViewById(R.id.sub_rela).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the content view is consumed, whether or not it closes the
                // window.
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
        ArrayList<KnowledgeListData> mList;
        /**
         * -1 equals no position, so no row starts out highlighted.
         */
        private int selectedPosition = -1;

        public ChooseCategoryAdapter(Context context, ArrayList<KnowledgeListData> list) {
            this.mContext = context;
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; the click listener fetches the entry from data using
            // that same index.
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

            // Views are inflated and looked up only for a new row; the HolderView kept in the tag
            // serves every later reuse.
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

            holder.chooseCircleName.setText(mList.get(position).getNAME());
            // Position modulo 12 picks the icon: row 12 gets resIds[0], and row 15 gets resIds[3].
            holder.categoryImage.setImageResource(resIds[position%resIds.length]);
            // The selected row only changes its text color to popu_select. Every other row is
            // reset to black_light text and a transparent background, which wipes any state
            // carried over on a recycled view.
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
