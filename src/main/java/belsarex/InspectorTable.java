/*
 * A JTable in which each row may carry a PropertyComponent that renders and edits that row.
 * maComponents is indexed by row, so initPropertyComponents must run before addComponent and
 * before any row is rendered or edited. The bulk methods pass the inspected object to every
 * non-null component.
 */
package belsarex;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class InspectorTable extends JTable
{
    private PropertyComponent[] maComponents = null;

    public InspectorTable( TableModel tm )
    {
        super( tm );
    	setShowHorizontalLines( false );
    	setShowVerticalLines( false );
    }


    public TableCellRenderer getCellRenderer( int nRow, int nCol )
    {
    	TableCellRenderer tcr = super.getCellRenderer( nRow, nCol );
    	PropertyComponent pc = maComponents[nRow];

    	// Hierarchy and name columns always get a new NameRenderer; the value column uses the
    	// row's component, or JTable's default when there is none.
    	if( nCol == InspectorTableModel.COL_NAME || nCol == InspectorTableModel.COL_HIER )
    	    tcr = new NameRenderer();
    	else if( pc != null )
    	    tcr = pc;
		    
    	return tcr;
    }


    public TableCellEditor getCellEditor( int nRow, int nCol )
    {
    	TableCellEditor tce = super.getCellEditor( nRow, nCol );
    	PropertyComponent pc = maComponents[nRow];
    	
    	// The component replaces the default editor for any column of its row; the model allows
    	// editing only in COL_VALUE.
    	if( pc != null )
    	    tce = pc;
    	
    	return tce;
    }


    public void initPropertyComponents( int nLength )
    {
    	maComponents = new PropertyComponent[nLength];
    }


    public void addComponent( PropertyComponent component, int nRow )
    {
    	maComponents[nRow] = component;
		
    	if( component != null )
    	{
    	    // The custom editor must be a JComponent for this cast to succeed.
    	    JComponent jcomp = (JComponent) component.getCustomEditor();
    	    jcomp.setBackground( PropertyComponent.mbkgColor );
    	    jcomp.setOpaque( true );
    	}
    }

    public void applyChanges( Object objInspect )
    {
    	for( int i=0; i<maComponents.length; i++ )
    	{
    	    if( maComponents[i] != null )
    		maComponents[i].applyChanges( objInspect );
    	}
    }

    public void addPropertyComponentListeners( CellEditorListener listener, Object objInspect )
    {
    	for( int i=0; i<maComponents.length; i++ )
    	{
    	    if( maComponents[i] != null )
    		maComponents[i].addPropertyComponentListeners( listener, objInspect );
    	}
    }
}
