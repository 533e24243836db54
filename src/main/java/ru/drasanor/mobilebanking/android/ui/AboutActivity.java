package ru.drasanor.mobilebanking.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

public class AboutActivity extends NavigationActivity {

    @InjectService
    private MobileBankingApplication application;

    @InjectView(id = R.id.versionTextView)
    private TextView versionTextView;

    @InjectView(id = R.id.copyrightTextView)
    private TextView copyrightTextView;
    
    public AboutActivity() {
        // Runs in the constructor, so the toolbar item is set before onCreate.
        setSelectedItem(R.layout.main_toolbar);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate and before the reads of application and the text views
        // below.
        Injection.injectActivityAndRegister(this, R.layout.about_activity);

        String version = application.getVersion();
        versionTextView.setText(getString(R.string.about_version, version));

        // The year is read from the device clock each time the activity is created.
        copyrightTextView.setText(
            getString(R.string.about_copyright, Calendar.getInstance().get(Calendar.YEAR)));
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(id = R.id.yandexLink)
    private void onYandexClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
            "http://legal.yandex.ru/maps_termsofuse")));
    }
}
