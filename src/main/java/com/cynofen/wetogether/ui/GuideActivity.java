/*
 * Shows a swipeable guide of three pages and records that it has been seen. onCreate calls
 * initData, which inflates the pages into the pages list and sets the pager adapter. It then calls
 * initListeners, which needs the start button found on the third page. The adapter is created with
 * this activity when the field is initialised, before the pages list exists.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseInputActivity {
	private ViewPager viewPager;
	private Button startButton;
	List pages;
	private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		 setContentView(R.layout.guide);
		this.viewPager = ((ViewPager) findViewById(R.id.viewpager));
		// The first two pages use the normal page layout and the third uses the last-page layout,
		// the only one that holds the finish button; all three show the same image.
		this.pages = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		View pageView1 = inflater.inflate(R.layout.layout_page_normal,
				null);
		this.pages.add(pageView1);
		((ImageView) pageView1.findViewById(R.id.imgPage))
				.setImageResource(R.drawable.guide_page_1);
		View pageView2 = inflater.inflate(R.layout.layout_page_normal,
				null);
		this.pages.add(pageView2);
		((ImageView) pageView2.findViewById(R.id.imgPage))
				.setImageResource(R.drawable.guide_page_1);
		View pageView3 = inflater.inflate(R.layout.layout_page_last,
				null);
		this.pages.add(pageView3);
		((ImageView) pageView3.findViewById(R.id.imgPage))
				.setImageResource(R.drawable.guide_page_1);
		// The button is looked up inside the third page's view, because it is not part of the
		// activity's own layout.
		this.startButton = ((Button) pageView3.findViewById(R.id.btnFinish));

		this.viewPager.setAdapter(this.pagerAdapter);
	}

	@Override
	public void initListeners() {
		this.startButton.setOnClickListener(new GuideCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initListeners();
	}

	@Override
	protected void onPause() {
		// Every pause marks the guide as shown, including leaving for another app, not only
		// pressing the finish button.
		AppState.INSTANCE.setGuideShown(true);
		super.onPause();
	}
}
