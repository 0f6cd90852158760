/*
 * Base widget that stacks its children top to bottom and forwards progress, toast, network and
 * parameter calls to the CoreActivity given through setWidgetView. When no activity was given,
 * these calls do nothing or return null or an empty string. Subclasses supply the presenter and
 * content, and start calls getPresenter, onCreateContent, onAfterCreate and addViewAction in that
 * order. Lifecycle hooks such as onResume are empty for subclasses to override.
 */
package com.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.activity.CoreActivity;

import app.presenter2.BasePresenter;

import app.view2.BaseView;

abstract public class CoreWidget extends ViewGroup {

	private BasePresenter presenter = null;

	/**
	 * 上级
	 */
	private CoreActivity activity = null;

	public CoreWidget(Context context) {
		super(context);
	}

	public CoreWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CoreWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private int measureHeight(int mHeightMeasureSpec) {

		// UNSPECIFIED and any unknown mode yield 0. EXACTLY and AT_MOST both take the full spec
		// size, so under AT_MOST the widget fills the limit instead of wrapping its children.
		int mSpecModel = MeasureSpec.getMode(mHeightMeasureSpec);
		int mSpecSize = MeasureSpec.getSize(mHeightMeasureSpec);

		switch (mSpecModel) {
			case MeasureSpec.UNSPECIFIED:
				mSpecSize = 0;
				break;
			case MeasureSpec.EXACTLY:
				mSpecSize = mSpecSize;
				break;
			case MeasureSpec.AT_MOST:
				mSpecSize = mSpecSize;
				break;
			default:
				mSpecSize = 0;
				break;
		}
		return mSpecSize;
	}

	private int measureWidth(int mWidthMeasureSpec) {

		// Applies the same rule as measureHeight, for the width.
		int mSpecModel = MeasureSpec.getMode(mWidthMeasureSpec);
		int mSpecSize = MeasureSpec.getSize(mWidthMeasureSpec);

		switch (mSpecModel) {
			case MeasureSpec.UNSPECIFIED:
				mSpecSize = 0;
				break;
			case MeasureSpec.EXACTLY:
				mSpecSize = mSpecSize;
				break;
			case MeasureSpec.AT_MOST:
				mSpecSize = mSpecSize;
				break;
			default:
				mSpecSize = 0;
				break;
		}
		return mSpecSize;
	}

	/**
	 * 获取当前的activity
	 */
	public CoreActivity getActivity() {
		return activity;
	}

	/**
	 * 获取参数 没有activity时返回null
	 */
	public <T> T getParam() {
		CoreActivity activity = getActivity();
		if (activity != null) {
			// The value comes straight from the activity, typed by the caller's T.
			return activity.getParam();
		}

		return null;
	}

	/**
	 * 获取参数字符串 没有activity时返回空字符串
	 */
	public String getParamStr() {
		CoreActivity activity = getActivity();
		if (activity != null) {
			return activity.getParamStr();
		}

		return "";
	}

	/**
	 * 取得string.xml中的文本
	 */
	public String getString(int resId) {
		// Falls back to an empty string instead of calling into a missing context.
		Context ctx = getContext();
		if (ctx == null) {
			return "";
		}
		return ctx.getString(resId);
	}

	/**
	 * 取得string.xml中的文本，带占位符的文本
	 */
	public String getString(int resId, Object... formatArgs) {
		Context ctx = getContext();
		if (ctx == null) {
			return "";
		}
		return ctx.getString(resId, formatArgs);
	}

	public void hideProgress() {
		CoreActivity activity = getActivity();
		if (activity != null) activity.hideProgress();
	}

	/**
	 * 加载Layout
	 */
	public void loadLayout(int layoutRes) {
		// Inflates into this widget, so the layout's root becomes a child placed by onLayout.
		LayoutInflater.from(getContext()).inflate(layoutRes, this);
	}

	public void netUnable() {
		CoreActivity activity = getActivity();
		if (activity != null) activity.netUnable();
	}

	public void netUnablePrompt() {
		CoreActivity activity = getActivity();
		if (activity != null) {
			activity.netUnablePrompt();
		}
	}

	public void onDestroy() {
		// Only drops the child views; the activity link is kept.
		removeAllViews();
	}

	/**
	 * 子控件自上而下依次排列
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		View childView;

		final int count = getChildCount();

		int itemHeight;
		int itemWidth;

		// The l, t, r and b bounds and any padding are ignored, and children are packed with no
		// gaps. Example: heights of 100 and 200 give tops of 0 and 100, ending at 300, even past
		// this widget's own height.
		int currentTop = 0;

		for (int i = 0; i < count; i++) {
			childView = getChildAt(i);
			itemHeight = childView.getMeasuredHeight();
			itemWidth = childView.getMeasuredWidth();
			// Children are placed in this view's own coordinates, so the left edge is 0 and the
			// right edge is the child's measured width.
			childView.layout(0, currentTop, itemWidth, currentTop + itemHeight);

			currentTop += itemHeight;
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mWidth = measureWidth(widthMeasureSpec);
		int mHeight = measureHeight(heightMeasureSpec);
		// Children are measured against the widget's own specs, but the widget's size comes from
		// those specs alone, replacing what the super call measured.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(mWidth, mHeight);
	}

	/**
	 * 结束请求
	 */
	public void requestDataFinish() {
		hideProgress();
	}

	public void setWidgetView(BaseView view) {
		// Any other BaseView is ignored and leaves the previous activity in place.
		if (view instanceof CoreActivity) {
			this.activity = (CoreActivity) view;
		}
	}

	public void showProgress(int resId) {
		CoreActivity activity = getActivity();
		if (activity != null) activity.showProgress(resId);
	}

	public void showProgress() {
		CoreActivity activity = getActivity();
		if (activity != null) activity.showProgress();
	}

	public void showProgress(int resId, boolean isBack) {
		CoreActivity activity = getActivity();
		if (activity != null) activity.showProgress(resId, isBack);
	}

	public void showProgress(int resId, boolean isBack, boolean isPic) {
		CoreActivity activity = getActivity();
		if (activity != null) activity.showProgress(resId, isBack, isPic);
	}

	public void showToast(String msg) {
		CoreActivity activity = getActivity();
		if (activity != null) activity.showToast(msg);
	}

	public void showToast(int resId) {
		// Goes through getString, so with no context the toast text is empty.
		showToast(getString(resId));
	}

	/**
	 * 依次获取presenter并调用onCreateContent、onAfterCreate、addViewAction
	 */
	@Deprecated
	public void start() {
		// Runs all four steps every time it is called, including a fresh getPresenter.
		presenter = getPresenter();
		onCreateContent();
		onAfterCreate();
		addViewAction();
	}

	public void start(BaseView view) {
		// The activity is set before start, so the creation steps can already reach it through
		// getActivity.
		setWidgetView(view);
		start();
	}

	public abstract void addViewAction();

	public abstract void onAfterCreate();

	public abstract BasePresenter getPresenter();

	public abstract void onCreateContent();

	public void onIntent(Intent intent) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false, so key events are never reported as handled here.
		return false;
	}

	public void onNetworkStatusChange(boolean havenet) {

	}

	public void onNewIntent(Intent intent) {

	}

	public void onPause() {

	}

	public void onRestart() {

	}

	public void onResume() {

	}

	public void onStart() {
	}

	public void onStop() {

	}
}
