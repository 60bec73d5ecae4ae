/*
 * Binds NoticeData to notice_item rows made of a left part and a right part. Each bind sizes the
 * two parts again and scrolls the row back to 0, so a recycled row that was slid open starts
 * closed. Tapping the left part opens NoticeDetailActivity with that notice's id. Tapping the
 * right part only reports the position to the registered listener; the adapter removes nothing
 * itself.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.activity.NoticeDetailActivity;
import com.tallenia.bean.NoticeData;

import java.util.List;

/**
 * 消息列表：每行左侧为标题和时间，点击打开消息详情；右侧为宽度rightWidth的删除视图
 */
public class NoticeAdapter extends BaseAdapter {
	private Context mContext;
	private List<NoticeData> noticeList;
	private int mRightWidth;
	/**
	 * Null until setOnRightItemClickListener is called, and taps on the right part are ignored
	 * until then.
	 */
	private onRightItemClickListener mListener;

	public NoticeAdapter(Context context, List<NoticeData> list, int rightWidth) {
		this.mContext = context;
		this.noticeList = list;
		this.mRightWidth = rightWidth;
	}

	@Override
	public int getCount() {
		return noticeList.size();
	}

	@Override
	public Object getItem(int position) {
		return noticeList.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.notice_item, parent, false);
			holder.itemLeft = convertView.findViewById(R.id.item_left);
			holder.itemRight = convertView.findViewById(R.id.item_right);
			holder.title = (TextView) convertView.findViewById(R.id.notice_title);
			holder.time = (TextView) convertView.findViewById(R.id.notice_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 左侧占满一行，右侧删除视图在行外，左滑后露出
		holder.itemLeft.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		holder.itemRight.setLayoutParams(new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		// Without this reset, a recycled row could appear with its right part already showing.
		convertView.scrollTo(0, 0);

		// Captured as final so the left click opens the notice this row was bound to.
		final NoticeData item = noticeList.get(position);
		holder.title.setText(item.getTitle());
		holder.time.setText(item.getCreatedate());
		holder.itemLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NoticeDetailActivity.class);
				intent.putExtra("noticeid", item.getId());
				mContext.startActivity(intent);
			}
		});
		holder.itemRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Replaces any earlier listener; passing null turns the right-part taps off again.
	 */
	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
	}

	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

	class ViewHolder {
		View itemLeft;
		View itemRight;
		TextView title;
		TextView time;
	}
}
