/*
 * Lays out property editors row by row in a GridBagLayout panel and keeps a list of what it holds,
 * so that one call can apply or wire them all. A column and row cursor advances with each label
 * and control, and a control flagged as last column ends the row. Adding a PropertyComponent
 * places its custom editor and records the component. Adding a nested panel places the panel as
 * one cell but records its editors directly in this list. applyChanges and
 * addPropertyComponentListeners walk the list and hand on to each entry according to its type.
 */
package belsarex;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CellEditorListener;

public class PropertyPanel extends JPanel
{
  /**
   * One constraints object is reused for every add. addConstraints resets all of its fields first,
   * so settings from an earlier cell do not leak.
   */
  protected GridBagConstraints        mobjConstraints        = new GridBagConstraints();
  /**
   * Next grid cell. addLabel and addControl advance the column, and addControl with bLastCol starts
   * a new row at column 0.
   */
  protected int                       mnRow                  = 0;
  protected int                       mnCol                  = 0;
  /**
   * Holds PropertyComponents, PropertyPanels or Inspectors. Entries of any other type are skipped
   * by applyChanges and addPropertyComponentListeners.
   */
  protected java.util.Vector          mPropertyComponents    = new java.util.Vector();

  public PropertyPanel()
  {
    GridBagLayout objGridBag = new GridBagLayout();
    setLayout(objGridBag);
  }


  public void applyChanges(Object objInspect)
  {
    // Entries are visited last to first, nested panels recurse and an Inspector hands on to its
    // table, as in addPropertyComponentListeners below.
    for(int nEditor = mPropertyComponents.size() - 1; nEditor >= 0; nEditor--)
    {
      Object objComp = mPropertyComponents.get(nEditor);
      if(objComp instanceof PropertyComponent)
      {
        ((PropertyComponent)objComp).applyChanges(objInspect);
      }
      else if(objComp instanceof PropertyPanel)
      {
        ((PropertyPanel)objComp).applyChanges(objInspect);
      }
      else if(objComp instanceof Inspector)
      {
        ((Inspector)objComp).applyChanges(objInspect);
      }
    }
  }


  /**
   * add the appropriate EditorListeners and PropertyChangeListeners to
   * all of the components listed in this object's list of PropertyComponents
   *
   * @param listener the CellEditorListener to attach to the Components
   * @param objInspect the inspected object whose property changes are relayed to the Components
   */
  public void addPropertyComponentListeners(CellEditorListener listener, Object objInspect)
  {
    // An Inspector receives only the listener, not the inspected object.
    for(int nEditor = mPropertyComponents.size() - 1; nEditor >= 0; nEditor--)
    {
      Object objComp = mPropertyComponents.get(nEditor);
      if(objComp instanceof PropertyComponent)
      {
        ((PropertyComponent)objComp).addPropertyComponentListeners(listener, objInspect);
      }
      else if(objComp instanceof PropertyPanel)
      {
        ((PropertyPanel)objComp).addPropertyComponentListeners(listener, objInspect);
      }
      else if(objComp instanceof Inspector)
      {
        ((Inspector)objComp).addPropertyComponentListeners(listener);
      }
    }
  }


  /**
   * Records an entry without placing it in the layout; any Object is accepted.
   */
  public void addPropertyComponentToList(Object editor)
  {
    mPropertyComponents.add(editor);
  }


  /**
   * Returns the list itself, so callers that add to it change what this panel applies and wires.
   */
  public Vector getPropertyComponents()
  {
    return mPropertyComponents;
  }

  protected void addPropertyComponent(PropertyPanel objPanel,
                                      String szPropertyLabel,
                                      boolean bLastRow,
                                      boolean bLastCol)
  {
    // The nested panel's entries are copied into this list, each cast to PropertyComponent, so
    // every entry there must be one. The panel itself is not recorded, so applyChanges reaches its
    // editors from this list rather than by recursion.
    Vector vComponents = objPanel.getPropertyComponents();
    PropertyComponent objAdd = null;
    for(int iObject = 0; iObject < vComponents.size(); iObject++)
    {
      objAdd = (PropertyComponent)vComponents.get(iObject);
      addPropertyComponentToList(objAdd);
    }
    addPropertyEditor(objPanel, szPropertyLabel, bLastRow, bLastCol);
  }


