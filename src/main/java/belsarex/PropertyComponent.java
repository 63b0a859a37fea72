package belsarex;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Base for one property editor that serves as JTable cell renderer and editor and listens for
 * property changes. Subclasses supply the widget through getDisplayedValue/setDisplayedValue, and
 * the event that ends an edit through addEditStoppedSupport.
 */
public abstract class PropertyComponent extends PropertyEditorSupport implements TableCellRenderer, TableCellEditor, PropertyChangeListener 
{

  protected static final Color    mbkgColor           = new Color(245, 245, 245);
  /**
   * Cell editor listeners, notified by propertyEditStopped in reverse order of registration.
   * Marked transient so they are not serialized with the component.
   */
  protected transient Vector      mCellListeners      = new Vector();

  private String                       mszPropertyName     = null;
  /**
   * Stored value, as last set or applied. The widget holds the displayed value, and the two differ
   * while an edit is pending.
   */
  private Object                       mobjValue           = null;
  protected AbstractTableModel         mTableModel         = null;
  /**
   * -1 means no table position. isCellInTable then returns false, so setValue writes to no model.
   */
  protected int                        mnRow               = -1;
  protected int                        mnCol               = -1;
  protected JComponent                mComponentPanel     = new JPanel();
  
  /**
   * One communicator shared by every component, fetched when the class is loaded.
   */
  static MatlabPropertyCommunicator mpc = MatlabPropertyCommunicator.getMatlabPropComm();

  /**
   * Method that actually sets up the PropertyComponent
   *
   * @param  szPropertyName  the name of the UDD property
   *
   * @param  objValue        the value of the UDD property
   */
  protected void initialize(String szPropertyName, Object objValue)
  {
    // The name is set first because propertyChange compares incoming event names with it. setValue
    // calls setDisplayedValue, so the subclass widget must already exist here.
    setPropertyName(szPropertyName);
    setValue(objValue);
    initialize();
  }




  /**
   * Method that actually sets up the PropertyComponent
   *
   */
  protected void initialize()
  {
    // Registers this component on its own PropertyEditorSupport listener list. propertyChange acts
    // only on events whose name equals getPropertyName().
    addPropertyChangeListener(this);
    // Each call adds the listeners again, so initialize should run once per component.
    addEditStoppedSupport();
  }



  /**
   * Method to set the table model, row, and column when
   * the PropertyComponent is part of a PropertyTable
   *
   * @param  table  the table that creates the PropertyComponent
   *
   * @param  nRow   the row of the table cell
   *
   * @param  nCol   the column of the table cell
   */
  protected void setTablePosition(AbstractTableModel table, int nRow, int nCol)
  {
    mTableModel = table;
    mnRow = nRow;
    mnCol = nCol;
  }


  /**
   * Method to check whether the PropertyComponent is
   * part of a PropertyTable that has defined
   * a valid model, row, and column
   *
   * @return  <code>true</code> if the PropertyComponent
   *          is part of a PropertyTable
   *          false otherwise.
   */
  protected boolean isCellInTable()
  {
    boolean bIsInTable = false;
    // The bounds are checked against the model's current size on every call, so a stale row or
    // column outside the table is never written.
    if((mTableModel != null) && (mnRow >= 0) && (mnRow < mTableModel.getRowCount()))
    {
      if((mnCol >= 0) && (mnCol < mTableModel.getColumnCount()))
      {
        bIsInTable = true;
      }
    }
    return bIsInTable;
  }



  /**
   * Method to set the name of the UDD property
   *
   * @param  szPropertyName  the name of the UDD property
  */
  public void setPropertyName(String szPropertyName)
  {
   mszPropertyName = szPropertyName;
  }



  /**
   * Method to get the name of the UDD property
   *
   * @return  the name of the UDD property
   */
  public String getPropertyName()
  {
    return mszPropertyName;
  }



  /**
   * Method to get the value shown in the property editor
   * Typically implemented in a subclass.
   *
   * @return  the value shown in the property editor.
   */
  public abstract Object getDisplayedValue();



  /**
   * Method to set the value shown in the property editor
   * Typically implemented in a subclass.
   *
   * @param objValue the value to display in the property editor
   */
  public abstract void setDisplayedValue(Object objValue);



  /**
   * Method to set the value of the PropertyComponent.
   * The value is also pushed to the table cell, if any,
   * and shown in the property editor.
   *
   * @param objValue the new value of the PropertyComponent
   */
  public void setValue(Object objValue)
  {
    // Stored first, so getValue already returns the new value while the table and the widget are
    // updated.
    mobjValue = objValue;

    if(isCellInTable())
    {
      mTableModel.setValueAt(objValue, mnRow, mnCol);
    }
    setDisplayedValue(objValue);
  }



