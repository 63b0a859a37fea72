package belsarex;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Listens to the table's cell editors and writes stopped edits back to the inspected object while
 * auto-apply is on.
 */
public class Inspector extends JPanel implements CellEditorListener {

	/** Handle to the object used for communication */
	protected MatlabPropertyCommunicator mpc = MatlabPropertyCommunicator.getMatlabPropComm();
	private InspectorTableModel mInspTableModel = null;
	private InspectorColumnModel mInspColumnModel = null;
	private InspectorTable mInspTable = null;
	private JScrollPane mScroll = null;
	private boolean mbAutoApply = true;
	protected Object mobjInspect = null;

	/**
	 * The object is registered and stored before initialize, which reads mobjInspect to fetch the
	 * property pairs. With a null object, the table is left without rows.
	 */
	public Inspector( Object objInspect )
	{

		// initialize models
    	    	mInspColumnModel = new InspectorColumnModel();
    	    	mInspTableModel = new InspectorTableModel();
    	    	mInspTable = new InspectorTable( mInspTableModel );
    	    	mScroll = new JScrollPane( mInspTable );
    	mInspTable.setBorder( BorderFactory.createEtchedBorder() );

    	// initialize the panel
	setLayout( new BorderLayout() );

    	// add the scrollpane
    	add( mScroll, BorderLayout.NORTH );

    	if( objInspect != null ){
            mpc.addInspectObject( objInspect );
            mobjInspect = objInspect;
        }

		// initialize the inspector
    	initialize();

	}

	/**
     * Initialize the Table from the properties request from the MATLAB
     * object.  This code basically parses the RETURN variations coming from the
     * communicator objects.
     */
	public void initialize()
	{


		NameValuePairs objNameValues = null;

    	// get the column names
    	 mInspTableModel.getColumnNames();

    	// size the inspector properly
    	mInspTable.setPreferredScrollableViewportSize( new Dimension( 500, 200 ) );


    	// Without an object, objNameValues stays null and no rows or components are created.
    	if( mobjInspect != null )
    	    objNameValues = mpc.getInspectObjectPairs( mobjInspect );

    	// fill the table only when there are properties
    	if( objNameValues != null )
    	{
    	    // initialize the components for the table
    	    mInspTable.initPropertyComponents( objNameValues.size() );

    	    // Table rows follow the pairs' order, and row n uses slot n of the component array.
    	    // initPropertyComponents must therefore size that array before any initTable call.
    	    for( int nProperty = 0; nProperty < objNameValues.size(); nProperty++ )
	    	initTable( objNameValues.getName(nProperty), objNameValues.getValue(nProperty), nProperty );
	}
	}

	/**
     * Initialize an entry into the table for a specific property.  If there is an
     * editor associated with the Object value coming from the MATLAB object it will
     * be added to the custom editors in the table, it will not be used otherwise.
     *
     * @param szPropertyName is the name of the property.
     * @param objValue is the MATLAB object returned for the property.
     * @param nRow is the specific JTable row to add this property at.
     */
    private void initTable( String szPropertyName, Object objValue, int nRow )
    {
    	// see if there is a custom editor ready to be placed into the table
    	PropertyComponent editor = MatlabPropertyCommunicator.getPropertyComponent( objValue );

    	// add the row into the table
    	mInspTableModel.addRow( szPropertyName, objValue, editor );

    	// Also called with a null editor, so the row's slot stays null and the table falls back to
    	// its default renderer and editor.
    	mInspTable.addComponent( editor, nRow );

    	// verify there is an editor associated with this property
    	if( editor != null ){

    	    // remove its border
    	    editor.setBorder( BorderFactory.createEmptyBorder() );

    	    // initialize the data object in this editor
    	    editor.initialize( szPropertyName, objValue );

    	    // The editor is told its model, row and the value column.
    	    editor.setTablePosition( mInspTableModel, nRow, InspectorTableModel.COL_VALUE );
    	}
    }


    /**
     * Gets the object to inspect.
     * @return an Object containing the inspect object.
     */
    public Object getInspectObject() { return mobjInspect; }


    /**
     * Finds the editor for the property with the name matching the supplied
     * property name passed in.
     */
    public PropertyComponent findEditor( String szPropertyName )
	{
    	// the result
    	PropertyComponent objReturn = null;

    	// loop for the appropriate row in the table
    	for( int nRow = 0; nRow < mInspTable.getRowCount(); nRow++ )
    	    if( mInspTableModel.getValueAt( nRow, InspectorTableModel.COL_NAME ).equals( szPropertyName )
    	        && mInspTable.getCellEditor( nRow, InspectorTableModel.COL_VALUE ) instanceof PropertyComponent )
    		objReturn = (PropertyComponent) mInspTable.getCellEditor( nRow, InspectorTableModel.COL_VALUE );

    	// Null when no row has the name or its row has no PropertyComponent; when several rows share
    	// it, the last one wins.
    	return objReturn;
	}

	/**
     * Indicates if the changes in the editors will be applied to the MATLAB object
     * as changes are being made.
     * @return a boolean set to true if changes will be applied as edits are made.
     *         Otherwise it will be set to false.
     */
    public boolean isAutoApply() { return mbAutoApply; }

    /**
     * Set to true if changes in the editors will be applied to the MATLAB
     * object as the values are changed in the editors.
     * @param bAuto is true if changes will be applied to the MATLAB object immediately.
     */
    public void enableAutoApply( boolean bAuto ) { mbAutoApply = bAuto; }


	/**
     * Called when the editing is canceled for the table cell editors.
     * Nothing is reverted here.
     */
    public void editingCanceled( ChangeEvent event )
    {
    }

    /**
     * Called when the editing has stopped for the table cell editors and
     * the changes are to be applied back into the MATLAB object.
     */
    public void editingStopped( ChangeEvent event )
    {
    	// only update MATLAB when this is a propertycomponent
    	if( event.getSource() instanceof PropertyComponent && mbAutoApply )
    	    ((PropertyComponent) event.getSource()).applyChanges( mobjInspect );
    }

    /**
     * Applies the pending edits of all of the property components in the table.
     */
    public void applyChanges( Object objInspect )
    {
    	mInspTable.applyChanges( objInspect );
    }

	/**
     * Adds the listener to all of the property components in the table.
     */
    public void addPropertyComponentListeners( CellEditorListener listener )
	{
    	// The inspected object is passed along with the listener so each component has the target
    	// for its changes.
    	mInspTable.addPropertyComponentListeners( listener, mobjInspect );
	}

}
