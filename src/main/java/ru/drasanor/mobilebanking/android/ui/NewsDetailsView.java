package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ScrollInfoProviderWebView;
import ru.drasanor.mobilebanking.protocol.news.News;

import unnamed.InjectView;
import unnamed.DateToStringConverter;
import unnamed.Injection;

/**
 * News details panel. Shows date, header and text of news.
 *
 */
public class NewsDetailsView extends FrameLayout {

    @InjectView(id= R.id.webView)
    private ScrollInfoProviderWebView webView;

    /**
     * Constructor used to support inflation.
     *
     * @param context Context object
     * @param attrs Inflate attributes
     */
    public NewsDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor used to support inflation.
     *
     * @param context Context object
     */
    public NewsDetailsView(final Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout as children, so inject can then find
        // webView.
        LayoutInflater.from(getContext()).inflate(R.layout.news_details_view, this);
        Injection.inject(this);
        // 5 dp is converted to pixels for the current screen density and used on all sides.
        int pad = ViewHelper.dpToPx(getResources(), 5);
        setPadding(pad, pad, pad, pad);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    /**
     * Loads news details to internal WebView.
     * @param news News object to display
     */
    public final void loadNews(final News news) {

        // Header, text and the formatted date are inserted as is.
        String text = String.format("<html><body><FONT COLOR='gray'>%s</FONT><br/><FONT COLOR='#3E67A1'><b>%s</b></FONT><br/><br/>%s</body></html>",
                new DateToStringConverter().format2(news.getPublicationDate()), news.getHeader(), news.getText());
        // A null base URL and an explicit utf-8 encoding are passed, matching the default encoding
        // set in init.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    private static String escapeForUrl(String str) {
        // Only ?, %, # and ' are replaced, so "50% off?" becomes "50%25 off%3f". A null str throws
        // here.
        char[] charArray = str.toCharArray();
        StringBuilder escaped = new StringBuilder(str.length());
        for (char aCharArray : charArray) {
            switch (aCharArray) {
                case '?':
                    escaped.append("%3f");
                    break;
                case '%':
                    escaped.append("%25");
                    break;
                case '#':
                    escaped.append("%23");
                    break;
                case '\'':
                    escaped.append("%27");
                    break;
                default:
                    escaped.append(aCharArray);
                    break;
            }
        }
        return escaped.toString();
    }
}