  /**
   * Method to get the value of the PropertyComponent
   *
   * @return the value of the PropertyComponent
   */
  public Object getValue()
  {
    return mobjValue;
  }


/*------------------- BEGIN GUI related stuff ---------------------*/
  /**
   * Method to get the custom editor component used to
   * display the property
   *
   * @return the custom editor (usually mComponentPanel)
   */
  public Component getCustomEditor()
  {
    return mComponentPanel;
  }
  
  
  /**
   * Method to set the custom editor component used to
   * display the property
   *
   * @param jcomponent the component to use (usually mComponentPanel)
   */
  public void setCustomEditor(JComponent jcomponent)
  {
    mComponentPanel = jcomponent;
  }


  /**
   * Method to set the layout used to 
   * layout the mComponentPanel. This method
   * passes whatever LayoutManager was sent 
   * in directly to the panel: there's no way
   * to know what kind is expected because
   * it depends on the editor.
   *
   * @param lm the layout manager to use
   */
  public void setLayout(LayoutManager lm)
  {
    mComponentPanel.setLayout(lm);
  }
  
  
  /**
   * Add a component to the mComponentPanel
   * This method passes whatever object type (constraints)
   * that was sent in directly to the mComponentPanel.add()
   * method: there's no way to know what kind is expected
   * because it depends on the editor.
   *
   * @param component the component to add to the mComponentPanel
   * @param objConstraints the constraints to apply to the component
   */
  public void add(Component component, Object objConstraints)
  {
    mComponentPanel.add(component, objConstraints);
  }
  
  
  /**
   * Add a component to the mComponentPanel
   * For things like FlowLayout that have no
   * constraints
   *
   * @param component the component to add to the mComponentPanel
   */
  public void add(Component component)
  {
    mComponentPanel.add(component);
  }



  /**
   * Method to set the border used to display the property
   * editor
   *
   * @param border the border to use
   */
  public void setBorder(Border border)
  {
    mComponentPanel.setBorder(border);
  }

/*------------------- END GUI related stuff ---------------------*/


/*------------------- BEGIN JTable editor stuff -------------------*/
  /**
   * Method that gets called when a PropertyComponent
   * that is acting as a cell editor has its editing canceled.
   */
  protected void propertyEditCanceled()
  {
    // implemented in subclass
  }
  
  
  
  /**
   * Method that gets called when a PropertyComponent
   * that is acting as a cell editor has its editing stopped.
   * If the displayed value differs from the stored value,
   * this creates a ChangeEvent and sends it
   * out to any EditorListeners registered.
   */
  protected void propertyEditStopped()
  {
    // Listeners fire only when the widget differs from the stored value, so an edit that changes
    // nothing sends no event. As in applyChanges, a null stored value sends none either.
    if((getValue() != null) && (!getValue().equals(getDisplayedValue())))
    {
      ChangeEvent event = new ChangeEvent(this);
      // Walking backwards lets a listener remove itself during notification without skipping one
      // that has not yet been notified.
      for(int nListener = mCellListeners.size() - 1; nListener >= 0; nListener-- )
      {
        ((CellEditorListener)mCellListeners.elementAt(nListener)).editingStopped(event);
      }
    }
  }



  /**
   * ************ TableCellEditor interface ************
   * Stores <code>objValue</code> in the table cell and returns the
   * component that should be added to the client's
   * <code>Component</code> hierarchy.
   *
   * @param   table       the <code>JTable</code> that is asking the
   *                      editor to edit
   * @param   objValue    the value of the cell to be edited
   * @param   bSelected   true if the cell is to be rendered with
   *                      highlighting
   * @param   nRow        the row of the cell being edited
   * @param   nCol        the column of the cell being edited
   * @return  the component for editing
   */
  public Component getTableCellEditorComponent(JTable table, Object objValue, boolean bSelected, int nRow, int nCol)
  {
    // Writes the incoming value into the table cell, then returns the single shared panel,
    // whatever the row or column.
    table.setValueAt(objValue, nRow, nCol);
    return mComponentPanel;
  }




  /**
   * ************ CellEditor interface ************
   * Removes a listener from the list that's notified
   *
   * @param   l                    the <code>CellEditorListener</code>
   */
  public void removeCellEditorListener(CellEditorListener l) {
    mCellListeners.removeElement(l);
  }



