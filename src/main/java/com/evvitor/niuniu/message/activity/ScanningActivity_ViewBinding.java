/*
 * Binds a scanning activity's title TextView and ZXingView scanner fields from layout ids when
 * constructed, and clears them on unbind. The target is held only between those two calls.
 */
package com.evvitor.niuniu.message.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evvitor.niuniu.R;

public class ScanningActivity_ViewBinding<T extends ScanningActivity> implements Unbinder {
	protected T target;

	public ScanningActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
		target.zv_scan = finder.findRequiredViewAsType(source, R.id.zv_scan, "field 'zv_scan'", ZXingView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws, so each binding can be cleared only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textTitle = null;
		target.zv_scan = null;

		this.target = null;
	}
}