  protected void addPropertyComponent(PropertyComponent objAdd,
                                      String szPropertyLabel,
                                      boolean bLastRow,
                                      boolean bLastCol)
  {
    // The editor's custom component goes in the grid, and the PropertyComponent itself goes in the
    // list.
    addPropertyEditor(objAdd.getCustomEditor(), szPropertyLabel, bLastRow, bLastCol);
    addPropertyComponentToList(objAdd);
  }

  protected void addPropertyEditor(Component editor,
                                   String szPropertyLabel,
                                   boolean bLastRow,
                                   boolean bLastCol)
  {
    JLabel jlbl = null;

    // A null label places only the control, and a null editor places only the label; each placed
    // item takes one column.
    if(szPropertyLabel != null) {
      jlbl = new JLabel(szPropertyLabel);
      addLabel(jlbl, bLastRow);
    }
    if(editor != null)
    {
      addControl(editor, bLastRow, bLastCol);
    }
  }

  /**
   * Moves the cursor back to (0,0) without removing anything already placed.
   */
  protected void resetRowCol()
  {
    mnCol = 0;
    mnRow = 0;
  }

  
  protected void addLabel(JLabel label)
  {
    addLabel(label, false);
  }


  protected void addLabel(JLabel label, boolean bLastRow)
  {
    // mnCol++ places the label at the current column and then advances, so a following control
    // sits just to the right of it on the same row.
    addLabel(mobjConstraints, mnCol++, mnRow, bLastRow);
    add(label, mobjConstraints);
  }


  protected static void addLabel(GridBagConstraints objConstraints, int nCol, int nRow, boolean bLastRow)
  {
    addConstraints(objConstraints, nCol, nRow);
    // Labels keep their natural size and sit at the top right of their cell, beside the control.
    // On the last row, weighty 1 lets that row take the extra height, which keeps the rows above
    // packed at the top.
    objConstraints.fill = GridBagConstraints.NONE;
    objConstraints.anchor = GridBagConstraints.NORTHEAST;
    objConstraints.weighty = bLastRow? 1:0;
  }



  protected void addControl(Component compo)
  {
    addControl(compo, false, false);
  }


  protected void addControl(Component component, boolean bLastRow, boolean bLastCol)
  {
    addControl(mobjConstraints, mnCol, mnRow, bLastRow, bLastCol);
    // After the last column, the next add starts at column 0 of the next row. For example, label
    // (0,2) plus a last-column control (1,2) leaves the next add at (0,3). Otherwise it starts in
    // the next column.
    if(bLastCol)
    {
      mnRow++;
      mnCol = 0;
    }
    else
    {
      mnCol++;
    }
    add(component, mobjConstraints);
  }



  protected static void addControl(GridBagConstraints objConstraints, int nCol, int nRow)
  {
    addControl(objConstraints, nCol, nRow, false, false);
  }


  protected static void addControl(GridBagConstraints objConstraints,
                                   int nCol,
                                   int nRow,
                                   boolean bLastRow,
                                   boolean bLastCol)
  {
    addConstraints(objConstraints, nCol, nRow);
    // Only the last row gets vertical weight and only the last column gets horizontal weight, so
    // with the HORIZONTAL fill from addConstraints the last-column controls stretch to the panel
    // width.
    objConstraints.weighty = bLastRow? 1.0:0.0;
    objConstraints.weightx = bLastCol? 1.0:0.0;
  }



  /**
   * Resets every constraint field so the shared object carries nothing over: one cell at (nCol,
   * nRow), 5-pixel insets on each side, no padding or weight, horizontal fill, anchored at the
   * top. Callers change weights and fill after this.
   */
  protected static void addConstraints(GridBagConstraints objConstraints, int nCol, int nRow)
  {
    objConstraints.gridwidth = 1;
    objConstraints.gridheight = 1;
    objConstraints.gridx = nCol;
    objConstraints.gridy = nRow;
    objConstraints.insets = new Insets(5, 5, 5, 5);
    objConstraints.ipadx = 0;
    objConstraints.ipady = 0;
    objConstraints.weightx = 0;
    objConstraints.weighty = 0;
    objConstraints.fill = GridBagConstraints.HORIZONTAL;
    objConstraints.anchor = GridBagConstraints.NORTH;
  }

}
