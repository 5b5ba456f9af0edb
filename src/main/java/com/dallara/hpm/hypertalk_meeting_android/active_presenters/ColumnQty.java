package com.dallara.hpm.hypertalk_meeting_android.active_presenters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ColumnQty {
	private int width;
	private int height;
	private DisplayMetrics displayMetrics;
	private int remaining;

	public ColumnQty(Context context, int presenter_card) {
		View view = View.inflate(context, presenter_card, null);
		// A spec of 0 is UNSPECIFIED in both axes, so the card reports its natural size.
		view.measure(0, 0);
		width = view.getMeasuredWidth();
		height = view.getMeasuredHeight();

		displayMetrics = context.getResources().getDisplayMetrics();
	}

	public int calculateNoOfColumns() {
		int numCol = Math.max(1, (int) (displayMetrics.widthPixels / width));
		remaining = displayMetrics.widthPixels - (width * numCol);

		// Drops a column when the side gap would be under 15 px, keeping at least one. For example, 1080 px with 300 px
		// cards gives 3 columns and 180 px left, so 30 px per side and 3 columns are kept.
		if (numCol > 1 && (remaining / (numCol * 2)) < 15) {
			numCol = numCol - 1;
			remaining = displayMetrics.widthPixels - (width * numCol);
		}
		return numCol;
	}

	public int calculateSpacing() {
		int numCol = calculateNoOfColumns();
		return remaining / (numCol * 2);
	}
}
