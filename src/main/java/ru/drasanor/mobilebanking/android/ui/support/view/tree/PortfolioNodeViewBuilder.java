/*
 * Builds the portfolio screen as nested collapsible panels, one per tree node, by building each
 * child with depth one higher. Each panel holds a header chosen by depth and group data, then the
 * children's panels separated by dividers, then either a promo view or a list of the node's items.
 * The constructor flags set the header's visibility, the panel's initial collapsed state and
 * whether item rows use the depth background.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapsiblePanel;
import ru.drasanor.mobilebanking.android.ui.support.view.CustomListView;
import ru.drasanor.mobilebanking.protocol.product.PortfolioGroup;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.DecimalNumberConverter;
import unnamed.ViewBinder;

final class PortfolioNodeViewBuilder {
    private final PortfolioTreeNode node;
    private final boolean collapsed;
    private final boolean showBackground;
    private final int depth;
    final PortfolioTreeView treeView;
    private final boolean visible;

    public PortfolioNodeViewBuilder(PortfolioTreeView treeView, PortfolioTreeNode node, boolean visible, boolean collapsed, boolean showBackground, int depth) {
        this.treeView = treeView;
        this.visible = visible;
        this.node = node;
        this.collapsed = collapsed;
        this.showBackground = showBackground;
        this.depth = depth;
    }

    public final View buildView() {
        final CollapsiblePanel panel = new CollapsiblePanel(treeView.getContext());
        panel.setCollapsed(collapsed);
        // The listener gets this same panel so that it can hand it to ViewHelper.postLayout on
        // expand.
        panel.setOnCollapsedStateChangedListener(new PanelCollapseListener(this, panel));

        final PortfolioTreeNode nodeContent = (PortfolioTreeNode) node.asObject();
        PortfolioGroup group = nodeContent.getGroup();
        View header;
        if (depth == 1) { // top-level header with a group icon
            TextView textView = (TextView) ViewHelper.inflate(treeView.getContext(), R.layout.portfolio_top_tree_header);
            header = textView;
            textView.setText(group.getName());
            String type = group.getPortfolioId();
            // The icon comes from groupIcons keyed by portfolio id, and an unknown id uses the
            // 'default' drawable; for example the id Credits picks the credits icon, and any
            // unlisted id gets the portfolio default.
            int iconResourceId = depth == 1 ? ((Integer) PortfolioTreeView.groupIcons
                    .get(!PortfolioTreeView.groupIcons.containsKey(type) ? "default" : type))
                    .intValue() : 0;
            textView.setCompoundDrawablesWithIntrinsicBounds(iconResourceId, 0,
                    0, 0);
        } else {
            // Groups without info get a plain header with name and item count; for example a group
            // named Deposits with 4 items reads 'Deposits (4)'.
            if (!nodeContent.hasInfo()) {
                TextView textView = (TextView) ViewHelper.inflate(
                        treeView.getContext(), R.layout.portfolio_tree_header);
                header = textView;
                textView.setText(String.format("%s (%s)", group.getName(),
                        Integer.valueOf(group.getItems().length)));
            }

            // header with currency and total amount
            else {
                header = ViewHelper.inflate(treeView.getContext(),
                        R.layout.portfolio_tree_currency_header);
                // The currency header fills three tagged views: the name followed by a comma, the
                // currency short name with the item count, and the total formatted by
                // DecimalNumberConverter with the currency's ISO name.
                new ViewBinder(header, new BeanPropertyAdapterFactory(group))
                        .bindStaticValueToViewTag(group.getName() + ",", "name")
                        .bindStaticValueToViewTag(String.format("%s (%s)",
                                group.getCurrency().getValue("ShortName"), Integer
                                        .valueOf(group.getItems().length)), "currency")
                        .bindStaticValueToViewTag(
                                String.format("Общая сумма %s %s",
                                        (new DecimalNumberConverter())
                                                .format(Double.valueOf(group.getAmount())),
                                        group.getCurrency().getValue("NameISO")), "amount"
                        ).build().useModel(group);
            }
        }

        // Background and visibility are set for every kind of header; at depth 0 the header is
        // hidden, because the root is built with visible false.
        header.setBackgroundDrawable(createBackground(depth));
        ViewHelper.setVisible(visible, new View[]{header});
        panel.setHeaderView(header);
        panel.setIndicatorPaddingRight(ViewHelper.dpToPx(
                treeView.getResources(), 10));

        for (int i = 0; i < node.getChildren().size(); i++) {
            PortfolioTreeNode child = (PortfolioTreeNode) node.getChildren().get(i);

            PortfolioTreeNode childContent = (PortfolioTreeNode) child.asObject();
            // A child with info and exactly one item is treated as a single card: its header is
            // hidden unless it has promo text, and its item rows use the depth background.
            boolean isOwnCard = childContent.hasInfo() && childContent.getGroup().getItems().length == 1;
            // Children start collapsed when they have info with several items, or, under the root,
            // when they are not the first. For example, under a root with three groups the second
            // and third start collapsed, and the first starts open unless it has info with several
            // items.
            boolean isList = childContent.hasInfo() && !isOwnCard || depth == 0 && i > 0;
            boolean isVisible = !isOwnCard || childContent.hasPromoText();
            View builtCard = (new PortfolioNodeViewBuilder(this.treeView, child, isVisible, isList, isOwnCard, depth + 1)).buildView();
            panel.addView(builtCard);
            // Dividers go only between children, so n children get n-1 one-pixel dividers.
            if (i != node.getChildren().size() - 1) {
                View divider = new View(treeView.getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundResource(android.R.drawable.divider_horizontal_dim_dark);
                panel.addView(divider);
            }
        }

        LinearLayout content;
        if (nodeContent.hasPromoText()) {
            String promoText = nodeContent.getPromoText();
            String shortPromoText = nodeContent.getPromoTextShort();
            PromoView promoView = new PromoView(this.treeView.getContext());
            content = promoView;
            promoView.setPromoText(promoText, shortPromoText);
        } else {
            List items = Arrays.asList(nodeContent.getGroup().getItems());
            Map metaTypes = nodeContent.getContext();
            CustomListView listView = new CustomListView(this.treeView.getContext());
            // Only single-card children use the depth background for their rows; all other lists
            // use opaque white, -1 being 0xFFFFFFFF.
            Drawable itemBackground = this.showBackground ? this.createBackground(this.depth) : new ColorDrawable(-1);
            PortfolioItemAdapter adapter = new PortfolioItemAdapter(this, new MetaTypeLookup(this, metaTypes), itemBackground);
            listView.setAdapter(adapter);
            adapter.setItems(items);
            listView.setItemClickListener(new UserObjectClickListener(this));
            content = listView;
        }
        panel.addView(content);

        return panel;
    }

    /**
     * Depth 1 uses the group_header drawable, depth 2 a light blue-grey colour, and every other
     * depth, including 0, plain white.
     */
    private Drawable createBackground(int depth) {
        Drawable drawable;
        switch (depth) {
            case 1:
                drawable = treeView.getResources().getDrawable(R.drawable.group_header);
                break;

            case 2:
                drawable = new ColorDrawable(Color.rgb(236, 239, 249));
                break;

            default:
                drawable = new ColorDrawable(-1); // white
                break;

        }
        return drawable;
    }
}
