package belsarex;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.PlainDocument;

/**
* The NumberComponent is a custom property editor for editing Java Number
* objects, such as <code>Integer</code> and <code>Double</code>.
*/
public abstract class NumberComponent extends PropertyComponent {

/**
* The number format object used for formatting the number.
*/
protected NumberFormat mfmtNumber = null;

protected JTextField mtxtNumber = new JTextField();

/**
* The number document object used for filtering the text box input.
*/
protected PlainDocument mdocNumber = null;


//
// Public Methods
//

/**
* NumberComponent Constructor
*
* Creates and places components which display and allow text input of
* numbers in appropriate format for the number fed.
*/
public NumberComponent() {
setLayout(new BorderLayout());
mfmtNumber = NumberFormat.getNumberInstance(Locale.US);
mfmtNumber.setParseIntegerOnly(getParseIntegerOnly());
mfmtNumber.setMinimumFractionDigits(getMinimumFractionDigits());

mtxtNumber.setBorder(BorderFactory.createEmptyBorder());
mtxtNumber.setHorizontalAlignment(JTextField.RIGHT);
initDocument();
if (mdocNumber != null)
mtxtNumber.setDocument(mdocNumber);

setCustomEditor(mtxtNumber);

setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
}

/**
* Constructor.  Passes some information into the class instance.
*/
public NumberComponent(String szPropertyName, Object objValue) {
this();
initialize(szPropertyName, objValue);
}

//
// Protected Methods
//

/**
* Sets up the PlainDocument to be used by the custom component in
* mdocNumber.
*/
protected abstract void initDocument();

/**
* Returns the number of minimum fraction digits for the number format
* object; zero by default.
*/
protected int getMinimumFractionDigits() {
return 0;
}

/**
* Returns whether to parse only integers in the document or not; the
* default for <code>NumberComponent</code> is <code>false</code>.
*/
protected boolean getParseIntegerOnly() {
return false;
}

/**
* setDisplayedValue with an index; the index is ignored.
*/
public void setDisplayedValue(int nWhich, Object objValue) {
setDisplayedValue(objValue);
}

/**
* setDisplayedValue accepts a value and formats this value to be
* displayed in the editor properly
*/
public void setDisplayedValue(Object objValue) {
	if( objValue != null )
	{
		if( objValue instanceof String )
		{
			mtxtNumber.setText((String) objValue);
			try
			{
				objValue = mfmtNumber.parse((String)objValue);
			}
			catch(ParseException e)
			{
			}
		}
		else
		{
		mtxtNumber.setText(mfmtNumber.format(objValue));
		}
	}
	
	if( objValue instanceof Integer ) {
	((IntegerComponent) this).setLong(false);	
	}
	else if( objValue instanceof Float ) {
	((DoubleComponent) this).setDouble(false);
	}
}

/**
* getDisplayedValue returns the value within the text box; the index is
* ignored.
*/
public Object getDisplayedValue(int nWhich) {
return getDisplayedValue();
}

/**
* This is a class which actually implements the functionality of getting
* the Value out of the setDisplayedValue method.  Specific "Component" 
* classes such as <code>DoubleComponent</code> or <code>IntegerComponent
* </code> implement this method.
*/
public abstract Object getDisplayedValue();

public void addEditStoppedSupport() {
mtxtNumber.addFocusListener(focus);
}
FocusAdapter focus = new FocusAdapter() {
public void focusLost(FocusEvent event) {
NumberComponent.this.propertyEditStopped();
}
};
}
