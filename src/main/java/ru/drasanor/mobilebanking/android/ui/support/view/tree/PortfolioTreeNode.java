/*
 * Wraps a PortfolioGroup as a tree node that carries a context map, builds child nodes on demand
 * from the group's subgroups, and answers display questions about currency and promo text.
 * Children are not cached: each getChildren call makes new node objects, and all of them hold the
 * same context reference as this node.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.protocol.product.PortfolioGroup;

/**
 * Java serialization of a node also serializes group and context, so both must hold serializable
 * objects or writing the node throws NotSerializableException.
 */
public class PortfolioTreeNode implements Serializable {

	private final PortfolioGroup group; 
	private final Map context;
    
    public Object asObject() {
            return this.asNode();
    }
    
	public PortfolioTreeNode(PortfolioGroup group, Map context) {
		this.group = group;
		this.context = context;
	}
	
	public List getChildren() {
		List result = new ArrayList();
		PortfolioGroup[] groups = this.getGroup().getGroups();
		for (PortfolioGroup group : groups) {
			PortfolioTreeNode node = new PortfolioTreeNode(group, this.getContext());
			result.add(node);
		}
		return result;
	}

    public PortfolioTreeNode asNode() {
            return this;
    }

	public PortfolioGroup getGroup() {
		return group;
	}

	public Map getContext() {
		return context;
	}
	
    public boolean hasInfo() {
        PortfolioGroup group = this.getGroup();
        return group.getCurrency() != null;
    }
    
    public boolean hasPromoText() {
        return getPromoText() != null;
    }
    
    public String getPromoText() {
        PortfolioGroup group = this.getGroup();
        // Promo text is read only when the group holds exactly one item; with zero items, or two
        // or more, the result is null, as it is when the single item has no PromoText value.
        return (group.getItems().length == 1) ? group.getItems()[0].getValue("PromoText", null) : null;
    }

    public String getPromoTextShort() {
        PortfolioGroup group = this.getGroup();
        return (group.getItems().length == 1) ? group.getItems()[0].getValue("PromoTextShort", null) : null;
    }

    
}
