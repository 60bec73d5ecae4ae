/*
 * The download cache's rows: each shows an item's name, with a delete view of the given width to
 * its right, outside the row's width until CollectListView scrolls the row left to show it.
 * Tapping the delete view tells the listener, then drops the row.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.bean.VideoData;

import java.util.List;

/**
 * Holds the caller's list by reference, so the removals below change that same list object.
 */
public class VideoAdapter extends BaseAdapter {
	private Context mContext;
	private List<VideoData> videoList;
	private int mRightWidth;
	/**
	 * Optional; when it is null, a tap on the delete view still removes the row, just without
	 * notice.
	 */
	private onRightItemClickListener mListener;

	public VideoAdapter(Context context, List<VideoData> list, int rightWidth) {
		this.mContext = context;
		this.videoList = list;
		this.mRightWidth = rightWidth;
	}

	@Override
	public int getCount() {
		return videoList.size();
	}

	@Override
	public Object getItem(int position) {
		return videoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_cache, parent, false);
			holder.itemLeft = convertView.findViewById(R.id.item_left);
			holder.itemRight = convertView.findViewById(R.id.item_right);
			holder.videoName = (TextView) convertView.findViewById(R.id.video_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 复用的行可能还停在露出删除视图的位置
		convertView.scrollTo(0, 0);
		// Fresh parameters on each bind: the left part fills the list's width and the right part
		// is exactly mRightWidth, so 200 pixels if the caller passed 200.
		holder.itemLeft.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		holder.itemRight.setLayoutParams(new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		holder.videoName.setText(videoList.get(position).getVideoName());
		// Replaced on each bind, so the captured position is the one this row currently shows.
		holder.itemRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Called before the removal, so the listener can still read the item at that
					// position; deleting row 2 of 5 reports 2, and then row 3 moves up to 2.
					mListener.onRightItemClick(v, position);
				}
				videoList.remove(position);
				// Refreshing rebinds the remaining rows so their listeners capture the shifted
				// positions.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		// Replaces any earlier listener.
		mListener = listener;
	}

	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

	class ViewHolder {
		View itemLeft;
		View itemRight;
		TextView videoName;
	}
}
