/*
 * Runs the home screen: a pull-to-refresh list of activities, a launcher splash, post and filter
 * buttons, and the routing that happens at each start. onCreate calls initFields, initViews,
 * bindListeners, createHandler and loadActivities in that order. initFields builds the query
 * parameters and calls checkVersion, which may send the user to login or the guide and finish. The
 * list fills first from a back cache and then from a page cache. The page cache is keyed by the
 * query parameters and valid for 30 minutes. On a miss the screen asks LocationHelper for a
 * location and shows the refreshing state. A result from the filter screen updates queryParams and
 * starts a fresh request when any value changed.
 */
package com.cynofen.wetogether.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.QueryParams;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.data.parser.JsonParser;
import com.cynofen.wetogether.ui.chat.ActivityListAdapter;
import com.cynofen.wetogether.widget.PullToRefreshListView;
import com.cynofen.wetogether.widget.PullToRefreshListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeActivity extends BaseActivity {

    /**
     * 基础数据接口服务
     */
    ServerApi repository;
    /**
     * 参数
     */
    QueryParams queryParams;
    SessionUser userInfo;
    /**
     * 启动界面
     */
    ViewGroup launcherLayout;
    /**
     * 内容界面
     */
    ViewGroup contentLayout;
    /**
     * Static flag. When set, the next onRestart clears it, resets queryParams and reloads the
     * list.
     */
    public static boolean needRefresh = false;
    private Button postButton; //发布按钮
    private Button filterButton;//筛选按钮
    /**
     * 刷新事件
     */
    private PullToRefreshListener refreshListener = new HomeRefreshListener(this);
    PullToRefreshListView activityListView;//可刷新列表
    ListView listView;
    /**
     * 列表渲染器
     */
    ActivityListAdapter adapter = null;
    /**
     * 上次定位
     */
    static Location cachedLocation = null;
    String deviceId;

    /**
     * Builds a dialog that can't be cancelled. "取消" uses ForceUpdateDialogListener and the
     * positive button uses UpdateConfirmListener, and both get the version info. For example,
     * version "1.1" with id "101" shows it, but "1.1" with id "100" and flag 0 does not.
     */
    void showUpdateDialog(VersionInfo versionInfo) {
        Logger.info("HomeActivity", versionInfo.toString());
        Logger.info("HomeActivity", "当前版本:1.0 vid:100");
        // The dialog shows when the server reports a version other than 1.0 with a version id
        // other than 100, or when the update flag is 1.
        if ((!versionInfo.getVersion().equals("1.0") && !versionInfo.getVersionId().equals("100"))
                || versionInfo.getUpdateFlag() == 1) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.HintVersionTitle))
                    .setMessage(getString(R.string.HintVersionMessage))
                    .setCancelable(false)
                    .setNegativeButton("取消",
                            new ForceUpdateDialogListener(this, versionInfo))
                    .setPositiveButton(getString(R.string.DoneUpdate),
                            new UpdateConfirmListener(this, versionInfo))
                    .create();

            dialog.show();
        }
    }

    /**
     * Returns null for null data and for text that isn't a JSON array, so callers treat a parse
     * failure as a cache miss.
     */
    public List parseCachedActivities(String data) {
        if (data != null) {
            try {
                JSONArray dataArray = new JSONArray(data);
                List items = JsonParser.parseActivityArray(dataArray);
                Logger.debug("HomeActivity", "get cached hd file sucess " + "start:" + queryParams.start);
                return items;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void createHandler() {
        handler = new LocationMessageHandler(this);
    }

    public void initFields() {
        repository = new ServerApi();
        deviceId = DateUtils.getUdid();
        // The process id is recorded only while it is still 0, so a value already stored is kept.
        if (AppState.processId == 0) {
            AppState.processId = android.os.Process.myPid();
        }
        CategoryAll categoryAll = CategoryAll.loadCached();
        // Categories are fetched in the background only when no cached copy exists.
        if (categoryAll == null) {
            // 加载分类缓存
            CategoryLoadTask task = new CategoryLoadTask(this);
            task.execute(new Void[0]);
        }
        // queryParams must exist before onCreate reaches loadActivities. onCreate keeps going even
        // after checkVersion calls finish.
        queryParams = new QueryParams();
        //版本信息检测
        checkVersion();
    }

    public void checkVersion() {
        Logger.info("HomeActivity", "checkVersion");
        // Runs at creation and again on every onRestart, so the login and guide redirects are
        // checked each time the screen comes back.
        userInfo = AppState.INSTANCE.querySession();
        // An incomplete profile opens the login screen (4) and closes this one. A guide not yet shown
        // opens the guide (7) and closes it too. Only otherwise do location and the update check
        // start.
        if (userInfo.isProfileIncomplete()) {
            AppState.INSTANCE.startActivity(4, null);
            finish();
        } else if (!AppState.INSTANCE.isGuideShown()) {
            AppState.INSTANCE.startActivity(7, null);
            finish();
        } else {
            AppState.INSTANCE.startChatService();
            UpdateCheckTask checkTask = new UpdateCheckTask(this);
            checkTask.execute(new Void[0]);
        }
        // Logs the session on every branch, including the ones that just called finish.
        Logger.info("HomeActivity", "用户登录:" + userInfo.toString());
    }

    public void initViews() {
        setContentView(R.layout.home);
        postButton = (Button) findViewById(R.id.btnPostActi);
        filterButton = (Button) findViewById(R.id.btnSelect);
        activityListView = (PullToRefreshListView) findViewById(R.id.lvActivity);
        listView = (ListView) activityListView.getRefreshableView();
        adapter = new ActivityListAdapter(this);
        listView.setAdapter(adapter);
        //获取启动界面和内容界面
        contentLayout = (ViewGroup) findViewById(R.id.layoutRoot);
        launcherLayout = (ViewGroup) findViewById(R.id.layoutLauncher);
        //先隐藏内容界面
        contentLayout.setVisibility(android.view.View.GONE);
        SharedPreferences sp = getSharedPreferences("launcher", Activity.MODE_PRIVATE);
        // The splash counter cycles like this. A missing value (-1) shows the splash and saves 0.
        // Values 0 to 10 skip the splash and save the value plus one. 11 skips the splash and
        // saves -1. So the splash shows on the 1st, 14th and 27th starts, which is once every 13
        // starts.
        int count = sp.getInt("launcherCount", -1);
        Logger.info("HomeActivity", "count:" + count);
        if (count < 0) {
            Logger.info("HomeActivity", "count < 0 显示launcher");
            // The splash path leaves contentLayout hidden and posts HomeLoadingSwitcher with a 400
            // ms delay.
            launcherLayout.postDelayed(new HomeLoadingSwitcher(this), 400);
            sp.edit().putInt("launcherCount", ++count).commit();
        } else {
            if (count > 10) {
                launcherLayout.setVisibility(android.view.View.GONE);
                contentLayout.setVisibility(android.view.View.VISIBLE);
                sp.edit().putInt("launcherCount", -1).commit();
                Logger.info("HomeActivity", "count > 8 显示launcher");
            } else {
                launcherLayout.setVisibility(android.view.View.GONE);
                contentLayout.setVisibility(android.view.View.VISIBLE);
                sp.edit().putInt("launcherCount", ++count).commit();
                Logger.info("HomeActivity", "count < 0 显示launcher");
            }
        }
    }

    public void bindListeners() {
        postButton.setOnClickListener(new HomePostClickListener(this));
        filterButton.setOnClickListener(new HomeFilterClickListener(this));
        activityListView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(new HomeItemClickListener(this));
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The next page starts after the rows already shown. For example, with 20 rows shown start
        // becomes 20. That value is part of the cache key below.
        queryParams.start = adapter.getCount();
        boolean exist = false;
        List items = loadCachedActivities();
        if (items != null) {
            Logger.info("HomeActivity", "更多项 缓存存在");
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
            activityListView.onRefreshComplete();
            exist = true;
        }
        // On a miss, loading more goes through a location request, with start already moved
        // forward.
        if (!exist) {
            Logger.info("HomeActivity", "更多缓存 不存在");
            LocationHelper.getInstance().requestLocation();
        }
    }

    public void requestActivityList() {
        Logger.info("HomeActivity", "请求活动列表");
        // Deletes every ".hd" page in the huodong directory so a refresh can't read old pages, and
        // sets start back to 0.
        FileCache.deleteFilesBySuffix("huodong", ".hd");
        LocationHelper.getInstance().requestLocation();
        queryParams.start = 0;
    }

    /**
     * The back cache is shown first. The page cache replaces it only when no back cache was found.
     * Any page-cache hit skips the request, and only a page-cache miss starts one, even if
     * back-cache items are already on screen.
     */
    public void loadActivities() {
        List initial = null, items = null;
        initial = loadBackCache();
        if (initial != null) {
            adapter.setItems(initial);
            adapter.notifyDataSetChanged();
        }
        items = loadCachedActivities();
        boolean exist = false;
        if (items != null) {
            if (initial == null) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
            exist = true;
            Logger.info("HomeActivity", "找到缓存");
        }
        if (!exist) {
            Logger.info("HomeActivity", "未找到缓存数据,请求活动列表");
            LocationHelper.getInstance().requestLocation();
            queryParams.start = 0;
            activityListView.setRefreshing();// 这里请求唤醒显示;
        }
    }

    public List loadCachedActivities() {
        // The key combines type, acid, start, row and length, so each filter and page gets its own
        // file. Files older than 1,800,000 ms (30 minutes) read as missing.
        String cacheKey = FileCache.buildCacheKey("hd", new String[]{"type" + queryParams.type,
                "acid" + queryParams.acid, "start" + queryParams.start, "row" + queryParams.row,
                "length" + queryParams.length});
        String data = FileCache.readCacheInDir(cacheKey, 30 * 60 * 1000L, "huodong");
        return parseCachedActivities(data);
    }

    public List loadBackCache() {
        String backCacheKey = FileCache.buildCacheKey("back", new String[]{"hd"});
        // Reads with -1, where the page cache passes a 30-minute limit.
        String cacheKey = FileCache.readCacheInDir(backCacheKey, -1L, "huodong");
        return parseCachedActivities(cacheKey);
    }

    /**
     * 评价
     */
    public void openMarket() {
        // Builds a market search URI, sends it straight to the com.android.vending browser
        // component and starts it as a new task.
        Uri uri = Uri.parse("market://search?q=WeTogether");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setComponent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 分类处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled. Type, category and start date are each
        // compared with queryParams, and any change triggers one refresh. The start date is stored
        // in lastId, and the end date is copied only when the start date changed.
        if (resultCode == RESULT_OK && requestCode == 1) {
            int type = data.getIntExtra("type", 0);
            int categoryId = data.getIntExtra("acid", 0);
            String activityStartDate = data.getStringExtra("activityStartDate");
            String activityEndDate = data.getStringExtra("activityEndDate");
            boolean needReload = false;
            if (type != queryParams.type) {
                queryParams.type = type;
                needReload = true;
            }
            if (categoryId != queryParams.acid) {
                queryParams.acid = categoryId;
                needReload = true;
            }
            if (!activityStartDate.equals(queryParams.lastId)) {
                queryParams.lastId = activityStartDate;
                queryParams.endDate = activityEndDate;
                needReload = true;
            }
            if (needReload) {
                activityListView.setRefreshing();// 这里请求唤醒显示;
                requestActivityList();
            }
            Logger.info("HomeActivity", "select type:" + queryParams.type
                    + " select category:" + queryParams.acid);
        }
        // super is called for every result, whether handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        initViews();
        bindListeners();
        // The handler exists before loadActivities, which may request a location.
        createHandler();
        loadActivities();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info("HomeActivity", "onRestart");
        // Every restart repeats the redirect checks, and when neither applies it runs the update
        // check again.
        checkVersion();
        if (needRefresh) {
            needRefresh = false;
            // Reset happens before refreshing, so the reload starts from default parameters.
            queryParams.reset();
            activityListView.setRefreshing();// 这里请求唤醒显示;
            requestActivityList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Stops any refresh animation before the activity stops.
        activityListView.onRefreshComplete();//停止刷新
        super.onStop();
    }
}
