package belsarex;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for choosing a font family, style and size, with a sample
 * of the current selection.
 */
public class FontDialog extends JDialog
{
	/**
	 * Sizes are kept as strings because the list is selected with Integer.toString of a size. A
	 * size not in this list clears the list's selection.
	 */
	private static String mszSizes[] = { "6", "8", "10", "11", "12", "13", "14", "16", "18", "20", "24", "32" };

	private JPanel  pnlFont = new JPanel();
	Font mFont = null;

	private JLabel  jlblStyle = new JLabel( "Style:" );
	private JCheckBox jchbBold = new JCheckBox();
	private JCheckBox jchbItalic = new JCheckBox();

	private JLabel  jlblFamily = new JLabel( "Family:" );
	JTextField  jtxtFamily = new JTextField();
	/**
	 * Built in jbInit, once the installed family names are known.
	 */
	JList jlstFamily = null;

	private JLabel  jlblSize = new JLabel( "Size:" );
	JTextField  jtxtSize = new JTextField();
	JList		jlstSize = new JList( mszSizes );

	JLabel		jlblSample = new JLabel();

	private JButton jbtnOK     = new JButton( "OK" );
	private JButton jbtnCancel = new JButton( "Cancel" );

	/**
	 * Constructor building the dialog for the given font.
	 */
	public FontDialog( Font font, Frame frame, String title, boolean modal )
    {
        // The frame may be null; the one-argument constructor passes null for a dialog with no
        // owner.
        super( frame, title, modal );

        // Failures in jbInit are only printed, so the dialog may be left partly built. A null font
        // fails here on its first use.
        try
		{
	    	jbInit( font );
	    	pack();
		}
		catch( Exception ex )
		{
	    	ex.printStackTrace();
		}
    }

    public FontDialog( Font font )
    {
		// Modeless, with no owner frame.
		this( font, null, "Font Chooser", false );
    }

    public int getFontStyle()
    {
		// PLAIN is 0 and BOLD and ITALIC are separate bits, so the sum works as a bitwise or: both
		// checked gives 1 + 2 = 3.
		return ( jchbBold.isSelected() ? Font.BOLD : Font.PLAIN ) +
	       	   ( jchbItalic.isSelected() ? Font.ITALIC : Font.PLAIN );
    }

    public String getFontFamily() { return jtxtFamily.getText(); }

    /**
     * The size of the font; size text that is not an integer gives the size of mFont.
     * @return an int specifying the size of the font.
     */
    public int getFontSize()
    {
		try { return Integer.parseInt( jtxtSize.getText() ); }
		catch( NumberFormatException e ) { return mFont.getSize(); }
    }

    /**
     * Font falls back to a default family for an unknown name, so any family text yields a font.
     */
    final Font makeFont()
    {
		String szFamily = getFontFamily();
		int nStyle = getFontStyle();
		int nSize = getFontSize();

		return new Font( szFamily, nStyle, nSize );
	}

	void jbInit( Font font ) throws Exception
	{
    	// GridBagLayout copies the constraints on each add, so this one object is reused and
    	// changed between adds.
    	GridBagConstraints objConstraints = new GridBagConstraints();

    	// set the font member
    	mFont = font;

    	// initialize sizes of the list and main panel
    	pnlFont.setLayout( new GridBagLayout() );
    	getContentPane().add( pnlFont );

		////////////////////////////////////////////////////
		// family components
    	PropertyPanel.addConstraints( objConstraints, 0, 0 );
    	pnlFont.add( jlblFamily, objConstraints );

    	PropertyPanel.addConstraints( objConstraints, 0, 1 );
    	pnlFont.add( jtxtFamily, objConstraints );
    	objConstraints.insets.top = 0;

    	jtxtFamily.setText( mFont.getName() );
		jtxtFamily.addActionListener( textListener );

    	String[] szFamilyNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

    	jlstFamily = new JList( szFamilyNames );
    	// The selection is set before the listener is added, so it does not fire fontListener
    	// during construction. The text field holds getName, so when that is not a family name, no
    	// row is selected.
    	jlstFamily.setSelectedValue( mFont.getName(), true );
    	jlstFamily.addListSelectionListener( fontListener );

    	JScrollPane jscrFamily = new JScrollPane( jlstFamily );
    	PropertyPanel.addConstraints( objConstraints, 0, 2 );

		/////////////////
		// add family components
    	pnlFont.add( jscrFamily, objConstraints );

		////////////////////////////////////////////////////
		// Style Components
    	PropertyPanel.addConstraints( objConstraints, 1, 0 );
    	pnlFont.add( jlblStyle, objConstraints );

    	jchbBold.setText( "Bold" );
    	jchbBold.setSelected( mFont.isBold() );
    	jchbBold.addActionListener( styleListener );
    	PropertyPanel.addConstraints( objConstraints, 1, 1 );
    	objConstraints.insets.top = 0;

		/////////////////
		// add Style components
    	pnlFont.add( jchbBold, objConstraints );

    	jchbItalic.setText( "Italic" );
    	jchbItalic.setSelected( mFont.isItalic() );
    	jchbItalic.addActionListener( styleListener );
    	PropertyPanel.addConstraints( objConstraints, 1, 2 );

		/////////////////
		// add Style components
    	pnlFont.add( jchbItalic, objConstraints );

		////////////////////////////////////////////////////
		// Size Components
    	PropertyPanel.addConstraints( objConstraints, 2, 0 );
    	pnlFont.add( jlblSize, objConstraints );
    	PropertyPanel.addConstraints( objConstraints, 2, 1 );

		/////////////////
		// add Size components
    	pnlFont.add( jtxtSize, objConstraints );
    	objConstraints.insets.top = 0;

    	jtxtSize.setText( Integer.toString( mFont.getSize() ) );
		jtxtSize.addActionListener( textListener );

    	JScrollPane jscrSize = new JScrollPane( jlstSize );
    	PropertyPanel.addConstraints( objConstraints, 2, 2 );

		/////////////////
		// add Size components
    	pnlFont.add( jscrSize, objConstraints );

    	// Set before the listener is added, as for the family list. A size missing from mszSizes
    	// leaves the list unselected.
    	jlstSize.setSelectedValue( Integer.toString( mFont.getSize() ), true );
    	jlstSize.addListSelectionListener( fontListener );

		////////////////////////////////////////////////////
		// sample textfield
    	jlblSample.setFont( mFont );
    	jlblSample.setText( mFont.getFamily() );
    	jlblSample.setHorizontalAlignment( JLabel.CENTER );
    	jlblSample.setBorder( BorderFactory.createEtchedBorder() );
    	// A fixed sample size keeps the dialog layout from changing as larger or smaller fonts are
    	// previewed.
    	jlblSample.setPreferredSize( new Dimension( 250, 50 ) );
    	jlblSample.setMinimumSize( jlblSample.getPreferredSize() );
    	PropertyPanel.addConstraints( objConstraints, 0, 3 );
    	// The sample spans all three columns.
    	objConstraints.gridwidth = 3;

		/////////////////
		// add Sample components
		pnlFont.add( jlblSample, objConstraints );

		////////////////////////////////////////////////////
		// add buttons
		//////////////
		// ok button
    	PropertyPanel.addConstraints( objConstraints, 1, 4 );
    	pnlFont.add( jbtnOK, objConstraints );

		//////////
		// cancel button
    	PropertyPanel.addConstraints( objConstraints, 2, 4 );
    	pnlFont.add( jbtnCancel, objConstraints );

    	jbtnOK.addActionListener( buttonListener );
    	jbtnCancel.addActionListener( buttonListener );
	}

