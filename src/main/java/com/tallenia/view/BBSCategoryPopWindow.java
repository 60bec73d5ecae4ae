/*
 * Shows a full-screen, focusable popup that lists BBSTypeData entries, each row with a name and a
 * cycling icon, and reports the user's choice through static fields plus a Handler message. The
 * constructor inflates the layout, takes the first entry as the default choice, and wires the
 * row-click and outside-touch listeners. setHandler must be called before any row is tapped,
 * because the click path posts to that handler directly. On a tap, the adapter highlights the row,
 * the static title and ID take the tapped entry's values, message 1 is sent, and the window closes
 * 500 ms later.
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
import com.tallenia.bean.BBSTypeData;

import java.util.ArrayList;

public class BBSCategoryPopWindow extends PopupWindow {
    private View          mMenuView;
    private Context       mContext;
    ArrayList<BBSTypeData> data;
    /**
     * Static, so the last chosen name is shared by every instance of this class and outlives a
     * dismissed window.
     */
    public static String ClassLeagueTitle = "";
    private Handler handler = null;
    private ListView lv;
    /**
     * Static ID of the current choice. It is null until a window is built with at least one entry,
     * and an empty list leaves it unchanged.
     */
    public static String CategoryID;
    private BBSCategoryAdapter mAdapter;
    /**
     * Holds the tapped position for the half second between a click and the delayed dismiss, and
     * is -1 at all other times.
     */
    public static int tappedPosition = -1;

    /**
     * Twelve icon resources applied to rows in order; getView cycles through them, so a list
     * longer than twelve repeats them.
     */
    private int[] resIds = new int[]{
            R.drawable.c1, R.drawable.c2, R.drawable.c4,
            R.drawable.c5, R.drawable.c6, R.drawable.c8,
            R.drawable.c9, R.drawable.c1, R.drawable.c2,
            R.drawable.c12, R.drawable.c5, R.drawable.c8
    };
    TextView titleName;

    @SuppressWarnings("deprecation")
    public BBSCategoryPopWindow(Context context, ArrayList<BBSTypeData> typeList) {
        super(context);
        this.mContext = context;
        data = typeList;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.knowledge_item, null);
        lv = (ListView) mMenuView.findViewById(R.id.categoryListView);

        // With entries, the first one becomes the default choice before any tap. With none, no
        // adapter is attached and mAdapter stays null, so the list shows no rows and no click can
        // arrive.
        if (data.size() > 0){
        	ClassLeagueTitle = data.get(0).getNAME();
        	CategoryID = data.get(0).getID();
        	
	        mAdapter = new BBSCategoryAdapter(context, data);
	        lv.setAdapter(mAdapter);
        }else {
			lv.setAdapter(null);
		}

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HolderView holdView = new HolderView();
                // The tag is the HolderView that getView attached to the row, which gives direct
                // access to the tapped row's text view.
                holdView = (HolderView) view.getTag();
                mAdapter.setSelectedPosition(position);
                mAdapter.notifyDataSetInvalidated();
                tappedPosition = position;
                // The name is written into the row and then read back below, so the published
                // title always equals the entry's name.
                holdView.chooseCircleName.setText(data.get(position).getNAME());
                Message msg = new Message();
                BBSCategoryPopWindow.ClassLeagueTitle = holdView.chooseCircleName.getText().toString();
                BBSCategoryPopWindow.CategoryID = data.get(position).getID();
                // The handler must be non-null at this point, since both this send and the delayed
                // dismiss below go through it.
                msg.what = 1;
                handler.sendMessage(msg);
                mAdapter.notifyDataSetChanged();
                mMenuView.postInvalidate();
                // Runs on the handler's thread after 500 ms, leaving the highlighted row on screen
                // until then. It then clears tappedPosition and closes the window.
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
                // This is the top edge of the sub_rela panel, and a release above it counts as
                // outside the list. For example, with a top of 300, a release at y 120 dismisses
                // the window and a release at y 450 does not.
                int height = mMenuView.findViewById(R.id.sub_rela).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including those that do
                // not dismiss it.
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

    class BBSCategoryAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<BBSTypeData> mList;
        /**
         * -1 matches no position, so no row is highlighted until the first tap.
         */
        private int selectedPosition = -1;

        public BBSCategoryAdapter(Context context, ArrayList<BBSTypeData> list) {
            this.mContext = context;
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the entry; the click listener reads the entry from
            // data by that same index.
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

            // A new row is inflated once and its child views are cached in a HolderView tag. A
            // recycled row reuses that tag instead of looking its views up again.
            if (convertView == null) {
                holder = new HolderView();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_circle, null);
                holder.chooseCircleName = (TextView) convertView.findViewById(R.id.select_circle_name);
                holder.layoutItem = (LinearLayout) convertView.findViewById(R.id.item);
                holder.categoryImage = (ImageView)convertView.findViewById(R.id.category_img);
                convertView.setTag(holder);
            } else {
                holder = (HolderView) convertView.getTag();
            }

            holder.chooseCircleName.setText(mList.get(position).getNAME());
            // The icon is chosen by position modulo 12: position 13 uses resIds[1], and position 7
            // uses resIds[7].
            holder.categoryImage.setImageResource(resIds[position%resIds.length]);

            // Only the selected row gets popu_select text. Every other row is reset to black_light
            // text on a transparent background, which clears any state left on a recycled view.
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
