/*
 * Form for posting an activity: title, content, main category and sub-category, date and time,
 * participant limit, location and phone. initView prepares the state: category lists from
 * TreatTypes and the cached CategoryAll, a start date one day ahead and the stored location.
 * initData inflates the layout and shows that state, and initListeners attaches the listeners that
 * open the dialogs defined here. Each listener class receives this activity, so the selection
 * fields and views here are the state those classes work with. A picked place comes back through
 * onActivityResult with request code 0.
 */
package com.cynofen.wetogether.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.CategoryAll;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.TreatTypes;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.common.DateFormatter;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

import java.util.Calendar;

public class PostActivity extends BaseInputActivity {

    // 活动主分类
    public int selectedTypeIndex;
    // 活动子分类
    public int selectedSubTypeIndex;
    // 信息内容字符限制
    public int maxContentLength;
    // date picker
    public Calendar selectedDate;
    // 地址
    public Location location;
    // default title
    public String defaultTitle;
    // logged in user info
    SessionUser currentUser;
    // 子分类列表
    public String[] subTypeItems;
    // 父分类列表
    public String[] typeItems;

    private Button backButton = null;
    private Button submitButton = null;
    EditText titleEdit = null;
    EditText contentEdit = null;
    TextView typeText = null;
    TextView subTypeText = null;
    EditText limitCountEdit = null;
    TextView dateText = null;
    private TextView locationText = null;
    EditText phoneEdit = null;

    private ScrollView scrollView;

    /**
     * Only one progress dialog is tracked at a time, because showProgress closes any previous one
     * before opening the next.
     */
    private ProgressDialog progressDialog;

    DateFormatter helper = new DateFormatter();
    boolean isActive = true;

    /**
     * 获取标签数据
     */
    @Override
    public void initView() {
        // Both pickers start on the first entry, so typeItems and subTypeItems must not be empty
        // when initData reads index 0.
        selectedTypeIndex = 0;
        selectedSubTypeIndex = 0;
        maxContentLength = 10;// 字符限定10
        selectedDate = Calendar.getInstance();
        // The default event time is this moment tomorrow. For example, opened on the 5th at 14:30
        // it starts on the 6th at 14:30, and Calendar rolls the month or year over when needed.
        selectedDate.add(Calendar.DATE, 1);
        location = AppState.INSTANCE.getLocation();
        // The location label starts with a hint text rather than an address, while location still
        // holds AppState's value until a place is picked.
        defaultTitle = this.getString(R.string.HintActivityPlace);
        // 获取活动父分类表
        typeItems = (String[]) TreatTypes.getLabelList().toArray(new String[0]);
        // 获取活动子分类表
        CategoryAll all = CategoryAll.loadCached();
        // An empty CategoryAll stands in when nothing is cached; initData and showSubTypeDialog
        // both check subTypeItems for null before using it.
        if (all == null) {
            all = new CategoryAll();
        }
        subTypeItems = all.getCategoryNames();
        currentUser = AppState.INSTANCE.querySession();
    }

    /**
     * Closes any dialog still open before showing a new one, so the field never loses track of a
     * visible dialog.
     */
    public void showProgress(String title, String message) {
        dismissProgress();
        progressDialog = ProgressDialog.show(this, title, message);
    }

