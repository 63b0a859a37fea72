/*
 * Builds the tabbed property editor for a BlueGecko. createPanel maps a tab index to one of three
 * builders. Each builder fills a PropertyPanel with components fetched by property name through
 * getPropertyComponent, stores it in mPropertyPanels at that index, and adds it as a tab. The
 * PANEL_ indices, the szPanelNames entries and the mPropertyPanels slots must stay aligned, and
 * getNumPanels reports how many indices exist. The property names used are the ones declared in
 * BlueGeckoBeanInfo.
 */
package belsarex;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
Bean editor for blue geckos.
*/
public class BlueGeckoPropertyTabs extends PropertyTabbedPane
{

    /**
    Tab for data properties.
    */
    private static final int PANEL_DATA = 0;

    /**
    Size tab.
    */
    private static final int PANEL_SIZE = 1;

    /**
    Appearance panel.
    */
    private static final int PANEL_APPEARANCE = 2;

    /**
    Number of panels in the gecko property editor.
    */
    private static final int PANEL_NUMOF = 3;

    /**
    Names of the tabs
    */
    private static final String[] szPanelNames = {"Data", "Size", "Appearance"};

    //*************************************************************************
    // Public methods:
    //*************************************************************************

    /**
    Constructor.  Initializes an object of this class for the given object.
    */
	public BlueGeckoPropertyTabs(Object objInspect) {
		// The inspected object is handed straight to the superclass, and no tab is built here.
		super(objInspect);
	}

	//************************************************************************
	// Panel methods.
	//************************************************************************

	protected void createPanel(int nPanel) {
		// Indices outside 0 to 2 fall to the default case, so they build nothing and add no tab.
		switch ( nPanel ) {

			case PANEL_DATA:
				createDataPanel();
				break;

			case PANEL_SIZE:
				createSizePanel();
				break;

			case PANEL_APPEARANCE:
				createAppearancePanel();
				break;

			default:
				break;
		}
	}

	/**
	 * Returns 3, matching the three names in szPanelNames and the three cases in createPanel.
	 */
	public int getNumPanels() {
		return PANEL_NUMOF;
	}

	/**
	 * The Size tab, index 1, is reported as the one to show first, not Data at index 0.
	 */
	public int getDefaultSelectedPanel() {
		return PANEL_SIZE;
	}


    //**********************************************************************
	// Private methods:
	//**********************************************************************

    private void createSizePanel() {
        // The Size tab nests two bordered sub-panels. The first shows head, body and tail lengths
        // in one row, joined by plus labels and ending in an equals label. The second holds the
        // toe, leg and receptor counts.
        PropertyPanel panSize = new PropertyPanel();
        PropertyPanel panMarkers = new PropertyPanel();
        // The tab's own panel, which will hold both sub-panels.
        mPropertyPanels[PANEL_SIZE] = new PropertyPanel();

        panSize.setBorder(BorderFactory.createEtchedBorder());
        panMarkers.setBorder(BorderFactory.createEtchedBorder());

        // specify panSize's layout

        // head length box component
        panSize.addPropertyComponent(getPropertyComponent("HeadLength"), "Head length:", false, false);
        // Advances the panel's shared constraints one column, so the plus label that follows is
        // placed after the head length component.
        panSize.mobjConstraints.gridx++;
        // The operator label takes the next column, so the next label starts after it.
        panSize.mnCol++;
        panSize.add(new JLabel(" + "), panSize.mobjConstraints);

        // body length box component
        panSize.addPropertyComponent(getPropertyComponent("BodyLength"), "Body length:", false, false);
        panSize.mobjConstraints.gridx++;
        panSize.mnCol++;
        panSize.add(new JLabel(" + "), panSize.mobjConstraints);

        // tail length box component
        panSize.addPropertyComponent(getPropertyComponent("TailLength"), "Tail length:", false, false);
        panSize.mobjConstraints.gridx++;
        // REMAINDER makes the equals label the last cell of its row, so anything added to panSize
        // afterwards would start a new row.
        panSize.mobjConstraints.gridwidth = GridBagConstraints.REMAINDER;
        panSize.add(new JLabel(" = "), panSize.mobjConstraints);

        // specify panMarkers' layout

        // toe box component
        panMarkers.addPropertyComponent(getPropertyComponent("Toes"), "Number of toes on each leg:", false, true);

        // leg box component
        panMarkers.addPropertyComponent(getPropertyComponent("Legs"), "Number of legs:", false, true);

        // touch receptor component
        panMarkers.addPropertyComponent(getPropertyComponent("TouchReceptors"), "Number of touch receptors:", false, true);

        // taste receptor component
        panMarkers.addPropertyComponent(getPropertyComponent("TasteReceptors"), "Number of taste receptors:", false, true);

        // specify the size tab's layout

        // size panel
        mPropertyPanels[PANEL_SIZE].addControl(panSize, false, true);
        mPropertyPanels[PANEL_SIZE].addPropertyComponentToList(panSize);

        // marker panel
        mPropertyPanels[PANEL_SIZE].addControl(panMarkers, true, true);
        mPropertyPanels[PANEL_SIZE].addPropertyComponentToList(panMarkers);

        // Adds the tab under "Size", the name stored at index PANEL_SIZE.
        addTab(szPanelNames[PANEL_SIZE], mPropertyPanels[PANEL_SIZE]);
    }

    private void createDataPanel() {
        // The Data tab holds only the Age and Gah properties.
        mPropertyPanels[PANEL_DATA] = new PropertyPanel();
        mPropertyPanels[PANEL_DATA].addPropertyComponent(getPropertyComponent("Age"), "Age:", false, true);
        mPropertyPanels[PANEL_DATA].addPropertyComponent(getPropertyComponent("Gah"), "Gah:", false, true);
        addTab(szPanelNames[PANEL_DATA], mPropertyPanels[PANEL_DATA]);
    }

    private void createAppearancePanel() {
        mPropertyPanels[PANEL_APPEARANCE] = new PropertyPanel();
        // One FontComponent edits the four font properties of BlueGecko together.
        FontComponent fcText = new FontComponent();

        mPropertyPanels[PANEL_APPEARANCE].addPropertyComponent(getPropertyComponent("BodyColor"), "Body color:", false, true);

        // Each setter receives a property name and the value getPropertyValue returns for it. The
        // names must match BlueGeckoBeanInfo's descriptors.
        fcText.setFontFamilyProperty("FontFamily", getPropertyValue("FontFamily"));
        fcText.setFontBoldProperty("FontBold", getPropertyValue("FontBold"));
        fcText.setFontItalicProperty("FontItalic", getPropertyValue("FontItalic"));
        fcText.setFontSizeProperty("FontSize", getPropertyValue("FontSize"));
        // The font editor is added as a single component under the label Font.
        mPropertyPanels[PANEL_APPEARANCE].addPropertyComponent(fcText, "Font", true, true);

        addTab(szPanelNames[PANEL_APPEARANCE], mPropertyPanels[PANEL_APPEARANCE]);
    }
}
