/*
 * Base activity that inflates a view binding supplied by the subclass, rescales display density,
 * makes the status bar transparent, then runs the subclass setup hooks in a fixed order:
 * initViews, initData, init.
 */
package com.mileno.speedfast.base;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
	public VB binding;
	public AppCompatActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// createBinding must return a non-null binding, since its root becomes the content view on
		// the next line.
		binding = createBinding();
		setContentView(getBinding().getRoot());
		// Scale the density so that the screen height always spans 775 dp
		float targetSize = 775f;
		float currentSize = getResources().getDisplayMetrics().heightPixels;
		float ratio = currentSize / targetSize;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		displayMetrics.density = ratio;
		displayMetrics.scaledDensity = ratio;
		// On a 1550-pixel-tall screen the ratio is 2, so density becomes 2 and densityDpi becomes
		// 320.
		displayMetrics.densityDpi = (int) (160 * ratio);

		setupStatusBar();
		initViews();
		initData();
		init();
	}

	public abstract VB createBinding();

	public final AppCompatActivity getActivity() {
		return activity;
	}

	public final VB getBinding() {
		return binding;
	}

	public abstract void initViews();

	public void setupStatusBar() {
		BarUtils.transparentStatusBar(this);
		BarUtils.setStatusBarLightMode(this, false);
	}

	public abstract void initData();

	public void init() {}
}
