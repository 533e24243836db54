/*
 * Test screen whose buttons each start a TimedTask subclass that repeats one kind of request and
 * reports timings in statusText. statusText and messenger are package-private so those tasks,
 * which hold a reference to this activity, can reach them directly. The activity also implements
 * ResponseListener, logging and toasting each response or failure it receives.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.HttpRequestBuilder;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.ResponseListener;
import unnamed.SendParams;

public class TestActivity extends Activity implements ResponseListener {

    static final Logger log = Loggers.getLogger(TestActivity.class);

    @InjectView(id = R.id.statusText)
    TextView statusText;

    @InjectService
    private MobileBankingApplication application;

    @InjectService
    MessageSender messenger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivityAndRegister(this, R.layout.test_activity);
    }

    @OnClick(id = R.id.httpButton)
    private void onHttpButton(View view) {
        // The HTTP echo path builds its own HttpRequestBuilder from the "server-url" application
        // property and a raw keystore resource, then runs ten timed sends.
        HttpRequestBuilder connection = new HttpRequestBuilder(this, getServerUrl(), R.raw.keystore, "KEYSTORE_PASSWORD", false);
        new TransportEchoTask(this, connection, 10, "Hello Server!").execute();
    }

    @OnClick(id = R.id.httpClientButton)
    private void onHttpClientButton(View view) {
        HttpRequestBuilder connection = new HttpRequestBuilder(this, getServerUrl(), R.raw.keystore, "KEYSTORE_PASSWORD", false);
        new TransportEchoTask(this, connection, 10, "Hello Server!").execute();
    }

    @OnClick(id = R.id.echoButton)
    private void onSendEchoButton(View view) {
        new EchoTask(this, 10, "Hello Server!").execute();
    }
    
    @OnClick(id = R.id.echoLongButton)
    private void onSendLongEchoButton(View view) {
        // Builds a 40 * 1024 = 40960-character payload; nextInt(25) yields 0 to 24, so every
        // character falls between 'a' and 'y'. Seeding with the current time gives a different
        // payload on each click.
        Random random = new Random(System.currentTimeMillis());
        char[] chars = new char[40*1024];
        for (int i = 0; i < chars.length; ++i) {
        	chars[i] = (char)('a' + (char)random.nextInt(25));
        }
        new EchoTask(this, 10, new String(chars)).execute();
    }
  
    @OnClick(id = R.id.metadataButton)
    private void onMetadata(View view) {
        new MetadataTask(this, 100, new SendParams()).execute();
    }
    
    @OnClick(id = R.id.portfolioButton)
    private void onPortfolio(View view) {
        new PortfolioTask(this, 100).execute();
    }
    
    @OnClick(id = R.id.button)
    private void onButtonClick(View view) {
    	// Same metadata request as onMetadata, but the shared SendParams carries a cache entry
    	// named "test" with the value 100 * 1000 = 100000.
    	SendParams parameters = new SendParams().setCache("test", 100*1000L);
    	new MetadataTask(this, 100, parameters).execute();
    }
    
    @OnClick(id = R.id.versionGetter)
    private void onVersionGetterClick(View view) {
    	new BackendVersionTask(this, 100 ).execute();
    }

    private String getServerUrl() {
        return this.application.getProperties().getValue("server-url");
    }

    @Override
    public final void onFailure(Object message, Throwable throwable) {
        log.error(String.format("Request is failed: '%s'", message), throwable);
        DialogUtils.showToast(this, "Request is failed: " + message);
    }

    /**
     * The completion flag is ignored; responses and failures are handled in the other two
     * callbacks.
     */
    @Override
    public final void onComplete(boolean result) {
    }

    @Override
    public final void onResponse(Object message) {
        log.error("Response: '{}'", message);
        DialogUtils.showToast(this, "" + message);
    }
    
}
