/*
 * Shows a swipeable pager of news items handed over by the starting activity. start serializes the
 * list into a byte array extra along with the starting index, and onCreate deserializes both,
 * fills a NewsDetailsItemAdapter and opens the pager at that index. Paging is reported to
 * NewsDetailsPageListener.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.NewsManager;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ManualViewPager;
import ru.drasanor.mobilebanking.protocol.news.News;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.Serializer;
import unnamed.EntityStore;
import unnamed.QueryHelper;
import unnamed.Injector;
import unnamed.Injection;
import unnamed.InjectService;

/**
 * Activity for displaying news details.
 * <p/>
 */
public class NewsDetailsActivity extends NavigationActivity {

    /**
     * The same serializer writes the extra in start and reads it in onCreate, so both sides use
     * one format.
     */
    private static final Serializer serializer = Injector.createDefaultInjector();
    private static final String NEWS_DETAILS_EXTRA = "ru.drasanor.mobilebanking.android.NEWS_OBJECT";
    private static final String NEWS_DETAILS_POSITION = "ru.drasanor.mobilebanking.android.CURRENT_POSITION";

    @InjectView(id = R.id.manualViewPager)
    private ManualViewPager manualViewPager;

    @InjectService
    NewsManager newsManager;

    NewsDetailsItemAdapter pagerAdapter;

    /**
     * Default constructor.
     */
    public NewsDetailsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] data = getIntent().getByteArrayExtra(NEWS_DETAILS_EXTRA);
        // A missing extra stops onCreate here, before any view is set up.
        QueryHelper.checkNotNull(data, "News is not found in extra");
        Object[] news = (Object[]) EntityStore.deserialize(serializer, data);
        // Without a position extra the pager opens on the first item.
        int position = getIntent().getIntExtra(NEWS_DETAILS_POSITION, 0);

        Injection.injectActivity(this, R.layout.news_details_activity);
        Injection.inject(this);

        pagerAdapter = new NewsDetailsItemAdapter(this);
        // An empty array gives an empty pager instead of a wrapped empty array.
        pagerAdapter.setItems(news.length == 0 ? Collections.<News>emptyList() : Arrays.asList((News[]) news));
        manualViewPager.getViewPager().setAdapter(pagerAdapter);
        // The current item is set after the adapter, and the listener is attached afterwards, so
        // the initial page does not reach NewsDetailsPageListener.
        manualViewPager.getViewPager().setCurrentItem(position);
        manualViewPager.getViewPager().setOnPageChangeListener(new NewsDetailsPageListener(this));
    }

    /**
     * Start news details activity.
     */
    public static void start(Activity parent, List newsList, int position, int resultCode) {
        Intent intent = new Intent(parent, NewsDetailsActivity.class);
        // The list becomes an array before serializing, matching the Object[] cast on the reading
        // side.
        intent.putExtra(NEWS_DETAILS_EXTRA, EntityStore.serialize(serializer, newsList.toArray()));
        intent.putExtra(NEWS_DETAILS_POSITION, position);
        // Request code 5 tells NewsActivity.onActivityResult to skip its next news reload.
        parent.startActivityForResult(intent, 5);
    }

    /**
     * Click listener for back button.
     */
    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        // Finishing returns to NewsActivity with request code 5.
        this.finish();
    }
}
