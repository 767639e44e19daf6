/*
 * Every constructor, whether called from code or by layout inflation, ends in init, which builds a
 * Typeface from the Roboto asset for that view and sets it.
 */
package com.torvirel.customerconnect.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in the Roboto font that the assets hold, made from code and from layouts.
 */
public class StyledTextView extends TextView {

	public StyledTextView(Context context) {
		super(context);
		init(context);
	}

	public StyledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Regular.ttf"));
	}
}
