package belsarex;

import com.mathworks.hg.types.HGHandle;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/*
 * Table model holding the row data of each column in its own vector.
 */
public class InspectorTableModel extends AbstractTableModel
{	
    /** Column header constant for the hierarchy marker */
    public static final int COL_HIER = 0;

    /** Column header constant for Name for absolute equality checks */
    public static final int COL_NAME = 1;

    /** Column header constant for Value for absolute equality checks */
    public static final int COL_VALUE = 2;

    /**
     * Equals the number of column names.
     */
    public static final int COL_NUMOF = 3;

    /** Column headers for absolute equality checks */
    private final String[] mszColNames = { "+", "Name", "Value" };

    /** Values to fill in if no children */
    private final String szNOCHILDREN = " ";

    /** Values to fill in if there are children */
    private final String szCHILDREN = "+";

    /** Holder for the row data in each column */
    private Vector[] mvecRows = new Vector[mszColNames.length];

    /**
     * Constructor for initializing the column vectors with
     * no initial values.
     */
    public InspectorTableModel()
    {
    	super();

	// make the row entries for the columns
	for( int nCol = 0; nCol < mszColNames.length; nCol++ )
	    mvecRows[nCol] = new Vector();

    }


    /** Get the column names of the table. */
    public String[] getColumnNames() { return mszColNames; }


    /**
     * Adds a row to the table model.  This will add the data respectively as
     * it appears in the constants COL_HIER, COL_NAME, and COL_VALUE.
     * @param szPropertyName is the name of the property.
     * @param objValue is the Object value of the property.  This can be any
     *                 Object within the MATLAB environment.
     * @param editor is the editor that's associated with this property.
     */
    public void addRow( String szPropertyName, Object objValue, PropertyComponent editor )
    {
    	// see if this value is a matlab-object and has children
    	if( objValue instanceof HGHandle )
    	    mvecRows[COL_HIER].add( szCHILDREN );
    	else
    	    mvecRows[COL_HIER].add( szNOCHILDREN );

    	// add in the remaining values for this row
    	mvecRows[COL_NAME].add( szPropertyName );
    	// The three column vectors grow together only here, so they always have the same length.
    	mvecRows[COL_VALUE].add( objValue );
    }

    /**
     * Only values can edit for this custom model.
     */
    public boolean isCellEditable( int nRow, int nCol )
    {
    	boolean bEditable = false;

    	if( nCol == COL_VALUE )
    	    bEditable = true;

    	return bEditable;
    }


    /**
     * Gets the number of rows in the table model.
     */
    public int getRowCount()
    {
        // The fallback of 1 applies only if the vectors are missing. After the constructor, an
        // empty model reports 0 rows.
        int nRows = 1;

        if( mvecRows != null && mvecRows[0] != null )
            nRows = mvecRows[0].size();

        return nRows;
    }

    /**
     * Gets the number of columns in the table model.
     */
    public int getColumnCount()
    {
        int nCols = 1;

        if( mvecRows != null )
            nCols = mvecRows.length;

        return nCols;
    }


    /**
     * Gets the name of the column.
     */
    public String getColumnName( int nCol )
    {
    	return mszColNames[nCol];
    }


    /**
     * Get the value at the specified row and column.
     */
    public Object getValueAt( int nRow, int nCol )
    {
        Object objReturn;

    	// A row past the end gives an empty string instead of throwing.
    	if( mvecRows != null && mvecRows[nCol] != null && mvecRows[nCol].size() > nRow )
    	    objReturn = mvecRows[nCol].elementAt( nRow );
    	else
    	    objReturn = new String();

    	return objReturn;
    }

    public Class getColumnClass( int nCol )
    {
	// Rows hold values of different types, so a row without a PropertyComponent is shown and
	// edited by JTable's Object renderer and editor.
	return Object.class;
    }

    /**
     * Set the value at the specified row and column.
     */
    public void setValueAt( Object objValue, int nRow, int nCol )
    {
    	// Vector.set throws for a row that addRow has not created.
    	mvecRows[nCol].set( nRow, objValue );
    }
}
