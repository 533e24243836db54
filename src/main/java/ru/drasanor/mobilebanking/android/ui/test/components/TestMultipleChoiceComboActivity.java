/*
 * Demo screen for MultipleChoiceComboBox, built in code with six colour options and a preset
 * checked subset.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;

import ru.drasanor.mobilebanking.android.ui.support.view.MultipleChoiceComboBox;

public class TestMultipleChoiceComboActivity extends Activity
{
    private MultipleChoiceComboBox comboBox;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        comboBox = new MultipleChoiceComboBox(this);
        comboBox.setDialogTitle("choose color");
        comboBox.setData(Arrays.asList("red", "green", "blue", "black", "darker gray", "transparent"));
        // The checked list includes "some_color", which is not among the options, alongside two
        // that are.
        comboBox.setCheckedData(Arrays.asList("red", "black", "some_color"));

        setContentView(comboBox);
    }
}
