/*
 * Builds one tab for each property panel a subclass creates, plus a last Inspector tab, for one
 * inspected object. The constructor loads the object's name-value pairs, creates every panel, then
 * selects the default tab. Subclass panels can get their editors from getPropertyComponent, which
 * looks up a value by property name and builds a matching editor. Applying changes, wiring
 * listeners and finding editors all walk the panel array or the tabs.
 */
package belsarex;

import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.CellEditorListener;

public abstract class PropertyTabbedPane extends JTabbedPane
{
  protected MatlabPropertyCommunicator mpc = MatlabPropertyCommunicator.getMatlabPropComm();

  protected Object mobjInspect = null;
  protected BelsaRex mBelsaRex = null;
  protected PropertyPanel[] mPropertyPanels = null;  
  protected NameValuePairs mobjNameValues = null;
  
  protected InspectorPanel mInspPanel = null;
  
  
  
  public PropertyTabbedPane(Object objInspect)
  {
    mobjInspect = objInspect;
    mpc.addInspectObject(mobjInspect);

    mobjNameValues = mpc.getInspectObjectPairs(mobjInspect);
    // Runs the subclass createPanel before the subclass's own field initializers have run. It also
    // runs after mobjNameValues is loaded, which getPropertyValue reads.
    createAllPanels();
    setSelectedIndex(getDefaultSelectedPanel());
  }


  public Object getInspectObject()
  {
    return mobjInspect;
  }


  protected void createAllPanels()
  {
    // There is one slot for each subclass panel, plus the last slot for the Inspector.
    // createPanel(i) must fill slot i, because applyChanges and addPropertyComponentListeners call
    // every slot.
    mPropertyPanels = new PropertyPanel[getNumPanels() + 1];
    for(int i = 0; i < getNumPanels(); i++)
    {
      createPanel(i);
    }
    createInspectorPanel();
  } 



  protected void createInspectorPanel()
  {
    mInspPanel = new InspectorPanel(mobjInspect);
    mPropertyPanels[getNumPanels()] = mInspPanel;
    addTab("Inspector", mInspPanel);
  }



  public boolean isInspectorPanelSelected()
  {
    boolean bSelected = false;
    // The Inspector tab is added after the subclass tabs. For example, with three panels that each
    // add one tab, the Inspector has index 3.
    if(getNumPanels() == getSelectedIndex())
    {
      bSelected = true;
    }
    return bSelected;
  }



  public void applyChanges(Object objInspect)
  {
    for(int nPanel = 0; nPanel < mPropertyPanels.length; nPanel++)
    {
      mPropertyPanels[nPanel].applyChanges(objInspect);
    }
  }

  public int getDefaultSelectedPanel()
  {
    return 0;
  }

  public PropertyComponent findPropertyEditor(String szPropertyName, Object objComponent)
  {
    PropertyComponent objReturn = null;
    if(objComponent instanceof PropertyPanel)
    {
      Vector objEditors = ((PropertyPanel)objComponent).getPropertyComponents();
      for(int i = 0; (i < objEditors.size()) && (objReturn == null); i++)
      {
        objReturn = findPropertyEditor(szPropertyName, objEditors.get(i));
      }
    }
    else if(objComponent == null)
    {
      // A null component means every tab but the last is searched, which skips the Inspector. The
      // search stops at the first editor whose name matches.
      for(int i = 0; (i < getTabCount() - 1) && (objReturn == null); i++)
      {
        objReturn = findPropertyEditor(szPropertyName, getComponentAt(i));
      }
    }
    else if((objComponent instanceof PropertyComponent) &&
            (szPropertyName.equals(((PropertyComponent)objComponent).getPropertyName())))
    {
      objReturn = (PropertyComponent)objComponent;
    }
    return objReturn;
  }


  public PropertyComponent findInspectPropertyEditor(String szPropertyName)
  {
    return mInspPanel.findEditor(szPropertyName);
  }
  
  
  protected PropertyComponent getPropertyComponent(String szPropertyName)
  {
    PropertyComponent editor = null;
    Object objValue = getPropertyValue(szPropertyName);
    // A property with no value, or no match, gets no editor.
    if(objValue != null)
    {
      editor = MatlabPropertyCommunicator.getPropertyComponent(objValue);
    }
    if(editor != null)
    {
      editor.initialize(szPropertyName , objValue);
    }
    return editor;
  }


  protected Object getPropertyValue(String szPropertyName)
  {
    int nProperty = mpc.getWhichProperty(mobjInspect, szPropertyName);
    Object objValue = null;
    // An unknown name yields null.
    if(nProperty != MatlabPropertyCommunicator.NOMATCHFOUND)
    {
      objValue = mobjNameValues.getValue(nProperty);
    }
    return objValue;
  }

  public void addPropertyComponentListeners(CellEditorListener listener, Object objInspect)
  {
    for(int nPanel = 0; nPanel < getNumPanels() + 1; nPanel++)
    {
      mPropertyPanels[nPanel].addPropertyComponentListeners(listener, objInspect);
    }
  }

  protected abstract void createPanel(int nPanel);
  public abstract int getNumPanels();
}
