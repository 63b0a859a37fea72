package belsarex;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
Font property editor. It edits either one Font-valued property, given through initialize, or one
font made of four bean properties (family, bold, italic and size), given through the
set...Property methods. Its button shows the font and opens a FontDialog seeded with it.
*/
public class FontComponent extends PropertyComponent
{
    /**
    Font button: its font is the displayed value.
    */
    private JButton mbtnFont = new JButton();

    /**
    Names of the four bean properties. They stay null when the component edits one Font-valued
    property.
    */
    private String mszFamilyProperty = null;
    private String mszBoldProperty = null;
    private String mszItalicProperty = null;
    private String mszSizeProperty = null;

    public FontComponent()
    {
        setCustomEditor(mbtnFont);
        // Added here rather than in addEditStoppedSupport, since the four-property use never calls
        // initialize.
        mbtnFont.addActionListener(fontChoiceListener);
        // The set...Property methods each replace one part of this font.
        setValue(new Font(Font.DIALOG, Font.PLAIN, 12));
    }

    public void setFontFamilyProperty(String szPropertyName, Object objFamily)
    {
        mszFamilyProperty = szPropertyName;
        Font font = (Font)getValue();
        setValue(new Font((String)objFamily, font.getStyle(), font.getSize()));
    }

    public void setFontBoldProperty(String szPropertyName, Object objBold)
    {
        mszBoldProperty = szPropertyName;
        setStyle(Font.BOLD, objBold);
    }

    public void setFontItalicProperty(String szPropertyName, Object objItalic)
    {
        mszItalicProperty = szPropertyName;
        setStyle(Font.ITALIC, objItalic);
    }

    public void setFontSizeProperty(String szPropertyName, Object objSize)
    {
        mszSizeProperty = szPropertyName;
        Font font = (Font)getValue();
        setValue(new Font(font.getName(), font.getStyle(), ((Number)objSize).intValue()));
    }

    /**
    Sets or clears one style bit of the font, as BlueGecko's setFontBold and setFontItalic do.
    */
    private void setStyle(int nStyleBit, Object objOn)
    {
        Font font = (Font)getValue();
        int nStyle = ((Boolean)objOn).booleanValue() ? font.getStyle() | nStyleBit : font.getStyle() & ~nStyleBit;
        setValue(new Font(font.getName(), nStyle, font.getSize()));
    }

    public void setDisplayedValue(Object objFont)
    {
        Font font = (Font)objFont;
        mbtnFont.setFont(font);
        mbtnFont.setText(font.getFamily() + " " + font.getSize());
    }

    public Object getDisplayedValue()
    {
        return mbtnFont.getFont();
    }

    public void addEditStoppedSupport()
    {
        // The dialog's OK ends an edit: see fontChoiceListener.
    }

    /**
    With four properties, follows the events of those four names and ignores the rest.
    */
    public void propertyChange(PropertyChangeEvent event)
    {
        String szName = event.getPropertyName();
        if(getPropertyName() != null)
            super.propertyChange(event);
        else if(szName.equals(mszFamilyProperty))
            setFontFamilyProperty(szName, event.getNewValue());
        else if(szName.equals(mszBoldProperty))
            setFontBoldProperty(szName, event.getNewValue());
        else if(szName.equals(mszItalicProperty))
            setFontItalicProperty(szName, event.getNewValue());
        else if(szName.equals(mszSizeProperty))
            setFontSizeProperty(szName, event.getNewValue());
    }

    /**
    With four properties, writes each of them from the displayed font when it differs from the
    stored one. Each write sends a change event back to propertyChange.
    */
    public void applyChanges(Object objInspect)
    {
        Font font = (Font)getDisplayedValue();
        if(getPropertyName() != null)
            super.applyChanges(objInspect);
        else if(!font.equals(getValue()))
        {
            mpc.writeValue(objInspect, mszFamilyProperty, font.getFamily());
            mpc.writeValue(objInspect, mszBoldProperty, Boolean.valueOf(font.isBold()));
            mpc.writeValue(objInspect, mszItalicProperty, Boolean.valueOf(font.isItalic()));
            mpc.writeValue(objInspect, mszSizeProperty, Integer.valueOf(font.getSize()));
            setValue(font);
        }
    }

    ActionListener fontChoiceListener = new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
            // The modal dialog returns once OK or Cancel has closed it. Its font is then the one
            // chosen with OK, or after Cancel the one it was seeded with.
            FontDialog dlg = new FontDialog((Font)getDisplayedValue(),
                (Frame)SwingUtilities.getAncestorOfClass(Frame.class, mbtnFont), "Font Chooser", true);
            dlg.setLocationRelativeTo(mbtnFont);
            dlg.setVisible(true);
            setDisplayedValue(dlg.mFont);
            propertyEditStopped();
        }
    };
}
