package com.cynofen.wetogether.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cynofen.wetogether.R;

/**
 * The action list that rises from the bottom of a screen: up to three actions and a cancel button.
 * setItemVisible(1..3) shows that action, setItemVisible(5) hides all three.
 */
public class ActionDialog extends PopupWindow {

	public final Button firstButton;
	public final Button secondButton;
	public final Button thirdButton;
	public final Button cancelButton;

	public ActionDialog(Context context) {
		// The layout is inflated without a parent, so the popup's own width and height apply: full
		// width, content height, and focusable so it takes key events.
		super(LayoutInflater.from(context).inflate(R.layout.layout_popup_menu, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		firstButton = (Button) view.findViewById(R.id.btn1);
		secondButton = (Button) view.findViewById(R.id.btn2);
		thirdButton = (Button) view.findViewById(R.id.btn3);
		cancelButton = (Button) view.findViewById(R.id.btn_cancle);
		// A background lets a touch outside or Back close the list.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
	}

	/**
	 * Values other than 1, 2, 3 and 5 change nothing; a shown action stays visible until 5 hides
	 * all three.
	 */
	public void setItemVisible(int item) {
		switch (item) {
		case 1:
			firstButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			secondButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			thirdButton.setVisibility(View.VISIBLE);
			break;
		// Callers hide all three with 5 first, then show the ones they need.
		case 5:
			firstButton.setVisibility(View.GONE);
			secondButton.setVisibility(View.GONE);
			thirdButton.setVisibility(View.GONE);
			break;
		}
	}

	public void show(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
