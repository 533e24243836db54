/*
 * Reacts to a CollapsiblePanel being toggled: when it expands, the panel is passed to
 * ViewHelper.postLayout, and collapsing does nothing here.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapseListener;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapsiblePanel;

final class PanelCollapseListener implements CollapseListener {

    /**
     * This is the panel this listener was registered on in PortfolioNodeViewBuilder.buildView.
     */
    private final CollapsiblePanel panel;

    public PanelCollapseListener(PortfolioNodeViewBuilder builder,
                                 CollapsiblePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onToggle(boolean isCollapsed) {
        if (!isCollapsed)
            ViewHelper.postLayout(panel);
    }
}
