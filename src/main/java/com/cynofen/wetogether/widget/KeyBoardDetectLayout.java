package com.cynofen.wetogether.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of a screen with adjustResize: the window shrinks when the soft keyboard shows and
 * grows back when it hides, so a change of height by more than 100 pixels tells the listener.
 */
public class KeyBoardDetectLayout extends RelativeLayout {

	private SoftKeyboardListener keyboardListener;

	public KeyBoardDetectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKeyboardStateListener(SoftKeyboardListener listener) {
		this.keyboardListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// oldh 0 is the first layout; a width change, such as a rotation, is a resize rather than
		// the keyboard.
		if (keyboardListener == null || oldh == 0 || w != oldw) {
			return;
		}
		// Pixels, not scaled by density: 1920 to 1100 counts as shown; a 60-pixel change counts as
		// neither.
		if (oldh - h > 100) {
			keyboardListener.onKeyboardShown();
		} else if (h - oldh > 100) {
			keyboardListener.onKeyboardHidden();
		}
	}
}
