/*
 * Moves the paging bar of a HorizontalFlipperWithPagingBar one step back or forward by delegating
 * to its pagingBar.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public class PagingBarController
{
    final HorizontalFlipperWithPagingBar bar;

    PagingBarController(HorizontalFlipperWithPagingBar bar)
    {
        this.bar = bar;
    }

    public void showPrevious()
    {
        bar.pagingBar.previous();
    }

    public void showNext()
    {
        bar.pagingBar.next();
    }
}
