/*
 * The documents of a knowledge category, one row each with its name and two actions: 查看 opens
 * the document in the reader (dflag 1), 下载 downloads it into the course cache (dflag 2).
 */
package com.tallenia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.pdfreadertest.MainActivity;
import com.tallenia.R;
import com.tallenia.bean.CourseResourcesData;

import java.util.ArrayList;

/**
 * Binds CourseResourcesData rows to item_material and sends both actions through openDocument,
 * which differ only in dflag.
 */
public class MaterialAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<CourseResourcesData> resourceList;

	public MaterialAdapter(Context context, ArrayList<CourseResourcesData> list) {
		this.mContext = context;
		this.resourceList = list;
	}

	@Override
	public int getCount() {
		return resourceList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the resource itself rather than its position.
		return resourceList.get(position);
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
			// Inflating with the parent but without attaching keeps the row layout's own
			// parameters from XML; the list attaches the row itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_material, parent, false);
			holder.materialName = (TextView) convertView.findViewById(R.id.material_name);
			holder.openView = (TextView) convertView.findViewById(R.id.material_open);
			holder.downloadView = (TextView) convertView.findViewById(R.id.material_download);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.materialName.setText(resourceList.get(position).getName());
		// Both listeners are set on each bind so a recycled row acts on its current position, not
		// the one it showed when it was inflated.
		holder.openView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDocument(position, 1);
			}
		});
		holder.downloadView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDocument(position, 2);
			}
		});
		return convertView;
	}

	/** dflag 1：下载后打开阅读；2：下载到课程缓存 */
	private void openDocument(int position, int dflag) {
		// The reader screen gets three extras: the resource's url as pdfurl, the mode as dflag and
		// its name as lessonname. Tapping 下载 on row 3 thus sends row 3's url with dflag 2.
		Intent intent = new Intent(mContext, MainActivity.class);
		Bundle bundle = new Bundle();
		// Looked up at tap time, so the list must still hold a resource at that position.
		bundle.putString("pdfurl", resourceList.get(position).getUrl());
		bundle.putInt("dflag", dflag);
		bundle.putString("lessonname", resourceList.get(position).getName());
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	class ViewHolder {
		TextView materialName;
		TextView openView;
		TextView downloadView;
	}
}
