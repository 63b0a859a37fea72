/*
 * Draws each table cell as a read-only, borderless text field on a light gray background,
 * returning the same reused instance for every cell.
 */
package belsarex;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

public class NameRenderer 
extends JTextField
implements TableCellRenderer 
 {
		public Component getTableCellRendererComponent(JTable table,
		Object objValue, boolean isSelected, boolean hasFocus,
		int nRow, int nCol) {
			setEditable(false);
	
			setBorder(BorderFactory.createEmptyBorder());
			// The cast requires every value in this column to be a String.
			setText((String)objValue);
			setBackground(new Color (230,230,230));
			return this;
		}
 }
