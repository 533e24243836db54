/*
 * Gives ViewPager's page-change callbacks a type of its own.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {

}
