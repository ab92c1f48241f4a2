/*
 * Shows the signed-in user's own activities in a pull-to-refresh list. initView reads the session
 * and builds a QueryParams whose keyword is the user's uid and whose city is "0". It also loads
 * the cached categories and a label map. initData inflates the layout and attaches a
 * HuoDongAdapter, and initListeners wires the refresh header, back button and item clicks. Paging
 * is driven by pageRequest.start: loadFirstPage resets it to 0, and loadMore sets it to the number
 * of rows the adapter already holds. Both methods also ask LocationHelper for a location, and
 * HuoDongLocationHandler is installed as the shared handler.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.QueryParams;
import com.cynofen.wetogether.data.model.TreatTypes;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.widget.PullToRefreshListView;
import com.cynofen.wetogether.widget.PullToRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineHuoDongActivity extends BaseInputActivity
{
	//环境变量
    SessionUser user;
    //请求相关
    QueryParams pageRequest;
    //视图变量
    List activityList;
    List items;
    HuoDongAdapter adapter;
    //视图内控件
    PullToRefreshListView refreshListView;
    private ListView listView;
    private Button actionButton;
    
    //标签对
  	HashMap cacheMap;
  	//刷新表头监听
  	private PullToRefreshListener refreshListener = new MineHuoDongRefreshListener(this);
    
	/**
	 * Creates the item list up front, so it is non-null before any lifecycle callback runs.
	 */
	public MineHuoDongActivity()
	{
		items = new ArrayList();
	}
    
	@Override
	public void initView()
	{
		// The location handler is installed before anything else in the setup, so it exists before
		// loadFirstPage issues the first location request.
		initHandler();
		//初始化环境变量
		this.user = AppState.INSTANCE.querySession();	
        //初始化请求
        pageRequest = new QueryParams();
        //用户id
        pageRequest.keyword = this.user.getUid();
        //默认展示所有
        pageRequest.city = "0";
        //初始化转换标签Hashmap
        final CategoryAll objectCategoryAll = CategoryAll.loadCached();
        // When no category cache exists, activityList stays null, so any reader of it must handle
        // null.
        if(objectCategoryAll != null)
        {
        	this.activityList = objectCategoryAll.getCategories();
        }
        else
        {
        	this.activityList = null;
        }
        
    	// Loads the label map used to turn type codes into display labels.
    	this.cacheMap = TreatTypes.getLabelMap();
	}
	
	/**
	 * Writes the fields of each item to the log, with one dashed separator per item. The cast
	 * assumes caList.categories holds only HuoDong objects; any other element type throws
	 * ClassCastException. The label before each value is plain text, and the value comes from the
	 * accessor on that same line.
	 */
	public void logResult(CategoryList caList) {
		for(HuoDong activity : (List<HuoDong>) caList.categories) {
			Logger.log("MineHuoDongActivity", "--------------------------------------------------------------------");
			Logger.log("MineHuoDongActivity", "nickname => "+activity.place);
			//主题
			Logger.log("MineHuoDongActivity", "subject => "+activity.detail);
			//内容
			Logger.log("MineHuoDongActivity", "content => "+activity.publishDate);
			//年龄
			Logger.log("MineHuoDongActivity", "age => "+activity.dayIndex);
			//性别
			Logger.log("MineHuoDongActivity", "sex => "+activity.capacity);
			//生日
			Logger.log("MineHuoDongActivity", "birthday => "+activity.dayCode);
			//距离
			Logger.log("MineHuoDongActivity", "distance => "+activity.getNote());
			//用户的经度
			Logger.log("MineHuoDongActivity", "ulongitude => "+activity.getCoverUrl());
			//用户的纬度
			Logger.log("MineHuoDongActivity", "ulatitude => "+activity.tag);
			//用户uid
			Logger.log("MineHuoDongActivity", "uid => "+activity.getStartTime());
			//爽约次数
			Logger.log("MineHuoDongActivity", "blowoffcount => "+activity.getJoinedCount());
			//信用分
			Logger.log("MineHuoDongActivity", "credit => "+activity.getJoinedCount());
			//活动id
			Logger.log("MineHuoDongActivity", "acid => "+activity.getFee());
			//发布时间
			Logger.log("MineHuoDongActivity", "postdate => "+activity.getStartTimeText());
			//活动类型
			Logger.log("MineHuoDongActivity", "type => "+activity.getLikeCount());
			//活动时间
			Logger.log("MineHuoDongActivity", "activitydate => "+activity.getEndTimeText());
			//活动经度
			Logger.log("MineHuoDongActivity", "alongitude => "+activity.getImageUrl());
			//活动纬度
			Logger.log("MineHuoDongActivity", "alatitude => "+activity.getCreatorName());
			//和活动距离
			Logger.log("MineHuoDongActivity", "adistance => "+activity.getCreatorAvatar());
			//成员数量
			Logger.log("MineHuoDongActivity", "membercount => "+activity.getCreatorId());
		}
	}

	public void initHandler() {
        this.handler = new HuoDongLocationHandler(this);
	}
	
	@Override
	public void initData()
	{
		setContentView(R.layout.minehuodong);
		//初始化视图内控件
		actionButton =(Button) findViewById(R.id.btnNavBack);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lvHuoDong);
        listView = refreshListView.getRefreshableView();
        //初始化适配器
        adapter = new HuoDongAdapter(this);
     	listView.setAdapter(adapter);
	}

	@Override
	public void initListeners()
	{
		refreshListView.setOnRefreshListener(refreshListener);
		//控件的事件监听器
        actionButton.setOnClickListener(new MineHuoDongCloseListener(this));
        //列表内容点击事件监听
        listView.setOnItemClickListener(new HuoDongItemClickListener(this));
	}
	
	public void loadMore()
	{
        // The next page starts after the rows already shown. For example, with 20 rows in the
        // adapter the request starts at 20.
        this.pageRequest.start = this.adapter.getCount();
        Logger.log("MineHuoDongActivity", "请求更多我的活动链表 起始位置 -> "+this.pageRequest.start);
        // No page fetch is issued here directly; only a location request is made, after start has
        // been updated.
        LocationHelper.getInstance().requestLocation();

	}

	public void loadFirstPage()
	{
		Logger.log("MineHuoDongActivity", "请求我的活动链表");
        LocationHelper.getInstance().requestLocation();
        // Both statements run in the same call on the UI thread, so start is 0 once this method
        // returns.
        pageRequest.start = 0;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// refreshListView is used right after super.onCreate, so it must already have been
    	// assigned during that call; if it was not, this line throws NullPointerException.
    	refreshListView.setRefreshing();
    	//加载第一页
        loadFirstPage();
    }
    
    @Override
    protected void onStop()
    {
    	// Ends the refresh state when the screen stops, so the header is not left spinning.
    	refreshListView.onRefreshComplete();
		super.onStop();
    }

}
