/*
 * Backs a Swing JTable with an in-memory list of row objects and a settable column-name array,
 * while subclasses supply getValueAt and getId. Each mutator changes the list and then fires a
 * full table-data-changed event, so an attached table redraws every row. Column count and names
 * come straight from the array, so a column index past its length throws.
 */
package org.dorleno.gui.model.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

public abstract class AbstractModel<T> extends AbstractTableModel {
	
	private static final long serialVersionUID = -559748961503565538L;
	private String[] columnNames;
	protected final List<T> objects = new ArrayList<T>();
	protected final Logger logger = Logger.getLogger(getClass());
	
	protected AbstractModel(String[] cols) {
		columnNames = cols;
	}
	protected abstract int getId(T object);
	/**
	 * @return the columnNames
	 */
	public String[] getColumnNames() {
		return columnNames;
	}
	/**
	 * @param columnNames the columnNames to set
	 */
	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
	}
	@Override
	public String getColumnName(int column) {
		return getColumnNames()[column];
	}
	@Override
	public int getColumnCount() {
		return getColumnNames().length;
	}
	/**
	 * Adds the items one at a time through add, so one full redraw event fires per item.
	 */
	public void init(List<T> items) {
		for(T item : items)
			add(item);
	}
	public void clear() {
		objects.clear();
		fireTableDataChanged();
	}
	public void add(T object) {
		objects.add(object);
		fireTableDataChanged();
	}
	public void remove(int row) {
		objects.remove(row);
		fireTableDataChanged();

	}
	public void remove(T object) {
		objects.remove(object);
		fireTableDataChanged();
	}
	public void modify(T oldObject, T newObject) {
		logger.warn("Non implémenté : modifyItem() pas compris encore");
		fireTableDataChanged();
	}

	/**
	 * Returns the live backing list, so changes made through it fire no table event.
	 */
	public List<T> getAll() {
		return objects;
	}
	
	@Override
	public int getRowCount() {
		return objects.size();
	}
}
