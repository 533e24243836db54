/*
 * Test screen that tries several ways of binding a TestBean, or its DynamicModel copy, to views
 * through ViewBinder, chosen from the options menu. Each bind item makes a fresh sample object,
 * builds a binder, binds it and stores both in binder and boundObject. The unbind item then
 * unbinds that stored object and prints its toString into logView. Views and menu items are
 * injected only after the layout and the menu are inflated, so injection follows setContentView
 * and inflate.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.Binder;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.DynamicMetaModel;
import unnamed.DynamicModelMapper;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.InjectView;
import unnamed.OnMenuItemClick;
import unnamed.ViewBinder;
import unnamed.ViewInjector;

public class TestBindActivity extends Activity {

	static {
		TestBindActivity.class.getName();
	}

	@InjectView(id = R.id.logView)
	private TextView logView;

	public TestBindActivity() {
		// Registers the "ru.drasanor.Currency" meta type whenever the activity is constructed, before
		// onCreate runs.
		new DynamicMetaModel().getType("ru.drasanor.Currency");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_bind_activity);
		ViewInjector.inject(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.test_bind_activity_menu, menu);
		ViewInjector.inject(this, menu);
		return true;
	}

	/**
	 * Set only by the bind handlers. Both fields start as null, so unbind does nothing until a
	 * bind has run.
	 */
	private Binder binder;
	private Object boundObject;

    @OnMenuItemClick(id = R.id.bindMenu1)
    private void onBind(MenuItem item) {
		TestBean bean = TestBean.create();
    	// Binds an explicit list of the four property names; a new bind replaces any earlier
    	// binder without unbinding it.
    	binder = new ViewBinder(this, new BeanPropertyAdapterFactory(TestBean.class))
    			.bindProperties("id", "name", "age", "married")
    			.build();
    	binder.bind(bean);
		boundObject = bean;
    }
    
    @OnMenuItemClick(id = R.id.bindMenu2)
    private void onBind2(MenuItem item) {
		TestBean bean = TestBean.create();
    	// Binds every property found on the TestBean class instead of a named list.
    	binder = new ViewBinder(this, new BeanPropertyAdapterFactory(TestBean.class))
    			.bindAllProperties(TestBean.class)
    			.build();
    	binder.bind(bean);
		boundObject = bean;
    }
    
    @OnMenuItemClick(id = R.id.bindMenu3)
    private void onBind3(MenuItem item) {
		TestBean bean = TestBean.create();
    	// Mixes binding styles: id goes to the view with R.id.idView, name goes to the view tagged
    	// "name", and age and married are bound by property name.
    	binder = new ViewBinder(this, new BeanPropertyAdapterFactory(TestBean.class))
    			.bindToViewId("id", R.id.idView)
    			.bindToViewTag("name", "name")
    			.bindProperty("age")
    			.bindProperty("married")
    			.build();
    	binder.bind(bean);
		boundObject = bean;
    }

    @OnMenuItemClick(id = R.id.bindMenuDynamic)
    private void onBind4(MenuItem item) {
		DynamicModel bean = DynamicModelMapper.fromObject(TestBean.create());
    	// This adapter factory gets the model instance rather than a class, and the "age"-tagged
    	// view is bound to the fixed value 35, not to the model's 25.
    	binder = new ViewBinder(this, new DynamicPropertyAdapterFactory(bean))
    			.bindToViewId("id", R.id.idView)
    			.bindToViewTag("name", "name")
    			.bindStaticValueToViewTag(35, "age")
    			.bindProperty("married")
    			.build();
    	binder.bind(bean);
		boundObject = bean;
    }

    @OnMenuItemClick(id = R.id.unbindMenu)
    private void onUnbindMenuItem(MenuItem item) {
    	if (binder == null) return;
    	binder.unbind(boundObject);
    	logView.setText(boundObject.toString());
    }
}
