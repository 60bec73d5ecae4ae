/*
 * Stand-in for KJFrame's KJActivity (org.kymjs.kjframe), which no registry serves: only what the app calls.
 * onCreate calls setRootView(), binds the @BindView fields from the content view (click=true views get this
 * activity as their click listener), then initWidget(); clicks go to widgetClick(View).
 */
package org.kymjs.kjframe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.kymjs.kjframe.ui.BindView;

import java.lang.reflect.Field;

public abstract class KJActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView();
		bindViews();
		initWidget();
	}

	public abstract void setRootView();

	public void initWidget() {
	}

	public void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	private void bindViews() {
		for (Class<?> c = getClass(); c != KJActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				BindView bind = field.getAnnotation(BindView.class);
				if (bind == null) {
					continue;
				}
				View view = findViewById(bind.id());
				if (view == null) {
					throw new IllegalStateException("no view for @BindView field " + field.getName());
				}
				if (bind.click()) {
					view.setOnClickListener(this);
				}
				try {
					field.setAccessible(true);
					field.set(this, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
