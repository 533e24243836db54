/*
 * Demo screen that renders a fixed HTML snippet, including a remote image, in an HtmlTextView.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;

import ru.drasanor.mobilebanking.android.ui.support.HtmlImageLoader;
import ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView;

public class TestHtmlTextView extends Activity
{
    private HtmlTextView htmlView;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        htmlView = new HtmlTextView(this);
        // The image getter is installed before setHtml, so it is already in place when the markup
        // with the img tag is set.
        htmlView.setImageGetter( new HtmlImageLoader() );
        // The markup mixes a heading, an image, bold text, a paragraph and a link.
        htmlView.setHtml(
                "<h2>Android 3.0 is here!</h2>"
                + "<img src=http://developer.android.com/assets/images/home/honeycomb-android.png />"
                + "<b>Android 3.0</b> is now available for the Android SDK."
                + "<p>For more information about what's in Android 3.0, read the <a href=" 
                + "http://developer.android.com/sdk/android-3.0.html" + "<a>version notes</a>.");
        setContentView(htmlView);
    }
}