  /**
   * ************ CellEditor interface ************
   * Adds a listener to the list that's notified by the
   * UI delegate class when the user wants to stop or cancel
   * the editing session.
   *
   * @param   l                    the listener to add
   */
  public void addCellEditorListener(CellEditorListener l) {
    mCellListeners.addElement(l);
  }



  /**
   * ************ CellEditor interface ************
   * Tell the editor to cancel editing and not accept any partially
   * edited value.
   */
  public void cancelCellEditing() {
    propertyEditCanceled();
  }



  /**
   * ************ CellEditor interface ************
   * Tells the editor to stop editing and accept any partially edited
   * value as the value of the editor.
   *
   * @return  always true
   */
  public boolean stopCellEditing() {
    // Always returns true, so JTable ends the edit. Listeners are told only when the value
    // changed.
    propertyEditStopped();
    return true;
  }



  /**
   * ************ CellEditor interface ************
   * Asks the editor if it can start editing using <code>eoEvent</code>.
   *
   * @param   eoEvent      the event the editor should use to consider
   *                       whether to begin editing or not
   * @return  true if editing can be started
   */
  public boolean shouldSelectCell(EventObject eoEvent) { return true; }



  /**
   * ************ CellEditor interface ************
   * Asks the editor if it can start editing using <code>eoEvent</code>.
   * <code>eoEvent</code> is in the invoking component's coordinate system.
   * The editor can not assume the Component returned by
   * <code>getCellEditorComponent</code> is installed.  This method
   * is intended for the use of client to avoid the cost of setting up
   * and installing the editor component if editing is not possible.
   * If editing can be started this method returns true.
   *
   * @param   eoEvent           the event the editor should use to consider
   *                            whether to begin editing or not
   * @return  true if editing can be started
   * @see     #shouldSelectCell
   */
  public boolean isCellEditable(EventObject eoEvent) { return true; }



  /**
   * ************ CellEditor interface ************
   * Returns the value contained in the editor
   *
   * @return  the value contained in the editor
   */
  public Object getCellEditorValue() {
    // This is the stored value, not the widget contents. An edit shows here only after
    // applyChanges or setValue.
    return getValue();
  }


/*------------------- END JTable editor stuff ---------------------*/
/*------------------- BEGIN JTable renderer stuff -----------------*/

  public Component getTableCellRendererComponent(JTable table,
                                                 Object objValue,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int nRow, int nCol) {
    table.setValueAt(objValue, nRow, nCol);
    return mComponentPanel;
  }
/*------------------- END JTable renderer stuff -------------------*/


/*------------------- BEGIN Listener stuff ----------------------------*/
  public void propertyChange(PropertyChangeEvent event)
  {
    // Events for other properties of the inspected object are ignored. getPropertyName() must be
    // non-null.
    if(getPropertyName().equals(event.getPropertyName()))
    {
      setValue(event.getNewValue());
      if(mTableModel != null)
      {
        // The cell is repainted after setValue has stored the new value and written it to the
        // model.
        mTableModel.fireTableCellUpdated(mnRow, mnCol);
      }
    }
  }


  // writes the displayed value to the inspected object if it differs
  // from the stored value
  public void applyChanges(Object objInspect)
  {
    Object objValue = getValue();
    // A null stored value skips the write entirely. When the value is written, setValue makes the
    // displayed value the stored one, so a second apply does nothing until the next edit.
    if((objValue != null) && (!objValue.equals(getDisplayedValue())))
    {
      mpc.writeValue(objInspect, getPropertyName(), getDisplayedValue());
      setValue(getDisplayedValue());
    }
  }


  /**
   * Adds the edit-stopped listener, then uses reflection to register this component on the
   * inspected object, so that object's property changes reach propertyChange. If no method is
   * found, only the cell editor listener is added. If the call throws, the exception is swallowed
   * and the component gets no updates from the object.
   */
  public void addPropertyComponentListeners(CellEditorListener listener, Object objInspect)
  {
    java.lang.reflect.Method propertyChangeMethod = null;
    Object[] objArgs = new Object[1];

    addCellEditorListener(listener);
    propertyChangeMethod = MatlabPropertyCommunicator.getMethod(objInspect, "addPropertyChangeListener");
    objArgs[0] = this;
    if((propertyChangeMethod != null) && (objArgs != null))
    {
      try
      {
        propertyChangeMethod.invoke(objInspect, objArgs);
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
         // do nothing
      }
      catch (IllegalAccessException e)
      {
         // do nothing
      }
    }
  }


/*------------------- END Listener stuff ----------------------------*/

  public abstract void addEditStoppedSupport();

}
