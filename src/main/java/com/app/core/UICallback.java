package com.app.core;

import android.view.View;

/**
 * 点击回调，子类实现 onClick(View)；ActivityUtils.setOnClick 用它
 */
public abstract class UICallback implements View.OnClickListener {
}
