/*
 * Shows inventory items as rows of id, name, quantity and description, and keys each row by the
 * item's objectGID.
 */
package org.dorleno.gui.model.swing.inventory;

import com.bratenor.dofus.datacenter.items.Item;

import org.dorleno.gui.model.swing.AbstractModel;
import org.dorleno.internalDatacenter.items.ItemWrapper;

public class InventoryTableModel extends AbstractModel<ItemWrapper> {

	private static final long serialVersionUID = -7570219780854541709L;
	
	public InventoryTableModel() {
		super(new String[]{"Id", "Nom", "Quantité", "Description"});
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		final ItemWrapper item = getAll().get(rowIndex);
		switch(columnIndex) {
		case 0: return item.objectGID;
		// Name and description are looked up in the Item datacenter by objectGID on each
		// getValueAt call, so every repaint repeats the lookup.
		case 1: return Item.getItemById(item.objectGID).getName();
		case 2: return item.quantity;
		case 3: return Item.getItemById(item.objectGID).getDescription();
		// A column index past 3 yields N/A instead of throwing.
		default : return  "N/A";
		}
	}
	@Override
	protected int getId(ItemWrapper object) {
		return object.objectGID;
	}

}
