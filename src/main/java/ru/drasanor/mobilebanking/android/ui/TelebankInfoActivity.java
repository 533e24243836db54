/*
 * Shows a block of help text passed in by one of the two start methods: either a string resource
 * or styled Spanned text. It can also suppress the options menu. Both starters write the same text
 * extra. onCreate prefers the CharSequence read, so styled text keeps its spans, and falls back to
 * the String read. The toolbar flag is read from the intent before injection and is later checked
 * in onPrepareOptionsMenu.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

public class TelebankInfoActivity extends NavigationActivity {
    private static final String showToolbarExtra = TelebankInfoActivity.class.getName() + "showToolbar";
    private static final String textExtra = TelebankInfoActivity.class.getName() + "text";

    @InjectView(id = R.id.text)
    private TextView textView;

    private boolean showToolbar;

    public TelebankInfoActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to true when the extra is absent, so the menu shows unless a caller passes
        // false.
        showToolbar = getIntent().getBooleanExtra(showToolbarExtra, true);
        final String stringText = getIntent().getStringExtra(textExtra);
        final CharSequence spannedText = getIntent().getCharSequenceExtra(textExtra);

        Injection.injectActivityAndRegister(this, R.layout.telebank_info_activity);
        // If neither read yields text, setText receives null.
        textView.setText(spannedText != null ? spannedText : stringText);
    }

    public static void start(final Context context, final boolean showToolbar, final int textId) {

        final Intent intent = new Intent(context, TelebankInfoActivity.class);
        intent.putExtra(showToolbarExtra, showToolbar);
        // The resource is resolved to a plain String in the caller's context before it is put in
        // the intent.
        intent.putExtra(textExtra, context.getString(textId));
        context.startActivity(intent);
    }

    public static void start(final Context context, final boolean showToolbar, final Spanned spanned) {

        final Intent intent = new Intent(context, TelebankInfoActivity.class);
        intent.putExtra(showToolbarExtra, true);
        intent.putExtra(textExtra, spanned);
        context.startActivity(intent);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // When showToolbar is false, this returns false without calling super, so the options menu
        // is not shown.
        return showToolbar && super.onPrepareOptionsMenu(menu);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }

}
