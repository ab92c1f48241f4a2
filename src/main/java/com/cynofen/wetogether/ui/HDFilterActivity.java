/*
 * Builds a filter screen for choosing a category, a time range and a treat type. initView reads
 * the incoming type and category index from the intent and sets a default end date one month from
 * now. It also loads the cached categories with an "all" entry put in front. initData builds the
 * list with a header of three time radio buttons and marks the selected row. initListeners gives
 * each control a listener object that holds this activity. initData depends on items and
 * selectedIndex from initView, and initListeners depends on the views found in initData.
 */
package com.cynofen.wetogether.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.CategoryItem;
import com.cynofen.wetogether.data.model.TreatTypes;
import com.cynofen.wetogether.ui.chat.SelectionAdapter;

import java.util.Calendar;
import java.util.List;

public class HDFilterActivity extends BaseInputActivity {
    int filterType; //类型
    /**
     * Index into items, where 0 is the prepended "all" entry, so an index from the intent counts
     * that entry too.
     */
    int selectedIndex;
    RadioButton radioFirst;
    private RadioButton radioSecond, radioThird;
    /**
     * Kept as a string and always starts at "0" here.
     */
    String startOffset; //开始偏移时间
    String endDate; //结束日期 默认一个月后

    /**
     * 全部分类
     */
    List items;
    /**
     * 数据渲染器
     */
    SelectionAdapter adapter;
    private int pageSize = 16;
    private Button cancelButton;//关闭按钮
    private Button confirmButton;//确认按钮
    private Button costTypeButton;

    /**
     * 请客类型
     */
    List treatTypes;
    /**
     * 分类选择框
     */
    private ListView listView;
    Calendar calendar = null;

    @Override
    public void initView() {
        calendar = Calendar.getInstance();
        filterType = getIntent().getIntExtra("type", 0);
        selectedIndex = getIntent().getIntExtra("acid", 0);
        startOffset = "0";
        // The calendar starts at the current moment, so endDate is the same day one month later.
        calendar.add(Calendar.MONTH, 1);
        endDate = DateUtils.formatDate(calendar);
        CategoryAll categoryAll = CategoryAll.loadCached();
        if (categoryAll != null) {
            items = categoryAll.getCategories();
        }
        CategoryItem all = new CategoryItem();
        all.initNames();
        // The "all" entry is added only when cached categories exist. Without them items stays
        // null and initData creates no adapter.
        if (items != null) {
            items.add(0, all);
        }
        // Only 0 to 6 are accepted; for example 7 or -1 becomes 0.
        if (filterType > 6 || filterType < 0) {
            filterType = 0;
        }
        treatTypes = TreatTypes.getLabelList();
        // Inserts the All label at position MY_TREAT, which moves every later label up by one
        // index.
        treatTypes.add(TreatTypes.MY_TREAT,
                getString(R.string.All));
        // With no category list or an index outside it, the selection goes back to the "all" entry
        // at 0.
        if (items == null || selectedIndex >= items.size() || selectedIndex < 0) {
            selectedIndex = 0;
        }
    }

    @Override
    public void initData() {
        setContentView(R.layout.huodong_filter);
        listView = (ListView) findViewById(R.id.listView);
        cancelButton = (Button) findViewById(R.id.btnNavBack);
        confirmButton = (Button) findViewById(R.id.btnNavFinish);

        View headView = getLayoutInflater().inflate(
                R.layout.huodong_filter_head, null);
        radioFirst = (RadioButton) headView.findViewById(R.id.rdTime1);
        radioSecond = (RadioButton) headView.findViewById(R.id.rdTime2);
        radioThird = (RadioButton) headView.findViewById(R.id.rdTime3);
        // The header goes in before setAdapter, so in the ListView it takes position 0, ahead of
        // every adapter row.
        listView.addHeaderView(headView);

        // With no cached categories the list shows only the header.
        if (items != null) {
            adapter = new SelectionAdapter(this, items);
            listView.setAdapter(adapter);
        }
        costTypeButton = (Button)findViewById(R.id.btnCostType);
        if (null != adapter) {
            adapter.setSelected(selectedIndex);
        }
    }

    @Override
    public void initListeners() {
        // These listeners use the buttons, radios and list found in initData, so initData must run
        // first.
        cancelButton.setOnClickListener(new FilterCloseClickListener(this));
        confirmButton.setOnClickListener(new FilterConfirmClickListener(this));
        costTypeButton.setOnClickListener(new ExpenseTypeClickListener(this));
        listView.setOnItemClickListener(new FilterItemClickListener(this));
        radioFirst.setOnCheckedChangeListener(new AllTimeCheckedListener(this));
        radioSecond.setOnCheckedChangeListener(new SingleDayCheckedListener(this));
        radioThird.setOnCheckedChangeListener(new WeekendCheckedListener(this));
    }
}