	/**
	 * OK keeps the chosen font in mFont; both buttons close the dialog.
	 */
	ActionListener buttonListener =
	    new ActionListener()
		{
		    public void actionPerformed( ActionEvent e )
		    {
	    		if( e.getSource() == jbtnOK )
	    		    mFont = makeFont();
	    		dispose();
		    }
	    };

	/**
	 * Event listener that updates the sample font instantly and
	 * fills in the text field of the selected list
	 */
	ListSelectionListener fontListener =
	    new ListSelectionListener()
		{
		    public void valueChanged( ListSelectionEvent e )
		    {
			// check if this event is after the user has decided on a value
			if( !e.getValueIsAdjusting() )
			{
			    // cast out the list
			    JList jlst = (JList) e.getSource();

			    // get the current value
			    Object objSelected = jlst.getSelectedValue();

			    // build a temp font
			    String szFamily = getFontFamily();
			    // The font starts from the text fields. Only the list that fired overrides its own
			    // field, and a null selection (a cleared list) overrides nothing.
			    int nStyle = getFontStyle();
			    int nSize = getFontSize();
			    Font font = null;

			    // check which type this was from
			    if( jlstFamily.equals( jlst ) && objSelected != null )
			    {
				// fill in text from selected item
				szFamily = (String) objSelected;
				// setText does not fire the field's action listener, so this does not loop back
				// into textListener.
				jtxtFamily.setText( szFamily );
			    }
			    else if( jlstSize.equals( jlst ) && objSelected != null )
			    {
				// fill in text from selected item
				nSize = Integer.parseInt( (String) objSelected );
				jtxtSize.setText( (String) objSelected );
			    }

			    // create the current font
			    font = new Font( szFamily, nStyle, nSize );
			    jlblSample.setFont( font );
			    // getFamily reports the family actually used, so an unknown name shows the
			    // fallback family.
			    jlblSample.setText( font.getFamily() );
			}
		    }
		};

	/**
	 * Syncs the lists and the sample with the typed family and size.
	 */
	ActionListener textListener =
	    new ActionListener()
		{
		    public void actionPerformed( ActionEvent e )
		    {
			// build the current font
	    		Font font = makeFont();

	    		// set the appropriate list selection
	    		jlstFamily.setSelectedValue( getFontFamily(), true );
	    		// A typed value not in a list clears that list's selection. The resulting event
	    		// reaches fontListener with a null selection, and the font is rebuilt from the
	    		// fields.
	    		jlstSize.setSelectedValue( Integer.toString( getFontSize() ), true );

	    		jlblSample.setFont( font );
	    		jlblSample.setText( font.getFamily() );
		    }
	    };

	/**
	 * Updates the sample when the style changes.
	 */
	ActionListener styleListener =
	    new ActionListener()
		{
		    public void actionPerformed( ActionEvent e )
		    {
			// build the current font
	    		Font font = makeFont();

	    		jlblSample.setFont( font );
	    		jlblSample.setText( font.getFamily() );
		    }
	    };

}
