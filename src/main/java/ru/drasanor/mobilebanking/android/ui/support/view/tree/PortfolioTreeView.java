/*
 * Scrollable host for the portfolio tree: setPortfolio replaces its content with either an
 * empty-state view or the panel tree that PortfolioNodeViewBuilder builds from the given groups
 * and meta types.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.protocol.product.PortfolioGroup;

import unnamed.Logger;
import unnamed.Loggers;

public class PortfolioTreeView extends ScrollView {
    static final Logger log = Loggers.getLogger(PortfolioTreeView.class);
    /**
     * Shared with PortfolioNodeViewBuilder, which reads header icons from it; log is used by
     * PortfolioItemAdapter.
     */
    static final Map groupIcons = new GroupIconMap();

    public PortfolioTreeView(Context context, AttributeSet attrset) {
        super(context, attrset);
        // Fill viewport stretches short content to the view's full height.
        setFillViewport(true);
    }

    public PortfolioTreeView(Context context) {
        super(context);
        setFillViewport(true);
    }

    public final void setPortfolio(List groups, Map metaTypes) {
        removeAllViewsInLayout();
        if (groups.isEmpty()) {
            View v = LayoutInflater.from(getContext()).inflate(
                    R.layout.empty_view, null);
            addView(v);
        } else {
            // The groups are wrapped in a synthetic root group, so that a single node, built at
            // depth 0 with its header hidden, holds all the top-level panels.
            PortfolioGroup rootGroup = new PortfolioGroup();
            rootGroup.setGroups((PortfolioGroup[]) groups
                    .toArray(new PortfolioGroup[0]));
            PortfolioTreeNode rootNode = new PortfolioTreeNode(rootGroup,
                    metaTypes);
            View root = (new PortfolioNodeViewBuilder(this, rootNode, false,
                    false, false, 0)).buildView();
            addView(root);
        }
    }
}
