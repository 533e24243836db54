/*
 * Shows a String as HTML in an HtmlTextView. set passes the string to setHtml, and get returns the
 * view's current text converted to a String.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView;

public class HtmlField
        extends BaseViewField {
    private HtmlTextView htmlView;

    public HtmlField(HtmlTextView htmltextview) {
        super(java.lang.String.class, htmltextview);
        htmlView = htmltextview;
    }

    @Override
    public final void set(Object obj) {
        String s = (String) obj;
        htmlView.setHtml(s);
    }

    @Override
    public final Object get() {
        return htmlView.getText().toString();
    }
}
