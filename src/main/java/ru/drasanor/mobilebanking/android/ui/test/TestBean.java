/*
 * Plain sample bean with fixed values from create() and a toString that prints all four fields,
 * used by the binding test screen to show the bound object.
 */
package ru.drasanor.mobilebanking.android.ui.test;

public class TestBean {
	
	private String id;
	private String name;
	private int age;
	private boolean married;
	
	public static TestBean create() {
		TestBean bean = new TestBean();
		bean.id = "12345";
		bean.name = "Beanny";
		bean.age = 25;
		bean.married = true;
		return bean;
	}

	@Override
	public String toString() {
		return "TestBean{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", age=" + age +
				", married=" + married +
				'}';
	}
}