    public void hideSoftKeyboard() {
        // Hiding the keyboard needs the focused view's window token; with no focused view, or one
        // without a token, nothing happens.
        if (this.getCurrentFocus() != null
                && this.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        setContentView(R.layout.postactivity);
        LinearLayout content = (LinearLayout) this
                .findViewById(R.id.layoutContainer);
        content.setOnTouchListener(new PostTouchListener(this));

        backButton = (Button) this.findViewById(R.id.btnNavBack);
        submitButton = (Button) this.findViewById(R.id.btnNavFinish);
        titleEdit = (EditText) this
                .findViewById(R.id.editSubject);
        contentEdit = (EditText) this
                .findViewById(R.id.editContent);
        typeText = (TextView) this.findViewById(R.id.tvType);
        subTypeText = (TextView) this
                .findViewById(R.id.tvActiCategory);
        limitCountEdit = (EditText) this
                .findViewById(R.id.editCount);
        dateText = (TextView) this.findViewById(R.id.tvActiDate);
        locationText = (TextView) this
                .findViewById(R.id.tvPosition);

        phoneEdit = (EditText) this
                .findViewById(R.id.editPhone);

        scrollView = (ScrollView) this.findViewById(R.id.scrollView);
        
        // initView must run before this, or the arrays and selectedDate are still unset.
        typeText.setText(typeItems[selectedTypeIndex]);
        // With no sub-category list, the label keeps its layout text.
        if (subTypeItems != null)
            subTypeText.setText(subTypeItems[selectedSubTypeIndex]);
        dateText.setText(DateUtils.formatDate(selectedDate));
        locationText.setText(defaultTitle);
    }

    /**
     * 事件注册
     */
    @Override
    public void initListeners() {
        backButton.setOnClickListener(new PostCloseClickListener(this));
        submitButton.setOnClickListener(new PostSubmitClickListener(this));
        // 注册点击活动父类别对话框事件
        typeText.setOnClickListener(new PostTypePickerClickListener(this));
        // 注册点击活动子类别对话框事件
        subTypeText.setOnClickListener(new PostSubTypePickerClickListener(this));
        // 注册点击日期选择对话框事件
        dateText.setOnClickListener(new PostDatePickerClickListener(this));
        // change the location tag
        locationText.setOnClickListener(new PostLocationClickListener(this));
    }

    /**
     * 打开父类别选择对话框
     */
    public void showTypeDialog() {
        // The dialog opens with the current main category checked, and PostTypeSelectListener
        // receives the pick.
        new AlertDialog.Builder(this).setSingleChoiceItems(typeItems, selectedTypeIndex,
                new PostTypeSelectListener(this))
                .show();
    }

    /**
     * 打开子类别选择对话框
     */
    public void showSubTypeDialog() {
        // Without a sub-category list, the click does nothing.
        if (subTypeItems != null)
            new AlertDialog.Builder(this).setSingleChoiceItems(subTypeItems, selectedSubTypeIndex,
                    new PostSubTypeSelectListener(this)).show();
    }

    /**
     * 打开日期选择对话框，执行日期选择
     */
    public void showDatePicker() {
        // The time dialog is created first but not shown here; it opens at the selected hour and
        // minute in 24-hour form and is handed to both listeners of the date dialog. The date
        // dialog opens at the selected year, month and day.
        TimePickerDialog tp = new TimePickerDialog(this,
                new PostTimeSetListener(this),
                selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate
                        .get(Calendar.MINUTE), true);
        DatePickerDialog dp = new DatePickerDialog(this,
                new PostDateSetListener(this, tp), selectedDate
                        .get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));

        // Cancelling the date dialog goes to PostTimeCancelListener, which also holds the time
        // dialog.
        dp.setOnCancelListener(new PostTimeCancelListener(this, tp));
        dp.show();

    }

    /**
     * Does nothing when no dialog is open; nulling the field makes a repeated call a no-op.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 接收地址选择返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled; a cancelled picker leaves location and
        // its label as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            Logger.debug("PostActivity", "onActivityResult");
            String addr = data.getStringExtra("addr");
            // Missing coordinates default to -1, which fails the positive check below.
            double lon = data.getDoubleExtra("lon", -1);
            double lat = data.getDoubleExtra("lat", -1);
            Logger.debug("PostActivity", "addr => " + addr + " longitude => " + lon + " latitude => " + lat);
            // Both coordinates must be strictly positive. For example, lon 116.4 with lat 39.9
            // replaces location and shows the returned address. Lon 0, a missing value or any
            // negative coordinate shows the unknown-place label and keeps the previous location.
            if (lon > 0 && lat > 0) {
                Location l = new Location();
                l.address = addr;
                l.setLongitude(lon);
                l.setLatitude(lat);
                location = l;
                locationText.setText(addr);
            } else {
                locationText.setText(this.getString(R.string.UnKnownPlace));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Closing the dialog here means a dialog opened by showProgress does not stay up once this
        // screen leaves the foreground.
        dismissProgress();
        super.onPause();
    }
}
