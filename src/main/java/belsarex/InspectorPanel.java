package belsarex;

import java.awt.GridLayout;

/**
 * This panel will load in an instance of the Inspector class
 * and keep it within this object to be positioned within the
 * overall property viewer.
 *
 */
public class InspectorPanel extends PropertyPanel {

    /** Handle to the inspector panel that will be declared */
    Inspector mInspector = null;

    /** The object associated with the inspector */
    Object mobjInspect = null;

    /**
     * Constructor builds the inspector and all of its components based on
     * the properties of the inspect object.
     * @param objInspect is a handle to the MATLAB object to inspect.
     */
    public InspectorPanel( Object objInspect ) {

		// set the inspect object
		mobjInspect = objInspect;

		// set the layout for this panel
		setLayout( new GridLayout(1,1) );

		// initialize
		initialize();
    }

    /**
     * Initialization of the panel
     */
    public void initialize() {

		// create the inspector
		mInspector = new Inspector( mobjInspect );

		// turn off auto apply changes
		mInspector.enableAutoApply( false );

		// add the inspector to the panel
		add( mInspector );

		// add to the list
		addPropertyComponentToList( mInspector );
    }

    /**
     * Finds the editor that is being used for the property with the name
     * as specified in the method parameter.
     * @param szPropertyName is the name of the property displayed in the table.
     */
    public PropertyComponent findEditor( String szPropertyName ) {
		// Returns null when no row has this name. The inspector's auto-apply is off here, so
		// stopped edits in this panel are not written back by editingStopped.
		return mInspector.findEditor( szPropertyName );
    }
}
