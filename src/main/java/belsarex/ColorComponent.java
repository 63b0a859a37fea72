/*
 * Edits a colour property that may be either a java.awt Color or an HGColor. It shows red, green
 * and blue on a 0 to 1 scale in three text fields, plus a button whose background holds the
 * colour. That background is the stored value: typed text is copied into it when a field loses
 * focus, and the chooser dialog writes into it on OK. getDisplayedValue reads it back as whichever
 * type setDisplayedValue last received.
 */
package belsarex;

import com.mathworks.hg.types.HGColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
Color property editor.
*/
public class ColorComponent extends PropertyComponent
{
    /**
     * Scale between 0 to 255 integer channels and the 0 to 1 fractions shown in the text fields.
     */
    private static final double MAXRGB = 255.0;

    private static final String szCUSTOM = "Custom...";

    //*************************************************************************
    // Data members:
    //*************************************************************************

    /**
    Color chooser dialog.
    */
    protected transient JDialog mdlgChooser = null;

    /**
    Color chooser.
    */
    protected transient JColorChooser mjcc = new JColorChooser();

    /**
    Red component text.
    */
    private JTextField mtxtRed = new JTextField();

    /**
    Green component text.
    */
    private JTextField mtxtGreen = new JTextField();

    /**
    Blue component text.
    */
    private JTextField mtxtBlue = new JTextField();

    /**
    Color block button.
    */
    private JButton mbtnColor = new JButton();

    /**
    Default color choices.
    */
    private Color[] mobjDefaultColors = new Color[] {
        Color.red,
        Color.blue,
        Color.yellow,
        Color.green,
        Color.magenta,
        Color.cyan,
        Color.black,
        Color.white
    };

    /**
    If true, the displayed value is a Color.  Otherwise, it is an HGColor.
    */
    private boolean mbColor = false;

    //*************************************************************************
    // Public methods:
    //*************************************************************************

    /**
    Constructor.  Sets the layout manager.
    */
    public ColorComponent()
    {
        // Set layout manager
        setLayout(new GridLayout(1,4));

        // Adding GUI components
        add(mtxtRed);
        add(mtxtGreen);
        add(mtxtBlue);
        // The button fills the fourth cell of the one-row, four-column grid, after the three
        // channel fields.
        add(mbtnColor);

        // Set text field properties
        mtxtRed.setHorizontalAlignment(SwingConstants.RIGHT);
        mtxtGreen.setHorizontalAlignment(SwingConstants.RIGHT);
        mtxtBlue.setHorizontalAlignment(SwingConstants.RIGHT);
        mtxtRed.setPreferredSize(new Dimension(50,15));
        mtxtGreen.setPreferredSize(new Dimension(50,15));
        mtxtBlue.setPreferredSize(new Dimension(50,15));
        mtxtRed.setBorder(BorderFactory.createEmptyBorder());
        mtxtGreen.setBorder(BorderFactory.createEmptyBorder());
        mtxtBlue.setBorder(BorderFactory.createEmptyBorder());

        // Add action listener on button
        mbtnColor.addActionListener(colorChoiceListener);
    }

    /**
    Constructor.  Initializes an object of this class with the specified
    value.

    @param szPropertyName   Name of the property.
    @param objValue         Initial property value.
    */
    public ColorComponent(String szPropertyName, Object objValue)
    {
        // Builds the fields and listeners first, so they exist before initialize runs with the
        // given value.
        this();
        initialize(szPropertyName, objValue);
    }


	public void setDisplayedValue(Object objColor)
	{
		Color color = null;
		// mbColor records which type arrived, so getDisplayedValue can hand back the same type. An
		// HGColor is converted to a Color for display. For example, Color(255, 128, 0) puts 1.0,
		// 0.5019607843137255 and 0.0 in the fields.
		if ( objColor instanceof HGColor ) {
			mbColor = false;
			color = HGColor.getColor((HGColor)objColor);
		}
		else {
			mbColor = true;
			color = (Color) objColor;
		}
		toButton(color);
		toText(color);
	}

	public Object getDisplayedValue()
	{
	    // Until setDisplayedValue has run, mbColor is false, so an HGColor is returned.
	    if (mbColor) return fromButton();
		return fromButtonHGColor();
	}

    //*************************************************************************
    // Conversion methods
    //*************************************************************************

