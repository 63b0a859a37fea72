/*
 * Edits a Boolean property through one check box, converting between the box's checked state and
 * Boolean values.
 */
package belsarex;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

/**
Boolean property editor.
*/
public class BooleanComponent extends PropertyComponent
{
    JCheckBox mcheckBoolean = new JCheckBox();

	public BooleanComponent() {
		super();
		setCustomEditor(mcheckBoolean);
		mcheckBoolean.setPreferredSize(new Dimension(12,12));
	}

	public void addEditStoppedSupport()
	{
		mcheckBoolean.addFocusListener(focus);
		super.setBorder(BorderFactory.createEmptyBorder());
	}

	public void setDisplayedValue(Object objValue)
	{
		// A value that is not a Boolean fails the cast with ClassCastException, and null throws
		// NullPointerException.
		mcheckBoolean.setSelected(((Boolean)objValue).booleanValue());
	}

	public Object getDisplayedValue()
	{
		Boolean bReturn = new Boolean(false);
		if (mcheckBoolean.isSelected()) {
			bReturn = Boolean.TRUE;
		}
		return bReturn;
	}

    /**
     * Attached only by addEditStoppedSupport. Once attached, leaving the check box ends the edit.
     */
    FocusAdapter focus = new FocusAdapter() {
       public void focusLost(FocusEvent event) { propertyEditStopped(); }
    };
}
