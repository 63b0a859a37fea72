package belsarex;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class represents the property editor component for
 * properties with double values.
 *
 */
public class DoubleComponent extends NumberComponent {

    /**
     * True makes getDisplayedValue return a Double; false makes it return a Float.
     */
    boolean mbDouble = true;

    /**
     * Initializes the class that holds the text data
     */
    public void initDocument()
    {
        // swap out the number document
        if( mdocNumber == null )
            mdocNumber = new DoubleDocument();
    }

    /**
     * Gets the minimum number of digits required for the
     * fraction part.
     * @return the minimum number of fraction digits.
     */
    protected int getMinimumFractionDigits() { return 2; }

    /**
     * Sets whether this PropertyComponent is a double or float value.
     * @param bDouble is true if it is a double, otherwise it is set
     *                for a float value.
     */
    protected void setDouble( boolean bDouble ) { mbDouble = bDouble; }

    /**
     * Gets the displayed value and saves it within this class.
     * @return the current value displayed in the editor.
     */
    public Object getDisplayedValue() {

        Object objReturn = null;

        // Empty text, a lone "." or text with several dots (the document accepts any number of
        // them) is no number, and gives the stored value. The document accepts no sign or
        // exponent, so negative values cannot be typed.
        try {
            if( mbDouble )
                objReturn = Double.valueOf( mtxtNumber.getText() );
            else
                objReturn = Float.valueOf( mtxtNumber.getText() );
        }
        catch( NumberFormatException e ) {
            objReturn = getValue();
        }

        return objReturn;
    }

    /**
     * This class represents the document that will hold the information
     * of the editor component.  It has code that check that only valid
     * characters are inserted into the textfield component.
     */
    protected class DoubleDocument extends PlainDocument {

        /**
         * Checks for which characters should be set in the
         * text of the textfield.  If the character is considered
         * invalid for this type of editor, it will be removed and
         * not entered into the document
         *
         * @param  offs is the position to insert the string.
         * @param  text is the character(s) to add to the document.
         * @param attributes are the specific text attributes for
         *                   the added text.
         */
        public void insertString( int offs, String text, AttributeSet attributes )
            throws BadLocationException
        {
            // create temp arrays for insert
            char[] cSource = text.toCharArray();
            // At most every inserted character is kept, so the result never needs more room than
            // the source.
            char[] cResult = new char[cSource.length];
            int nChar = 0;
            // The length is read once, before this insert. An insert is dropped entirely when the
            // document already holds 10 or more characters. Below that, every digit and '.' of the
            // inserted text is kept, even if the total passes 10.
            int nLen = getLength();

            // check the string being inserted
            for( int i=0; i<cSource.length && nLen < 10; i++ )
            {
                // only valid for digits and '.'
                if( Character.isDigit( cSource[i] ) || cSource[i] == '.' )
                    cResult[nChar++] = cSource[i];
            }

            // call the real string insert for data that's valid
            super.insertString( offs, new String( cResult, 0, nChar ), attributes );
        }
    }
}