    public void toButton(HGColor color)
    {
		toButton(HGColor.getColor(color));
    }

    public void toButton(Color clr)
    {
        mbtnColor.setBackground(clr);
    }

    public Color fromButton()
    {
        return mbtnColor.getBackground();
    }

    public HGColor fromButtonHGColor()
    {
		Color color = mbtnColor.getBackground();
		// Each 0 to 255 channel is divided by 255, so a background of (255, 128, 0) yields an
		// HGColor of 1.0, about 0.502, and 0.0.
		HGColor hgc = new HGColor(color.getRed()/MAXRGB,color.getGreen()/MAXRGB,color.getBlue()/MAXRGB);
	    return hgc;
    }

    public void toText(HGColor color)
    {
        // Writes the HGColor channels as they stand, with no scaling.
        mtxtRed.setText(Double.toString(color.getRed()));
        mtxtGreen.setText(Double.toString(color.getGreen()));
        mtxtBlue.setText(Double.toString(color.getBlue()));
    }

    public void toText(Color color)
    {
        mtxtRed.setText(Double.toString(color.getRed()/MAXRGB));
        mtxtGreen.setText(Double.toString(color.getGreen()/MAXRGB));
        mtxtBlue.setText(Double.toString(color.getBlue()/MAXRGB));
    }

    /**
     * Fractions are multiplied by 255, capped at 255 and truncated toward zero, so 0.5 gives 127
     * and 1.7 gives 255. A fraction such as -0.5 truncates below zero, and the Color constructor
     * then throws IllegalArgumentException. Non-numeric text throws NumberFormatException, which
     * is a subclass of IllegalArgumentException.
     */
    public Color fromText()
    {
        // Values above 1.0 are capped at full intensity
        Color color = new Color((int)Math.min(Float.parseFloat(mtxtRed.getText())*MAXRGB, MAXRGB),
                                (int)Math.min(Float.parseFloat(mtxtGreen.getText())*MAXRGB, MAXRGB),
                                (int)Math.min(Float.parseFloat(mtxtBlue.getText())*MAXRGB, MAXRGB));
        return color;
    }

    public HGColor fromTextHGColor()
    {
		// Parses the three fields as doubles with no scaling or capping.
		HGColor hgc = new HGColor(Double.parseDouble(mtxtRed.getText()),Double.parseDouble(mtxtGreen.getText()),Double.parseDouble(mtxtBlue.getText()));
	    return hgc;
    }

    //*************************************************************************
    // Support methods.
    //*************************************************************************

    ActionListener colorChoiceListener = new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
            // The modal dialog is created on the first click only and reused on later clicks.
            if (mdlgChooser == null) {
                mdlgChooser = JColorChooser.createDialog(getCustomEditor(),"Choose a Color",true,mjcc,okListener,cancelListener);
            }
            // Seeds the chooser with the current value from getValue, converting an HGColor to a
            // Color first.
            mjcc.setColor(getValue() instanceof HGColor ? HGColor.getColor((HGColor)getValue()) : (Color)getValue());
            // Blocks until the modal dialog closes. Its OK and Cancel buttons run okListener and
            // cancelListener.
            mdlgChooser.show();
       }
    };

    ActionListener okListener = new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
            // The chosen colour goes to the button first, and the text is then refreshed from the
            // button. Button and text therefore agree before the edit is reported as stopped.
            toButton(mjcc.getColor());
            toText(fromButton());
            propertyEditStopped();
        }
    };

    ActionListener cancelListener = new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
            // The button and fields keep their previous colour.
            propertyEditCanceled();
       }
    };

    public void addEditStoppedSupport()
    {
        // Only the three text fields get the focus listener; colour choices made with the button
        // are reported through okListener instead.
        mtxtRed.addFocusListener(focus);
        mtxtGreen.addFocusListener(focus);
        mtxtBlue.addFocusListener(focus);
    }

    FocusAdapter focus = new FocusAdapter() {
        public void focusLost(FocusEvent event)
        {
            // The text is copied into the button before the edit stops, because getDisplayedValue
            // reads the button. Text that gives no colour is reset from the button.
            try { toButton(fromText()); }
            catch (IllegalArgumentException e) { toText(fromButton()); }
            propertyEditStopped();
        }
    };
}
