package belsarex;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

/**
 * This class represents the property editor component for properties with
 * a combo box for the editor.
 *
 */
public class ComboComponent extends PropertyComponent implements ActionListener {

	/** The combo box displaying the editor. */
	JComboBox mcbCombo = new JComboBox();

	/**
	 * Default constructor.
	 */
	public ComboComponent() {
		super();

	    setCustomEditor(mcbCombo);
	    // The small preferred size lets the layout size the combo to its cell, rather than the
	    // width of its longest item setting it.
	    mcbCombo.setPreferredSize(new Dimension(12,12));
	}

	/**
	 * Allows the component to listen to the panel for changes for
	 * applying edits.  This method is called if it is determined by
	 * isPanelInitializeNeeded() that the Inspector should call a subsequent
	 * method to allow editing.
	 */
	public void addEditStoppedSupport() {
	    // JComboBox fires an action event from setSelectedItem as well, so once this listener is
	    // added, setDisplayedValue also ends up calling propertyEditStopped.
	    mcbCombo.addActionListener(this);
	    this.setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Sets the displayed value from an object.  This method is called by the code
	 * which reads the value stored within the PropertyComponent and sets the editor
	 * with that data.
	 * @param objValue is the new value to be displayed in the editor.
	 */
	public void setDisplayedValue(Object objValue) {
		mcbCombo.setSelectedItem(objValue);
	}

	/**
	 * Gets the displayed value and saves it within this class.
	 * @return an Object containing the current value displayed in the editor.
	 */
	public Object getDisplayedValue() {
	    // Null when nothing is selected.
	    return mcbCombo.getSelectedItem();
	}

	/**
	 * Indicates that the combo box item has changed and to fire
	 * property listeners
	 * @param e is the event.
	 */
	public void actionPerformed(ActionEvent e) {
	    propertyEditStopped();
	}
}
