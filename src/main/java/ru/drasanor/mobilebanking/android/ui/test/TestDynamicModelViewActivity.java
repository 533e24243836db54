/*
 * Builds a sample nested DynamicModel describing a house and renders it in a DynamicModelView
 * together with display metadata for door and window types. The model mixes plain numbers and
 * strings, arrays of models and of strings, nested models and back references. Render failures are
 * only logged, leaving the view as the renderer left it.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.renderer.DynamicModelView;
import ru.drasanor.mobilebanking.android.ui.renderer.RenderException;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.InjectView;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.ViewInjector;

public class TestDynamicModelViewActivity extends Activity {

	private static final Logger log = Loggers.getLogger(TestDynamicModelViewActivity.class);

	@InjectView(id = R.id.viewRenderer)
	private DynamicModelView dynamicModelView;

	/**
	 * Keyed by type name; onCreate fills it with entries for "door" and "window" only, so the
	 * house, windows and kitchen models have no metadata entry.
	 */
	private Map metaTypes = new HashMap();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_dynamic_model_view_activity);
		ViewInjector.inject(this);

		DynamicModel house = new DynamicModel("house");
		house.setValue("Height", 300);
		house.setValue("Width", 500);
		house.setValue("Length", 800);
		
		DynamicModel door = new DynamicModel("door");
		door.setValue("Color", "black");
		DynamicModel door2 = new DynamicModel("door");
		door2.setValue("Color", "white");
		house.setValue("Doors", new Object[]{door, door2});

		house.setValue("Colors", new Object[]{"red", "green", "blue"});
		
		DynamicModel windows = new DynamicModel("windows");
		windows.setValue("Count", 4);
		house.setValue("Windows", windows);
		
		DynamicModel window = new DynamicModel("Window");
		window.setValue("State", "good");
		window.setValue("Width", 60);
		window.setValue("Height", 160);
		// Each window model points back to house, so the graph has a cycle: house, Windows, Window
		// one, House, and again house.
		window.setValue("House", house);
		windows.setValue("Window one", window);

		DynamicModel window2 = new DynamicModel("window");
		window2.setValue("State", "bad");
		window2.setValue("Width", 30);
		window2.setValue("Height", 30);
		window2.setValue("House", house);
		windows.setValue("Window two", window2);
		
		windows.setValue("Type", "double-glazing");

		
		DynamicModel kitchen = new DynamicModel("kitchen");
		kitchen.setValue("Square", 20);
		house.setValue("Kitchen", kitchen);
		
		house.setValue("Price", "$50000");
		
		metaTypes.put("door", new MetaType("door", new MetaProperty[] { createProperty("Color", "цвет") }));
		metaTypes.put("window", new MetaType("window", new MetaProperty[] { createProperty("State", "состояние"), createProperty("Height", "высота"), createProperty("Width", "ширина") }));

		try {
			dynamicModelView.render(house, metaTypes);
		} catch (RenderException e) {
			log.error("Error rendering", e);
		}
	}
	
	/**
	 * Sets only the name and the display name; other MetaProperty settings keep whatever the
	 * constructor gives them.
	 */
	private static MetaProperty createProperty(String name, String displayName) {
		MetaProperty p = new MetaProperty();
		p.setName(name);
		p.setDisplayName(displayName);
		return p;
	}
}
