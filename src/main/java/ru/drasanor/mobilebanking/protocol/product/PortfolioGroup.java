/*
 * Node in a tree of portfolio groups: each group carries a name, a currency model, an amount,
 * child groups, item models and the id of its portfolio. setGroups is the only mutator, and it
 * lets callers replace a node's children after construction.
 */
package ru.drasanor.mobilebanking.protocol.product;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class PortfolioGroup implements ReflectMe {
    private String name;
    private String shortName;
    private DynamicModel currency;
    private double amount;
    /**
     * Starts as an empty array, but setGroups accepts any value, including null, so callers of
     * getGroups should not assume it is non-null.
     */
    private PortfolioGroup[] groups = new PortfolioGroup[0];
    private DynamicModel[] items = new DynamicModel[0];

    private String portfolioId;

    public final String getName() {
        return name;
    }

    public final DynamicModel getCurrency() {
        return currency;
    }

    public final double getAmount() {
        return amount;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this group's children.
     */
    public final PortfolioGroup[] getGroups() {
        return groups;
    }

    public final void setGroups(final PortfolioGroup[] groups) {
        this.groups = groups;
    }

    public final DynamicModel[] getItems() {
        return items;
    }

    public final String getPortfolioId() {
        return portfolioId;
    }
}
