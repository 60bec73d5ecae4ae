/*
 * Lists friend-search results, one row per FriendInfo, with a button whose label and background
 * show the friendship state. Pressing the button sends a friend request. getView binds each row
 * through a ViewHolder kept in the row's tag, and the click handler calls addFreindByUserId. That
 * method posts the current user's id and the target id. On a success reply it marks the item as a
 * friend, writes it to the local database, refreshes the list, opens the main activity and
 * finishes the current one.
 */
package com.tallenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.activity.FragmentMainActivity;
import com.tallenia.bean.FriendInfo;
import com.tallenia.util.SingletonDB;

import java.util.List;

import org.json.JSONObject;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

public class SeachFriendAdapter extends BaseAdapter{
	Context context;
	List<FriendInfo> searchFriendData = null;
	
	public SeachFriendAdapter(Context mContext,List<FriendInfo> mSearchData) {
	 context=mContext;
	 this.searchFriendData=mSearchData;
}

	@Override
	public int getCount() {	
		return searchFriendData.size();
	  }

	@Override
	public Object getItem(int position) {
		// Returns the position, not the FriendInfo; the item itself is read from searchFriendData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder=null;
		
		final FriendInfo  item = searchFriendData.get(position);
		
		
		// Views are inflated and looked up only for a new row; recycled rows reuse the holder
		// stored in their tag.
		if(convertView==null)
		{
			holder=new ViewHolder();			
			convertView=LayoutInflater.from(context).inflate(R.layout.join_list_item, null);
			holder.headportrait=(ImageView) convertView.findViewById(R.id.image_item_headportrait);
			holder.role=(ImageView) convertView.findViewById(R.id.image_item_role);
			holder.name=(TextView) convertView.findViewById(R.id.text_item_name);
			holder.add=(Button) convertView.findViewById(R.id.btn_item_add);
			convertView.setTag(holder);
		}else
		{
			holder=(ViewHolder) convertView.getTag();
		}
		
		// IsFriend 1 shows the already-friends label with no background and 0 the apply label. Any
		// other value shows the already-applied label.
		if(item.IsFriend == 1) // 是朋友的
		{
			holder.add.setBackgroundResource(0);
			holder.add.setText("已是好友");
			
		}else if(item.IsFriend == 0)
		{
			
			holder.add.setBackgroundResource(R.drawable.bg_btn_box);
			holder.add.setText("申请");
		} 
		else
		{
		 	holder.add.setBackgroundResource(R.drawable.bg_btn_box);
			holder.add.setText("已申请");
		}
		
		
		holder.name.setText(searchFriendData.get(position).getUserName());
		
		// Set on every bind, so a recycled row's button acts on the item now at this position.
		holder.add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				notifyDataSetChanged();
				addFreindByUserId(context,item.id,item);
			}
		});
		return convertView;
	}

	class ViewHolder{
		ImageView headportrait;
		ImageView role;
		TextView name;
		Button add;
	}
	private void addFreindByUserId(final Context context,String fid,final FriendInfo item)
	{

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();

		// The user id falls back to "0" when no "userInfo" entry exists.
		SharedPreferences pref = context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String userId = pref.getString("userId", "0");

		params.put("userId", userId);
		params.put("userFriendId", fid);

		kjh.post("https://training.example/app/communicate.do?method=doAddFriendByUserId",
				 params , new HttpCallBack() {
					 @Override
					 public void onSuccess(String t) {
						 super.onSuccess(t);
						 try {
							 JSONObject jsonObject = new JSONObject(t);
							 // A reply that is not JSON or lacks status or msg throws, and the
							 // catch below only prints it.
							 if(jsonObject.get("status").equals("success")){

								 ViewInject.toast(jsonObject.get("msg").toString());
								 item.IsFriend=1;
								 // quotes in the id are doubled so the where clause stays intact
								 SingletonDB.getInstance().db.update(item,"id='"+ String.valueOf(item.id).replace("'", "''")+"'");
								 notifyDataSetChanged();
								 // The context must be an Activity: it is cast and finished after
								 // the main activity is started with flag "30".
								 Intent intent = new Intent(context, FragmentMainActivity.class);
							 	 Bundle bundle = new Bundle();
							 	 bundle.putString("flag", "30");
							 	 intent.putExtras(bundle);	
							 	 context.startActivity(intent);
							 	 ((Activity)context).finish();

							 }else{
								 ViewInject.toast(jsonObject.get("msg").toString());
							 }

						 }catch (Exception e){
							 e.printStackTrace();

						 }
					 }

					 @Override
					 public void onFailure(int errorNo, String strMsg) {
						 super.onFailure(errorNo, strMsg);
					 }
				 });
		
	}

}
