/*
 * Keeps a set of clickable views where at most one is selected at a time, and clicking a view
 * steps it through a fixed number of states. setButton wires each view to a ButtonItem and a click
 * listener. Real clicks and performClick both go through onItemClick, which advances the clicked
 * item, clears the previous selection when it differs, records the new position and then notifies
 * the callback. Each ButtonItem reports every state change to its UIRefreshHandler, so the caller
 * decides how each view looks.
 */
package com.melrimex.en.ui.video;

import android.view.View;

import com.app.core.BaseActivity;
import com.app.core.UIWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理互斥按钮的点击：每个按钮被点击时可切换不同的状态，但每个时刻只能有一个按钮被选中；
 */
public class ButtonGroup extends UIWrapper {
	/**
	 * Read with items.get(position) in onItemClick and performClick, so buttons must be added with
	 * positions 0, 1, 2… in the order setButton is called.
	 */
	private List<ButtonItem> items = new ArrayList<>();
	/**
	 * -1 means no button has been clicked yet; otherwise it is the list index of the last clicked
	 * button.
	 */
	private int currentSelectedPosition = -1;

	public ButtonGroup(BaseActivity context, View rootView) {
		super(context, rootView);
	}

	/**
	 * 设置每一个按钮对UI的响应行为。
	 * */
	public ButtonGroup setButton(int position, int id,
			int stateCount, UIRefreshHandler uiRefreshHandler) {
		// The id must exist under the root view, because the ButtonItem constructor reads the
		// view's selected state at once.
		final View view = getRoot().findViewById(id);
		final ButtonItem item = new ButtonItem(view, position, stateCount, uiRefreshHandler);
		items.add(item);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A real click always advances by exactly one state.
				onItemClick(item, position, 1);
			}
		});

		return this;
	}

	/**
	 * 处理每一次点击，并通知到界面(UI)；
	 * */
	private void onItemClick(ButtonItem item, int currentPosition, int stepLen) {
		// The clicked item is advanced before the old one is cleared, so the handler redraws the
		// clicked view first and the previous one second.
		item.onClick(stepLen);
		// Computed before currentSelectedPosition is overwritten; clicking the selected button
		// again keeps it selected and only cycles its state, e.g. with 3 states 0→1→2→0.
		boolean isSamePosition = currentPosition==currentSelectedPosition;
		if(currentSelectedPosition!=-1 && !isSamePosition){
			items.get(currentSelectedPosition).deselect();
		}
		this.currentSelectedPosition = currentPosition;
		this.callback.onItemSelected(currentPosition, isSamePosition, item.currentStatus);
	}

	/**
	 * 模拟点击指定位置的按钮
	 * @param position 按钮位置
	 * @param stepLen 状态改变的步长
	 * @return 当前按钮组
	 */
	public ButtonGroup performClick(int position, int stepLen) {
		// stepLen lets callers skip states, e.g. from unselected with stepLen 2 and 3 states the
		// button lands on status 1.
		onItemClick(items.get(position), position, stepLen);
		return this;
	}

	/**
	 * No-op default, so onItemClick can notify even when no callback has been set.
	 */
	OnItemSelectedCallback callback = new OnItemSelectedCallback() {
		@Override
		public void onItemSelected(int position, boolean isSame, int selectedStatus) {

		}
	};

	public ButtonGroup setOnItemSelectedCallback(OnItemSelectedCallback callback){
		this.callback = callback;
		return this;
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();
	}

	/**
	 * 按钮视图、点击、选中数据模型
	 * */
	public static class ButtonItem {
		private View view;
		private int statusCount = 2;
		private int currentStatus = -1;
		private boolean selected = false;
		private int position;
		private UIRefreshHandler uiRefreshHandler;

		public ButtonItem(View view, int position,
							 int stateCount, UIRefreshHandler uiRefreshHandler) {
			this.view = view;
			this.uiRefreshHandler = uiRefreshHandler;
			this.position = position;
			statusCount = stateCount;
			// A view already selected in the layout starts at status 0; otherwise -1 marks it
			// unselected.
			selected = view.isSelected();
			if(selected) currentStatus = 0;
			// The handler runs once at construction, so the view's first look comes from it and
			// the handler must not be null.
			refreshUI();
		}

		/**
		 * 当前按钮被点击的响应；
		 * stepLen: 点击一次，状态改变几次；1次即表示按钮状态被设置为下一个对应的状态；
		 * */
		public void onClick(int stepLen) {
			// From unselected, (-1 + stepLen) modulo statusCount is used, so one step lands on
			// status 0 and the view becomes selected.
			if(currentStatus==-1) {
				currentStatus = currentStatus + stepLen;
				currentStatus %= statusCount;
				view.setSelected(true);
				selected = true;
			} else {
				// Already selected: the status wraps around, e.g. 1 + 1 with 2 states gives 0.
				currentStatus = currentStatus + stepLen;
				currentStatus %= statusCount;
			}
			refreshUI();
		}

		/**
		 * 取消当前按钮所做的更改，恢复到未被点击的默认状态；
		 * */
		public void deselect() {
			// Returns to the same unselected state a fresh item has, -1, then lets the handler
			// redraw.
			view.setSelected(false);
			selected = false;
			currentStatus = -1;
			refreshUI();
		}

		private void refreshUI() {
			this.uiRefreshHandler.onUIRefresh(view, position, selected, currentStatus);
		}
	}

	public interface OnItemSelectedCallback {
		/**
		 * 选中按钮（的某种状态）被回调。
		 * position：响应点击的按钮 ;
		 * isSame: 本次点击与上一次点击的按钮是否相同;
		 * selectedState: 本次点击的按钮当前状态;
		 * */
		void onItemSelected(int position, boolean isSame, int selectedState);
	}

	public interface UIRefreshHandler{
		/**
		 * 当需要改变UI表现形式时，由该回调提供当前视图的表现；
		 * position：响应点击的按钮 ;
		 * selected: 按钮是否被选中;
		 * currentStatus: 按钮当前状态;
		 * */
		void onUIRefresh(View view, int position, boolean selected, int currentStatus);
	}
}
