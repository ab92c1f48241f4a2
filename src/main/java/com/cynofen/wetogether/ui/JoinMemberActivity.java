/*
 * Shows the participants of one activity in a list, with the member who passes isEnabled moved to
 * the top. The host flag and status extras, together with whether the current user appears in the
 * list, decide if the nav action button is shown. They also decide which entries the lazily built
 * ActionDialog offers. Dialogs and listeners receive this activity and a list position to confirm
 * or change a member's attendance.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserExtra;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.widget.ActionDialog;

import java.util.List;

//参与人员列表
public class JoinMemberActivity extends BaseInputActivity {
	@Override
	public void initView() {
		apiClient=new ServerApi();
		currentUser=AppState.INSTANCE.querySession();
		// members is the same list object as HDDetailActivity.participants, so the reordering
		// below also changes that shared list.
		members=HDDetailActivity.participants;
		UserExtra author=null;
		int authorIndex=0;
		// The last member whose isEnabled is true wins. For example, if members 1 and 3 are
		// enabled, index 3 is removed and reinserted at 0. If none is enabled, authorIndex stays 0
		// and the order is kept.
		for (int i = 0; i < members.size(); i++) {
		     UserExtra tempUser=(UserExtra)members.get(i);
			if(tempUser.isEnabled()){
				author=(UserExtra)members.get(i);
				authorIndex=i;
			}
			if(tempUser.getUid().equals(currentUser.getUid())){
				isCurrentUserInList=true;
			}
		}
		
		if( authorIndex != 0){
			members.remove( authorIndex);
			members.add(0,author);
		}
		
		Bundle b=getIntent().getExtras();
		isHost=b.getBoolean("isHost");
		status=b.getInt("status");
		
		//得到这个活动
		event=(HuoDong) b.getSerializable("huodong");
		
		// The same user_avatar drawable is passed in all three image slots.
		displayOptions = FileCacheManager.getInstance().buildDisplayOptions(
				R.drawable.user_avatar, 
				R.drawable.user_avatar,
				R.drawable.user_avatar,
				true, true);
			
			imageLoader = FileCacheManager.getInstance().getImageLoader();
	}
	private ViewGroup rootView;
	private Button backButton;
	private ListView memberList;
	MemberListAdapter memberAdapter;
	HuoDong event;
	ServerApi apiClient;
	private Button actionButton;
	@Override
	public void initData() {
		setContentView(R.layout.joinmember);
		
		rootView=(ViewGroup) findViewById(R.id.rootLayout);
		backButton=(Button) findViewById(R.id.btnNavBack);
		
		memberList=(ListView) findViewById(R.id.list);
		memberAdapter=new  MemberListAdapter(this);
		memberList.setAdapter(memberAdapter);
		//由制定活动决定是否显示这个按钮
		//如果不是成员，则不显示这个按钮
		actionButton=(Button) findViewById(R.id.btnNavRight);
	    // The button is hidden for non-members, for non-hosts when status is 0, and for everyone
	    // when status is 2. It stays visible for members in every other case, such as status 1 or
	    // a host with status 0.
	    if(!isCurrentUserInList){
	    	actionButton.setVisibility(View.GONE);    	
	    }else{
			if(status==0){
				if(!isHost){//不是组织人
					actionButton.setVisibility(View.GONE);			
				}
			}else if(status==2){
				actionButton.setVisibility(View.GONE);
			}
	    }
		
	} 
	
	/**
	 * position is handed to both listeners so they act on the row that was tapped. "参加" confirms
	 * attendance and "未参加" marks the member as absent.
	 */
	public void showConfirmDialog(final int position) {	
		 AlertDialog.Builder alert = new AlertDialog.Builder(this); 
	        alert.setPositiveButton("参加",
					new EnableMemberDialogListener(this, position))
					.setNeutralButton("未参加",
							new DisableMemberDialogListener(this, position))
					.setTitle("确认活动参加情况")
					.setMessage("确认选中成员是否参加活动")
					.setCancelable(true).show();
	}
	public void showMessage(String info){
		AlertDialog.Builder alert = new AlertDialog.Builder(this); 
		AlertDialog dlg = alert.setCancelable(true).setTitle("提示")		
		.setMessage(info).show();	
		dlg.setCanceledOnTouchOutside(true);
	}
	boolean isHost;
	private int status;
	ActionDialog actionDialog;
	SessionUser currentUser;
	List<UserExtra> members;
	/**
	 * The dialog is configured only on first use. Later changes to isHost or status don't change
	 * which items it shows. All four buttons share one listener, which has to tell them apart by
	 * the view clicked.
	 */
	public void showActionDialog() {
		if(actionDialog==null){
			actionDialog= new ActionDialog(this);
			actionDialog.firstButton.setText("查看活动成员");
			actionDialog.secondButton.setText("管理活动成员");
			actionDialog.thirdButton.setText("确认成员参与情况");
			
			actionDialog.cancelButton.setText(getString(R.string.Cancel));
			actionDialog.setItemVisible(5);
			MemberFilterTabClickListener filterTabListener = new MemberFilterTabClickListener(this);
			actionDialog.firstButton.setOnClickListener(filterTabListener);
			actionDialog.secondButton.setOnClickListener(filterTabListener);
			actionDialog.thirdButton.setOnClickListener(filterTabListener);
			actionDialog.cancelButton.setOnClickListener(filterTabListener);	 
			if(isHost){
				actionDialog.setItemVisible(1);
				actionDialog.setItemVisible(2);
			}
            if(status==1){
            	actionDialog.setItemVisible(1);
            	actionDialog.setItemVisible(3);
			}
		}
		actionDialog.show(rootView);
	}
	int selectedPosition=0;
	View.OnClickListener clickListener = new MemberButtonClickListener(this);
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CloseActivityClickListener(this));	
		memberList.setOnItemClickListener(new MemberItemClickListener(this));
		actionButton.setOnClickListener(new JoinMemberActionClickListener(this));
	}
	/**
	 * Set only in initView. initData reads it, so initView must run first.
	 */
	private boolean isCurrentUserInList = false;//当前登录用户是否在列表中？

}
