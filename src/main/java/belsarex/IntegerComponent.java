package belsarex;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class represents the property editor component for
 * properties with integer values.
 *
 */
public class IntegerComponent extends NumberComponent {

    /** A flag indicating that this is a long integer. */
    boolean mbLong = true;

    /**
     * Initializes the class that holds the text data
     */
    public void initDocument() {

        // swap out the number document
        if( mdocNumber == null )
            mdocNumber = new IntegerDocument();
    }

    /**
     * Indicates that only integers are parsed.
     * @return a boolean indicating that this is an integer only.
     */
    protected boolean getParseIntegerOnly() { return true; }

    /**
     * Sets whether this PropertyComponent is a long or integer value.
     * @param bLong is true if it is a long, otherwise it is set
     *              for an integer value.
     */
    protected void setLong( boolean bLong ) { mbLong = bLong; }

    /**
     * Gets the displayed value and saves it within this class.
     * @return the current value displayed in the editor.
     */
    public Object getDisplayedValue() {

        Object objReturn = null;

        // True gives a Long; false gives an Integer. Ten digits fit a Long but can overflow an
        // Integer: "9999999999" exceeds 2147483647 and, like empty text, gives the stored value.
        try {
            if( mbLong )
                objReturn = Long.valueOf( mtxtNumber.getText() );
            else
                objReturn = Integer.valueOf( mtxtNumber.getText() );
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
    protected class IntegerDocument extends PlainDocument {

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
            throws BadLocationException {

            // create temp arrays for insert
            char[] cSource = text.toCharArray();
            // At most every inserted character is kept, so the result never needs more room than
            // the source.
            char[] cResult = new char[cSource.length];
            int nChar = 0;
            // The length is read once, before this insert. An insert is dropped entirely when the
            // document already holds 10 or more characters; otherwise every digit of the inserted
            // text is kept. No sign is accepted, so negative values cannot be typed.
            int nLen = getLength();

            // check the string being inserted
            for( int i=0; i<cSource.length && nLen < 10; i++ ) {

                // only valid for digits
                if( Character.isDigit( cSource[i] ) )
                    cResult[nChar++] = cSource[i];
            }

            // call the real string insert for data that's valid
            super.insertString( offs, new String( cResult, 0, nChar ), attributes );
        }
    }
}
